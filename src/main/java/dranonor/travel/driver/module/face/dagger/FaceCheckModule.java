/*
 * Supplies the FaceCheckContract.View given to its constructor to the injection graph. Every
 * provideView call returns that same stored instance.
 */
package dranonor.travel.driver.module.face.dagger;

import dagger.Provides;

import dranonor.travel.driver.module.face.FaceCheckContract;

@dagger.Module
public class FaceCheckModule {
    private FaceCheckContract.View view;

    public FaceCheckModule(FaceCheckContract.View view) {
        this.view = view;
    }

    @Provides
    FaceCheckContract.View provideView() {
        return view;
    }
}
