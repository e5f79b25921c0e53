/*
 * Shows the guard info screen; on creation it only sets activity_guard_info as its content, on top
 * of BaseActivity.
 */
package dranonor.travel.driver.module.guard;

import android.os.Bundle;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;

public class GuardInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guard_info);
    }
}
