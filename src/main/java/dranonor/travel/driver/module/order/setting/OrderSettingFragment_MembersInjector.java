/*
 * Fills the fragment's injected presenter field from a Provider. injectMembers rejects a null
 * fragment with a NullPointerException and asks the provider on every call, so whether fragments
 * share a presenter depends on that provider. The static injectPresenter does the same assignment
 * without the null check.
 */
package dranonor.travel.driver.module.order.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSettingFragment_MembersInjector implements MembersInjector<OrderSettingFragment> {

    private final Provider<OrderSettingPresenter> presenterProvider;

    public OrderSettingFragment_MembersInjector(Provider<OrderSettingPresenter> presenterProvider) {
        // A Java assert runs only with assertions enabled, so otherwise a null provider surfaces
        // later at get().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<OrderSettingFragment> create(Provider<OrderSettingPresenter> presenterProvider) {
        return new OrderSettingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(OrderSettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(OrderSettingFragment instance, Provider<OrderSettingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
