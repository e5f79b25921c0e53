/*
 * Shows the duty screen's on-duty and off-duty buttons and passes the driver's clicks to the
 * injected DutyPresenter, which Dagger sets in onAttach before onCreateView registers the
 * presenter's events. Lifecycle hooks drive the presenter: onResume starts it and fetches the
 * order listener, onPause detaches it, and onDestroyView unregisters events and unbinds the views.
 * The fields connecting and onDutyShown together decide the on-duty button's text and enabled
 * state, so showOnDutyState and setConnectingState have to apply the same rules. showOnDutyState,
 * showOffDutyState and showChangeOrderDialog each post a SocketEvent with code 201 on the default
 * EventBus.
 */
package dranonor.travel.driver.module.main.duty;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseFragment;
import dranonor.travel.driver.data.entity.DriverEntity;
import dranonor.travel.driver.data.entity.RefuseOrderEntity;
import dranonor.travel.driver.module.car.SelectCarActivity;
import dranonor.travel.driver.module.main.duty.dagger.DaggerDutyComponent;
import dranonor.travel.driver.module.main.duty.dagger.DutyModule;
import dranonor.travel.driver.module.main.showarea.ShowAreaActivity;
import dranonor.travel.driver.module.vo.OrderVO;
import dranonor.travel.driver.socket.SocketEvent;
import dranonor.travel.driver.util.Navigate;
import dranonor.travel.driver.util.PermissionCheckUtil;
import dranonor.travel.driver.util.SpeechUtil;
import dranonor.travel.driver.widget.ChangeOrderDialog;
import dranonor.travel.driver.widget.CommonDialog;
import dranonor.travel.driver.widget.GoWorkDialog;
import dranonor.travel.driver.widget.NotAreaDialog;
import dranonor.travel.utils.Logger;

import org.greenrobot.eventbus.EventBus;

public class DutyFragment extends BaseFragment implements DutyContract.View {

    /**
     * Set by injection in onAttach; onCreateView, the lifecycle hooks and the click handler all
     * rely on it being non-null.
     */
    @Inject
    DutyPresenter presenter;

    @BindView(R.id.tv_off_duty)
    TextView mTvOffDuty;
    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;
    private Unbinder unbinder;

    /**
     * connecting holds the last value given to setConnectingState, and onDutyShown is true from
     * showOnDutyState until showOffDutyState; the button only reacts to connecting while
     * onDutyShown is true.
     */
    boolean connecting, onDutyShown;
    /**
     * Starts true so that the first on-duty display shows GoWorkDialog; the timer task clears it,
     * and showOffDutyState sets it again so the next on-duty period shows the dialog once more.
     */
    private boolean goWorkDialogPending = true;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_duty, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Registered here and unregistered in onDestroyView, so the presenter's events are paired
        // with the lifetime of this view.
        presenter.registerEvents();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, which comes before onCreateView in the fragment lifecycle, so
        // presenter is set before registerEvents is called.
        DaggerDutyComponent
                .builder()
                .setAppComponent(getAppComponent())
                .setModule(new DutyModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The entity returned by getOrderListener is not used here.
        presenter.start2();
        presenter.getOrderListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with start2 in onResume, so the presenter is detached whenever the fragment is
        // not in the foreground.
        presenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEvents();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showOnDutyState() {
        onDutyShown = true;
        mTvOnDuty.setSelected(true);
        // While connecting, the button is disabled so a click cannot reach stopListening before
        // the connection is settled.
        if (connecting) {
            mTvOnDuty.setEnabled(false);
            mTvOnDuty.setText(R.string.duty_connecting);
        } else {
            mTvOnDuty.setEnabled(true);
            mTvOnDuty.setText(R.string.duty_listening);
            mTvOffDuty.setVisibility(View.VISIBLE);
            // The dialog closes after 1000 ms, when the timer's background thread dismisses it and
            // clears the flag; a second showOnDutyState inside that second would see the flag
            // still true and show another dialog.
            if (goWorkDialogPending) {
                GoWorkDialog goWorkDialog = new GoWorkDialog(getContext());
                goWorkDialog.show();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        goWorkDialog.dismiss();
                        goWorkDialogPending = false; // 更新状态变量
                    }
                }, 1000);
            }
        }
        EventBus.getDefault().post(new SocketEvent(201));
    }

    @Override
    public void showOffDutyState() {
        goWorkDialogPending = true; // 更新状态变量
        onDutyShown = false;
        mTvOnDuty.setSelected(false);
        mTvOnDuty.setEnabled(true);
        mTvOnDuty.setText(R.string.duty_on);
        mTvOffDuty.setVisibility(View.GONE);
        // Going off duty also drops any queued orders held by the presenter.
        presenter.clearOrderQueue();

        EventBus.getDefault().post(new SocketEvent(201));
    }

    @Override
    public void navigateToOrder(String orderNo, OrderVO orderVo, DriverEntity driver) {
        Navigate.openOrder(getContext(), orderNo, orderVo, driver);
    }

    @Override
    public boolean isAppForeground() {
        // Finds the running process whose name equals this package; it returns false when that
        // process has IMPORTANCE_FOREGROUND and true for any other importance, and it also returns
        // true when no matching process is listed.
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(getContext().getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.log("处于前台：" + appProcess.processName);
                    return false;
                } else {
                    Logger.log("处于后台：" + appProcess.processName);
                    return true;
                }
            }
        }
        return true;
    }

    @Override
    public void setConnectingState(boolean isOnLine) {
        // The value is stored even while off duty, so a later showOnDutyState still picks up the
        // current connecting state.
        connecting = isOnLine;
        if (!onDutyShown) {
            return;
        }
        if (connecting) {
            mTvOnDuty.setEnabled(false);
            mTvOnDuty.setText(R.string.duty_connecting);
        } else {
            mTvOnDuty.setEnabled(true);
            mTvOnDuty.setText(R.string.duty_listening);
            mTvOffDuty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCarInUseConflict(String msg) {
        // TextUtils.isEmpty covers both null and "", so either one gets the default conflict text.
        msg = TextUtils.isEmpty(msg) ? "同车司机正在出车，您仍要使用同一车辆出车吗？" : msg;
        // The cancel button only closes the dialog, while the confirm button closes it and asks
        // the presenter to hand over duty.
        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("出车冲突")
                .setContentText(msg)
                .setCancelText("暂不出车").setConfirmText("已交班")
                .showCancelButton(true)
                .setCancelClickListener(sweetAlertDialog -> dismissDialog(sweetAlertDialog))
                .setConfirmClickListener(sweetAlertDialog -> onHandOverConfirmed(sweetAlertDialog))
                .show();
    }

    private static void dismissDialog(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    /**
     * 已交班操作
     */
    private void onHandOverConfirmed(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        isFastClick();
        presenter.handOverDuty();
    }

    @Override
    public void showDriverAlreadyOut(String msg) {
        msg = TextUtils.isEmpty(msg) ? "同车司机已出车，若您仍在使用本车，请联系对方后重新出车" : msg;
        // The message is spoken as well as shown, using the same fallback text when msg is empty.
        SpeechUtil.speak(getContext(), msg);

        new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("出车冲突")
                .setContentText(msg)
                .setConfirmText("知道了").showCancelButton(false)
                .setConfirmClickListener(sweetAlertDialog -> dismissDialogAck(sweetAlertDialog))
                .show();
    }

    private static void dismissDialogAck(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }

    @Override
    public void showChangeOrderDialog(RefuseOrderEntity data) {
        // The dialog shows the transfer count and the remaining transfer opportunities from data;
        // confirming takes the driver off duty through the presenter, and cancelling does nothing.
        new ChangeOrderDialog(getContext(), data.getTransfersNumber(), data.getTransferRemainingOpportunities(), new ChangeOrderDialog.ChangeOrderListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                presenter.offDuty();
            }
        }).show();

        // Posted as soon as the dialog is shown, without waiting for the driver's choice.
        EventBus.getDefault().post(new SocketEvent(201));
    }

    @Override
    public void showNotAreaDialog(String data) {
        // Choosing to view the area opens ShowAreaActivity, while acknowledging only closes the
        // dialog.
        new NotAreaDialog(getContext(), data, new NotAreaDialog.ShowAreaListener() {
            @Override
            public void onShowArea() {
                ShowAreaActivity.start(getContext());
            }

            @Override
            public void onKnow() {
            }
        }).show();
    }

    @Override
    public void showCommonDialog(String msg) {
        new CommonDialog(getContext(), msg).show();
    }

    @Override
    public void showMessageDialog(String msg) {
        // Only the message and a single acknowledge button are given; the other slots are null.
        new CommonDialog(getContext(), null, msg, null, "我知道了", null).show();
    }

    @OnClick({R.id.tv_off_duty, R.id.tv_on_duty})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_off_duty:
                // A click that isFastClick reports as too soon after the last one is dropped for
                // both buttons.
                if (isFastClick()) {
                    break;
                }
                presenter.offDuty();
                break;
            case R.id.tv_on_duty:
                if (isFastClick()) {
                    break;
                }
                // The selected state is set by showOnDutyState and cleared by showOffDutyState, so
                // a click while on duty stops listening instead of starting duty again.
                if (mTvOnDuty.isSelected()) {
                    presenter.stopListening();
                    break;
                }
                // When the location permission is missing the driver is asked to grant it and duty
                // is not started, so the driver has to click again.
                if (!PermissionCheckUtil.hasLocationPermission(getContext())) {
                    PermissionCheckUtil.showLocationDisabledDialog(getContext());
                    break;
                }
                // A driver with substitute equal to 2 and an empty vehicleNo is sent to
                // SelectCarActivity with request 2 instead of starting duty; for example,
                // substitute 2 with vehicleNo "" opens car selection, substitute 1 starts duty,
                // and a null driver also starts duty.
                DriverEntity driver = presenter.getDriver();
                if (driver != null && driver.substitute != null
                        && driver.substitute == 2
                        && TextUtils.isEmpty(driver.vehicleNo)) {
                    SelectCarActivity.start(getContext(), 2);
                } else {
                    presenter.startOnDuty();
                }
                break;
        }
    }
}
