/*
 * Dagger factory that builds a new NewAccidentReportPresenter on every get. It takes the view and
 * the user repository from their providers, calls the constructor, and then runs the members
 * injector over the new instance before returning it.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NewAccidentReportPresenter_Factory
        implements Factory<NewAccidentReportPresenter> {
    /**
     * Applied after construction, for any fields or methods of the presenter marked for injection.
     */
    private final MembersInjector<NewAccidentReportPresenter>
            newAccidentReportPresenterMembersInjector;

    private final Provider<NewAccidentReportContract.View> viewProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    public NewAccidentReportPresenter_Factory(
            MembersInjector<NewAccidentReportPresenter> newAccidentReportPresenterMembersInjector,
            Provider<NewAccidentReportContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        // These asserts check the arguments only when JVM assertions are enabled; otherwise a null
        // provider fails later, in get.
        assert newAccidentReportPresenterMembersInjector != null;
        this.newAccidentReportPresenterMembersInjector =
                newAccidentReportPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public NewAccidentReportPresenter get() {
        // Constructor injection comes first and member injection second, so injected fields are
        // set only after the constructor has run with the view and repository.
        return MembersInjectors.injectMembers(
                newAccidentReportPresenterMembersInjector,
                new NewAccidentReportPresenter(
                        viewProvider.get(), userRepositoryProvider.get()));
    }

    /**
     * Static entry point that does the same as calling the constructor with these three arguments.
     */
    public static Factory<NewAccidentReportPresenter> create(
            MembersInjector<NewAccidentReportPresenter> newAccidentReportPresenterMembersInjector,
            Provider<NewAccidentReportContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new NewAccidentReportPresenter_Factory(
                newAccidentReportPresenterMembersInjector, viewProvider, userRepositoryProvider);
    }
}
