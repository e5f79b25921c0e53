/*
 * Injects the presenter field of VerifyCodeFragment from a presenter provider; the component
 * creates one of these per graph and calls injectMembers from inject.
 */
package dranonor.travel.driver.module.login.inputverifycode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodeFragment_MembersInjector
    implements MembersInjector<VerifyCodeFragment> {
  private final Provider<VerifyCodePresenter> presenterProvider;

  public VerifyCodeFragment_MembersInjector(Provider<VerifyCodePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerifyCodeFragment> create(
      Provider<VerifyCodePresenter> presenterProvider) {
    return new VerifyCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerifyCodeFragment instance) {
    // A null fragment fails fast with a NullPointerException instead of being silently skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, for callers that hold only a provider.
   */
  public static void injectPresenter(
      VerifyCodeFragment instance, Provider<VerifyCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
