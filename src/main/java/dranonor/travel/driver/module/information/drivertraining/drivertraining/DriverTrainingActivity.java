/*
 * Hosts one DriverTrainingFragment in R.id.fragment_container. start() launches the activity from
 * any Context, and onAttachFragment keeps the field pointing at whichever training fragment gets
 * attached.
 */
package dranonor.travel.driver.module.information.drivertraining.drivertraining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

public class DriverTrainingActivity extends BaseActivity {


    DriverTrainingFragment fragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, DriverTrainingActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_training);
        // On recreation the restored fragment is attached during super.onCreate and recorded by
        // onAttachFragment, so this check avoids adding a second copy.
        if (fragment == null) {
            fragment = DriverTrainingFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverTrainingFragment) {
            this.fragment = (DriverTrainingFragment) fragment;
        }

    }
}
