/*
 * Wires the password change screen. The builder takes the app component and a module holding the
 * view, and build() refuses to go on unless both were set. initialize then chains providers: the
 * repository comes from the app component, the view from the module, the presenter from both, and
 * the activity injector from the presenter provider. inject uses that chain to set the activity's
 * presenter. None of the providers here is wrapped in a cache.
 */
package dranonor.travel.driver.module.account.modify.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.modify.PwdModifyActivity;
import dranonor.travel.driver.module.account.modify.PwdModifyActivity_MembersInjector;
import dranonor.travel.driver.module.account.modify.PwdModifyContract;
import dranonor.travel.driver.module.account.modify.PwdModifyPresenter;
import dranonor.travel.driver.module.account.modify.PwdModifyPresenter_Factory;

public final class DaggerPwdModifyComponent implements PwdModifyComponent
{
    /**
     * Created once per component in initialize and reused by every inject call.
     */
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<PwdModifyContract.View> viewProvider;
    private Provider<PwdModifyPresenter> presenterProvider;
    private MembersInjector<PwdModifyActivity> pwdModifyActivityMembersInjector;

    private DaggerPwdModifyComponent(Builder builder)
    {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder()
    {
        return new Builder();
    }

    private void initialize(final Builder builder)
    {
        // Adapter that asks the app component for the repository on every get().
        this.userRepositoryProvider =
                new dranonor_travel_driver_common_dagger_AppComponent_userRepository(
                        builder.appComponent);

        // Supplies whatever view the module was built with; the activity passes itself.
        this.viewProvider = PwdModifyModule_ProvidePwdModifyContractViewFactory.create(builder.module);

        // Order matters: this uses both providers above, and the injector below uses this one, so
        // each must exist before the next is built.
        this.presenterProvider = PwdModifyPresenter_Factory.create(
                MembersInjectors.noOp(),
                userRepositoryProvider,
                viewProvider);

        this.pwdModifyActivityMembersInjector =
                PwdModifyActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(PwdModifyActivity activity)
    {
        // Sets the activity's presenter; each call creates a new presenter through the unscoped
        // factory.
        pwdModifyActivityMembersInjector.injectMembers(activity);
    }

    private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
            implements Provider<UserRepository>
    {
        private final AppComponent appComponent;

        @Override
        public UserRepository get()
        {
            return getUserRepository();
        }

        dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        public UserRepository getUserRepository()
        {
            // A null from the app component throws here with this message instead of reaching the
            // presenter.
            return Preconditions.checkNotNull(
                    appComponent.userRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder
    {
        private PwdModifyModule module;
        private AppComponent appComponent;

        private Builder()
        {
        }

        public PwdModifyComponent build()
        {
            // Both setters must run before build, in either order; a missing one throws an
            // IllegalStateException naming its type.
            if(module == null)
            {
                throw new IllegalStateException(
                        PwdModifyModule.class.getCanonicalName() + " must be set");
            }
            if(appComponent == null)
            {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPwdModifyComponent(this);
        }

        public Builder setModule(PwdModifyModule module)
        {
            // Throws at once on null, so build() reports a missing value only when the setter was
            // never called.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent)
        {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
