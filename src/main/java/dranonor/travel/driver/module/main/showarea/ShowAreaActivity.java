/*
 * Hosts a ShowAreaFragment in a screen with a transparent, light-mode status bar. start() launches
 * it from any Context. onCreate() adds the fragment only when none is held yet, and
 * onAttachFragment() keeps a reference to whichever ShowAreaFragment gets attached. Pressing back
 * runs the default handling and then finishes the activity.
 */
package dranonor.travel.driver.module.main.showarea;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.BarUtils;

public class ShowAreaActivity extends BaseActivity {
    ShowAreaFragment fragment;

    static {
        // SVG
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ShowAreaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_show_area);
        // When the activity is recreated, the fragment manager re-attaches the old fragment during
        // super.onCreate(). onAttachFragment() then sets this field, so no second fragment is
        // added.
        if (fragment == null) {
            addFragment(R.id.fragment_container, ShowAreaFragment.newInstance());
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Only a ShowAreaFragment is kept; other attached fragments are ignored.
        if (fragment instanceof ShowAreaFragment) {
            this.fragment = (ShowAreaFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
