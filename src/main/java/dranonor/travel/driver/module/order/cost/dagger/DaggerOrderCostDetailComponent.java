/*
 * Wires an OrderCostDetailPresenter into an OrderCostDetailActivity. The builder collects an
 * OrderCostDetailModule and an AppComponent, and build() refuses to continue without either one.
 * The constructor then runs initialize once to chain the providers: the module supplies the view,
 * the AppComponent supplies the order and user repositories, the presenter factory combines all
 * three, and the activity members injector takes the presenter provider. inject hands an activity
 * to that injector.
 */
package dranonor.travel.driver.module.order.cost.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.order.cost.OrderCostDetailActivity;
import dranonor.travel.driver.module.order.cost.OrderCostDetailActivity_MembersInjector;
import dranonor.travel.driver.module.order.cost.OrderCostDetailContract;
import dranonor.travel.driver.module.order.cost.OrderCostDetailPresenter;
import dranonor.travel.driver.module.order.cost.OrderCostDetailPresenter_Factory;

@SuppressWarnings("unchecked")
public final class DaggerOrderCostDetailComponent implements OrderCostDetailComponent {
    private Provider<OrderCostDetailContract.View> viewProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<OrderCostDetailPresenter> presenterProvider;
    private MembersInjector<OrderCostDetailActivity> activityMembersInjector;

    private DaggerOrderCostDetailComponent(Builder builder) {
        // The builder only comes from Builder.build, which has already checked both inputs; this
        // assert runs only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each provider must exist before the one built from it. The view and
     * repository providers come first, then presenterProvider, then activityMembersInjector.
     * Reordering these lines would hand a still-null field to a factory.
     */
    private void initialize(final Builder builder) {
        this.viewProvider =
                OrderCostDetailModule_ProvideOrderCostDetailViewFactory.create(builder.module);
        this.orderRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(
                        builder.appComponent);
        this.userRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_userRepository(
                        builder.appComponent);
        // The presenter gets a no-op members injector; its view and its two repositories come from
        // the three providers passed here.
        this.presenterProvider =
                OrderCostDetailPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        viewProvider,
                        orderRepositoryProvider,
                        userRepositoryProvider);
        this.activityMembersInjector =
                OrderCostDetailActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(OrderCostDetailActivity activity) {
        // Delegates to the injector that initialize built from presenterProvider.
        activityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private OrderCostDetailModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must be called first. A missing input is reported in an
         * IllegalStateException that carries its canonical class name, so the failure surfaces
         * here rather than later inside a provider.
         */
        public OrderCostDetailComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        OrderCostDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerOrderCostDetailComponent(this);
        }

        public Builder setModule(OrderCostDetailModule module) {
            // checkNotNull rejects null at once, so the null checks in build only catch setters
            // that were never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the parent AppComponent's orderRepository() to a Provider. It asks the component
     * again on each get() and throws if the component returns null.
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
                    appComponent.orderRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern as the order repository adapter, applied to userRepository().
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
