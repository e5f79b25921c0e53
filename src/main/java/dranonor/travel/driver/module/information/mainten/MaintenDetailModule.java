/*
 * Keeps the detail screen's view, passed in at construction, and hands that same instance out
 * whenever the graph needs a MaintenDetailContract.View.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Module;
import dagger.Provides;

@Module
public class MaintenDetailModule {

    private MaintenDetailContract.View view;

    public MaintenDetailModule(MaintenDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public MaintenDetailContract.View provideView() {
        return view;
    }
}
