/*
 * Builds OrderSettingPresenter instances for the dependency graph. Each get asks the providers for
 * a DutyRepository, a UserRepository and a View, constructs a new presenter through its injected
 * constructor and then runs the members injector over it, so every call yields a distinct
 * presenter. The static create is a shorthand for the constructor.
 */
package dranonor.travel.driver.module.order.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {

    private final MembersInjector<OrderSettingPresenter> membersInjector;
    private final Provider<DutyRepository> dutyRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<OrderSettingContract.View> viewProvider;

    public OrderSettingPresenter_Factory(MembersInjector<OrderSettingPresenter> membersInjector, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderSettingContract.View> viewProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null argument is
        // stored and fails later, when get dereferences it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dutyRepositoryProvider != null;
        this.dutyRepositoryProvider = dutyRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public OrderSettingPresenter get() {
        // MembersInjectors.injectMembers returns the same instance after injecting it, so the
        // presenter comes back already set up.
        return MembersInjectors.injectMembers(membersInjector, new OrderSettingPresenter(dutyRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<OrderSettingPresenter> create(MembersInjector<OrderSettingPresenter> membersInjector, Provider<DutyRepository> dutyRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderSettingContract.View> viewProvider) {
        return new OrderSettingPresenter_Factory(membersInjector, dutyRepositoryProvider, userRepositoryProvider, viewProvider);
    }
}
