/*
 * Builds a MessageRepository by taking a UserRepository from the given provider. Each call to
 * get() constructs a new instance, so any sharing of a single repository is decided by whoever
 * calls this factory.
 */
package dranonor.travel.driver.data.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MessageRepository_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessageRepository get() {
    return new MessageRepository(userRepositoryProvider.get());
  }

  /**
   * Static helper that wraps the provider into this factory.
   */
  public static Factory<MessageRepository> create(Provider<UserRepository> userRepositoryProvider) {
    return new MessageRepository_Factory(userRepositoryProvider);
  }
}
