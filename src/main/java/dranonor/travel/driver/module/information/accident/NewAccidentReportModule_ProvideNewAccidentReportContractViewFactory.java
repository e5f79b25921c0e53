/*
 * Dagger factory that returns the module's view on each get. A null from provideView is rejected
 * by checkNotNull with a NullPointerException, because the method is not marked Nullable.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewAccidentReportModule_ProvideNewAccidentReportContractViewFactory implements Factory<NewAccidentReportContract.View> {

    private final NewAccidentReportModule module;

    public NewAccidentReportModule_ProvideNewAccidentReportContractViewFactory(NewAccidentReportModule module) {
        // The assert only runs when JVM assertions are enabled, so otherwise a null module fails
        // later, in get.
        assert module != null;
        this.module = module;
    }

    @Override
    public NewAccidentReportContract.View get() {
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewAccidentReportContract.View> create(
            NewAccidentReportModule module) {
        return new NewAccidentReportModule_ProvideNewAccidentReportContractViewFactory(module);
    }
}
