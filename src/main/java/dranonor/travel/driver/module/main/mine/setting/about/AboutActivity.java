/*
 * Runs the About screen. start launches it from any Context. onCreate sets a transparent status
 * bar with light-mode icons, inflates activity_about, binds views and asks the application-wide
 * component to fill userRepository. A tap on ll_open_location goes to openLocation and is then
 * reported to the Sensors Data auto-track helper.
 */
package dranonor.travel.driver.module.main.mine.setting.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.Application;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.data.user.UserRepository;
import dranonor.travel.utils.BarUtils;

public class AboutActivity extends BaseActivity{

    @Inject
    UserRepository userRepository;

    /**
     * Sends no extras, so the screen needs no input to open.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These run before setContentView so the bar style is in place when the layout first
        // draws.
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);

        setContentView(R.layout.activity_about);

        ButterKnife.bind(this);
        // Injection comes from the application component, not from a per-screen component.
        Application.getAppComponent().inject(this);

        this.findViewById(R.id.ll_open_location).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openLocation();
                // The click is reported after openLocation returns, so if openLocation throws, the
                // click is never reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    private int clickCount = 0;
    private long lastClickTime=0;
    private void openLocation() {


    }



}
