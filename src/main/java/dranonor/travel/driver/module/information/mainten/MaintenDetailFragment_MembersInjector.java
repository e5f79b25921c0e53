package dranonor.travel.driver.module.information.mainten;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets only the presenter field, asking the provider each time injectMembers runs.
 */
public final class MaintenDetailFragment_MembersInjector
        implements MembersInjector<MaintenDetailFragment> {
    private final Provider<MaintenDetailPresenter> presenterProvider;

    public MaintenDetailFragment_MembersInjector(Provider<MaintenDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MaintenDetailFragment> create(Provider<MaintenDetailPresenter> presenterProvider) {
        return new MaintenDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MaintenDetailFragment instance) {
        // Null is rejected here, but not in injectPresenter below.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    /**
     * Static form that sets only the presenter field. It dereferences instance without a null
     * check.
     */
    public static void injectPresenter(
            MaintenDetailFragment instance, Provider<MaintenDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
