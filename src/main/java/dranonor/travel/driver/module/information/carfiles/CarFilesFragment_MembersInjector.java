/*
 * Sets the presenter field of CarFilesFragment from a Provider: create wraps the provider,
 * injectMembers rejects a null fragment and then takes one presenter from the provider, and the
 * static injectPresenter makes the same assignment without the null check.
 */
package dranonor.travel.driver.module.information.carfiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarFilesFragment_MembersInjector implements MembersInjector<CarFilesFragment> {
    private final Provider<CarFilesPresenter> presenterProvider;

    public CarFilesFragment_MembersInjector(Provider<CarFilesPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and the first injection fails on the get call.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CarFilesFragment> create(Provider<CarFilesPresenter> presenterProvider) {
        return new CarFilesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CarFilesFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(CarFilesFragment instance, Provider<CarFilesPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
