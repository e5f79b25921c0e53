/*
 * Supplies the pager's two pages. Position 1 builds an OfflineListFragment, and every other
 * position builds an OfflineDownloadFragment; the count is fixed at two.
 */
package dranonor.travel.driver.module.offline;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OfflineAdapter extends FragmentPagerAdapter {

    public OfflineAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new OfflineListFragment();
            default:
                break;
        }
        return new OfflineDownloadFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
