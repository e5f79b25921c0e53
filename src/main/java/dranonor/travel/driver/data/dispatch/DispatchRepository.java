/*
 * Holds the state of the current dispatch trip: the DispatchVO, whether it is displayed, the
 * remaining route distance and time from navigation, the last navigation position, and the
 * distance driven since the dispatch began. It registers with the default EventBus when built. It
 * updates these values from MapEvent types 201, 202 and 203 on the main thread, and ignores them
 * while no dispatch is set. setDispatch and destoryNavi clear the navigation values whenever the
 * dispatch changes or ends. dispatchComplete reports completion through OrderRepository before
 * ending the dispatch locally.
 */
package dranonor.travel.driver.data.dispatch;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.vo.DispatchVO;

import rx.schedulers.Schedulers;

/**
 * 调度的本地状态：当前调度、导航剩余距离/时间、调度途中的当前位置与累计里程。
 * 导航事件（MapEvent 201/202/203）经 EventBus 进来。
 */
@Singleton
public class DispatchRepository {

    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;

    private DispatchVO mDispatch;
    private boolean mIsDispatchDisplay;
    // 剩余距离（米）与时间（秒），来自导航
    private Integer mRetainDistance;
    private Integer mRetainTime;
    // 调度途中的当前位置与累计里程（米）
    private LatLng mCurrentLatLng;
    /**
     * Sum of straight-line distances between successive navigation points, not the length of the
     * planned route.
     */
    private double mTotalDistance;

    @Inject
    public DispatchRepository(UserRepository userRepository, OrderRepository orderRepository) {
        this.mUserRepository = userRepository;
        this.mOrderRepository = orderRepository;
        // Events start arriving as soon as the repository is built; onMapEvent drops them until a
        // dispatch is set.
        EventBus.getDefault().register(this);
    }

    public DispatchVO getDispatch() {
        return mDispatch;
    }

    /**
     * 换成另一个调度时清空导航数据；null 结束调度。
     */
    public void setDispatch(DispatchVO dispatch) {
        String oldUuid = mDispatch == null ? null : mDispatch.uuid;
        String newUuid = dispatch == null ? null : dispatch.uuid;
        // Resets when the old dispatch is null or its uuid differs. For example, A to A keeps the
        // distance, while A to B, A to null and null to A all clear it.
        if (oldUuid == null || !oldUuid.equals(newUuid)) {
            resetNavi();
        }
        mDispatch = dispatch;
    }

    public void setIsDispatchDisplay(boolean display) {
        mIsDispatchDisplay = display;
    }

    public boolean getIsDispatchDisplay() {
        return mIsDispatchDisplay;
    }

    public Integer getRetainDistance() {
        return mRetainDistance;
    }

    public Integer getRetainTime() {
        return mRetainTime;
    }

    /**
     * 调度途中的当前位置；还没有导航定位时用司机最近的位置。
     */
    public LatLng getDispatchCurrentLatLng() {
        if (mCurrentLatLng != null) {
            return mCurrentLatLng;
        }
        // Falls back to UserRepository.getLatLng, so callers get a position before the first
        // navigation point arrives.
        return mUserRepository.getLatLng();
    }

    /**
     * 调度开始以来累计行驶里程（米）。
     */
    public Double queryTotalDistance() {
        // Boxed to Double; it is 0 before the second navigation point and after any reset.
        return mTotalDistance;
    }

    /**
     * 调度中接到订单：告诉服务器调度完成（dispatchUuid + orderUuid），并结束本地调度。
     * 没有调度时什么也不做。
     */
    public void dispatchComplete(String orderUuid) {
        if (mDispatch == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Read before destoryNavi clears mDispatch.
        params.put("dispatchUuid", mDispatch.uuid);
        params.put("orderUuid", orderUuid);
        // The server result is ignored and an error is only printed; the local dispatch ends at
        // once without waiting for the reply.
        mOrderRepository.dispatchComplete(params)
                .subscribeOn(Schedulers.io())
                .subscribe(s -> { }, Throwable::printStackTrace);
        destoryNavi();
    }

    /**
     * 结束调度（退出登录、调度完成）：清空调度与导航数据。
     */
    public void destoryNavi() {
        mDispatch = null;
        resetNavi();
    }

    private void resetNavi() {
        mRetainDistance = null;
        mRetainTime = null;
        mCurrentLatLng = null;
        mTotalDistance = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        // With no dispatch set, every value stays untouched.
        if (mDispatch == null) {
            return;
        }
        switch (event.type) {
            case 201:
                // Type 201 clears the remaining values; type 202 sets them from NaviInfo.
                mRetainDistance = null;
                mRetainTime = null;
                break;
            case 202:
                if (event.data instanceof NaviInfo) {
                    NaviInfo info = (NaviInfo) event.data;
                    mRetainDistance = info.getPathRetainDistance();
                    mRetainTime = info.getPathRetainTime();
                }
                break;
            case 203:
                if (event.data instanceof AMapNaviLocation) {
                    AMapNaviLocation location = (AMapNaviLocation) event.data;
                    if (location.getCoord() == null) {
                        // Returns from the whole handler, which skips only the position update,
                        // since nothing follows the switch.
                        return;
                    }
                    LatLng latLng = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                    // The first point only sets the start; each later point adds the straight line
                    // from the previous one. For example, three points 100 m apart give 200 m.
                    if (mCurrentLatLng != null) {
                        mTotalDistance += AMapUtils.calculateLineDistance(mCurrentLatLng, latLng);
                    }
                    mCurrentLatLng = latLng;
                }
                break;
        }
    }
}
