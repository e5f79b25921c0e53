/*
 * Shows the driver-file and car-file fragments in a ViewPager with tabs bound to it, and keeps its
 * own references to both so photo results can be forwarded. Those references are filled lazily by
 * the adapter's getItem, or by onAttachFragment when the system restores saved fragments.
 * onActivityResult passes a result to whichever fragment belongs to the currently selected tab.
 */
package dranonor.travel.driver.module.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import dranonor.travel.driver.R;
import dranonor.travel.driver.common.BaseActivity;
import dranonor.travel.driver.module.information.carfiles.CarFilesFragment;
import dranonor.travel.driver.module.information.carsecure.CarSecureActivity;
import dranonor.travel.driver.module.information.driverfiles.DriverFilesFragment;
import dranonor.travel.driver.module.information.drivertraining.drivertraining.DriverTrainingActivity;
import dranonor.travel.view.HeadView;

/**
 * 完善信息：司机档案和车辆档案两个页签，另有车辆保险、司机培训两个入口。
 * 档案页拍照（请求码 1）和相册（请求码 2）的结果由本页转给发起的档案页。
 */
public class PerfectInformationActivity extends BaseActivity {

    /**
     * The page count and the tab titles both come from this array. Position 0 is the driver page
     * and position 1 the car page.
     */
    private static final String[] TITLES = {"司机档案", "车辆档案"};

    private ViewPager viewPager;
    /**
     * Null until getItem creates it or onAttachFragment picks up a restored one, which is why
     * result forwarding checks for null.
     */
    private DriverFilesFragment driverFilesFragment;
    private CarFilesFragment carFilesFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, PerfectInformationActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        HeadView headView = findViewById(R.id.head_view);
        headView.setTitle("完善信息");
        findViewById(R.id.rl_car_secure).setOnClickListener(v -> CarSecureActivity.start(this));
        findViewById(R.id.rl_driver_training).setOnClickListener(v -> DriverTrainingActivity.start(this));

        viewPager = findViewById(R.id.view_pager);
        // The adapter uses the activity's own fragment manager, so its pages attach to this
        // activity and pass through onAttachFragment.
        viewPager.setAdapter(new FilesPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // The tabs take their labels from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * On recreation the pager's saved fragments attach during super.onCreate and are picked up
     * here, so getItem does not make second copies.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof DriverFilesFragment) {
            driverFilesFragment = (DriverFilesFragment) fragment;
        } else if (fragment instanceof CarFilesFragment) {
            carFilesFragment = (CarFilesFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped. Only request codes 1 and 2 reach the page that asked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Any other request code is ignored here, even with RESULT_OK.
        if (requestCode != 1 && requestCode != 2) {
            return;
        }
        // Routing follows the tab visible when the result arrives, not the fragment that started
        // the request.
        if (viewPager.getCurrentItem() == 0) {
            if (driverFilesFragment != null) {
                driverFilesFragment.handleActivityResult(requestCode, data);
            }
        } else if (carFilesFragment != null) {
            carFilesFragment.handleActivityResult(requestCode, data);
        }
    }

    private class FilesPagerAdapter extends FragmentPagerAdapter {

        FilesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every position other than 0 gets the car page. The pager asks only for 0 and 1
            // because getCount returns the array length.
            if (position == 0) {
                if (driverFilesFragment == null) {
                    driverFilesFragment = DriverFilesFragment.newInstance();
                }
                return driverFilesFragment;
            }
            if (carFilesFragment == null) {
                carFilesFragment = CarFilesFragment.newInstance();
            }
            return carFilesFragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A position outside the array would throw. The pager stays within getCount.
            return TITLES[position];
        }
    }
}
