/*
 * Builds a new DutyPresenter on each get() call. It pulls one value from each of five providers
 * and passes them to the constructor in a fixed order: view, duty, order, user and dispatch
 * repository. It then runs the members injector over the new object. The constructor and the
 * static create method only store the injector and providers, so nothing is resolved until get()
 * or createPresenter() runs.
 */
package dranonor.travel.driver.module.main.duty;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;

/**
 * Implements the raw Factory type, so get() returns Object; callers that go through create() see
 * it as Factory<DutyPresenter>.
 */
public final class DutyPresenter_Factory implements Factory {
  private final MembersInjector<DutyPresenter> membersInjector;

  private final Provider<DutyContract.View> viewProvider;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  @Override
  public Object get() {
  return createPresenter();
  }

  public DutyPresenter_Factory(MembersInjector<DutyPresenter> membersInjector, Provider<DutyContract.View> viewProvider, Provider<DutyRepository> dutyRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DispatchRepository> dispatchRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails with a NullPointerException when createPresenter() first dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert dispatchRepositoryProvider != null;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  public DutyPresenter createPresenter() {
    // Constructor injection comes first, and the members injector runs on the finished object
    // afterwards; DaggerDutyComponent passes MembersInjectors.noOp() here, so the presenter gets
    // nothing beyond its constructor arguments.
    return MembersInjectors.injectMembers(membersInjector, new DutyPresenter(viewProvider.get(), dutyRepositoryProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), dispatchRepositoryProvider.get()));
  }

  public static Factory<DutyPresenter> create(MembersInjector<DutyPresenter> membersInjector, Provider<DutyContract.View> viewProvider, Provider<DutyRepository> dutyRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<DispatchRepository> dispatchRepositoryProvider) {  
    return new DutyPresenter_Factory(membersInjector, viewProvider, dutyRepositoryProvider, orderRepositoryProvider, userRepositoryProvider, dispatchRepositoryProvider);
  }
}
