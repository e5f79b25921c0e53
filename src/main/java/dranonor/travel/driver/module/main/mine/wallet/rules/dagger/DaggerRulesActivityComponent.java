/*
 * Builds the object graph that fills a RulesActivity's injected members. A Builder collects a
 * RulesActivityModule, which supplies the view, and an AppComponent, which supplies the
 * UserRepository; build refuses to proceed unless both are set. initialize then wires the
 * providers in dependency order, so that inject can hand the activity a RulesPresenter made from
 * the repository and the view.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesActivity;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesContract;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesPresenter;
import dranonor.travel.driver.module.main.mine.wallet.rules.RulesPresenter_Factory;

public final class DaggerRulesActivityComponent implements RulesActivityComponent {
    private MembersInjector<RulesActivity> membersInjector;

    private Provider<RulesContract.View> viewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<RulesPresenter> rulesPresenterProvider;

    /**
     * Only reachable through Builder.build, which has already checked that both dependencies are
     * present.
     */
    private DaggerRulesActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // Wraps the parent component, so the repository is fetched from it on each get rather than
        // once at wiring time.
        this.userRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

        this.viewProvider = RulesActivityModule_ProvideRulesActivityContractViewFactory.create(builder.module);

        // The repository and view providers must be assigned above, because this factory takes
        // them when it is created; the no-op injector means the presenter gets no field injection
        // after construction.
        this.rulesPresenterProvider =
                RulesPresenter_Factory.create(
                        MembersInjectors.<RulesPresenter>noOp(),
                        userRepositoryProvider,
                        viewProvider);

        // The activity injector takes the presenter provider, so it is created last.
        this.membersInjector = RulesActivity_MembersInjector.create(rulesPresenterProvider);
    }

    @Override
    public void inject(RulesActivity activity) {
        // Delegates to the members injector wired in initialize, which draws on the presenter
        // provider.
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private RulesActivityModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was never called.
         */
        public RulesActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(RulesActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerRulesActivityComponent(this);
        }

        public Builder module(RulesActivityModule module) {
            // Null is rejected here at once with a NullPointerException, rather than when build
            // runs.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserRepository get() {
            // Throws if the parent component returns null, since its userRepository method is not
            // marked nullable.
            return Preconditions.checkNotNull(
                    appComponent.userRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
