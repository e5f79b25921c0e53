/*
 * Wires the withdrawal-details screen together. A Builder collects a WithdrawDetailsModule and an
 * AppComponent, and the private constructor turns them into a chain of providers. inject() then
 * uses that chain to hand a presenter to a WithdrawDetailsActivity. The user repository is fetched
 * from the AppComponent and the view from the module, and both feed the presenter provider.
 * module() and appComponent() must both be called before build(), or build() throws.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter;
import dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter_Factory;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<WithdrawDetailsContract.View> viewProvider;

    private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;

    private MembersInjector<WithdrawDetailsActivity> withdrawDetailsActivityMembersInjector;

    private DaggerWithdrawDetailsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Defers the lookup: appComponent.userRepository() is only called when the presenter
        // provider asks for a repository, not while the component is being built.
        this.userRepositoryProvider = new UserRepositoryProvider(builder.appComponent);

        this.viewProvider = WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(builder.module);

        // The noOp members injector means nothing is set on the presenter after it is constructed.
        // Its dependencies come only through the repository and view providers, passed here in
        // that order.
        this.withdrawDetailsPresenterProvider =
                WithdrawDetailsPresenter_Factory.create(
                        MembersInjectors.<WithdrawDetailsPresenter>noOp(),
                        userRepositoryProvider,
                        viewProvider);

        // The activity's injector is given only the presenter provider, so inject() can supply
        // nothing else to the activity.
        this.withdrawDetailsActivityMembersInjector =
                WithdrawDetailsActivity_MembersInjector.create(withdrawDetailsPresenterProvider);
    }


    @Override
    public void inject(WithdrawDetailsActivity withdrawDetailsActivity) {
        withdrawDetailsActivityMembersInjector.injectMembers(withdrawDetailsActivity);
    }


    public static final class Builder {
        private WithdrawDetailsModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        public WithdrawDetailsComponent build() {
            // Checks the module first, then the AppComponent. Each failure throws
            // IllegalStateException with the missing class's canonical name, before any provider
            // is created.
            if (module == null) {
                throw new IllegalStateException(WithdrawDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWithdrawDetailsComponent(this);
        }

        public Builder module(WithdrawDetailsModule module) {
            // checkNotNull rejects a null module here, at the setter, instead of letting it pass
            // to build().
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
            // If the AppComponent hands back null, this throws NullPointerException with the given
            // message rather than passing null into the presenter.
            return Preconditions.checkNotNull(
                    appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
