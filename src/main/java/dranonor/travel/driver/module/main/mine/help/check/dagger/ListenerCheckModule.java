/*
 * Stores the ListenerCheckContract.View given to its constructor and returns that same instance
 * from provideView, which is how the view reaches the presenter factory.
 */
package dranonor.travel.driver.module.main.mine.help.check.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.mine.help.check.ListenerCheckContract;

@Module
public class ListenerCheckModule {

    private ListenerCheckContract.View view;

    public ListenerCheckModule(ListenerCheckContract.View view) {
        this.view = view;
    }

    @Provides
    ListenerCheckContract.View provideView() {
        return view;
    }
}
