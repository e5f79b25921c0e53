/*
 * Fills DriverTrainingFragment's presenter field from a provider, asking the provider for a value
 * on each injection.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverTrainingFragment_MembersInjector implements MembersInjector<DriverTrainingFragment> {
    private final Provider<DriverTrainingPresenter> presenterProvider;

    public DriverTrainingFragment_MembersInjector(Provider<DriverTrainingPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DriverTrainingFragment> create(
            Provider<DriverTrainingPresenter> presenterProvider) {
        return new DriverTrainingFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DriverTrainingFragment instance) {
        // A null target throws NullPointerException before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            DriverTrainingFragment instance, Provider<DriverTrainingPresenter> presenterProvider) {
        // Static variant with no null check, so a null instance fails on the field write instead.
        instance.presenter = presenterProvider.get();
    }
}
