/*
 * Builds a HelpCenterPresenter for Dagger. get() pulls a user repository, a view and an analyze
 * repository from their providers and passes them to the constructor in that order. It then hands
 * the new object to the members injector, so any field injection runs after construction. create()
 * is a static shorthand for the constructor.
 */
package dranonor.travel.driver.module.main.mine.help;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class HelpCenterPresenter_Factory implements Factory<HelpCenterPresenter> {
  private final MembersInjector<HelpCenterPresenter> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HelpCenterContract.View> viewProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  public HelpCenterPresenter_Factory(
      MembersInjector<HelpCenterPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
  }

  @Override
  public HelpCenterPresenter get() {
    // Each call asks every provider again and builds a new presenter, so the factory itself keeps
    // no instance; injectMembers returns the same presenter it was given once its fields are
    // filled.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HelpCenterPresenter(
            userRepositoryProvider.get(),
            viewProvider.get(),
            analyzeRepositoryProvider.get()));
  }

  public static Factory<HelpCenterPresenter> create(
      MembersInjector<HelpCenterPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HelpCenterContract.View> viewProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    return new HelpCenterPresenter_Factory(
        membersInjector, userRepositoryProvider, viewProvider, analyzeRepositoryProvider);
  }
}
