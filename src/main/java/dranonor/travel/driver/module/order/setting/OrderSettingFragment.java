/*
 * Shows the order-listening settings and relays each user action to an injected
 * OrderSettingPresenter, which calls back through the contract's View methods. The presenter is
 * injected in onAttach; then onCreateView binds the views, has the presenter load the saved
 * settings and registers the switch and time-picker listeners. The presenter's start2, detach and
 * onDestroy run in step with resume, pause and view teardown. The complete button triggers save,
 * and a successful save plays a confirmation sound and closes the host activity.
 */
package dranonor.travel.driver.module.order.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.config.RemindType;
import dranonor.travel.driver.module.order.setting.dagger.DaggerOrderSettingComponent;
import dranonor.travel.driver.module.order.setting.dagger.OrderSettingModule;
import dranonor.travel.driver.sound.SoundUtils;
import dranonor.travel.driver.widget.select.SelectView;
import dranonor.travel.driver.widget.slide.SlideSwitch;

public class OrderSettingFragment extends BaseFragment implements OrderSettingContract.View,
        SelectView.ActionListener {

    @Inject
    OrderSettingPresenter presenter;

    public static OrderSettingFragment newInstance() {
        return new OrderSettingFragment();
    }

    /**
     * 听单模式的选择
     */
    @BindView(R.id.ss_type) SlideSwitch mSsType;

    /**
     * 实时单、预约单或全部的选择
     */
    @BindView(R.id.ss_config) SlideSwitch mSsConfig;

    /**
     * 实时单模式下隐藏此提示
     */
    @BindView(R.id.tv_tag) View mTvTag;

    @BindView(R.id.layout_tag) LinearLayout mLayoutTag;

    /**
     * 地址选择
     */
    @BindView(R.id.sv_address) SelectView mSvAddress;

    /**
     * 预约单开始时间
     */
    @BindView(R.id.sv_start) SelectView mSvStart;
    /**
     * 预约单结束时间
     */
    @BindView(R.id.sv_end) SelectView mSvEnd;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_setting, container, false);
        ButterKnife.bind(this, rootView);

        // Settings load before the switch listener is registered below, so restoring the saved
        // position is not handled by onRemindTypeChanged.
        presenter.loadSettings();

        // 监听滑动切换听单类型
        mSsConfig.setOnChangeListener(i -> onRemindTypeChanged(i));

        mSvStart.setOnActionListener(this);
        mSvEnd.setOnActionListener(this);

        return rootView;
    }

    /**
     * 实时单、预约单或全部的听单设置
     */
    private void onRemindTypeChanged(int i) {
        // Switch index 0 maps to realtime, 1 to appointment, and any other index, such as 2, to
        // all; each choice also picks its matching spoken prompt.
        RemindType type = null;
        int soundId = 0;
        switch (i) {
            case 0:
                type = RemindType.REALTIME;
                soundId = R.raw.speech_setting_listen_realtime;
                break;
            case 1:
                type = RemindType.APPOINT;
                soundId = R.raw.speech_setting_listen_appointment;
                break;
            default:
                type = RemindType.ALL;
                soundId = R.raw.speech_setting_listen_all;
        }
        // This only updates the presenter's in-memory setting and the hint visibility; nothing is
        // stored until the complete button saves.
        presenter.setRemindType(type);

        if (soundId != 0) {
            SoundUtils.getInstance().play(soundId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreateView, because that method calls the presenter
        // right away; the module receives this fragment as the View.
        DaggerOrderSettingComponent.builder()
                .setAppComponent(getAppComponent())
                .setOrderSettingModule(new OrderSettingModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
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
        presenter.onDestroy();
    }

    @Override
    public void onClick(SelectView view) {
        // Only the start and end pickers are routed; any other SelectView id is ignored.
        switch (view.getId()) {
            case R.id.sv_start:
                presenter.selectStartTime();
                break;
            case R.id.sv_end:
                presenter.selectEndTime();
                break;
        }
    }

    @Override
    public void onClearRequested(SelectView view) {
        switch (view.getId()) {
            case R.id.sv_start:
                presenter.clearStartTime();
                break;
            case R.id.sv_end:
                presenter.clearEndTime();
                break;
        }
    }

    @Override
    public void setStartTimeText(String strTime) {
        mSvStart.setText(strTime);
    }

    @Override
    public void setEndTimeText(String strTime) {
        mSvEnd.setText(strTime);
    }

    @Override
    public void setConfigPosition(int position) {
        mSsConfig.setPosition(position);
    }

    @Override
    public void setTagVisible(int type) {
        // Only the realtime type hides the hint views; appointment, all or any other value shows
        // them.
        int visibility = type == RemindType.REALTIME.getType() ? View.GONE : View.VISIBLE;
        mTvTag.setVisibility(visibility);
        mLayoutTag.setVisibility(visibility);
    }

    @Override
    public void onSaveSuccess() {
        SoundUtils.getInstance().play(R.raw.speech_setting_complete);// 设置成功提示音
        // Closes the host activity, so the screen ends right after the sound is started.
        getActivity().finish();
    }

    @OnClick(R.id.tv_complete)
    public void onClick() {
        // Returns early when isFastClick reports a rapid repeat tap, so a quick double tap does
        // not send duplicate save requests.
        if (isFastClick()) return;
        presenter.save();
    }
}
