/*
 * Assembles the dependencies for a NoticeFragment from a NoticeModule and an AppComponent. The
 * Builder collects both, and build rejects either one if it is missing. The constructor wires a
 * chain of providers once: the module supplies the view, the app component supplies the user
 * repository, and both feed the presenter factory, which in turn feeds the fragment's members
 * injector. Each inject call then only runs that injector on the given fragment.
 */
package dranonor.travel.driver.module.notice.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.notice.NoticeContract;
import dranonor.travel.driver.module.notice.NoticeFragment;
import dranonor.travel.driver.module.notice.NoticeFragment_MembersInjector;
import dranonor.travel.driver.module.notice.NoticePresenter;
import dranonor.travel.driver.module.notice.NoticePresenter_Factory;

public final class DaggerNoticeComponent implements NoticeComponent {
  private Provider<NoticeContract.View> view;

  /**
   * Adapter over the app component, so the user repository is fetched through the component on
   * each get call rather than at wiring time.
   */
  private Provider<UserRepository> dranonor_travel_driver_common_dagger_AppComponent_userRepository;

  private Provider<NoticePresenter> presenterProvider;

  private MembersInjector<NoticeFragment> noticeFragmentMembersInjector;

  private DaggerNoticeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each provider is built from the fields assigned above it; moving a
   * line up would pass a still-null field into the next factory.
   */
  private void initialize(final Builder builder) {

    this.view = NoticeModule_ProvideViewFactory.create(builder.module);

    this.dranonor_travel_driver_common_dagger_AppComponent_userRepository =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    // The no-op members injector means no field injection runs on the presenter through this path;
    // only the view and repository providers are handed to its factory.
    this.presenterProvider =
        NoticePresenter_Factory.create(
            MembersInjectors.<NoticePresenter>noOp(),
            view,
            dranonor_travel_driver_common_dagger_AppComponent_userRepository);

    this.noticeFragmentMembersInjector = NoticeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(NoticeFragment fragment) {
    noticeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NoticeModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both collaborators are required, so a missing one fails here with its canonical type name in
     * the message instead of surfacing later inside a provider.
     */
    public NoticeComponent build() {
      if (module == null) {
        throw new IllegalStateException(NoticeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeComponent(this);
    }

    public Builder setModule(NoticeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each get asks the app component again and throws if it returns null, because the component
   * method is not marked nullable.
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
          appComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
