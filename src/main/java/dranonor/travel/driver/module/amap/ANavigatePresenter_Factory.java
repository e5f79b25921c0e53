/*
 * Builds ANavigatePresenter instances for Dagger: each get pulls a view, a user repository and an
 * analyze repository from their providers, constructs a new presenter with them, then runs the
 * members injector on it before returning it.
 */
package dranonor.travel.driver.module.amap;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns that same instance to the
   * caller.
   */
  private final MembersInjector<ANavigatePresenter> membersInjector;

  private final Provider<ANavigateContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyzeRepository> analyzeRepositoryProvider;

  public ANavigatePresenter_Factory(
      MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    // These asserts run only when Java assertions are enabled, so otherwise a null provider
    // surfaces later as a NullPointerException in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert analyzeRepositoryProvider != null;
    this.analyzeRepositoryProvider = analyzeRepositoryProvider;
  }

  @Override
  public ANavigatePresenter get() {
    // Every call constructs a new presenter, so this factory itself never caches one.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ANavigatePresenter(
            viewProvider.get(), userRepositoryProvider.get(), analyzeRepositoryProvider.get()));
  }

  public static Factory<ANavigatePresenter> create(
      MembersInjector<ANavigatePresenter> membersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyzeRepository> analyzeRepositoryProvider) {
    return new ANavigatePresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, analyzeRepositoryProvider);
  }
}
