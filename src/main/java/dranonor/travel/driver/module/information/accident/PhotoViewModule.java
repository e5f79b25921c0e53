/*
 * Supplies the photo viewer's view to the dependency graph, returning the constructor's instance
 * on every request.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoViewModule {

  private PhotoViewContract.View view;

  public PhotoViewModule(PhotoViewContract.View view) {
    this.view = view;
  }

  @Provides
  public PhotoViewContract.View providePhotoViewContractView() {
    return this.view;
  }

}
