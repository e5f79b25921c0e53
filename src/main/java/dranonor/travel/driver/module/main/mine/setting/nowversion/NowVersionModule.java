/*
 * Keeps the view passed to its constructor and returns that same instance from provideView; a null
 * view is stored as given.
 */
package dranonor.travel.driver.module.main.mine.setting.nowversion;

import dagger.Provides;

@dagger.Module
public class NowVersionModule {

  private NowVersionContract.View view;

  public NowVersionModule(NowVersionContract.View view) {
    this.view = view;
  }

  @Provides
  NowVersionContract.View provideView() {
    return this.view;
  }
}
