/*
 * Builds FaceCheckPresenter instances for dependency injection. Each get call pulls a view, a
 * UserRepository and a DutyRepository from their providers and passes them to the presenter
 * constructor. It then hands the new object to a members injector before returning it. The static
 * create method is how a component wires this factory into its graph.
 */
package dranonor.travel.driver.module.face;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;

@SuppressWarnings("TypeParameterExplicitlyExtendsObject")
public final class FaceCheckPresenter_Factory implements Factory<FaceCheckPresenter> {

  private final MembersInjector<FaceCheckPresenter> membersInjector;

  private final Provider<FaceCheckContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  /**
   * The assert checks only run when JVM assertions are enabled; otherwise the providers are stored
   * exactly as given.
   */
  public FaceCheckPresenter_Factory(MembersInjector<FaceCheckPresenter> membersInjector,
      Provider<FaceCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
  }

  @Override
  public FaceCheckPresenter get() {
    return createPresenter();
  }

  /**
   * Nothing here caches the result, so every call constructs a new presenter. The providers are
   * queried in constructor argument order: view, user repository, then duty repository.
   */
  public FaceCheckPresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new FaceCheckPresenter(viewProvider.get(), userRepositoryProvider.get(), dutyRepositoryProvider.get()));
  }

  public static Factory<FaceCheckPresenter> create(MembersInjector<FaceCheckPresenter> membersInjector,
      Provider<FaceCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new FaceCheckPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }
}
