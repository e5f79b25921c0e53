/*
 * Shows an emergency alarm screen that sends the driver's current address to the server as soon as
 * it opens, and offers a button that dials a fixed number. On creation it binds views, injects the
 * repositories and sends the alarm. If location services are off or the permission is denied, the
 * location label becomes a red tappable prompt that leads to the matching settings page. Returning
 * from any launched activity re-sends the alarm after a short delay, and onDestroy cancels that
 * pending resend.
 */
package dranonor.travel.driver.module.main.mine.onebtnalarm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.socks.library.KLog;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.entity.LocationEntity;
import dranonor.travel.driver.data.order.OrderRepository;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.driver.util.PermissionCheckUtil;
import dranonor.travel.utils.BarUtils;
import dranonor.travel.utils.PhoneUtil;
import dranonor.travel.utils.RxUtil;
import dranonor.travel.utils.SettingUtil;
import dranonor.travel.utils.SpannableWrap;

import rx.subscriptions.CompositeSubscription;

public class OneBtnAlarmActivity extends BaseActivity {
    @Inject
    UserRepository userRepository;
    @Inject
    OrderRepository orderRepository;
    @BindView(R.id.tv_my_location)
    TextView tvMyLocation;
    @BindView(R.id.tv_call_police)
    TextView tvCallPolice;

    protected CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Posted from onActivityResult and removed in onDestroy. Running it repeats the whole send,
     * including the permission check.
     */
    final Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            requestAlarm(true, true);
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, OneBtnAlarmActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_one_alarm);
        // Binding needs the layout set above. Injection must come before requestAlarm, because
        // sendAlarm reads userRepository right away.
        ButterKnife.bind(this);
        Application.getAppComponent().inject(this);
        requestAlarm(false, true);
    }

    /**
     * Passes isAuthorized on to sendAlarm. Both callers pass true for it.
     */
    private void requestAlarm(boolean isSchedule, boolean isAuthorized) {
        sendAlarm(isAuthorized);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posting through the label's view queue runs the resend on the UI thread 350 ms later.
        // Any request code or result code triggers it, for example returning from the settings
        // page opened by the prompt.
        tvMyLocation.postDelayed(locationRunnable, 350);
    }

    private void sendAlarm(boolean isAuthorized) {
        if (isAuthorized) {
            boolean isLocationEnabled = SettingUtil.isLocationEnabled(this);
            final boolean isDenied = PermissionCheckUtil.isLocationDenied(this);
            // The prompt appears when either check fails. For example, services on but permission
            // denied gives isLocationEnabled true and isDenied true, so the prompt shows and a tap
            // opens app details.
            if (!isLocationEnabled || isDenied) {
                SpannableWrap.setText("您还未开启定位权限，无法获取您的个人定位。")
                        .append("立即授权")
                        .setClickSpan(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Uses the value captured when the prompt was built. With services
                                // on, the remaining cause is the denied permission, so app details
                                // is opened; otherwise the system location settings are opened.
                                if (isLocationEnabled) {
                                    PermissionCheckUtil.openAppDetails(OneBtnAlarmActivity.this);
                                } else {
                                    PermissionCheckUtil.openLocationSettings(OneBtnAlarmActivity.this);
                                }
                                // Reports the tap to the Sensors Data analytics SDK.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }, true)
                        .textColor(Color.RED)
                        .into(tvMyLocation);
            }
        }
        // No position is known yet before the first fix: the address then counts as empty.
        LocationEntity location = userRepository.getCurrentLocation();
        String address = location == null ? null : location.addressDetail;
        // An empty address is sent as "0" and leaves the label alone, so a permission prompt set
        // above stays visible. A real address overwrites the label, prompt included.
        if (TextUtils.isEmpty(address)) {
            address = "0";
        } else {
            tvMyLocation.setText(address);
        }
        // Sent on every call, whatever the permission check found. On failure the error is logged
        // and a toast asks the driver to phone the police instead.
        userRepository.sendPolice(address)
                .compose(RxUtil.applySchedulers())
                .subscribe(s -> {
                    handleAlarmResult(s);
                }, throwable -> {
                    KLog.e(throwable);
                    toast("报警发送失败，请拨打电话报警");
                });
    }

    private static void handleAlarmResult(String s) {
    }

    @OnClick(R.id.tv_call_police)
    public void onViewClicked(View view) {
        // The binding only routes tv_call_police here, so this check holds for every click it
        // delivers.
        if (view.getId() == R.id.tv_call_police) {
            dranonor.travel.utils.PhoneUtil.dial(this, "000000000000");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a resend still waiting from onActivityResult, so it cannot run after the activity
        // is gone.
        tvMyLocation.removeCallbacks(locationRunnable);
        subscriptions.unsubscribe();
    }

}
