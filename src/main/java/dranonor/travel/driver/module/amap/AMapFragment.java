/*
 * Draws order markers, a travelled track and traffic on a map, driven only by MapEvent posts
 * handled on the main thread. The markers, the track and the last origin and destination are kept
 * in fields, so each event replaces what the previous one drew and a later padding change can
 * refit to the same content. Every camera fit goes through moveToBounds, which combines the track
 * with up to three single points and uses the current padding. The fragment forwards its lifecycle
 * calls to the map view, and the event subscription lasts from onCreateView to onDestroyView.
 */
package dranonor.travel.driver.module.amap;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.amap.assist.MapUtils;
import dranonor.travel.driver.module.vo.RespGetPositionVO;
import dranonor.travel.utils.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单页（出发接乘客、订单弹框、订单详情）下方的普通地图。由宿主页面经 MapEvent 驱动：
 * 3 起终点标记，4 视野回到起终点与当前位置，5 上下留白（像素），7 行程轨迹，101 路况开关。
 */
public class AMapFragment extends BaseFragment implements AMapContract.View {

    @Inject
    UserRepository userRepository;

    @BindView(R.id.map_view)
    TextureMapView mMapView;

    private Unbinder unbinder;
    private AMap aMap;

    private Marker originMarker, destMarker;
    private Polyline trackLine;
    private LatLng originLatLng, destLatLng;

    /**
     * Space kept free above and below the fitted bounds, in pixels, so the host's panels do not
     * cover the points. MapEvent 5 sets them.
     */
    private int paddingTop, paddingBottom;
    /**
     * Left and right margin for every fit, fixed at 40dp; it is also the starting value for top
     * and bottom until MapEvent 5 changes them.
     */
    private int paddingSide;

    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection comes first because userRepository is read a few lines below for the starting
        // camera.
        Application.getAppComponent().inject(this);
        rootView = inflater.inflate(R.layout.fragment_amap, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        paddingSide = DisplayUtil.dp2px(requireContext(), 40);
        paddingTop = paddingSide;
        paddingBottom = paddingSide;

        // The map view needs onCreate before getMap.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // With no known location the camera stays at the map's default until the first event fits
        // it.
        LatLng current = userRepository.getLatLng();
        if (current != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(current, 15));
        }
        // Registering last means no event arrives before aMap is ready; the matching unregister in
        // onDestroyView stops delivery once the view is gone.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before the map view is destroyed keeps a late event from drawing on a
        // destroyed map.
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent event) {
        switch (event.type) {
            case 3:
                showOrderPoints((LatLng) event.data, (LatLng) event.extra);
                break;
            case 4:
                // Case 4 refits without touching the markers or the saved origin and destination,
                // and it includes the driver's current location, unlike case 5.
                moveToBounds(null, (LatLng) event.data, (LatLng) event.extra, userRepository.getLatLng());
                break;
            case 5:
                // Each padding changes only when its own value is an Integer, so a host can send
                // null for one side to keep it. The view then refits at once to the saved track
                // and points, leaving the driver's location out.
                if (event.data instanceof Integer) {
                    paddingTop = (Integer) event.data;
                }
                if (event.extra instanceof Integer) {
                    paddingBottom = (Integer) event.extra;
                }
                moveToBounds(trackLine == null ? null : trackLine.getPoints(), originLatLng, destLatLng, null);
                break;
            case 7:
                // Null data returns before anything is drawn, so the old track and markers stay as
                // they were.
                if (event.data == null) return;
                //noinspection unchecked
                showPositions((List<RespGetPositionVO>) event.data, (LatLng) event.extra,
                        (LatLng) event.extraTwo, true);
                break;
            case 101:
                if (event.data == null) return;
                // The data must be a Boolean, or the cast fails.
                aMap.setTrafficEnabled((Boolean) event.data);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the origin and destination markers and fits the view to them and the driver.
     */
    private void showOrderPoints(LatLng origin, LatLng dest) {
        // Saved so that a later MapEvent 5 can refit to these points after the padding changes.
        originLatLng = origin;
        destLatLng = dest;
        // Old markers are removed first, so repeated events never stack markers. A marker helper
        // returns null when its point is missing; that null is stored and skipped on the next
        // removal.
        if (originMarker != null) originMarker.remove();
        if (destMarker != null) destMarker.remove();
        originMarker = MapUtils.addStartMarker(requireContext(), aMap, origin);
        destMarker = MapUtils.addEndMarker(requireContext(), aMap, dest);
        moveToBounds(null, origin, dest, userRepository.getLatLng());
    }

    @Override
    public void showPositions(List<RespGetPositionVO> positionVOs, LatLng orderStartLatlng,
                              LatLng orderEndLatlng, boolean needBounds) {
        List<LatLng> points = new ArrayList<>();
        if (positionVOs != null) {
            for (RespGetPositionVO vo : positionVOs) {
                points.add(new LatLng(vo.getLat(), vo.getLng()));
            }
        }
        if (trackLine != null) {
            trackLine.remove();
        }
        // A line needs at least two points. With zero or one, the old line is still removed and
        // trackLine becomes null, which case 5 reads as no track.
        trackLine = points.size() < 2 ? null : aMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(DisplayUtil.dp2px(requireContext(), 4))
                .color(Color.parseColor("#3C8CF0")));
        // Unlike showOrderPoints, this path fits without the driver's location, so the view frames
        // the trip and not where the driver is now.
        originLatLng = orderStartLatlng;
        destLatLng = orderEndLatlng;
        if (originMarker != null) originMarker.remove();
        if (destMarker != null) destMarker.remove();
        originMarker = MapUtils.addStartMarker(requireContext(), aMap, orderStartLatlng);
        destMarker = MapUtils.addEndMarker(requireContext(), aMap, orderEndLatlng);
        if (needBounds) {
            moveToBounds(points, orderStartLatlng, orderEndLatlng, null);
        }
    }

    /**
     * Fits the camera to every non-null point given; with no point the camera stays.
     */
    private void moveToBounds(List<LatLng> track, LatLng a, LatLng b, LatLng c) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // count guards the empty case, so the camera moves only when at least one point was
        // included. For example, 50 track points plus a non-null origin and destination give 52,
        // while null a, b and c add nothing.
        int count = 0;
        if (track != null) {
            for (LatLng point : track) {
                builder.include(point);
                count++;
            }
        }
        for (LatLng point : new LatLng[]{a, b, c}) {
            if (point != null) {
                builder.include(point);
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        // The bounds-rect call takes left, right, top and bottom, so paddingSide goes to both
        // sides and the event-set values to top and bottom; the move animates over 300 ms with no
        // callback.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                paddingSide, paddingSide, paddingTop, paddingBottom), 300, null);
    }
}
