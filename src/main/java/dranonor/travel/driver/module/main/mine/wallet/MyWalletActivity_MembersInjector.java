/*
 * Sets the activity's presenter field from a provider, rejecting a null activity before asking the
 * provider for an instance.
 */
package dranonor.travel.driver.module.main.mine.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyWalletActivity_MembersInjector implements MembersInjector<MyWalletActivity> {
  private final Provider<MyWalletPresenter> presenterProvider;

  public MyWalletActivity_MembersInjector(Provider<MyWalletPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyWalletActivity> create(Provider<MyWalletPresenter> presenterProvider) {
    return new MyWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyWalletActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment without the null check, so a null instance fails with a
   * NullPointerException at the field write.
   */
  public static void injectPresenter(MyWalletActivity instance, Provider<MyWalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
