/*
 * Sets a MessageActivity's presenter field from a provider. injectMembers rejects a null activity
 * and then takes a value from the provider on each call, while the static injectPresenter does the
 * same assignment without the null check.
 */
package dranonor.travel.driver.module.main.mine.message;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector
implements MembersInjector<MessageActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at the first
        // injection.
        assert (presenterProvider != null);
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageActivity> create(Provider<MessagePresenter> presenterProvider) {
        return new MessageActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = this.presenterProvider.get();
    }

    public static void injectPresenter(MessageActivity instance, Provider<MessagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
