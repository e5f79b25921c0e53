/*
 * Wires the wallet screen in the same shape as the bill screen. The Builder takes a MyWalletModule
 * and an AppComponent, and initialize links the repository provider, taken from AppComponent, and
 * the view provider, taken from the module, into MyWalletPresenter_Factory. That factory backs the
 * members injector that inject applies to MyWalletActivity.
 */
package dranonor.travel.driver.module.main.mine.wallet.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletContract;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletPresenter;
import dranonor.travel.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

public final class DaggerMyWalletComponent implements MyWalletComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<MyWalletContract.View> viewProvider;
    private Provider<MyWalletPresenter> myWalletPresenterProvider;
    private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

    private DaggerMyWalletComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Built in dependency order: the presenter factory needs both earlier providers, and the
        // members injector needs the presenter factory, so none of these lines can move above the
        // ones it uses.
        this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

        this.viewProvider = MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.myWalletModule);

        // The no-op members injector means the presenter gets nothing beyond its constructor
        // arguments.
        this.myWalletPresenterProvider = MyWalletPresenter_Factory.create(
                MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

        this.myWalletActivityMembersInjector = MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
    }

    @Override
    public void inject(MyWalletActivity activity) {
        // Delegates to the injector built in initialize, which sets the activity's presenter
        // field.
        myWalletActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private MyWalletModule myWalletModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Fails fast with IllegalStateException naming whichever required input was never set; the
         * module is checked before the AppComponent.
         */
        public MyWalletComponent build() {
            if (myWalletModule == null) {
                throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerMyWalletComponent(this);
        }

        public Builder myWalletModule(MyWalletModule myWalletModule) {
            // A null module is rejected here, so a setter that was called always leaves a non-null
            // value for build to find.
            this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Bridges AppComponent's userRepository method into a Provider, calling it on each get and
     * throwing if it returns null.
     */
    private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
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
}
