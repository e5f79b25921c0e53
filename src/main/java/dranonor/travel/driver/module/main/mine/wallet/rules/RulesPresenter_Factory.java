/*
 * Builds a RulesPresenter on each call to get. It pulls the repository and the view from their
 * providers, constructs the presenter, and then runs the members injector on it. The factory holds
 * only providers, so it keeps no presenter between calls.
 */
package dranonor.travel.driver.module.main.mine.wallet.rules;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
    private final MembersInjector<RulesPresenter> membersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<RulesContract.View> viewProvider;

    public RulesPresenter_Factory(
            MembersInjector<RulesPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<RulesContract.View> viewProvider) {
        // All three inputs are required; with assertions enabled, a null one fails here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public RulesPresenter get() {
        // Construction comes first, then field injection on the new object; the injected presenter
        // itself is returned.
        return MembersInjectors.injectMembers(
                membersInjector, new RulesPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<RulesPresenter> create(
            MembersInjector<RulesPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<RulesContract.View> viewProvider) {
        return new RulesPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
