/*
 * Creates a DriverTrainingPresenter on each get(). It pulls the view and UserRepository from their
 * providers, calls the constructor, and then runs the members injector on the new instance.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class DriverTrainingPresenter_Factory implements Factory<DriverTrainingPresenter> {
    /**
     * Runs after construction, so it can only act on the already-built object. A noOp injector
     * leaves the instance exactly as the constructor made it.
     */
    private final MembersInjector<DriverTrainingPresenter> driverTrainingPresenterMembersInjector;
    private final Provider<DriverTrainingContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public DriverTrainingPresenter_Factory(
            MembersInjector<DriverTrainingPresenter> driverTrainingPresenterMembersInjector,
            Provider<DriverTrainingContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        assert driverTrainingPresenterMembersInjector != null;
        this.driverTrainingPresenterMembersInjector = driverTrainingPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public DriverTrainingPresenter get() {
        // Providers are read in constructor-argument order, view first and then repository. A new
        // presenter is made on every call, so a caller that needs one shared instance must keep it
        // itself.
        return MembersInjectors.injectMembers(
                driverTrainingPresenterMembersInjector,
                new DriverTrainingPresenter(viewProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Static entry point for a component to build the factory; it takes the same three providers
     * as the constructor.
     */
    public static Factory<DriverTrainingPresenter> create(
            MembersInjector<DriverTrainingPresenter> driverTrainingPresenterMembersInjector,
            Provider<DriverTrainingContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new DriverTrainingPresenter_Factory(
                driverTrainingPresenterMembersInjector, viewProvider, userRepositoryProvider);
    }
}
