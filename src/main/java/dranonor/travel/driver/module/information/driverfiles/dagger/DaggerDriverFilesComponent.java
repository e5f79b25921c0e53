/*
 * Builds the dependency graph for DriverFilesFragment. A Builder collects a DriverFilesModule and
 * an AppComponent, and build() rejects either one if it is missing. initialize then wires the
 * providers so each one receives those it depends on. The view comes from the module and the
 * UserRepository from the AppComponent; both feed DriverFilesPresenter_Factory. When inject is
 * called, the fragment's members injector uses that factory's provider.
 */
package dranonor.travel.driver.module.information.driverfiles.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.information.driverfiles.DriverFilesFragment;
import dranonor.travel.driver.module.information.driverfiles.DriverFilesFragment_MembersInjector;
import dranonor.travel.driver.module.information.driverfiles.DriverFilesPresenter;
import dranonor.travel.driver.module.information.driverfiles.DriverFilesPresenter_Factory;

public final class DaggerDriverFilesComponent implements DriverFilesComponent {
    private Provider<dranonor.travel.driver.module.information.driverfiles.DriverFilesContract.View> viewProvider;
    private Provider<UserRepository> getUserRepositoryProvider;
    private Provider<dranonor.travel.driver.module.information.driverfiles.DriverFilesPresenter> driverFilesPresenterProvider;
    private MembersInjector<DriverFilesFragment> driverFilesFragmentMembersInjector;

    private DaggerDriverFilesComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters here: viewProvider and getUserRepositoryProvider must exist before the
     * presenter factory is created from them, and the presenter provider must exist before the
     * fragment injector. Swapping these steps would hand still-null fields to the later factories.
     */
    private void initialize(final Builder builder) {

        this.viewProvider = DriverFilesModule_ProvideViewFactory.create(builder.driverFilesModule);

        // Reads the repository from the AppComponent on every get() rather than once. It throws a
        // NullPointerException if the component returns null.
        this.getUserRepositoryProvider = new Provider<UserRepository>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public UserRepository get() {
                return Preconditions.checkNotNull(
                        appComponent.userRepository(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };

        // The noOp members injector means the presenter receives nothing beyond its constructor
        // arguments.
        this.driverFilesPresenterProvider = DriverFilesPresenter_Factory.create(MembersInjectors.<DriverFilesPresenter>noOp(), viewProvider, getUserRepositoryProvider);

        this.driverFilesFragmentMembersInjector = DriverFilesFragment_MembersInjector.create(driverFilesPresenterProvider);
    }

    @Override
    public void inject(DriverFilesFragment driverFilesFragment) {
        driverFilesFragmentMembersInjector.injectMembers(driverFilesFragment);
    }

    public static final class Builder {
        private DriverFilesModule driverFilesModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both inputs are required: calling build() before setModule and setAppComponent throws
         * IllegalStateException naming the missing type.
         */
        public DriverFilesComponent build() {
            if (driverFilesModule == null) {
                throw new IllegalStateException(DriverFilesModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerDriverFilesComponent(this);
        }

        public Builder setModule(DriverFilesModule module) {
            this.driverFilesModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
