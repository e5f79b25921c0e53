package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

/**
 * Builds a new CarMaintenListPresenter on every get() and caches nothing. Any reuse has to come
 * from the caller.
 */
public final class CarMaintenListPresenter_Factory
        implements Factory {
    private final MembersInjector<CarMaintenListPresenter> membersInjector;

    private final Provider<CarMaintenListContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public CarMaintenListPresenter_Factory(
            MembersInjector<CarMaintenListPresenter> membersInjector,
            Provider<CarMaintenListContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These checks run only with assertions enabled. Otherwise a null provider surfaces later,
        // on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public CarMaintenListPresenter get() {
        // The constructor runs first, and the members injector then works on the finished
        // instance, so it sees the constructor-set fields.
        return MembersInjectors.injectMembers(membersInjector,
                new CarMaintenListPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    public static Factory<CarMaintenListPresenter> create(
            MembersInjector<CarMaintenListPresenter> membersInjector,
            Provider<CarMaintenListContract.View> viewProvider, Provider<UserRepository> userRepositoryProvider) {
        return new CarMaintenListPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
    }
}
