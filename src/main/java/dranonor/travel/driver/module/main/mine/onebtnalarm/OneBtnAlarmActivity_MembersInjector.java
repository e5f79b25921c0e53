/*
 * Fills OneBtnAlarmActivity's two @Inject fields from providers. The constructor stores a
 * UserRepository provider and an OrderRepository provider, and injectMembers calls each provider's
 * get() once and assigns the result to the matching field.
 */
package dranonor.travel.driver.module.main.mine.onebtnalarm;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

@SuppressWarnings("unchecked")
public final class OneBtnAlarmActivity_MembersInjector implements MembersInjector<OneBtnAlarmActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OneBtnAlarmActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    // The asserts only take effect with JVM assertions enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException when injection calls get().
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<OneBtnAlarmActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OneBtnAlarmActivity_MembersInjector(userRepositoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(OneBtnAlarmActivity instance) {
    // A null activity is rejected before any provider is called, so no repository is fetched for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectUserRepository(instance, userRepositoryProvider);
    injectOrderRepository(instance, orderRepositoryProvider);
  }

  /**
   * Public and static, so a single field can be set from a given provider without building the
   * injector. Each call invokes get() again.
   */
  public static void injectUserRepository(
      OneBtnAlarmActivity instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectOrderRepository(
      OneBtnAlarmActivity instance, Provider<OrderRepository> orderRepositoryProvider) {
    instance.orderRepository = orderRepositoryProvider.get();
  }
}
