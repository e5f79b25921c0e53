/*
 * Adapts DriverFilesModule.provideView to the Provider interface so the component can ask the
 * module for the view each time it is needed.
 */
package dranonor.travel.driver.module.information.driverfiles.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.information.driverfiles.DriverFilesContract;

public final class DriverFilesModule_ProvideViewFactory implements Factory<DriverFilesContract.View> {
    private final DriverFilesModule driverFilesModule;

    public DriverFilesModule_ProvideViewFactory(DriverFilesModule driverFilesModule) {
        assert driverFilesModule != null;
        this.driverFilesModule = driverFilesModule;
    }

    @Override
    public DriverFilesContract.View get() {
        // Unlike proxyProvideView, get() rejects a null view with a NullPointerException, so a
        // module built with a null view fails here.
        return Preconditions.checkNotNull(
                driverFilesModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DriverFilesContract.View> create(DriverFilesModule driverFilesModule) {
        return new DriverFilesModule_ProvideViewFactory(driverFilesModule);
    }

    /**
     * Proxies {@link DriverFilesModule#provideView()}.
     */
    public static DriverFilesContract.View proxyProvideView(
            DriverFilesModule instance) {
        // Calls the module directly with no null check.
        return instance.provideView();
    }

}
