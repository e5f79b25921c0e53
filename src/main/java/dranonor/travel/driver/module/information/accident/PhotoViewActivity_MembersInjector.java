/*
 * Sets the presenter field of a PhotoViewActivity from its provider, asking the provider again on
 * each injection. injectMembers rejects a null activity with a NullPointerException. The static
 * injectPresenter makes no such check and fails on the field write instead.
 */
package dranonor.travel.driver.module.information.accident;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoViewActivity_MembersInjector implements MembersInjector<PhotoViewActivity> {
    private final Provider<PhotoViewPresenter> presenterProvider;

    public PhotoViewActivity_MembersInjector(Provider<PhotoViewPresenter> presenterProvider) {
        // Checked only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PhotoViewActivity> create(
            Provider<PhotoViewPresenter> presenterProvider) {
        return new PhotoViewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PhotoViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PhotoViewActivity instance, Provider<PhotoViewPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
