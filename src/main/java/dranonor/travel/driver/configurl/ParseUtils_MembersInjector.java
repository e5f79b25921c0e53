/*
 * Dagger members injector that sets ParseUtils.sp from an SP provider. injectMembers rejects a
 * null target with a NullPointerException, while the static injectSp assigns without that check.
 * It can write the field directly only because sp is package-private.
 */
package dranonor.travel.driver.configurl;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.utils.SP;

public final class ParseUtils_MembersInjector implements MembersInjector<ParseUtils> {
  private final Provider<SP> spProvider;

  public ParseUtils_MembersInjector(Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  public static MembersInjector<ParseUtils> create(Provider<SP> spProvider) {
    return new ParseUtils_MembersInjector(spProvider);
  }

  @Override
  public void injectMembers(ParseUtils instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sp = spProvider.get();
  }

  public static void injectSp(ParseUtils instance, Provider<SP> spProvider) {
    instance.sp = spProvider.get();
  }
}
