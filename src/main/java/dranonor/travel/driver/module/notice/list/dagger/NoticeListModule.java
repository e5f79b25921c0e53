/*
 * Keeps the view passed to the constructor and hands out that same instance as the
 * NoticeListContract.View binding.
 */
package dranonor.travel.driver.module.notice.list.dagger;

import dagger.Module;
import dagger.Provides;

import dranonor.travel.driver.module.notice.list.NoticeListContract;

@Module
public class NoticeListModule {

  private NoticeListContract.View view;

  public NoticeListModule(NoticeListContract.View view) {
    this.view = view;
  }

  @Provides
  NoticeListContract.View provideView() {
    return view;
  }

}
