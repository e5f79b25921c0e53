/*
 * Wires the show-area screen together. The Builder requires a ShowAreaModule and an AppComponent.
 * initialize() builds a view provider and a repository provider, then a presenter provider fed by
 * both. inject() fills a ShowAreaFragment from the presenter provider and the same repository
 * provider. Unlike the withdrawal-details wiring, the presenter factory takes the view before the
 * repository, and the fragment receives the repository directly too.
 */
package dranonor.travel.driver.module.main.showarea;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerShowAreaComponent implements ShowAreaComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ShowAreaContract.View> viewProvider;

    private Provider<ShowAreaPresenter> showAreaPresenterProvider;

    private MembersInjector<ShowAreaFragment> showAreaFragmentMembersInjector;

    private DaggerShowAreaComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The view and repository providers must exist before the presenter provider and fragment
        // injector are built, because both take them as arguments.
        this.viewProvider = ShowAreaModule_ProvideShowAreaContractViewFactory.create(builder.module);
        this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);
        this.showAreaPresenterProvider =
                ShowAreaPresenter_Factory.create(
                        MembersInjectors.<ShowAreaPresenter>noOp(), viewProvider, userRepositoryProvider);

        // The fragment gets both the presenter provider and the repository provider, so the same
        // repository source reaches the presenter and the fragment.
        this.showAreaFragmentMembersInjector =
                ShowAreaFragment_MembersInjector.create(showAreaPresenterProvider, userRepositoryProvider);
    }

    @Override
    public void inject(ShowAreaFragment showAreaFragment) {
        showAreaFragmentMembersInjector.injectMembers(showAreaFragment);
    }

    public static final class Builder {
        private ShowAreaModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public ShowAreaComponent build() {
            // Throws IllegalStateException naming whichever of the two inputs is missing, checking
            // the module first.
            if (module == null) {
                throw new IllegalStateException(ShowAreaModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerShowAreaComponent(this);
        }

        public Builder module(ShowAreaModule module) {
            // Null arguments fail here through checkNotNull rather than at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class UserRepositoryProvider implements Provider<UserRepository> {
        private final AppComponent appComponent;

        UserRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserRepository get() {
            // A null repository from the AppComponent throws NullPointerException with this
            // message.
            return Preconditions.checkNotNull(
                    appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
