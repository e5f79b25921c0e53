/*
 * Fills DebugMessageFragment's repository field from a Provider of MessageRepository. create wraps
 * a provider; injectMembers reads the value from it into a given fragment. injectRepository does
 * the same assignment with a provider passed in directly. The field is package-visible so these
 * methods can assign it.
 */
package dranonor.travel.driver.module.main.debug;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.message.MessageRepository;

public final class DebugMessageFragment_MembersInjector
        implements MembersInjector<DebugMessageFragment> {
    private final Provider<MessageRepository> repositoryProvider;

    public DebugMessageFragment_MembersInjector(Provider<MessageRepository> repositoryProvider) {
        // This is an assert, so the null check only runs when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<DebugMessageFragment> create(
            Provider<MessageRepository> repositoryProvider) {
        return new DebugMessageFragment_MembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(DebugMessageFragment instance) {
        // A null fragment is rejected before the provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.repository = repositoryProvider.get();
    }

    public static void injectRepository(
            DebugMessageFragment instance, Provider<MessageRepository> repositoryProvider) {
        instance.repository = repositoryProvider.get();
    }
}
