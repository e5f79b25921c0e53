/*
 * Gives DriverFilesFragment its presenter: each injectMembers call asks the stored Provider for a
 * DriverFilesPresenter and writes it into the public presenter field inherited from
 * PhotoFilesFragment, so the fragment must be injected before refresh or onDestroy use that field.
 */
package dranonor.travel.driver.module.information.driverfiles;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverFilesFragment_MembersInjector implements MembersInjector<DriverFilesFragment> {
    private final Provider<DriverFilesPresenter> presenterProvider;

    public DriverFilesFragment_MembersInjector(Provider<DriverFilesPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DriverFilesFragment> create(Provider<DriverFilesPresenter> presenterProvider) {
        return new DriverFilesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DriverFilesFragment instance) {
        // A null fragment is rejected with a NullPointerException, whereas injectPresenter below
        // fails on the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DriverFilesFragment instance, Provider<DriverFilesPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
