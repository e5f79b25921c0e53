/*
 * Dagger factory that builds a new presenter from the repository and view providers on each get(),
 * then runs the members injector on it. The component passes a no-op injector, since the presenter
 * shown has no injected fields.
 */
package dranonor.travel.driver.module.account.modify;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter>
{
    private final MembersInjector<PwdModifyPresenter> membersInjector;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PwdModifyContract.View> viewProvider;

    public PwdModifyPresenter_Factory(MembersInjector<PwdModifyPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PwdModifyContract.View> viewProvider)
    {
        // These checks take effect only when assertions are enabled; otherwise a null provider
        // fails later, on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public PwdModifyPresenter get()
    {
        // Nothing is cached, so each call creates a separate presenter with fresh values from both
        // providers.
        return MembersInjectors.injectMembers(
                membersInjector,
                new PwdModifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    public static Factory<PwdModifyPresenter> create(
            MembersInjector<PwdModifyPresenter> membersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PwdModifyContract.View> viewProvider)
    {
        return new PwdModifyPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
    }
}
