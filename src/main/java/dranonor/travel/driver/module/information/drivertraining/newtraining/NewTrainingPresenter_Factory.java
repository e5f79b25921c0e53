/*
 * Creates NewTrainingPresenter instances for the injection graph. Each get constructs a new
 * presenter from the current view and user repository providers and then runs the supplied members
 * injector on it. create is the static entry point and takes the same three dependencies.
 */
package dranonor.travel.driver.module.information.drivertraining.newtraining;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class NewTrainingPresenter_Factory implements Factory<NewTrainingPresenter> {
  private final MembersInjector<NewTrainingPresenter> newTrainingPresenterMembersInjector;

  private final Provider<NewTrainingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public NewTrainingPresenter_Factory(
      MembersInjector<NewTrainingPresenter> newTrainingPresenterMembersInjector,
      Provider<NewTrainingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts only run with assertions enabled, so a null provider otherwise surfaces as a
    // NullPointerException on the first get.
    assert newTrainingPresenterMembersInjector != null;
    this.newTrainingPresenterMembersInjector = newTrainingPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public NewTrainingPresenter get() {
    // Constructor injection happens first and field injection second, so the presenter is fully
    // built before the members injector sees it. Nothing here caches, so two get calls return two
    // separate presenters.
    return MembersInjectors.injectMembers(
        newTrainingPresenterMembersInjector,
        new NewTrainingPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<NewTrainingPresenter> create(
      MembersInjector<NewTrainingPresenter> newTrainingPresenterMembersInjector,
      Provider<NewTrainingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new NewTrainingPresenter_Factory(
        newTrainingPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
