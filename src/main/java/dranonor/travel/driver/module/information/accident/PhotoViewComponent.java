/*
 * Dagger component for the photo viewer, scoped to one activity, that combines PhotoViewModule
 * with AppComponent to inject PhotoViewActivity.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Component;

import dranonor.travel.annotation.ActivityScope;
import dranonor.travel.driver.common.dagger.AppComponent;

@ActivityScope
@Component(modules = PhotoViewModule.class, dependencies = AppComponent.class)
public interface PhotoViewComponent {

  void inject(PhotoViewActivity target);

}
