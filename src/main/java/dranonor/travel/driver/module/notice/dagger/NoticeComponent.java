/*
 * Declares the fragment-scoped injection entry point for NoticeFragment, drawing bindings from
 * NoticeModule and from whatever AppComponent exposes.
 */
package dranonor.travel.driver.module.notice.dagger;

import dagger.Component;

import dranonor.travel.annotation.FragmentScope;
import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.module.notice.NoticeFragment;

@Component(
  modules = {
      NoticeModule.class
  },
  dependencies = {
      AppComponent.class
  }
)
@FragmentScope
public interface NoticeComponent {
    void inject(NoticeFragment fragment);
}
