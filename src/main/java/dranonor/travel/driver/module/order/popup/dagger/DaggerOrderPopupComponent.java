/*
 * Builds the Dagger object graph that gives an OrderPopupFragment its presenter. The Builder must
 * be given both an OrderPopupModule and an AppComponent before build(). initialize then wires the
 * providers: the view comes from the module, the four repositories are fetched from AppComponent
 * through small adapter classes, and all five feed OrderPopupPresenter_Factory. The presenter
 * provider is handed to the fragment's members injector, and each inject call runs that injector
 * on the fragment it is given.
 */
package dranonor.travel.driver.module.order.popup.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.popup.OrderPopupContract;
import dranonor.travel.driver.module.order.popup.OrderPopupFragment;
import dranonor.travel.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import dranonor.travel.driver.module.order.popup.OrderPopupPresenter;
import dranonor.travel.driver.module.order.popup.OrderPopupPresenter_Factory;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
    /**
     * Supplies the view stored in the module. It is assigned once in initialize and then read by
     * the presenter factory.
     */
    private Provider<OrderPopupContract.View> viewProvider;

    /**
     * Each repository provider calls AppComponent again on every get(), so it returns whatever
     * instance that component gives at that moment.
     */
    private Provider<OrderRepository> orderRepositoryProvider;

    private Provider<UserRepository> userRepositoryProvider;

    private Provider<DispatchRepository> dispatchRepositoryProvider;

    private Provider<DutyRepository> dutyRepositoryProvider;

    /**
     * Creates presenters from the view and the four repository providers. The argument order in
     * initialize must match OrderPopupPresenter_Factory.create.
     */
    private Provider<OrderPopupPresenter> presenterProvider;

    /**
     * Holds the presenter provider and applies it to each fragment passed to inject.
     */
    private MembersInjector<OrderPopupFragment> fragmentMembersInjector;

    /**
     * Only Builder.build calls this, after it has checked that both dependencies are set. The
     * assert runs only when assertions are enabled.
     */
    private DaggerOrderPopupComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: the view and repository providers must exist before
     * presenterProvider captures them, and presenterProvider must exist before the fragment
     * injector. Swapping these steps would pass null providers along.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.viewProvider =
                OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.orderPopupModule);

        this.orderRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

        this.userRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

        this.dispatchRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(builder.appComponent);

        this.dutyRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(builder.appComponent);

        this.presenterProvider =
                OrderPopupPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider,
                        dispatchRepositoryProvider,
                        dutyRepositoryProvider);

        this.fragmentMembersInjector = OrderPopupFragment_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(OrderPopupFragment fragment) {
        // Each call injects the fragment passed in; the component keeps no reference to that
        // fragment.
        fragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull. build() rejects a
     * dependency that was never set.
     */
    public static final class Builder {
        private OrderPopupModule orderPopupModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * For example, builder().setAppComponent(app).build() with no module set throws
         * IllegalStateException, and the message names OrderPopupModule's canonical class name.
         */
        public OrderPopupComponent build() {
            if (orderPopupModule == null) {
                throw new IllegalStateException(OrderPopupModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderPopupComponent(this);
        }

        public Builder setOrderPopupModule(OrderPopupModule orderPopupModule) {
            this.orderPopupModule = Preconditions.checkNotNull(orderPopupModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts AppComponent.orderRepository() to a Provider. get() calls the component on every
     * request and throws NullPointerException with the given message if the component returns
     * null.
     */
    private static class dranonor_travel_driver_common_dagger_AppComponent_orderRepository
            implements Provider<OrderRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OrderRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for AppComponent.userRepository(), with the same null rejection.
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
                    appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for AppComponent.dispatchRepository().
     */
    private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository
            implements Provider<DispatchRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DispatchRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.dispatchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for AppComponent.dutyRepository().
     */
    private static class dranonor_travel_driver_common_dagger_AppComponent_dutyRepository
            implements Provider<DutyRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_dutyRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DutyRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
