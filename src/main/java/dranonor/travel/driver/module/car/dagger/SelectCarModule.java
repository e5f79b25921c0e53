/*
 * Holds the view passed at construction and hands that same instance out whenever a
 * SelectCarContract.View is requested.
 */
package dranonor.travel.driver.module.car.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.car.SelectCarContract;

@Module
public class SelectCarModule {

  private SelectCarContract.View view;

  public SelectCarModule(SelectCarContract.View view) {
    this.view = view;
  }

  @Provides
  SelectCarContract.View provideView() {
    return view;
  }
}
