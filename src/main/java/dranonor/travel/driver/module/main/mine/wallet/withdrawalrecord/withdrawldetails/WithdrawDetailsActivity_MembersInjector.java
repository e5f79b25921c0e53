/*
 * Sets WithdrawDetailsActivity's presenter field from a provider. create() builds the injector
 * from the presenter provider; injectMembers does a full injection, while injectPresenter sets the
 * same field for one given instance.
 */
package dranonor.travel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the activity's presenter field directly, so that field must stay non-private and in this
 * package.
 */
public final class WithdrawDetailsActivity_MembersInjector
    implements MembersInjector<WithdrawDetailsActivity> {
  private final Provider<WithdrawDetailsPresenter> presenterProvider;

  public WithdrawDetailsActivity_MembersInjector(
      Provider<WithdrawDetailsPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawDetailsActivity> create(
      Provider<WithdrawDetailsPresenter> presenterProvider) {
    return new WithdrawDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawDetailsActivity instance) {
    // A null activity fails here with an explicit message, rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked afresh on every call.
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check on this path, so a null instance throws NullPointerException at the
   * field write.
   */
  public static void injectPresenter(
      WithdrawDetailsActivity instance, Provider<WithdrawDetailsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
