/*
 * Opens a navigation fragment and, once per screen instance, hands it the current dispatch
 * destination through MapEvent 105. The fragment reference is captured in onAttachFragment. The
 * route request is guarded by a flag, so coming back to the screen does not start it again.
 */
package dranonor.travel.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.dispatch.DispatchRepository;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.amap.ANavigateFragment;
import dranonor.travel.driver.module.vo.DispatchVO;

import org.greenrobot.eventbus.EventBus;

/**
 * 单条路线导航：从当前位置导航到当前调度的目的地。地图与导航由 ANavigateFragment（导航模式）完成，
 * 本页在其就绪后发出 MapEvent 105 让它算路并开始导航。
 */
public class SingleRouteCalculateActivity extends BaseActivity {

    @Inject
    DispatchRepository dispatchRepository;

    ANavigateFragment naviFragment;

    /**
     * The route is requested once per screen, on the first resume.
     */
    private boolean routeRequested;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SingleRouteCalculateActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_route_calculate);
        Application.getAppComponent().inject(this);
        // After a recreation, the restored fragment attaches during super.onCreate, which sets
        // naviFragment and keeps a second one from being added; on a fresh start the field is null
        // and a new fragment is added.
        if (naviFragment == null) {
            addFragment(R.id.map_container, ANavigateFragment.newDefaultInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof ANavigateFragment) {
            naviFragment = (ANavigateFragment) fragment;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard keeps a return from another screen from starting a second route calculation.
        if (routeRequested) {
            return;
        }
        DispatchVO dispatch = dispatchRepository.getDispatch();
        LatLng target = dispatch == null ? null : dispatch.getEndLatLng();
        // With no dispatch or no end point, the screen closes after a toast and the flag stays
        // false.
        if (target == null) {
            toast("当前没有调度目的地");
            finish();
            return;
        }
        // Set before posting, so a quick pause and resume cannot post 105 twice.
        routeRequested = true;
        // Posted after the fragment has been laid out, so its presenter is listening.
        getWindow().getDecorView().post(() -> EventBus.getDefault().post(new MapEvent(105, target)));
    }
}
