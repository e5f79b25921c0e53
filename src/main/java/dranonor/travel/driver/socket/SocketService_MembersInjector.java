/*
 * Fills the seven @Inject fields of a SocketService from the matching Dagger providers. The
 * constructor, or the identical static create, keeps one provider per field. Each injectMembers
 * call asks every provider for a value with get and writes it straight into the public field, so
 * those fields must stay non-private.
 */
package dranonor.travel.driver.socket;

import dagger.MembersInjector;

import javax.inject.Provider;

import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.SP;

public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<UserRepository> userProvider;

  private final Provider<DutyRepository> dutyProvider;

  private final Provider<MessageRepository> messageProvider;

  private final Provider<DispatchRepository> dispatchProvider;

  private final Provider<OfflineRepository> offlineProvider;

  private final Provider<AnalyzeRepository> analyzeProvider;

  private final Provider<SP> spProvider;

  public SocketService_MembersInjector(Provider<UserRepository> userProvider,
      Provider<DutyRepository> dutyProvider,
      Provider<MessageRepository> messageProvider,
      Provider<DispatchRepository> dispatchProvider,
      Provider<OfflineRepository> offlineProvider,
      Provider<AnalyzeRepository> analyzeProvider,
      Provider<SP> spProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert userProvider != null;
    this.userProvider = userProvider;
    assert dutyProvider != null;
    this.dutyProvider = dutyProvider;
    assert messageProvider != null;
    this.messageProvider = messageProvider;
    assert dispatchProvider != null;
    this.dispatchProvider = dispatchProvider;
    assert offlineProvider != null;
    this.offlineProvider = offlineProvider;
    assert analyzeProvider != null;
    this.analyzeProvider = analyzeProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<SocketService> create(Provider<UserRepository> userProvider,
      Provider<DutyRepository> dutyProvider,
      Provider<MessageRepository> messageProvider,
      Provider<DispatchRepository> dispatchProvider,
      Provider<OfflineRepository> offlineProvider,
      Provider<AnalyzeRepository> analyzeProvider,
      Provider<SP> spProvider) {
    return new SocketService_MembersInjector(
        userProvider,
        dutyProvider,
        messageProvider,
        dispatchProvider,
        offlineProvider,
        analyzeProvider,
        spProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // A null service is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; whether get returns a shared object or a new one
    // depends on each provider's scope.
    instance.userRepository = userProvider.get();
    instance.dutyRepository = dutyProvider.get();
    instance.messageRepository = messageProvider.get();
    instance.dispatchRepository = dispatchProvider.get();
    instance.offlineRepository = offlineProvider.get();
    instance.analyzeRepository = analyzeProvider.get();
    instance.sp = spProvider.get();
  }
}
