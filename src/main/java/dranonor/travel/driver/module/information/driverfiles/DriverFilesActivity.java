/*
 * Hosts a single DriverFilesFragment and passes successful results for request codes 1 and 2 on to
 * it. onCreate sets the layout and adds a new fragment only while the field is still null.
 * onAttachFragment records any DriverFilesFragment that gets attached, including one the framework
 * restores during super.onCreate, so the field tracks the attached fragment and the null check
 * avoids adding a second one.
 */
package dranonor.travel.driver.module.information.driverfiles;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

public class DriverFilesActivity extends BaseActivity {

    DriverFilesFragment fragment;
    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DriverFilesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_files);
        if (fragment == null){
            fragment = DriverFilesFragment.newInstance();
            addFragment(R.id.fragment_container, fragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverFilesFragment){
            this.fragment = (DriverFilesFragment)fragment;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result, anything other than RESULT_OK, returns here and never
        // reaches the fragment.
        if (resultCode != Activity.RESULT_OK){
            return;
        }
        // Codes 1 and 2 go to the fragment unchanged, and every other code is ignored.
        switch (requestCode) {
            case 1:
                fragment.handleActivityResult(1, data);
                break;
            case 2:
                fragment.handleActivityResult(2, data);
                break;
          default:break;
        }
    }
}
