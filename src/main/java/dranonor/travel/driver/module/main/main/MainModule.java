/*
 * Holds the view given at construction and supplies it wherever MainContract.View is injected.
 */
package dranonor.travel.driver.module.main.main;

import dagger.Module;
import dagger.Provides;

@Module
public class MainModule {

    private MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @Provides
    public MainContract.View provideView() {
        return view;
    }

}
