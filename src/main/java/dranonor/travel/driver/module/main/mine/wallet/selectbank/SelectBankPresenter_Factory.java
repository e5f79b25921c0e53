/*
 * Creates SelectBankPresenter instances for injection. get pulls a repository and a view from the
 * two providers, constructs a presenter with them, and then passes it through the members injector
 * before returning it.
 */
package dranonor.travel.driver.module.main.mine.wallet.selectbank;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class SelectBankPresenter_Factory implements Factory<SelectBankPresenter> {
    private final MembersInjector<SelectBankPresenter> selectBankPresenterMembersInjector;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<SelectBankContract.View> viewProvider;

    /**
     * The asserts only run when assertions are enabled; otherwise a null provider is stored and
     * fails on the first get.
     */
    public SelectBankPresenter_Factory(
            MembersInjector<SelectBankPresenter> selectBankPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<SelectBankContract.View> viewProvider) {
        assert selectBankPresenterMembersInjector != null;
        this.selectBankPresenterMembersInjector = selectBankPresenterMembersInjector;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SelectBankPresenter get() {
        // Builds a new presenter on every get, so two calls give two presenters, each with the
        // providers' values at that moment.
        return MembersInjectors.injectMembers(
                selectBankPresenterMembersInjector,
                new SelectBankPresenter(userRepositoryProvider.get(), viewProvider.get()));
    }

    /**
     * Equivalent to the constructor, taking the same three dependencies.
     */
    public static Factory<SelectBankPresenter> create(
            MembersInjector<SelectBankPresenter> selectBankPresenterMembersInjector,
            Provider<UserRepository> userRepositoryProvider,
            Provider<SelectBankContract.View> viewProvider) {
        return new SelectBankPresenter_Factory(
                selectBankPresenterMembersInjector, userRepositoryProvider, viewProvider);
    }
}
