/*
 * Declares the notice list injector, which draws bindings from NoticeListModule and AppComponent
 * and injects one NoticeListActivity per call.
 */
package dranonor.travel.driver.module.notice.list.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.notice.list.NoticeListActivity;

@FragmentScope
@Component(modules = NoticeListModule.class, dependencies = AppComponent.class)
public interface NoticeListComponent {
  void inject(NoticeListActivity activity);
}
