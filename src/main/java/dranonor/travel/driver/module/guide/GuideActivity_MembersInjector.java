/*
 * Fills GuideActivity's sp and userRepository fields from two providers. InjectMembers sets both
 * in one call after rejecting a null activity. The static injectSp and injectUserRepository each
 * set a single field and do no null check on the instance.
 */
package dranonor.travel.driver.module.guide;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.SP;

@SuppressWarnings("TypeParameterExplicitlyExtendsObject")
public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {

  private final Provider<SP> spProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public GuideActivity_MembersInjector(Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<GuideActivity> create(Provider<SP> spProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GuideActivity_MembersInjector(spProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get once per field, so whether activities share an SP or repository
    // depends on the providers passed to create.
    instance.sp = spProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectSp(GuideActivity instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectUserRepository(GuideActivity instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
