/*
 * Assembles the app's object graph from an AppModule and hands out shared repositories and field
 * injection for screens, a receiver and a service. The Builder must receive a module before build,
 * and build passes control to the private constructor, which calls initialize once. Initialize
 * turns module and class factories into Provider fields in dependency order. Providers wrapped in
 * DoubleCheck build their object on first get and return that same object afterward. The accessor
 * methods call get on those providers, and each inject method passes its target to a
 * MembersInjector built over the same providers.
 */
package dranonor.travel.driver.common.dagger;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import dranonor.travel.driver.api.CarpoolOrderApi;
import dranonor.travel.driver.api.CarpoolOrderApiNew;
import dranonor.travel.driver.api.DriverApi;
import dranonor.travel.driver.api.OfflineApi;
import dranonor.travel.driver.api.OrderApi;
import dranonor.travel.driver.api.RootApi;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.Application_MembersInjector;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.configurl.ParseUtils_MembersInjector;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.analyze.AnalyzeRepository_Factory;
import dranonor.travel.driver.data.carpoolOrder.CarpoolOrderRepository;
import dranonor.travel.driver.data.carpoolOrder.CarpoolOrderRepository_Factory;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.dispatch.DispatchRepository_Factory;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.duty.DutyRepository_Factory;
import dranonor.travel.driver.data.duty.local.DutyLocalSource;
import dranonor.travel.driver.data.duty.local.DutyLocalSource_Factory;
import dranonor.travel.driver.data.duty.remote.DutyRemoteSource;
import dranonor.travel.driver.data.duty.remote.DutyRemoteSource_Factory;
import dranonor.travel.driver.data.location.LocationRepository;
import dranonor.travel.driver.data.location.LocationRepository_Factory;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.message.MessageRepository_Factory;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.offline.OfflineRepository_Factory;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.order.OrderRepository_Factory;
import dranonor.travel.driver.data.order.local.OrderLocalSource;
import dranonor.travel.driver.data.order.local.OrderLocalSource_Factory;
import dranonor.travel.driver.data.order.remote.OrderRemoteSource;
import dranonor.travel.driver.data.order.remote.OrderRemoteSource_Factory;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.data.user.UserRepository_Factory;
import dranonor.travel.driver.data.user.local.UserLocalSource;
import dranonor.travel.driver.data.user.local.UserLocalSource_Factory;
import dranonor.travel.driver.data.user.remote.UserRemoteSource;
import dranonor.travel.driver.data.user.remote.UserRemoteSource_Factory;
import dranonor.travel.driver.module.account.firstlogin.FirstLoginActivity;
import dranonor.travel.driver.module.account.firstlogin.FirstLoginActivity_MembersInjector;
import dranonor.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import dranonor.travel.driver.module.account.newpwd.InnerNewPwdActivity_MembersInjector;
import dranonor.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import dranonor.travel.driver.module.account.newpwd.InnerOldPwdActivity_MembersInjector;
import dranonor.travel.driver.module.amap.AMapFragment;
import dranonor.travel.driver.module.amap.AMapFragment_MembersInjector;
import dranonor.travel.driver.module.amap.AMapPositionActivity;
import dranonor.travel.driver.module.amap.AMapPositionActivity_MembersInjector;
import dranonor.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import dranonor.travel.driver.module.amap.navi.SingleRouteCalculateActivity_MembersInjector;
import dranonor.travel.driver.module.guide.GuideActivity;
import dranonor.travel.driver.module.guide.GuideActivity_MembersInjector;
import dranonor.travel.driver.module.launch.LaunchActivity;
import dranonor.travel.driver.module.launch.LaunchActivity_MembersInjector;
import dranonor.travel.driver.module.main.debug.DebugMessageFragment;
import dranonor.travel.driver.module.main.debug.DebugMessageFragment_MembersInjector;
import dranonor.travel.driver.module.main.mine.onebtnalarm.OneBtnAlarmActivity;
import dranonor.travel.driver.module.main.mine.onebtnalarm.OneBtnAlarmActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.setting.about.AboutActivity;
import dranonor.travel.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import dranonor.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import dranonor.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver_MembersInjector;
import dranonor.travel.driver.module.report.ReportActivity;
import dranonor.travel.driver.module.report.ReportActivity_MembersInjector;
import dranonor.travel.driver.socket.SocketService;
import dranonor.travel.driver.socket.SocketService_MembersInjector;
import dranonor.travel.utils.SP;

/**
 * Every field below is assigned exactly once, inside initialize, and never reassigned, so all
 * later calls read the same wiring. Each built component has its own set of cached instances: two
 * components built from the same Builder would not share repositories.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached: AppModule's context method runs at most once for this component, on the first get.
   */
  private Provider<Context> contextProvider;

  private Provider<SP> spProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no instance of its own here; each get is
   * served by the factory directly, unlike the cached repository providers.
   */
  private Provider<UserLocalSource> userLocalSourceProvider;

  private Provider<DriverApi> driverApiProvider;

  private Provider<RootApi> rootApiProvider;

  private Provider<UserRemoteSource> userRemoteSourceProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<DutyLocalSource> dutyLocalSourceProvider;

  private Provider<DutyRemoteSource> dutyRemoteSourceProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderLocalSource> orderLocalSourceProvider;

  private Provider<OrderApi> orderApiProvider;

  private Provider<OrderRemoteSource> orderRemoteSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<CarpoolOrderApi> carpoolOrderApiProvider;

  private Provider<CarpoolOrderApiNew> carpoolOrderApiNewProvider;

  private Provider<CarpoolOrderRepository> carpoolOrderRepositoryProvider;

  private Provider<MessageRepository> messageRepositoryProvider;

  private Provider<AnalyzeRepository> analyzeRepositoryProvider;

  private Provider<DispatchRepository> dispatchRepositoryProvider;

  private Provider<OfflineApi> offlineApiProvider;

  private Provider<OfflineRepository> offlineRepositoryProvider;

  /**
   * Injectors from here down are assigned only after every provider they capture, so none holds a
   * null provider.
   */
  private MembersInjector<Application> applicationInjector;

  private MembersInjector<LaunchActivity> launchActivityInjector;

  private MembersInjector<GuideActivity> guideActivityInjector;

  private MembersInjector<SystemVolumeRceiver> systemVolumeReceiverInjector;

  private MembersInjector<SocketService> socketServiceInjector;

  private MembersInjector<ParseUtils> parseUtilsInjector;

  private MembersInjector<FirstLoginActivity> firstLoginActivityInjector;

  private MembersInjector<InnerOldPwdActivity> innerOldPwdActivityInjector;

  private MembersInjector<InnerNewPwdActivity> innerNewPwdActivityInjector;

  private MembersInjector<DebugMessageFragment> debugMessageFragmentInjector;

  private MembersInjector<AboutActivity> aboutActivityInjector;

  private MembersInjector<AMapPositionActivity> aMapPositionActivityInjector;

  private MembersInjector<AMapFragment> aMapFragmentInjector;

  private MembersInjector<SingleRouteCalculateActivity> singleRouteCalculateActivityInjector;

  private MembersInjector<ReportActivity> reportActivityInjector;

  private MembersInjector<OneBtnAlarmActivity> oneBtnAlarmActivityInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module. The assert is
   * checked only when assertions are enabled, so it is no substitute for that check.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point: callers chain setModule and then build on the returned Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of these assignments matters, because each create call captures the current value of
   * the provider fields it is given. If, for example, userRemoteSourceProvider were assigned
   * before driverApiProvider, it would capture null and fail only when first used.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Root of the graph; SP and, through it, most other providers depend on this one.
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.module));

    // SP is built from the module plus the cached context, and is itself cached, so every consumer
    // below shares one SP instance.
    this.spProvider =
        DoubleCheck.provider(AppModule_ProvideSPFactory.create(builder.module, contextProvider));

    this.locationRepositoryProvider =
        DoubleCheck.provider(LocationRepository_Factory.create(spProvider));

    // Depends only on SP, so it can be assigned as soon as spProvider exists.
    this.userLocalSourceProvider = UserLocalSource_Factory.create(spProvider);

    // The API providers are each cached and each take SP from the module, so one API object of
    // each type is shared by all of its users.
    this.driverApiProvider =
        DoubleCheck.provider(AppModule_ProvideDriverApiFactory.create(builder.module, spProvider));

    this.rootApiProvider =
        DoubleCheck.provider(AppModule_ProvideRootApiFactory.create(builder.module, spProvider));

    // Needs both API providers and the context, so it must follow all three assignments above.
    this.userRemoteSourceProvider =
        UserRemoteSource_Factory.create(driverApiProvider, rootApiProvider, contextProvider);

    // The most widely shared object in this graph: duty and order remote sources, the message,
    // dispatch and offline repositories, and most injectors below all receive this provider, and
    // through DoubleCheck they all see the same UserRepository.
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(
                userLocalSourceProvider, userRemoteSourceProvider, spProvider, driverApiProvider));

    this.dutyLocalSourceProvider = DutyLocalSource_Factory.create(spProvider);

    // Depends on the user repository, so it has to come after the assignment at 193.
    this.dutyRemoteSourceProvider =
        DutyRemoteSource_Factory.create(driverApiProvider, userRepositoryProvider);

    this.dutyRepositoryProvider =
        DoubleCheck.provider(DutyRepository_Factory.create(dutyLocalSourceProvider, dutyRemoteSourceProvider));

    // Like the other local sources, built over SP alone and left uncached here.
    this.orderLocalSourceProvider = OrderLocalSource_Factory.create(spProvider);

    this.orderApiProvider =
        DoubleCheck.provider(AppModule_ProvideOrderApiFactory.create(builder.module, spProvider));

    // The order side mirrors the duty side: a local source over SP, a remote source over its API
    // plus the user repository, joined by a cached repository.
    this.orderRemoteSourceProvider =
        OrderRemoteSource_Factory.create(orderApiProvider, userRepositoryProvider);

    this.orderRepositoryProvider =
        DoubleCheck.provider(OrderRepository_Factory.create(orderLocalSourceProvider, orderRemoteSourceProvider));

    this.carpoolOrderApiProvider =
        DoubleCheck.provider(AppModule_ProvideCarpoolOrderApiFactory.create(builder.module, spProvider));

    this.carpoolOrderApiNewProvider =
        DoubleCheck.provider(AppModule_ProvideCarpoolOrderApiNewFactory.create(builder.module, spProvider));

    // Combines the two carpool API providers; neither depends on the user repository, so this
    // block could sit anywhere after spProvider.
    this.carpoolOrderRepositoryProvider =
        DoubleCheck.provider(
            CarpoolOrderRepository_Factory.create(
                carpoolOrderApiProvider, carpoolOrderApiNewProvider));

    this.messageRepositoryProvider =
        DoubleCheck.provider(MessageRepository_Factory.create(userRepositoryProvider));

    this.analyzeRepositoryProvider =
        DoubleCheck.provider(AnalyzeRepository_Factory.create(driverApiProvider, spProvider));

    // Needs both the user and the order repository, so it must follow the order repository
    // assignment.
    this.dispatchRepositoryProvider =
        DoubleCheck.provider(DispatchRepository_Factory.create(userRepositoryProvider, orderRepositoryProvider));

    this.offlineApiProvider =
        DoubleCheck.provider(AppModule_ProvideOfflineApiFactory.create(builder.module, spProvider));

    // Takes user repository, offline API and SP; the offline API provider is assigned just above
    // for that reason.
    this.offlineRepositoryProvider =
        DoubleCheck.provider(
            OfflineRepository_Factory.create(userRepositoryProvider, offlineApiProvider, spProvider));

    // The application object only gets SP, so injecting it does not force any repository to be
    // built.
    this.applicationInjector = Application_MembersInjector.create(spProvider);

    this.launchActivityInjector =
        LaunchActivity_MembersInjector.create(spProvider, userRepositoryProvider);

    this.guideActivityInjector =
        GuideActivity_MembersInjector.create(spProvider, userRepositoryProvider);

    this.systemVolumeReceiverInjector =
        SystemVolumeRceiver_MembersInjector.create(userRepositoryProvider);

    // The socket service takes the widest set of dependencies here, seven providers. The arguments
    // are matched by position to the create signature, so swapping two providers of different
    // types would not compile, and this order must stay aligned with that signature.
    this.socketServiceInjector =
        SocketService_MembersInjector.create(
            userRepositoryProvider,
            dutyRepositoryProvider,
            messageRepositoryProvider,
            dispatchRepositoryProvider,
            offlineRepositoryProvider,
            analyzeRepositoryProvider,
            spProvider);

    // Gets only SP, like the application injector.
    this.parseUtilsInjector = ParseUtils_MembersInjector.create(spProvider);

    this.firstLoginActivityInjector =
        FirstLoginActivity_MembersInjector.create(userRepositoryProvider);

    this.innerOldPwdActivityInjector =
        InnerOldPwdActivity_MembersInjector.create(userRepositoryProvider);

    this.innerNewPwdActivityInjector =
        InnerNewPwdActivity_MembersInjector.create(userRepositoryProvider);

    // The debug message screen is the only injector here fed by the message repository alone.
    this.debugMessageFragmentInjector =
        DebugMessageFragment_MembersInjector.create(messageRepositoryProvider);

    this.aboutActivityInjector = AboutActivity_MembersInjector.create(userRepositoryProvider);

    this.aMapPositionActivityInjector =
        AMapPositionActivity_MembersInjector.create(userRepositoryProvider);

    this.aMapFragmentInjector = AMapFragment_MembersInjector.create(userRepositoryProvider);

    // Route calculation gets the dispatch repository, which pulls in the user and order
    // repositories when first resolved.
    this.singleRouteCalculateActivityInjector =
        SingleRouteCalculateActivity_MembersInjector.create(dispatchRepositoryProvider);

    this.reportActivityInjector = ReportActivity_MembersInjector.create(userRepositoryProvider);

    // Needs both user and order repositories; both providers are cached, so it shares instances
    // with every other consumer.
    this.oneBtnAlarmActivityInjector =
        OneBtnAlarmActivity_MembersInjector.create(userRepositoryProvider, orderRepositoryProvider);
  }

  /**
   * Accessors return provider.get(); since these providers are DoubleCheck-wrapped, repeated calls
   * on one component return the same object.
   */
  @Override
  public LocationRepository locationRepository() {
    return locationRepositoryProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return userRepositoryProvider.get();
  }

  @Override
  public DutyRepository dutyRepository() {
    return dutyRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    return orderRepositoryProvider.get();
  }

  @Override
  public CarpoolOrderRepository carpoolOrderRepository() {
    return carpoolOrderRepositoryProvider.get();
  }

  @Override
  public MessageRepository messageRepository() {
    return messageRepositoryProvider.get();
  }

  @Override
  public AnalyzeRepository analyzeRepository() {
    return analyzeRepositoryProvider.get();
  }

  @Override
  public DispatchRepository dispatchRepository() {
    return dispatchRepositoryProvider.get();
  }

  @Override
  public OfflineRepository offlineRepository() {
    return offlineRepositoryProvider.get();
  }

  /**
   * Each inject method only forwards to the matching injector; which fields get filled is decided
   * by that injector's create arguments in initialize.
   */
  @Override
  public void inject(Application application) {
    applicationInjector.injectMembers(application);
  }

  @Override
  public void inject(LaunchActivity activity) {
    launchActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    guideActivityInjector.injectMembers(activity);
  }

  /**
   * Receivers are not constructed by this component, so they get their user repository field set
   * through this method instead.
   */
  @Override
  public void inject(SystemVolumeRceiver receiver) {
    systemVolumeReceiverInjector.injectMembers(receiver);
  }

  /**
   * Resolving the socket service's injection may trigger first-time construction of several
   * repositories at once, since all seven providers are read when its fields are set.
   */
  @Override
  public void inject(SocketService service) {
    socketServiceInjector.injectMembers(service);
  }

  @Override
  public void inject(ParseUtils utils) {
    parseUtilsInjector.injectMembers(utils);
  }

  @Override
  public void inject(FirstLoginActivity activity) {
    firstLoginActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(InnerOldPwdActivity activity) {
    innerOldPwdActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(InnerNewPwdActivity activity) {
    innerNewPwdActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(DebugMessageFragment fragment) {
    debugMessageFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AboutActivity activity) {
    aboutActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AMapPositionActivity activity) {
    aMapPositionActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(AMapFragment fragment) {
    aMapFragmentInjector.injectMembers(fragment);
  }

  /**
   * Delegates to the injector created over the dispatch repository provider.
   */
  @Override
  public void inject(SingleRouteCalculateActivity activity) {
    singleRouteCalculateActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReportActivity activity) {
    reportActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(OneBtnAlarmActivity activity) {
    oneBtnAlarmActivityInjector.injectMembers(activity);
  }

  /**
   * Collects the single required module before a component can exist; no other input is taken.
   */
  public static final class Builder {
    /**
     * Null until setModule is called; build checks this field.
     */
    private AppModule module;

    private Builder() {}

    /**
     * Fails fast with IllegalStateException, naming the module class, if setModule was never
     * called; otherwise each call builds a fresh component with its own cached objects.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, which throws a
     * NullPointerException. It returns this for chaining, and a second call replaces the earlier
     * module.
     */
    public Builder setModule(AppModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
