/*
 * Builds an EvaluationPresenter on every get call. It pulls a repository and a view from their
 * providers, passes them to the constructor, then runs the members injector on the new object
 * before returning it. No instance is kept between calls, so two get calls give two presenters.
 */
package dranonor.travel.driver.module.main.mine.evaluation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;

public final class EvaluationPresenter_Factory implements Factory<EvaluationPresenter> {
  private final MembersInjector<EvaluationPresenter> membersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<EvaluationContract.View> viewProvider;

  public EvaluationPresenter_Factory(
      MembersInjector<EvaluationPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public EvaluationPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new EvaluationPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<EvaluationPresenter> create(
      MembersInjector<EvaluationPresenter> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<EvaluationContract.View> viewProvider) {
    return new EvaluationPresenter_Factory(membersInjector, userRepositoryProvider, viewProvider);
  }
}
