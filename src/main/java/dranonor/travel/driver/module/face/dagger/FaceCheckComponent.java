/*
 * Declares the injection component for FaceCheckActivity, under FragmentScope. It draws the
 * repositories from AppComponent and the view from FaceCheckModule.
 */
package dranonor.travel.driver.module.face.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.face.FaceCheckActivity;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FaceCheckModule.class)
public interface FaceCheckComponent {
    void inject(FaceCheckActivity activity);
}
