/*
 * Dagger factory that builds a SettingPresenter: get() constructs it with the view and repository
 * taken from their providers, then passes it through the members injector before returning it.
 * Each get() call creates a new presenter and asks both providers again. create is a static
 * shortcut for the constructor.
 */
package dranonor.travel.driver.module.main.mine.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SettingContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts apply only with assertions enabled; otherwise a null argument fails later, in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SettingPresenter get() {
    // Construction comes first, then member injection on the new instance, and callers receive the
    // injected instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SettingPresenter_Factory(membersInjector, viewProvider, userRepositoryProvider);
  }
}
