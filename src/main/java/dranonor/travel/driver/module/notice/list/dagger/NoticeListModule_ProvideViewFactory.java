/*
 * Supplies the module's view as a Factory. Both get and provideView call the module and throw a
 * NullPointerException on a null result, while the static proxy calls the module with no null
 * check.
 */
package dranonor.travel.driver.module.notice.list.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.notice.list.NoticeListContract;

public final class NoticeListModule_ProvideViewFactory implements Factory<NoticeListContract.View> {
  private final NoticeListModule module;

  public NoticeListModule_ProvideViewFactory(NoticeListModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public NoticeListContract.View get() {
    return provideView();
  }

  public NoticeListContract.View provideView() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoticeListContract.View> create(NoticeListModule module) {
    return new NoticeListModule_ProvideViewFactory(module);
  }

  public static NoticeListContract.View provideViewProxy(NoticeListModule instance) {
    return instance.provideView();
  }
}
