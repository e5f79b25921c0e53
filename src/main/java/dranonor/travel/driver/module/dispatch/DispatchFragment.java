/*
 * Dispatch screen fragment. onAttach injects the presenter. onCreateView reads the DispatchVO
 * argument, shows or hides the emulator button, starts the presenter with the VO and posts a route
 * request. onResume calls start2 and onPause detaches, so that pair repeats on every pause and
 * resume, and onDestroyView stops the presenter and unbinds views. Map actions are posted as
 * MapEvent codes on the default EventBus instead of calling the map directly, and the presenter
 * pushes distance, time and dispatch state back through the view methods.
 */
package dranonor.travel.driver.module.dispatch;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.event.MapEvent;
import dranonor.travel.driver.module.amap.navi.SingleRouteCalculateActivity;
import dranonor.travel.driver.module.dispatch.dagger.DaggerDispatchComponent;
import dranonor.travel.driver.module.dispatch.dagger.DispatchModule;
import dranonor.travel.driver.module.vo.DispatchVO;
import dranonor.travel.driver.util.SysConfigUtils;
import dranonor.travel.utils.NumberUtil;
import dranonor.travel.utils.TypeUtil;
import dranonor.travel.view.HeadView;

import org.greenrobot.eventbus.EventBus;

/**
 * 调度页的上半部分：调度目的地、剩余距离与时间，以及地图按钮（路况、定位、导航、客服）。
 * 地图本身是同一页面里的 ANavigateFragment（预览模式），两者经 MapEvent 通信。
 */
public class DispatchFragment extends BaseFragment implements DispatchContract.View {

    /**
     * Set in onAttach, so it already exists when onCreateView calls it.
     */
    @Inject
    DispatchPresenter presenter;

    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.tv_top_start)
    TextView mTvTopStart;
    @BindView(R.id.tv_top_more)
    TextView mTvTopMore;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.layout_sub)
    LinearLayout mLayoutSub;
    @BindView(R.id.tv_emulator)
    Button mTvEmulator;
    @BindView(R.id.tv_bottom)
    TextView mTvBottom;

    private Unbinder unbinder;
    private DispatchVO dispatchVO;
    /**
     * The map starts with traffic shown; each tap flips it.
     */
    private boolean trafficOn = true;

    /**
     * The VO travels as a Serializable argument under "PARAMS", which onCreateView reads back with
     * the same key.
     */
    public static DispatchFragment newInstance(DispatchVO dispatchVO) {
        DispatchFragment fragment = new DispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("PARAMS", dispatchVO);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach rather than onCreateView, so the presenter is ready before
        // any view work.
        DaggerDispatchComponent.builder()
                .setAppComponent(getAppComponent())
                .setModule(new DispatchModule(this))
                .build()
                .injectFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dispatch, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Back closes the whole host activity, not just this fragment.
        mHeadView.getLeftView().setOnClickListener(v -> requireActivity().finish());

        // Missing arguments give a null VO. The presenter still receives it, and
        // showRouteToDispatch then posts nothing.
        dispatchVO = getArguments() == null ? null : (DispatchVO) getArguments().getSerializable("PARAMS");
        setEmulatorVisible(presenter.isDebugEmulator());
        presenter.start(dispatchVO);
        // 预览地图上画出到调度目的地的路线
        showRouteToDispatch();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start2 runs on every resume, including after each onPause detach.
        presenter.start2();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why later presenter callbacks such as
        // showRetainDistanceAndTime check for a null view first.
        presenter.stop();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.tv_emulator, R.id.iv_navigate, R.id.iv_service, R.id.iv_traffic, R.id.iv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_emulator:
                // 调试：模拟导航到调度目的地
                SingleRouteCalculateActivity.start(requireContext());
                break;
            case R.id.iv_navigate:
                // Navigate re-posts the same route request made when the view was created.
                showRouteToDispatch();
                break;
            case R.id.iv_service:
                // Dialling runs only inside the granted callback, so a denied CALL_PHONE
                // permission never places a call.
                requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                        () -> SysConfigUtils.getInstance().dialServicePhone(requireContext()),
                        getString(R.string.open_call_permission));
                break;
            case R.id.iv_traffic:
                // Flips the state and then posts it, so the first tap sends false because the
                // field starts at true.
                trafficOn = !trafficOn;
                EventBus.getDefault().post(new MapEvent(101, trafficOn));
                break;
            case R.id.iv_location:
                EventBus.getDefault().post(new MapEvent(103));
                break;
        }
    }

    private void showRouteToDispatch() {
        // With no VO, or a VO without an end point, no event is posted at all.
        LatLng target = dispatchVO == null ? null : dispatchVO.getEndLatLng();
        if (target != null) {
            EventBus.getDefault().post(new MapEvent(105, target));
        }
    }

    @Override
    public void onDispatchRefresh() {
        // 调度状态变了（完成或改派），本页随之关闭，首页显示结果
        if (getActivity() != null) {
            // The fragment may already be detached when this arrives, in which case there is
            // nothing to close.
            getActivity().finish();
        }
    }

    /**
     * The values are the navigation's remaining metres and seconds; null means not known yet.
     * For example 12345 m and 1500 s show "12.3公里" and "25分钟".
     */
    @Override
    public void showRetainDistanceAndTime(Integer km, Integer minutes) {
        // After onDestroyView the bound views are null, so late updates are ignored.
        if (mTvLeft == null) {
            return;
        }
        // If either value is missing, both labels show the calculating text rather than a
        // half-known result.
        if (km == null || minutes == null) {
            mTvLeft.setText(R.string.order_navi_distance_calculating);
            mTvRight.setText(R.string.order_navi_time_calculating);
            return;
        }
        mTvLeft.setText(NumberUtil.format(km / 1000.0, false) + "公里");
        // Seconds round up to whole minutes: 61 s gives (61 + 59) / 60 = 2, while 0 s gives 0.
        mTvRight.setText(((minutes + 59) / 60) + "分钟");
    }

    @Override
    public void showDispatch(DispatchVO orderVO) {
        // A null dispatch clears the top and bottom lines but leaves the range line as it was.
        if (orderVO == null) {
            mTvTopStart.setText("");
            mTvBottom.setText("");
            return;
        }
        mTvTopStart.setText("调度至 " + TypeUtil.getValue(orderVO.getEndAddress()));
        // With no endRange the range hint is blank instead of showing "null".
        mTvTopMore.setText(orderVO.endRange == null ? "" : "到达目的地 " + orderVO.endRange + " 米范围内即完成调度");
        mTvBottom.setText(TypeUtil.getValue(orderVO.getEndAddress()));
    }

    @Override
    public void setEmulatorVisible(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mTvEmulator.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideRoute() {
        mLayoutSub.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        showLoadingViewWithDelay(true);
    }

    @Override
    public void hideLoading() {
        hideLoadingView();
    }
}
