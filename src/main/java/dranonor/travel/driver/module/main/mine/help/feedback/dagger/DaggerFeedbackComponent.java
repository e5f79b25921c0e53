/*
 * Wires the object graph for the feedback screen. A Builder collects a FeedbackModule and an
 * AppComponent. initialize chains the providers for repository, view and presenter, and inject
 * passes a FeedbackActivity to its members injector, which draws on that presenter provider. The
 * repository is fetched from the AppComponent and the view from the module on each request, and no
 * provider here stores its result.
 */
package dranonor.travel.driver.module.main.mine.help.feedback.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackActivity;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackContract;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackPresenter;
import dranonor.travel.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FeedbackContract.View> viewProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> membersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory is built from the repository and view providers, and
   * the activity injector from the presenter factory, so each field must be set before the next
   * line reads it.
   */
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.viewProvider = FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    // A no-op members injector is used, so the constructor arguments alone set up the presenter.
    this.feedbackPresenterProvider = FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(), userRepositoryProvider, viewProvider)
    ;

    this.membersInjector = FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    // The activity injector is built over feedbackPresenterProvider, which creates a new presenter
    // on each get().
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. build throws IllegalStateException naming the one that is
     * missing, so feedbackModule and appComponent must be set first.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // A null argument is rejected as soon as it is set, not at build time.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.userRepository() to a Provider. A null repository is turned into a
   * NullPointerException with a message instead of being passed on.
   */
  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository
      implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
