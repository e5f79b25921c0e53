/*
 * Lets a Dagger component produce ListenerCheckPresenter on demand. create() is the entry point
 * the component uses, and the four objects handed to it are kept for the factory's whole lifetime.
 */
package dranonor.travel.driver.module.main.mine.help.check;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Each get() builds a new presenter from the view, user repository and duty repository providers,
 * then runs member injection on it.
 */
public final class ListenerCheckPresenter_Factory implements Factory<ListenerCheckPresenter> {
  private final MembersInjector<ListenerCheckPresenter> membersInjector;

  private final Provider<ListenerCheckContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  public ListenerCheckPresenter_Factory(
      MembersInjector<ListenerCheckPresenter> membersInjector,
      Provider<ListenerCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    // Java asserts run only when enabled. With them off, a null argument is stored here and only
    // fails at the first get().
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
  public ListenerCheckPresenter get() {
    // Arguments are fetched in the order view, user repository, duty repository, matching the
    // presenter constructor. Injection runs after construction, so injected fields are set once
    // the constructor has finished.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ListenerCheckPresenter(
            viewProvider.get(), userRepositoryProvider.get(), dutyRepositoryProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, so the same null assertions apply.
   */
  public static Factory<ListenerCheckPresenter> create(
      MembersInjector<ListenerCheckPresenter> membersInjector,
      Provider<ListenerCheckContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DutyRepository> dutyRepositoryProvider) {
    return new ListenerCheckPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, dutyRepositoryProvider);
  }
}
