/*
 * Hosts the driver's personal page. It draws under a transparent status bar with light mode off,
 * inflates a layout holding a fragment container, and adds a MineFragment only when none is
 * recorded. onAttachFragment stores any attached MineFragment in the field that guards that add,
 * so a fragment restored during super.onCreate is reused rather than added twice. A back press
 * also finishes the activity.
 */
package dranonor.travel.driver.module.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.utils.BarUtils;

public class MineActivity extends BaseActivity {
    static {
        // Runs once, when the class is first loaded, so AppCompat can inflate vector drawables
        // from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static void launch(Context context) {
        Intent starter = new Intent(context, MineActivity.class);
        context.startActivity(starter);
    }

    MineFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setTransparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        setContentView(R.layout.activity_mine);

        // the field is set in onAttachFragment once the fragment is attached
        if (fragment == null) {
            addFragment(R.id.fragment_container, MineFragment.newInstance());
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MineFragment) {
            this.fragment = (MineFragment) fragment;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
