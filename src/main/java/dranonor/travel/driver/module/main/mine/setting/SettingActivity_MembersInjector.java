/*
 * Dagger members injector that fills SettingActivity's @Inject presenter field from a Provider.
 * injectMembers rejects a null activity and otherwise asks the provider for a presenter on each
 * call. The static injectPresenter does the same assignment without the null check.
 */
package dranonor.travel.driver.module.main.mine.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
    private final Provider<SettingPresenter> presenterProvider;

    public SettingActivity_MembersInjector(Provider<SettingPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled; otherwise a null provider only fails
        // at the first injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SettingActivity> create(Provider<SettingPresenter> presenterProvider) {
        return new SettingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SettingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // This direct assignment requires presenter to be non-private in SettingActivity.
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(SettingActivity instance, Provider<SettingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
