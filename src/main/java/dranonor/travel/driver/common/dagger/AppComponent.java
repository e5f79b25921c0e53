/*
 * Builds the singleton object graph from AppModule. The accessor methods expose each repository to
 * other components. Each inject method fills the @Inject fields of one kind of object: the
 * Application, several screens, two fragments, a receiver, the socket service and ParseUtils.
 * Injection is resolved by the declared parameter type, so a new screen needs its own overload for
 * its exact class, and one reaching the graph only as a supertype is left unfilled.
 */
package dranonor.travel.driver.common.dagger;

import dagger.Component;

import javax.inject.Singleton;

import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.configurl.ParseUtils;
import dranonor.travel.driver.data.analyze.AnalyzeRepository;
import dranonor.travel.driver.data.carpoolOrder.CarpoolOrderRepository;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.data.duty.DutyRepository;
import dranonor.travel.driver.data.location.LocationRepository;
import dranonor.travel.driver.data.message.MessageRepository;
import dranonor.travel.driver.data.offline.OfflineRepository;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.module.account.firstlogin.FirstLoginActivity;
import dranonor.travel.driver.module.account.newpwd.InnerNewPwdActivity;
import dranonor.travel.driver.module.account.newpwd.InnerOldPwdActivity;
import dranonor.travel.driver.module.amap.AMapFragment;
import dranonor.travel.driver.module.amap.AMapPositionActivity;
import dranonor.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import dranonor.travel.driver.module.guide.GuideActivity;
import dranonor.travel.driver.module.launch.LaunchActivity;
import dranonor.travel.driver.module.main.debug.DebugMessageFragment;
import dranonor.travel.driver.module.main.mine.onebtnalarm.OneBtnAlarmActivity;
import dranonor.travel.driver.module.main.mine.setting.about.AboutActivity;
import dranonor.travel.driver.module.main.mine.setting.volume.SystemVolumeRceiver;
import dranonor.travel.driver.module.report.ReportActivity;
import dranonor.travel.driver.socket.SocketService;

/**
 * 全局对象图：Application 建一次（DaggerAppComponent），页面组件通过 dependencies 取其中的仓库。
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Dependent components can reach these repositories only through such accessors. Whether every
     * caller gets the same instance depends on each repository's own scope.
     */
    LocationRepository locationRepository();

    UserRepository userRepository();

    DutyRepository dutyRepository();

    OrderRepository orderRepository();

    CarpoolOrderRepository carpoolOrderRepository();

    MessageRepository messageRepository();

    AnalyzeRepository analyzeRepository();

    DispatchRepository dispatchRepository();

    OfflineRepository offlineRepository();

    /**
     * Fills the Application's sp field through Application_MembersInjector.
     */
    void inject(Application application);

    void inject(LaunchActivity activity);

    void inject(GuideActivity activity);

    /**
     * The system creates receivers, services and activities itself, so constructor injection is
     * impossible and members are injected after creation.
     */
    void inject(SystemVolumeRceiver receiver);

    void inject(SocketService service);

    void inject(ParseUtils utils);

    void inject(FirstLoginActivity activity);

    void inject(InnerOldPwdActivity activity);

    void inject(InnerNewPwdActivity activity);

    void inject(DebugMessageFragment fragment);

    void inject(AboutActivity activity);

    void inject(AMapPositionActivity activity);

    void inject(AMapFragment fragment);

    void inject(SingleRouteCalculateActivity activity);

    void inject(ReportActivity activity);

    void inject(OneBtnAlarmActivity activity);
}
