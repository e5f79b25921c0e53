/*
 * Builds DriverCenterPresenter instances for Dagger: get takes a view and a user repository from
 * their providers, calls the constructor, and then runs the members injector on the new object
 * before returning it.
 */
package dranonor.travel.driver.module.account.center;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class DriverCenterPresenter_Factory implements Factory<DriverCenterPresenter> {
    private final MembersInjector<DriverCenterPresenter> membersInjector;

    private final Provider<DriverCenterContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public DriverCenterPresenter_Factory(
            MembersInjector<DriverCenterPresenter> membersInjector,
            Provider<DriverCenterContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts only run when assertions are enabled; without them, a null provider shows
        // up as a NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public DriverCenterPresenter get() {
        // Every call makes a new presenter. Member injection runs after construction, so injected
        // fields and methods already see the view and repository that the constructor set.
        return MembersInjectors.injectMembers(
                membersInjector, new DriverCenterPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Does the same as calling the constructor directly, but returns the result through the
     * Factory interface.
     */
    public static Factory<DriverCenterPresenter> create(
            MembersInjector<DriverCenterPresenter> membersInjector,
            Provider<DriverCenterContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new DriverCenterPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
