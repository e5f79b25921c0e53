/*
 * Dagger factory that builds a new OfflineIncomeRecordsPresenter on every get call. It passes the
 * view and both repositories from their providers to the constructor, then runs the members
 * injector on the new object before returning it.
 */
package dranonor.travel.driver.module.order.income;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;

public final class OfflineIncomeRecordsPresenter_Factory implements Factory<OfflineIncomeRecordsPresenter> {
  private final MembersInjector<OfflineIncomeRecordsPresenter> membersInjector;
  private final Provider<OfflineIncomeRecordsContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<OfflineRepository> offlineRepositoryProvider;

  public OfflineIncomeRecordsPresenter_Factory(MembersInjector<OfflineIncomeRecordsPresenter> membersInjector,
        Provider<OfflineIncomeRecordsContract.View> viewProvider,
        Provider<UserRepository> userRepositoryProvider,
        Provider<OfflineRepository> offlineRepositoryProvider) {  
      // These asserts only check when assertions are enabled; otherwise a null provider surfaces
      // when get calls it.
      assert membersInjector != null;
      this.membersInjector = membersInjector;  
      assert viewProvider != null;
      this.viewProvider = viewProvider;  
      assert userRepositoryProvider != null;
      this.userRepositoryProvider = userRepositoryProvider;  
      assert offlineRepositoryProvider != null;
      this.offlineRepositoryProvider = offlineRepositoryProvider;
  }

  @Override
  public OfflineIncomeRecordsPresenter get() {  
    // Constructor injection comes first and member injection second, so injected fields are filled
    // after the constructor has run.
    return MembersInjectors.injectMembers(
        membersInjector,
        new OfflineIncomeRecordsPresenter(
            viewProvider.get(), userRepositoryProvider.get(), offlineRepositoryProvider.get()));
  }

  /**
   * Static entry point that wraps the four arguments in a new factory.
   */
  public static Factory<OfflineIncomeRecordsPresenter> create(MembersInjector<OfflineIncomeRecordsPresenter> membersInjector,
      Provider<OfflineIncomeRecordsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OfflineRepository> offlineRepositoryProvider) {  
    return new OfflineIncomeRecordsPresenter_Factory(
        membersInjector, viewProvider, userRepositoryProvider, offlineRepositoryProvider);
  }
}
