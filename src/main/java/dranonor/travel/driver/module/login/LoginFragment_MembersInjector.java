/*
 * Sets a LoginFragment's presenter field from a Dagger provider. create wraps the provider, and
 * injectMembers assigns presenterProvider.get() to the fragment, throwing for a null fragment;
 * injectPresenter does the same assignment without that check.
 */
package dranonor.travel.driver.module.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {

    private final Provider<LoginPresenter> presenterProvider;

    public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        // The assert only fires when assertions are enabled; otherwise a null provider fails
        // later, at the first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection asks the provider again, so whether fragments share a presenter depends
        // on the provider's scope.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(LoginFragment instance,
                                       Provider<LoginPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
