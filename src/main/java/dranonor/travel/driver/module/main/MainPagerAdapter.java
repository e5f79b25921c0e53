/*
 * Supplies three pages to a ViewPager, built from the mine, home and order list fragments, with
 * titles taken from a string array resource. getCount follows the length of that array. The array
 * and the switch in getItem must therefore keep the same size and order.
 */
package dranonor.travel.driver.module.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import dranonor.travel.driver.R;
import dranonor.travel.driver.module.main.home.HomeFragment;
import dranonor.travel.driver.module.main.mine.MineFragment;
import dranonor.travel.driver.module.order.list.OrderListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);

        this.titles = context.getResources().getStringArray(R.array.main_titles);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = MineFragment.newInstance();
                break;
            case 1:
                fragment = HomeFragment.newInstance();
                break;
            case 2:
                fragment = OrderListFragment.newInstance();
                break;
            default:
                new Error("错误");
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the array directly, so a position outside the array throws.
        return this.titles[position];
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }
}
