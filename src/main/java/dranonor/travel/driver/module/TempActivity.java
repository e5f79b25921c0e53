/*
 * Shows a map navigation view on its own screen and passes each activity lifecycle callback on to
 * that view, as the map view requires.
 */
package dranonor.travel.driver.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.navi.AMapNaviView;

import dranonor.travel.driver.R;

public class TempActivity extends Activity {

    public static void start(Context context){
        // No FLAG_ACTIVITY_NEW_TASK is set, so callers should pass an Activity context; Android
        // requires that flag when starting from other contexts.
        Intent intent=new Intent(context, TempActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.navi_view)
    AMapNaviView mNaviView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
        // bind must come after setContentView so navi_view exists, and before mNaviView.onCreate,
        // which would otherwise use a null field.
        ButterKnife.bind(this);
        mNaviView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNaviView.onDestroy();
    }
}
