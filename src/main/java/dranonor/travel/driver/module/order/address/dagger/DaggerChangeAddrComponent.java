/*
 * Wires ChangeAddrActivity's dependencies. A Builder collects a ChangeAddrModule and an
 * AppComponent, and build refuses to continue unless both are set. initialize then chains
 * providers: the view from the module and the UserRepository from AppComponent feed the
 * ChangeAddrPresenter factory, whose provider the activity's members injector uses. inject fills
 * the activity's fields through that injector. None of the providers here is wrapped for caching,
 * so each lookup goes back to its factory.
 */
package dranonor.travel.driver.module.order.address.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.address.ChangeAddrActivity;
import dranonor.travel.driver.module.order.address.ChangeAddrActivity_MembersInjector;
import dranonor.travel.driver.module.order.address.ChangeAddrContract;
import dranonor.travel.driver.module.order.address.ChangeAddrPresenter;
import dranonor.travel.driver.module.order.address.ChangeAddrPresenter_Factory;

public final class DaggerChangeAddrComponent implements ChangeAddrComponent {
    private Provider<ChangeAddrContract.View> viewProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ChangeAddrPresenter> changeAddrPresenterProvider;

    private MembersInjector<ChangeAddrActivity> changeAddrActivityMembersInjector;

    private DaggerChangeAddrComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is built from the ones assigned before it. The presenter provider needs both
     * the view and repository providers, and the members injector needs the presenter provider, so
     * this order must hold.
     */
    private void initialize(final Builder builder) {
        this.viewProvider = ChangeAddrModule_ProvideViewFactory.create(builder.module);
        this.userRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
        // noOp means no field injection runs on the presenter after it is constructed.
        this.changeAddrPresenterProvider = ChangeAddrPresenter_Factory.create(
                MembersInjectors.noOp(), viewProvider, userRepositoryProvider);
        this.changeAddrActivityMembersInjector =
                ChangeAddrActivity_MembersInjector.create(changeAddrPresenterProvider);
    }

    @Override
    public void inject(ChangeAddrActivity activity) {
        changeAddrActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ChangeAddrModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with an IllegalStateException naming the missing dependency, before any
         * provider is created.
         */
        public ChangeAddrComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ChangeAddrModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChangeAddrComponent(this);
        }

        /**
         * Rejects a null module as soon as it is passed, instead of waiting until build.
         */
        public Builder module(ChangeAddrModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Rejects a null AppComponent as soon as it is passed, in the same way as module.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.userRepository() into a Provider. Each get calls the component again and
     * throws a NullPointerException if it returns null.
     */
    private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
            implements Provider<UserRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.userRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }
}
