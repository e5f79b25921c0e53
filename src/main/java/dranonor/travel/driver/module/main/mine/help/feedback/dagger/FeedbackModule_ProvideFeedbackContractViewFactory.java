/*
 * Supplies the feedback view by asking FeedbackModule again on each get() and rejecting a null
 * result.
 */
package dranonor.travel.driver.module.main.mine.help.feedback.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackContract;

public final class FeedbackModule_ProvideFeedbackContractViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideFeedbackContractViewFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {
    // A module built with a null view fails here with a NullPointerException and this message,
    // instead of passing null on to the presenter.
    return Preconditions.checkNotNull(
        module.provideFeedbackContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackModule module) {
    return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
  }

  /** Proxies {@link FeedbackModule#provideFeedbackContractView()}. */
  public static FeedbackContract.View proxyProvideFeedbackContractView(FeedbackModule instance) {
    // Unlike get(), this proxy skips the null check and returns whatever the module holds.
    return instance.provideFeedbackContractView();
  }
}
