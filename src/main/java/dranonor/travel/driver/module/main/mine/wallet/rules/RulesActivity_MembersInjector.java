/*
 * Sets the presenter field of a RulesActivity from a provider, asking the provider for a value on
 * each injection.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulesActivity_MembersInjector implements MembersInjector<RulesActivity> {
    private final Provider<RulesPresenter> presenterProvider;

    public RulesActivity_MembersInjector(Provider<RulesPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RulesActivity> create(Provider<RulesPresenter> presenterProvider) {
        return new RulesActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RulesActivity instance) {
        // A null activity fails with NullPointerException before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form of the same assignment, without the null check on the activity.
     */
    public static void injectPresenter(RulesActivity instance, Provider<RulesPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
