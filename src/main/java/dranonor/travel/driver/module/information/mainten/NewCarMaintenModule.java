/*
 * Keeps the new-maintenance screen's view, passed in at construction, and hands that same instance
 * out whenever the graph needs a NewCarMaintenContract.View.
 */
package dranonor.travel.driver.module.information.mainten;

import dagger.Module;
import dagger.Provides;

@Module
public class NewCarMaintenModule {

    private NewCarMaintenContract.View view;

    public NewCarMaintenModule(NewCarMaintenContract.View view) {
        this.view = view;
    }

    @Provides
    public NewCarMaintenContract.View provideView() {
        return view;
    }
}
