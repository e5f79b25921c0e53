/*
 * Creates a new CarFilesPresenter on each get() call from the current view and repository
 * providers, then runs the members injector on it before returning it.
 */
package dranonor.travel.driver.module.information.carfiles;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class CarFilesPresenter_Factory implements Factory<CarFilesPresenter> {
    private final MembersInjector<CarFilesPresenter> membersInjector;

    private final Provider<CarFilesContract.View> viewProvider;

    private final Provider<UserRepository> repositoryProvider;

    public CarFilesPresenter_Factory(
            MembersInjector<CarFilesPresenter> membersInjector,
            Provider<CarFilesContract.View> viewProvider,
            Provider<UserRepository> repositoryProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider
        // shows up later, in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CarFilesPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new CarFilesPresenter(viewProvider.get(), repositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as the constructor, returning the factory typed as
     * Factory<CarFilesPresenter>.
     */
    public static Factory<CarFilesPresenter> create(
            MembersInjector<CarFilesPresenter> membersInjector,
            Provider<CarFilesContract.View> viewProvider,
            Provider<UserRepository> repositoryProvider) {
        return new CarFilesPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
    }
}
