/*
 * Wraps a NoticeModule as a provider of its view. The get method calls provideView on every call
 * and throws if the result is null, while proxyProvideView calls the module directly without that
 * check.
 */
package dranonor.travel.driver.module.notice.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.notice.NoticeContract;

public final class NoticeModule_ProvideViewFactory implements Factory<NoticeContract.View> {
  private final NoticeModule module;

  public NoticeModule_ProvideViewFactory(NoticeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NoticeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerNoticeComponent uses this to turn the builder's module into its view provider.
   */
  public static Factory<NoticeContract.View> create(NoticeModule module) {
    return new NoticeModule_ProvideViewFactory(module);
  }

  /** Proxies {@link NoticeModule#provideView()}. */
  public static NoticeContract.View proxyProvideView(NoticeModule instance) {
    return instance.provideView();
  }
}
