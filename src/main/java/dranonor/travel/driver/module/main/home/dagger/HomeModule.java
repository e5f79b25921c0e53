/*
 * Holds the view passed to its constructor and supplies it as the HomeContract.View binding for
 * the home component.
 */
package dranonor.travel.driver.module.main.home.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.main.home.HomeContract;

@Module
public class HomeModule {
  private HomeContract.View homeContractView;

  public HomeModule(HomeContract.View homeContractView) {
    this.homeContractView = homeContractView;
  }

  @Provides
  HomeContract.View provideHomeContractView() {
    return homeContractView;
  }
}
