/*
 * Wires the notice list screen's objects so that inject can give a NoticeListActivity a
 * NoticeListPresenter. A Builder collects a NoticeListModule and an AppComponent, and build
 * refuses to continue without both. The constructor then links the providers. The presenter
 * provider draws its view from the module and its UserRepository from the AppComponent.
 */
package dranonor.travel.driver.module.notice.list.dagger;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.common.dagger.AppComponent;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.notice.list.NoticeListActivity;
import dranonor.travel.driver.module.notice.list.NoticeListActivity_MembersInjector;
import dranonor.travel.driver.module.notice.list.NoticeListContract;
import dranonor.travel.driver.module.notice.list.NoticeListPresenter;
import dranonor.travel.driver.module.notice.list.NoticeListPresenter_Factory;

public final class DaggerNoticeListComponent implements NoticeListComponent {
  private Provider<NoticeListContract.View> viewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NoticeListPresenter> noticeListPresenterProvider;

  private MembersInjector<NoticeListActivity> noticeListActivityMembersInjector;

  private DaggerNoticeListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The view and repository providers must exist before the presenter factory
   * captures them, and the presenter provider must exist before the activity injector captures it.
   * The presenter factory is handed a no-op members injector.
   */
  private void initialize(final Builder builder) {
    this.viewProvider = NoticeListModule_ProvideViewFactory.create(builder.noticeListModule);
    this.userRepositoryProvider =
        new dranonor_travel_driver_common_dagger_AppComponent_userRepository(builder.appComponent);
    this.noticeListPresenterProvider =
        NoticeListPresenter_Factory.create(
            MembersInjectors.<NoticeListPresenter>noOp(),
            viewProvider,
            userRepositoryProvider);
    this.noticeListActivityMembersInjector =
        NoticeListActivity_MembersInjector.create(noticeListPresenterProvider);
  }

  @Override
  public void inject(NoticeListActivity activity) {
    // Uses the injector built in initialize, so it works only on a component returned by
    // Builder.build.
    noticeListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NoticeListModule noticeListModule;

    private AppComponent appComponent;

    private Builder() {}

    public NoticeListComponent build() {
      // Both dependencies are mandatory. For example, if appComponent was never called, build
      // throws IllegalStateException naming AppComponent's canonical name.
      if (noticeListModule == null) {
        throw new IllegalStateException(NoticeListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoticeListComponent(this);
    }

    public Builder module(NoticeListModule module) {
      // A null module is rejected right away with a NullPointerException rather than at build
      // time.
      this.noticeListModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class dranonor_travel_driver_common_dagger_AppComponent_userRepository implements Provider<UserRepository> {
    private final AppComponent appComponent;

    dranonor_travel_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      // The AppComponent is asked again on every get, and a null repository throws a
      // NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
