/*
 * Builds the injection graph for MainFragment from a MainModule and an AppComponent. The builder
 * requires both before build(), and the constructor runs initialize() once. initialize() creates a
 * view provider, five adapters that ask AppComponent for a repository on every get(), and a
 * MainPresenter provider fed by all of them. The fragment's members injector gets both the
 * presenter provider and the user repository provider, so MainFragment receives a UserRepository
 * directly as well as the presenter. inject() only forwards to that injector.
 */
package dranonor.travel.driver.module.main.main;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class DaggerMainComponent implements MainComponent {
    /**
     * Each field is assigned once in initialize() and never changed afterwards, so every inject()
     * call shares these providers.
     */
    private Provider<MainContract.View> mainContractView;
    private Provider<OrderRepository> orderRepository;
    private Provider<UserRepository> userRepository;
    private Provider<DispatchRepository> dispatchRepository;
    private Provider<MessageRepository> messageRepository;
    private Provider<OfflineRepository> offlineRepository;
    private Provider<MainPresenter> mainPresenter;
    private MembersInjector<MainFragment> mainFragmentMembersInjector;

    private DaggerMainComponent(Builder builder) {
        // Only build() reaches this private constructor, after it has already checked both inputs;
        // the assert runs only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Set mainModule() and appComponent() on the returned builder before build(), which otherwise
     * throws IllegalStateException.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The providers must be assigned before MainPresenter_Factory.create and
     * MainFragment_MembersInjector.create, because those calls take the field values as they are
     * at that moment.
     */
    private void initialize(final Builder builder) {

        this.mainContractView =
                MainModule_ProvideMainContractViewFactory.create(builder.mainModule);
        // These adapters keep only the AppComponent reference and defer every repository lookup to
        // get().
        this.orderRepository =
                new dranonor_travel_driver_common_dagger_AppComponent_orderRepository(
                        builder.appComponent);
        this.userRepository =
                new dranonor_travel_driver_common_dagger_AppComponent_userRepository(
                        builder.appComponent);
        this.dispatchRepository =
                new dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(
                        builder.appComponent);
        this.messageRepository =
                new dranonor_travel_driver_common_dagger_AppComponent_messageRepository(
                        builder.appComponent);
        this.offlineRepository =
                new dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(
                        builder.appComponent);
        // Unlike the home component, dispatch comes before message here, because the arguments
        // must follow this factory's own parameter order. noOp() leaves the presenter without
        // field injection.
        this.mainPresenter =
                MainPresenter_Factory.create(
                        MembersInjectors.noOp(),
                        mainContractView,
                        orderRepository,
                        userRepository,
                        dispatchRepository,
                        messageRepository,
                        offlineRepository);
        // The same userRepository adapter instance goes to both the presenter factory and the
        // fragment injector, so both reach AppComponent through one provider.
        this.mainFragmentMembersInjector =
                MainFragment_MembersInjector.create(mainPresenter, userRepository);
    }

    @Override
    public void inject(MainFragment fragment) {
        // Can be called repeatedly, and each fragment goes through the one injector built in
        // initialize().
        mainFragmentMembersInjector.injectMembers(fragment);
    }

    /**
     * Like the four adapters after it, this holds only the AppComponent and asks it again on each
     * get(), caching nothing between calls.
     */
    private static class dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository
            implements Provider<DispatchRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_dispatchRepository(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public DispatchRepository get() {
            // A null repository throws NullPointerException with this message instead of being
            // injected.
            return Preconditions.checkNotNull(
                    appComponent.dispatchRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class dranonor_travel_driver_common_dagger_AppComponent_messageRepository
            implements Provider<MessageRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_messageRepository(
                AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public MessageRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.messageRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class dranonor_travel_driver_common_dagger_AppComponent_offlineRepository
            implements Provider<OfflineRepository> {
        private final AppComponent appComponent;

        dranonor_travel_driver_common_dagger_AppComponent_offlineRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OfflineRepository get() {
            return Preconditions.checkNotNull(
                    appComponent.offlineRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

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

    /**
     * Stays mutable until build(), and the last value set for a field wins. build() can be called
     * more than once, and each call yields a new component over the same inputs.
     */
    public static final class Builder {
        private MainModule mainModule;
        private AppComponent appComponent;

        private Builder() {}

        public MainComponent build() {
            // mainModule is checked first, so when both values are missing the message names
            // MainModule.
            if (mainModule == null) {
                throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMainComponent(this);
        }

        public Builder mainModule(MainModule mainModule) {
            // Null is rejected immediately with NullPointerException, so build() only has to catch
            // setters that were never called.
            this.mainModule = Preconditions.checkNotNull(mainModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
