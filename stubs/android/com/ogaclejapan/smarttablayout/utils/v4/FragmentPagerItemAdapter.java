// Stand-in for SmartTabLayout's utils-v4 FragmentPagerItemAdapter: a FragmentPagerAdapter over
// FragmentPagerItems.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Builds each page's fragment afresh from its item. Unlike SmartTabLayout's adapter, it keeps no
 * references to the fragments it creates, so it has no getPage to fetch a live one.
 */
public class FragmentPagerItemAdapter extends FragmentPagerAdapter {
    private final FragmentPagerItems pages;

    public FragmentPagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).instantiate(pages.getContext(), position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public FragmentPagerItem getPagerItem(int position) {
        return pages.get(position);
    }
}
