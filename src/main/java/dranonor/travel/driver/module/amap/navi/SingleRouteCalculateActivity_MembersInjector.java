/*
 * Dagger members injector that sets the activity's dispatchRepository field from a provider. The
 * create factory builds it, and either injectMembers or the static injectDispatchRepository does
 * the field write.
 */
package dranonor.travel.driver.module.amap.navi;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;

/**
 * Fills SingleRouteCalculateActivity.dispatchRepository, asking the provider on every injection.
 */
public final class SingleRouteCalculateActivity_MembersInjector
    implements MembersInjector<SingleRouteCalculateActivity> {
  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public SingleRouteCalculateActivity_MembersInjector(
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  public static MembersInjector<SingleRouteCalculateActivity> create(
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new SingleRouteCalculateActivity_MembersInjector(dispatchRepositoryProvider);
  }

  @Override
  public void injectMembers(SingleRouteCalculateActivity instance) {
    // A null target fails fast with a NullPointerException before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchRepository = dispatchRepositoryProvider.get();
  }

  /**
   * Static form for callers that hold only a provider. It has no null check, so a null instance
   * fails at the field write instead.
   */
  public static void injectDispatchRepository(
      SingleRouteCalculateActivity instance,
      Provider<DispatchRepository> dispatchRepositoryProvider) {
    instance.dispatchRepository = dispatchRepositoryProvider.get();
  }
}
