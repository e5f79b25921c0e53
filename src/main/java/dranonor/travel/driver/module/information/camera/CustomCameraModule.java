/*
 * Dagger module that supplies the view given to its constructor, the activity itself, wherever
 * CustomCameraContract.View is required.
 */
package dranonor.travel.driver.module.information.camera;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomCameraModule {

    private CustomCameraContract.View view;

    public CustomCameraModule(CustomCameraContract.View view) {
        this.view = view;
    }

    @Provides
    public CustomCameraContract.View provideView() {
        return view;
    }
}
