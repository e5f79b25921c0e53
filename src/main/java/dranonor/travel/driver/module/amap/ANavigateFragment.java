/*
 * Hosts a turn-by-turn driving navigation screen for an ongoing order, built on the AMap
 * navigation SDK. The injected presenter supplies start and end points through the view contract.
 * Once the shared navigation engine reports it is ready, a drive route is calculated and drawn as
 * overlays. Outside preview mode the route is then followed with live guidance. Engine callbacks
 * update the turn banner, remaining distance, arrival time and a shared order view model, and are
 * rebroadcast as map events on the event bus. Order and fare live data from that view model fill
 * the passenger panel and the slide control.
 */
package dranonor.travel.driver.module.amap;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapModeCrossOverlay;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPath;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.DriveWayView;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.RouteOverLay;
import com.amap.api.navi.view.ZoomInIntersectionView;
import com.autonavi.ae.guide.model.NaviCongestionInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.event.OngoingCallEvent;
import dranonor.travel.driver.event.OrderSlideEvent;
import dranonor.travel.driver.module.amap.assist.MapUtils;
import dranonor.travel.driver.module.amap.dagger.ANavigateModule;
import dranonor.travel.driver.module.amap.dagger.DaggerANavigateComponent;
import dranonor.travel.driver.module.order.OrderNavUtils;
import dranonor.travel.driver.module.order.ongoing.OrderViewModel;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.util.GlideUtils;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.driver.util.TimeUtils;
import dranonor.travel.driver.util.ViewModelProviders;
import dranonor.travel.driver.widget.slide.SlideView;
import dranonor.travel.utils.Logger;
import dranonor.travel.utils.NumberUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the listener registered with the navigation engine and the view driven by the
 * presenter. naviInitialized decides whether a route request runs at once or waits for engine
 * start-up.
 */
public class ANavigateFragment extends ANavigateBaseFragment implements MyNaviListener, ANavigateContract.View {
    /**
     * Passed to startNavi and used as the base of the result codes given to saveNaviResult: 1 on
     * success, 2 on calculation failure, 3 on arrival.
     */
    public static final int NAV_MODE_CAR = 1;

    /**
     * Speed handed to the engine's emulator navigation mode in initNavi.
     */
    private final static int EMULATOR_SPEED = 50;
    private final static int ZOOM_PADDING = 80;
    @BindView(R.id.navi_view)
    AMapNaviView mNaviView;
    @BindView(R.id.btn_contact_passenger)
    ImageButton btnContactPassenger;
    @BindView(R.id.btn_continue_nav)
    Button btnContinueNav;
    @BindView(R.id.btn_exit_nav)
    ImageButton btnExitNav;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.ll_auto_nav_port)
    ViewGroup llAutoNavPart;
    @BindView(R.id.ntp_next_turn)
    NextTurnTipView ntpNextTurn;
    @BindView(R.id.tv_next_road_name)
    TextView tvNextRoadName;
    @BindView(R.id.tv_next_road_distance)
    TextView tvNextRoadDistance;
    @BindView(R.id.tv_next_road_distance_unit)
    TextView tvNextRoadDistanceUnit;
    @BindView(R.id.ll_auto_nav_port_small)
    ViewGroup llAutoNavPartSmall;
    @BindView(R.id.tv_next_road_name_small)
    TextView tvNextRoadNameSmall;
    @BindView(R.id.tv_next_road_distance_small)
    TextView tvNextRoadDistanceSmall;

    @BindView(R.id.ntp_next_turn_small)
    NextTurnTipView ntpNextTurnSmall;
    @BindView(R.id.ziv_intersection_view_small)
    ZoomInIntersectionView zivIntersectionViewSmall;

    @BindView(R.id.dwv_drive_way)
    DriveWayView dwvDriveWayView;

    @BindView(R.id.fl_top_nav_info)
    FrameLayout flTopNavInfo;

    @BindView(R.id.tv_route_distance_time)
    TextView tvRouteDistanceTime;
    @BindView(R.id.tv_route_plan_time)
    TextView tvRoutePlanTime;
    @BindView(R.id.sl_route_info)
    ViewGroup slRouteInfo;

    @BindView(R.id.slide_view)
    SlideView slideView;
    @BindView(R.id.sl_passenger_info)
    ViewGroup slPassengerInfo;
    @BindView(R.id.rl_passenger_info)
    RelativeLayout rlPassengerInfo;
    @BindView(R.id.iv_passenger_avatar)
    ImageView ivPassengerAvatar;
    @BindView(R.id.tv_passenger_phone)
    TextView tvPassengerPhone;
    Unbinder unbinder;

    @Inject
    ANavigatePresenter presenter;
    /**
     * Obtained through AMapNavi.getInstance with the application context, so each instance of this
     * fragment works with the same engine; onDestroy tears it down only outside preview.
     */
    AMapNavi naviEngine;
    /**
     * Set on the first onInitNaviSuccess and not cleared in this class; once true, calculateRoute
     * and setMapLockState recalculate immediately instead of waiting for the engine.
     */
    boolean naviInitialized;
    /**
     * Renders the model-style intersection images passed to showModeCross into bitmaps.
     */
    protected AMapModeCrossOverlay crossOverlay;

    AMap aMap;
    private OrderViewModel orderViewModel;

    /**
     * Last points given to calculateRoute; they are reported back to the presenter with every
     * navigation result.
     */
    LatLng startLatLng;
    LatLng endLatLng;
    /**
     * Read from the arguments in onCreateView. In preview, routes are calculated and drawn, but
     * guidance is not started and the engine is not destroyed with the fragment.
     */
    private boolean isPreview;
    /**
     * Written by setMapLockState, which also re-runs route calculation once the engine is ready.
     */
    private boolean routeRecalcEnabled = true;
    /**
     * Last show mode reported by the navigation view; it holds 3 until the view reports a mode.
     */
    private int showMode = 3;

    public static ANavigateFragment newDefaultInstance() {
        return newInstance(false);
    }

    /**
     * Stores the preview flag under "PARAMS" as a boxed Boolean, which getBoolean reads back in
     * onCreateView.
     */
    public static ANavigateFragment newInstance(boolean isPreview) {
        ANavigateFragment fragment = new ANavigateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAMS", isPreview);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_anavigate, container, false);
        this.rootView = rootView;
        // Views must be bound before initNavi, which uses them at once. The presenter used below
        // was injected in onAttach, which runs before this method.
        unbinder = ButterKnife.bind(this, rootView);
        // The arguments bundle is read without a null check, so the fragment must be created
        // through newInstance or newDefaultInstance.
        isPreview = getArguments().getBoolean("PARAMS");
        initNavi(savedInstanceState);
        presenter.registerEventBus();
        return rootView;
    }

    private void initNavi(Bundle savedState) {
        // Once the top info panel has been laid out, sizes the intersection image to the panel's
        // width at a 3:2 ratio. For example, 900 px wide gives 900 / 3 * 2 = 600 px high, and
        // integer division makes 100 px give 66. A zero width means layout has not happened yet,
        // so the listener waits for the next pass.
        flTopNavInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int zivWidth = flTopNavInfo.getWidth();
                if (zivWidth == 0)
                    return;
                ViewGroup.LayoutParams layoutParams = zivIntersectionViewSmall.getLayoutParams();
                layoutParams.width = zivWidth;
                layoutParams.height = zivWidth / 3 * 2;
                zivIntersectionViewSmall.setLayoutParams(layoutParams);
                zivIntersectionViewSmall.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // mNaviView.onCreate must run before getMap, and the map must exist before the cross
        // overlay and MapUtils configuration that use it.
        naviEngine = AMapNavi.getInstance(requireContext().getApplicationContext());
        naviEngine.addAMapNaviListener(this);
        naviEngine.setEmulatorNaviSpeed(EMULATOR_SPEED);
        mNaviView.onCreate(savedState);
        aMap = mNaviView.getMap();
        crossOverlay = new AMapModeCrossOverlay(requireContext(), aMap);
        mNaviView.setLazyDriveWayView(dwvDriveWayView);
        mNaviView.setAMapNaviViewListener(this);
        MapUtils.configureNaviMap(requireContext(), aMap, mNaviView);
        // Built-in voice stays off during guidance and single-route navigation is requested;
        // exitNavigation turns the voice back on.
        naviEngine.setUseInnerVoice(false);
        naviEngine.setMultipleRouteNaviMode(false);
        mNaviView.setShowMode(1);
        mNaviView.setTrafficLine(trafficLineEnabled);

        // Starts with the traffic line and traffic info updates off.
        showGpsStatus(false);
        // Switching detail mode on here and off at the end of setup leaves these panels visible:
        // the top banner, the large turn panel, the passenger panel and the route panel. The small
        // turn panel stays hidden. unbinder is already set, so the guard in setOrderDetailMode
        // passes.
        setOrderDetailMode(true);
        btnContinueNav.setOnClickListener(v -> onContinueNavClick(v));

        // Finishing the slide only posts a collapsed event. The slider returns to its start when
        // an OrderSlideEvent with state 1 arrives or when an order update resets it.
        slideView.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onSlideOver() {
                EventBus.getDefault().post(OrderSlideEvent.newCollapsed());
            }
        });
        
        // The view model is requested with the host activity as owner rather than this fragment,
        // and its order, fare and navigation info live data are read and written through that
        // instance.
        orderViewModel = ViewModelProviders.getViewModelProvider(requireActivity())
                .get(OrderViewModel.class);
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and are not
        // called after the views are unbound.
        orderViewModel.getOrderLiveData().observe(getViewLifecycleOwner(), new Observer<OrderVO>() {
            @Override
            public void onChanged(@Nullable OrderVO order) {
                updateOrder(order);
            }
        });
        orderViewModel.getFareLiveData().observe(getViewLifecycleOwner(), new Observer<Double>() {
            @Override
            public void onChanged(@Nullable Double fare) {
                // Waits until both a fare and an order exist before updating the slide text.
                if (fare == null) return;
                final OrderVO order = orderViewModel.getOrderLiveData().getValue();
                if (order == null) return;
                slideView.setContent(OrderNavUtils.getSubStatusText(order, fare));
            }
        });
        setOrderDetailMode(false);
    }

    /***
     * 继续巡航
     */
    @SensorsDataInstrumented
    private void onContinueNavClick(View view) {
        // Returns the navigation view to show mode 1, the same mode used at setup, on reset and by
        // the location button; the analytics helper records the click.
        mNaviView.setShowMode(1);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 绘制驾车和小路
     */
    private void drawRoutes() {
        // 清楚地图上所有路线, 可以在需要的时候后调用
        clearRoutes();
        // Each texture for the selected route and for the alternative routes decodes the same
        // resource, and fresh bitmaps are decoded on every call.
        Bitmap unknownTrafficBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap smoothTrafficBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap slowTrafficBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap jamTrafficBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap veryJamTrafficBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap unknownTrafficBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap smoothTrafficBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap slowTrafficBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap jamTrafficBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap veryJamTrafficBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture);
        Bitmap ntexturePassedTraffic;
        Bitmap atexturePassedTraffic;
        ntexturePassedTraffic = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture_over);
        atexturePassedTraffic = BitmapFactory.decodeResource(getResources(), R.mipmap.map_traffic_texture_over);
        // The engine's current path is drawn first, 60 px wide, with start, end and via markers,
        // arrows and traffic lights hidden.
        RouteOverLay RouteOverLay = new RouteOverLay(mNaviView.getMap(), naviEngine.getNaviPath(), requireContext());
        //设置起点和终点的图标
        RouteOverLay.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_icon_start));
        RouteOverLay.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.map_icon_end));
        //不显示起点的图片
        RouteOverLay.showStartMarker(false);
        //不显示终点的图标
        RouteOverLay.showEndMarker(false);
        //不显示途经点的图标
        RouteOverLay.showViaMarker(false);
        //设置路线上箭头是否可见
        RouteOverLay.setArrowOnRoute(false);
        //红绿灯是否可见
        RouteOverLay.setTrafficLightsVisible(false);
        RouteOverLay.setLightsVisible(false);
        // 设置个性化参数
        RouteOverlayOptions options = new RouteOverlayOptions();
        options.setNormalRoute(smoothTrafficBitmap);
        options.setPassRoute(ntexturePassedTraffic);
        options.setUnknownTraffic(unknownTrafficBitmap);
        options.setSmoothTraffic(smoothTrafficBitmap);
        options.setSlowTraffic(slowTrafficBitmap);
        options.setJamTraffic(jamTrafficBitmap);
        options.setVeryJamTraffic(veryJamTrafficBitmap);
        options.setLineWidth(60);
        RouteOverLay.setRouteOverlayOptions(options);
        // 添加到地图
        RouteOverLay.addToMap();
        // Every overlay is tracked, so clearRoutes can destroy it and onLocationChange can advance
        // its passed-route section.
        routeOverlays.add(RouteOverLay);
        // Alternative paths come from the engine's path map; the selected one is matched by path
        // id and skipped, so it is not drawn twice.
        for (AMapNaviPath path : naviEngine.getNaviPaths().values()) {
            if (path.getPathid() == naviEngine.getNaviPath().getPathid()) {
                // 不展示选中路线
                continue;
            }
            RouteOverLay routeOverlay = new RouteOverLay(mNaviView.getMap(), path, requireContext());
            RouteOverlayOptions options2 = new RouteOverlayOptions();

            options2.setNormalRoute(smoothTrafficBitmap2);
            options2.setPassRoute(atexturePassedTraffic);
            options2.setUnknownTraffic(unknownTrafficBitmap2);
            options2.setSmoothTraffic(smoothTrafficBitmap2);
            options2.setSlowTraffic(slowTrafficBitmap2);
            options2.setJamTraffic(jamTrafficBitmap2);
            options2.setVeryJamTraffic(veryJamTrafficBitmap2);
            options2.setLineWidth(50);
            routeOverlay.setRouteOverlayOptions(options2);
            // Z-index -1 and a narrower 50 px line keep the alternatives beneath the selected
            // route.
            routeOverlay.setZindex(-1);
            routeOverlay.showStartMarker(false);
            routeOverlay.showEndMarker(false);
            routeOverlay.showViaMarker(false);
            routeOverlay.addToMap();
            routeOverlays.add(routeOverlay);
        }
    }



    /**
     * Holds every overlay drawn by the latest drawRoutes call; only clearRoutes empties it.
     */
    private ArrayList<RouteOverLay> routeOverlays = new ArrayList<RouteOverLay>();

    /**
     * 清除当前地图上算好的路线
     */
    private void clearRoutes() {
        // Each overlay is destroyed, which removes it from the map, before the list is emptied, so
        // a redraw leaves no stale lines behind.
        for (RouteOverLay routeOverlay : routeOverlays) {
            routeOverlay.destroy();
        }
        routeOverlays.clear();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so that presenter exists before onCreateView calls
        // registerEventBus on it.
        DaggerANavigateComponent.builder()
                .setAppComponent(getAppComponent())
                .setANavigateModule(new ANavigateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNaviView.onResume();
        // The presenter is started on each resume and detached on each pause, so its work follows
        // the visible lifetime, while the map view gets its matching lifecycle calls.
        presenter.start2();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNaviView.onPause();
        presenter.detach();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before the map view is destroyed, so engine callbacks stop
        // reaching views that are about to be unbound.
        naviEngine.removeAMapNaviListener(this);
        mNaviView.onDestroy();
        presenter.unregisterEventBus();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Preview instances leave the shared engine running. Other instances stop navigation and
        // destroy the engine when the fragment itself is destroyed.
        if (!isPreview) {
            naviEngine.stopNavi();
            naviEngine.destroy();
        }
    }

    @OnClick({R.id.btn_contact_passenger, R.id.btn_exit_nav, R.id.iv_location})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_passenger:
                // Calling the passenger is left to whatever handles OngoingCallEvent.
                EventBus.getDefault().post(new OngoingCallEvent());
                break;
            case R.id.btn_exit_nav:
                // Exit goes through the same reset as the navigation view's back action.
                onNaviBackClick();
                break;
            case R.id.iv_location:
                mNaviView.setShowMode(1);
                break;
        }
    }

    /**
     * Delivered on the main thread, so the slider can be reset directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSlideNext(OrderSlideEvent event) {
        if (event.state == 1) {
            slideView.reset();
        }
    }

    /**
     * Called by the order observer with each new order; a null order leaves the panel unchanged.
     */
    public void updateOrder(@Nullable OrderVO order) {
        if (order == null) return;
        if (order.passenger != null) {
            GlideUtils.loadImage(requireContext(), ivPassengerAvatar, order.passenger.face);
        }
        // Shows "尾号" followed by the phone tail, or empty text when there is no tail.
        tvPassengerPhone.setText(TextUtils.isEmpty(order.getPassengerPhoneEnd()) ? "" : "尾号" + order.getPassengerPhoneEnd());
        final Double fare = orderViewModel.getFareLiveData().getValue();
        // With no fare yet, order.tempPrice is passed in its place.
        slideView.setContent(OrderNavUtils.getSubStatusText(order, fare == null ? order.tempPrice : fare));
        // Resets the slider so that a new order or status starts from the unslid position.
        slideView.reset();
    }

    /**
     * Set once by startNavigation, which ignores later calls while both points are non-null.
     */
    LatLng startPoint;
    LatLng endPoint;
    /**
     * Mirrors the last showGpsStatus argument and is reapplied to the navigation view at setup and
     * on every reset.
     */
    private boolean trafficLineEnabled = false;

    @Override
    public void showGpsStatus(boolean enabled) {
        trafficLineEnabled = enabled;
        // The view options are read, changed and written back, so settings other than the traffic
        // line and traffic updates are kept.
        AMapNaviViewOptions options = mNaviView.getViewOptions();
        options.setTrafficLine(trafficLineEnabled);//实时路况
        options.setTrafficInfoUpdateEnabled(trafficLineEnabled);
        mNaviView.setViewOptions(options);
    }

    private int viewWidth;
    private int viewHeight;

    @Override
    public void updateRouteInfo(int flTopNavInfoWidth, int flBottomNavInfoWidth) {
        // Stores the top panel width in viewWidth and the bottom panel width in viewHeight.
        this.viewWidth = flTopNavInfoWidth;
        this.viewHeight = flBottomNavInfoWidth;
    }

    /**
     * Each list holds exactly one point after calculateRoute, because the engine's drive route
     * calculation takes lists.
     */
    protected final List<NaviLatLng> startNaviPoints = new ArrayList<>();
    protected final List<NaviLatLng> endNaviPoints = new ArrayList<>();

    @Override
    public void showCurrentLocation(LatLng current) {
        if (current == null) return;
        // Zoom level 15 matches the camera move made when the navigation view loads.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 15));
    }

    @Override
    public void calculateRoute(LatLng start, LatLng end) {
        // Both points must be non-null, since their coordinates are read straight away. Before the
        // engine is ready, the points wait in the lists for onInitNaviSuccess; after that, the
        // route is recalculated immediately.
        startNaviPoints.clear();
        endNaviPoints.clear();
        this.startLatLng = start;
        this.endLatLng = end;
        startNaviPoints.add(new NaviLatLng(startLatLng.latitude, startLatLng.longitude));
        endNaviPoints.add(new NaviLatLng(endLatLng.latitude, endLatLng.longitude));
        if (naviInitialized) {
            onInitNaviSuccess();
        }
    }

    @Override
    public void startNavigation(LatLng start, LatLng end) {
        if (startPoint != null && endPoint != null) return;
        this.startPoint = start;
        this.endPoint = end;
        // Markers are added only once per fragment, because startPoint and endPoint are not
        // cleared in this class.
        MapUtils.addStartMarker(requireContext(), aMap, startPoint);
        MapUtils.addEndMarker(requireContext(), aMap, endPoint);
    }

    @Override
    public void showRoute(LatLng start, LatLng end) {

    }

    @Override
    public void updateNaviInfo(NaviInfo info) {
        if (info == null) return;
        // A null info is dropped; otherwise it is rebroadcast as a map event with code 202.
        EventBus.getDefault().post(new MapEvent(202, info));
    }

    @Override
    public void setMapLockState(boolean unlock) {
        routeRecalcEnabled = unlock;
        if (naviInitialized) {
            onInitNaviSuccess();
        }
    }

    @Override
    public void exitNavigation() {
        // Reapplies the map configuration from setup and turns the built-in voice on, the reverse
        // of the voice setting made by resetNaviView.
        MapUtils.configureNaviMap(requireContext(), aMap, mNaviView);
        naviEngine.setUseInnerVoice(true);
    }

    @Override
    public void refreshNavigationUi() {
        resetNaviView();
    }


    /**
     * 是否显示成交详情
     *
     * @param showDetail
     */
    public void setOrderDetailMode(boolean showDetail) {
        // Does nothing before the views are bound; unbinder is assigned right after binding in
        // onCreateView.
        if (unbinder == null) return;
        Logger.log("showOrderDetail2: " + showDetail);
        if (showDetail) {
            flTopNavInfo.setVisibility(View.GONE);
            llAutoNavPart.setVisibility(View.GONE);
            llAutoNavPartSmall.setVisibility(View.GONE);
            slPassengerInfo.setVisibility(View.GONE);
            slRouteInfo.setVisibility(View.GONE);
        } else {
            // Leaving detail mode shows the large turn panel; the cross callbacks switch to the
            // small panel later.
            flTopNavInfo.setVisibility(View.VISIBLE);
            setSmallPartVisible(false);
            slPassengerInfo.setVisibility(View.VISIBLE);
            slRouteInfo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNaviViewLoaded() {
        super.onNaviViewLoaded();
        // Runs view setup once the navigation view reports it has loaded, then centres on the
        // presenter's current location when one is known.
        MapUtils.setupNaviView(requireContext(), mNaviView);
        LatLng current = presenter.getCurrentLatLng();
        if (current != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(current, 15));
        }
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // Set before the point check, so a later calculateRoute call re-enters this method even if
        // this call returns early.
        naviInitialized = true;
        // Outside preview, calculation needs both point lists filled; if either is empty the
        // method returns, and calculateRoute calls back here once points arrive. Any running
        // guidance is stopped before recalculating. In preview the check is skipped and
        // calculation is requested with the lists as they are.
        if (!isPreview) {
            if (!startNaviPoints.isEmpty() && !endNaviPoints.isEmpty()) {
                naviEngine.stopNavi();
                EventBus.getDefault().post(new MapEvent(201));
            } else {
                return;
            }
        }
        EventBus.getDefault().post(new MapEvent(206, false));
        // The strategy is read from system config on each call, so a changed setting applies at
        // the next calculation.
        naviEngine.calculateDriveRoute(startNaviPoints, endNaviPoints, null, getRouteStrategy());
    }

    @Override
    public void onReCalculateRouteForYaw() {
        super.onReCalculateRouteForYaw();
        // Recalculations for yaw and for traffic jams both rebroadcast the engine's current path
        // with code 902.
        EventBus.getDefault().post(new MapEvent(902, naviEngine.getNaviPath()));
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        super.onReCalculateRouteForTrafficJam();
        EventBus.getDefault().post(new MapEvent(902, naviEngine.getNaviPath()));
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        super.onCalculateRouteSuccess(result);
        // 画路线，再开始导航
        drawRoutes();
        EventBus.getDefault().post(new MapEvent(902, naviEngine.getNaviPath()));
        EventBus.getDefault().post(new MapEvent(206, true));
        if (!isPreview) {
            updateNaviInfo(naviEngine.getNaviInfo());
            boolean recalcEnabled = routeRecalcEnabled;
            naviEngine.startNavi(NAV_MODE_CAR);
            presenter.saveNaviResult(startLatLng, endLatLng, NAV_MODE_CAR);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        super.onCalculateRouteFailure(result);
        EventBus.getDefault().post(new MapEvent(206, false));
        // Failure is recorded as NAV_MODE_CAR + 1, that is 2.
        presenter.saveNaviResult(startLatLng, endLatLng, NAV_MODE_CAR + 1);
    }

    @Override
    public void updateBackupPath(NaviPath[] result) {
        // Both backup-path updates and path updates redraw every overlay from the engine's current
        // paths.
        drawRoutes();
    }

    @Override
    public void onUpdateNaviPath() {
        drawRoutes();
    }

    /**
     * 导航信息地图上显示易于理解的字符串
     * 单位为 米
     */
    private static String[] formatDistance(int distanceUnit) {
        // Returns a value and a unit: metres below 1000 and kilometres from 1000 up, with
        // precision dropping as the distance grows. 0 gives "0","米" and 850 gives "850","米". 1000
        // gives "1.0", and 1234 is cut to 1230, giving "1.23". 12345 is cut to 12300, giving
        // "12.3", and 123456 gives "123" by integer division. Negative input falls into the metre
        // branch unchanged.
        String[] resultStrs = new String[2];
        if (distanceUnit == 0) {
            resultStrs[0] = "0";
            resultStrs[1] = "米";
        } else if (distanceUnit < 1000) {
            // m
            resultStrs[0] = "" + distanceUnit;
            resultStrs[1] = "米";
        } else if (distanceUnit < 10000) {
            // km
            distanceUnit = distanceUnit / 10 * 10;
            double resultDis = distanceUnit / 1000.0;
            resultStrs[0] = "" + resultDis;
            resultStrs[1] = "公里";
        } else if (distanceUnit < 100 * 1000) {
            // km
            distanceUnit = distanceUnit / 100 * 100;
            double resultDis = distanceUnit / 1000.0;
            resultStrs[0] = "" + resultDis;
            resultStrs[1] = "公里";
        } else {
            // km
            distanceUnit = distanceUnit / 1000;
            resultStrs[0] = "" + distanceUnit;
            resultStrs[1] = "公里";
        }
        return resultStrs;
    }


    /*-----------------------------AMapNaviListener--------------------------------*/

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        // LiveData.setValue must run on the main thread; the shared view model receives the info
        // before any view is updated.
        orderViewModel.getNaviInfoLiveData().setValue(naviInfo);
        ntpNextTurn.setIconType(naviInfo.getIconType());
        tvNextRoadName.setText(naviInfo.getNextRoadName());
        // The step distance is split into value and unit for the large panel and joined for the
        // small one.
        String naviDistance[] = formatDistance(naviInfo.getCurStepRetainDistance());
        tvNextRoadDistance.setText(naviDistance[0]);
        tvNextRoadDistanceUnit.setText(naviDistance[1]);

        ntpNextTurnSmall.setIconType(naviInfo.getIconType());
        tvNextRoadNameSmall.setText(naviInfo.getNextRoadName());
        tvNextRoadDistanceSmall.setText(naviDistance[0] + naviDistance[1]);

        // The remaining path distance is converted from metres to kilometres before formatting.
        String distance = NumberUtil.format(naviInfo.getPathRetainDistance() * 1d / 1000, false) + "公里";
        String time = OrderNavUtils.toRoundedMinutes(naviInfo.getPathRetainTime()) + "分钟";
        tvRouteDistanceTime.setText("剩余  " + distance + " " + time);
        Calendar clock = Calendar.getInstance();
        // The arrival time is now plus the remaining seconds; for example, 5400 seconds left at
        // 08:15 shows 09:45.
        clock.add(Calendar.SECOND, naviInfo.getPathRetainTime());
        tvRoutePlanTime.setText("预计" + TimeUtils.formatTime(clock.getTimeInMillis(), "HH:mm") + "到达");
        // Two events go out per update: code 901 with the info and current path, then code 202
        // through updateNaviInfo.
        EventBus.getDefault().post(new MapEvent(901, naviInfo, naviEngine.getNaviPath()));
        updateNaviInfo(naviInfo);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        // Every overlay, selected and alternative, is advanced to the new location so its passed
        // section is redrawn; the broadcast is skipped for a null location.
        for (RouteOverLay routeOverLay : routeOverlays) {
            routeOverLay.updatePolyline(aMapNaviLocation);
        }
        if (aMapNaviLocation == null) return;
        EventBus.getDefault().post(new MapEvent(203, aMapNaviLocation));
    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
        EventBus.getDefault().post(new MapEvent(206, false));
        // Arrival posts code 206 with false, as a failed calculation does, and is recorded as
        // NAV_MODE_CAR + 2, that is 3.
        presenter.saveNaviResult(startLatLng, endLatLng, NAV_MODE_CAR + 2);
    }

    /**
     * 返回导航策略
     *
     * @return
     */
    private int getRouteStrategy() {
        // Read on every calculation rather than cached.
        return SysConfigUtils.getInstance().getNaviStrategy();
    }

    /**
     * 重置地图
     */
    private void resetNaviView() {
        // Restores the map, keeps the built-in voice off, returns to show mode 1 with the stored
        // traffic line setting, and posts code 1001. Used by refreshNavigationUi and by the back
        // and exit actions.
        MapUtils.restoreNaviMap(requireContext(), aMap, mNaviView);
        naviEngine.setUseInnerVoice(false);
        mNaviView.setShowMode(1);
        mNaviView.setTrafficLine(trafficLineEnabled);
        EventBus.getDefault().post(new MapEvent(1001));
    }

    /**
     * 设置大路口提示图标是否可见
     *
     * @param smallVisible
     */
    private void setSmallPartVisible(boolean smallVisible) {
        // After each call exactly one of the two turn panels is visible: true shows the small
        // panel with the intersection image, and false shows the large panel.
        llAutoNavPart.setVisibility(smallVisible ? View.GONE : View.VISIBLE);
        llAutoNavPartSmall.setVisibility(smallVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示大路口
     *
     * @param aMapNaviCross 大路口描述信息
     */
    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
        super.showCross(aMapNaviCross);
        // Switches to the small panel before the engine's intersection bitmap is shown in it.
        setSmallPartVisible(true);
        zivIntersectionViewSmall.setImageBitmap(aMapNaviCross.getBitmap());
    }

    /**
     * 显示模型大路口
     *
     * @param aMapModelCross
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {
        super.showModeCross(aMapModelCross);
        setSmallPartVisible(true);
        // The model intersection is rendered asynchronously. The image appears when the overlay's
        // callback delivers the bitmap, by which time the small panel is already visible.
        crossOverlay.createModelCrossBitMap(aMapModelCross.getPicBuf1(), new AMapModeCrossOverlay.OnCreateBitmapFinish() {
            @Override
            public void onGenerateComplete(Bitmap bitmap, int type) {
                zivIntersectionViewSmall.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void carProjectionChange(AmapCarLocation amapCarLocation) {
    }

    /**
     * 隐藏模型大路口
     */
    @Override
    public void hideModeCross() {
        super.hideModeCross();
        // Both hide callbacks return to the large turn panel.
        setSmallPartVisible(false);
    }

    /**
     * 隐藏大路口信息
     */
    @Override
    public void hideCross() {
        super.hideCross();
        setSmallPartVisible(false);
    }

    @Override
    public void onGpsSignalWeak(boolean weak) {

    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {
    }

    @Override
    public void onSelectRouteId(int i) {
    }

    @Override
    public void onStopNavi() {
    }

    @Override
    public void onSuggestChangePath(long firstPathId, long secondPathId, int type, String message) {
    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo info) {
    }

    @Override
    public boolean onNaviBackClick() {
        // Handles the navigation view's back action by resetting the view, then returns true.
        resetNaviView();
        return true;
    }

    @Override
    public void onNaviViewShowMode(int i) {
        super.onNaviViewShowMode(i);
        // Only recorded here; setup and reset set mode 1 themselves.
        showMode = i;
    }

}
