/*
 * Adapts ProblemModule.provideView to a Factory. get delegates to provideView, which rejects a
 * null view with the message shown, while the static proxy calls the module directly without that
 * check.
 */
package dranonor.travel.driver.module.main.mine.help.problem.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.help.problem.ProblemContract;

public final class ProblemModule_ProvideProblemContractViewFactory
implements Factory<ProblemContract.View> {
    private final ProblemModule module;

    @Override
    public ProblemContract.View get() {
        return this.provideView();
    }

    public ProblemModule_ProvideProblemContractViewFactory(ProblemModule module) {
        // The assert runs only with assertions enabled; otherwise a null module fails later, on
        // the first get.
        assert (module != null);
        this.module = module;
    }

    public ProblemContract.View provideView() {
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProblemContract.View> create(ProblemModule module) {
        return new ProblemModule_ProvideProblemContractViewFactory(module);
    }

    public static ProblemContract.View proxyProvideView(ProblemModule instance) {
        return instance.provideView();
    }
}
