/*
 * Supplies the screen's view to the Dagger graph; the instance given to the constructor is
 * returned unchanged on every request.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Module;
import dagger.Provides;

@Module
public class NewAccidentReportModule {
    private NewAccidentReportContract.View view;

    public NewAccidentReportModule(NewAccidentReportContract.View view) {
        this.view = view;
    }

    @Provides
    public NewAccidentReportContract.View provideView() {
        return view;
    }
}
