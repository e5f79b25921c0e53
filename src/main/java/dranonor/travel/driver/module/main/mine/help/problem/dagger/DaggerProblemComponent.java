/*
 * Wires the problem screen's dependencies. A Builder collects a ProblemModule and an AppComponent,
 * and the private constructor builds one chain of providers. The view held by the module feeds the
 * presenter factory, whose provider feeds the activity's members injector, and inject then fills a
 * ProblemActivity from that chain.
 */
package dranonor.travel.driver.module.main.mine.help.problem.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemActivity;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemContract;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemPresenter;
import dranonor.travel.driver.module.main.mine.help.problem.ProblemPresenter_Factory;

public final class DaggerProblemComponent
implements ProblemComponent {
    /**
     * Yields the view held by the module; its factory throws if the module returns null.
     */
    private Provider<ProblemContract.View> contractViewProvider;
    private Provider<ProblemPresenter> presenterProvider;
    private MembersInjector<ProblemActivity> activityInjector;

    private DaggerProblemComponent(Builder builder) {
        assert (builder != null);
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.contractViewProvider = ProblemModule_ProvideProblemContractViewFactory.create(builder.module);
        // The no-op members injector means the presenter gets nothing beyond its constructor
        // arguments.
        this.presenterProvider = ProblemPresenter_Factory.create(MembersInjectors.noOp(), this.contractViewProvider);
        this.activityInjector = ProblemActivity_MembersInjector.create(this.presenterProvider);
    }

    @Override
    public void inject(ProblemActivity activity) {
        // Each call asks presenterProvider for a presenter; no caching wrapper is applied to any
        // provider here, so this class shares nothing between calls.
        this.activityInjector.injectMembers(activity);
    }

    public static final class Builder {
        private ProblemModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both setters must run before build, in either order; a missing one throws
         * IllegalStateException naming the absent type.
         */
        public ProblemComponent build() {
            if (this.module == null) {
                throw new IllegalStateException(ProblemModule.class.getCanonicalName() + " must be set");
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerProblemComponent(this);
        }

        public Builder setModule(ProblemModule module) {
            // A null argument fails here at once rather than later at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
