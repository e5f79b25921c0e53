/*
 * Fills the presenter field of DutyFragment from a Provider of DutyPresenter, taking one get()
 * from the provider on each call, so whether fragments share a presenter depends on that provider.
 * Both injectMembers and the static injectPresenter write the same field.
 */
package dranonor.travel.driver.module.main.duty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DutyFragment_MembersInjector implements MembersInjector<DutyFragment> {
    private final Provider<DutyPresenter> presenterProvider;

    public DutyFragment_MembersInjector(Provider<DutyPresenter> presenterProvider) {
        // This check only runs when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DutyFragment> create(Provider<DutyPresenter> presenterProvider) {
        return new DutyFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DutyFragment dutyFragment) {
        // injectMembers rejects a null fragment, which the static injectPresenter does not check.
        if (dutyFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        dutyFragment.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DutyFragment instance, Provider<DutyPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
