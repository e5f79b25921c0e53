/*
 * Supplies the ShowAreaContract.View given to its constructor, which the fragment passes as
 * itself, so the component can provide that view.
 */
package dranonor.travel.driver.module.main.showarea;

import dagger.Module;
import dagger.Provides;

@Module
public class ShowAreaModule {
    private ShowAreaContract.View contractView;

    public ShowAreaModule(ShowAreaContract.View contractView) {
        this.contractView = contractView;
    }

    @Provides
    ShowAreaContract.View provideShowAreaContractView() {
        return this.contractView;
    }
}
