/*
 * Fills the sp field of an Application with a value from the SP provider that create receives; the
 * object graph calls injectMembers once on the instance it was asked to inject. Every call takes a
 * fresh get(), so whether the same SP comes back each time depends on how that provider is scoped.
 */
package dranonor.travel.driver.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.utils.SP;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<SP> spProvider;

  public Application_MembersInjector(Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<Application> create(Provider<SP> spProvider) {
    return new Application_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // A null instance fails here with a clear message instead of a bare NullPointerException at
    // the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  /**
   * Does the same assignment as injectMembers but skips the null check, so a null instance fails
   * at the field write.
   */
  public static void injectSp(Application instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
