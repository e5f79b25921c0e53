// Stand-in for SmartTabLayout's utils-v4 FragmentStatePagerItemAdapter: a
// FragmentStatePagerAdapter over FragmentPagerItems.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Builds each page's fragment afresh from its item. Unlike SmartTabLayout's state adapter, it
 * keeps no references to the fragments it creates, so it has no getPage.
 */
public class FragmentStatePagerItemAdapter extends FragmentStatePagerAdapter {
    private final FragmentPagerItems pages;

    public FragmentStatePagerItemAdapter(FragmentManager fm, FragmentPagerItems pages) {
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
