/*
 * Wires the bill screen. A Builder collects a BillModule and an AppComponent, then initialize
 * chains the providers: the user repository comes from AppComponent, the view comes from
 * BillModule, both feed BillPresenter_Factory, and that factory feeds the members injector for
 * BillActivity. The providers are created once, when the component is built, and inject only runs
 * the finished injector.
 */
package dranonor.travel.driver.module.main.mine.wallet.bill.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillActivity;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillContract;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillPresenter;
import dranonor.travel.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

public final class DaggerBillComponent implements BillComponent {
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<BillContract.View> viewProvider;
    private Provider<BillPresenter> presenterProvider;
    private MembersInjector<BillActivity> billActivityMembersInjector;

    private DaggerBillComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Order matters: the repository and view providers must exist before the presenter factory
        // is created, and that factory must exist before the members injector, because each one is
        // passed into the next.
        this.userRepositoryProvider = new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

        this.viewProvider = BillModule_ProvideBillContractViewFactory.create(builder.billModule);

        // The no-op injector adds no field injection after construction, so all of the presenter's
        // inputs arrive through its constructor.
        this.presenterProvider = BillPresenter_Factory.create(
                MembersInjectors.noOp(), userRepositoryProvider, viewProvider);

        this.billActivityMembersInjector = BillActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(BillActivity activity) {
        // Fills the activity's injected fields from the provider chain set up in initialize.
        billActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BillModule billModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. Leaving either one unset fails here with IllegalStateException
         * naming the missing type, and not later as a null dereference.
         */
        public BillComponent build() {
            if (billModule == null) {
                throw new IllegalStateException(BillModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBillComponent(this);
        }

        public Builder billModule(BillModule billModule) {
            // A null argument throws at once, so build's checks only catch setters that were never
            // called.
            this.billModule = Preconditions.checkNotNull(billModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Lets the graph read the user repository from AppComponent. Each get calls userRepository
     * again and throws if that returns null.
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
