/*
 * Dagger module that keeps the View given to its constructor and hands back that same instance as
 * the NewSecureContract.View binding.
 */
package dranonor.travel.driver.module.information.carsecure.newsecure.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.information.carsecure.newsecure.NewSecureContract;

@Module
public class NewSecureModule {

  private NewSecureContract.View view;

  public NewSecureModule(NewSecureContract.View view) {
    this.view = view;
  }

  @Provides
  NewSecureContract.View provideView() {
    return view;
  }
}
