/*
 * Feeds a ViewPager2 one FTUEFragment per page, built from the page position, for a page count
 * fixed at construction.
 */
package com.vellevia.mboapp.ui.view.firsttimeuserexperience;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class FTUEPagerAdapter extends FragmentStateAdapter {
    public static final int $stable = 8;
    /**
     * Returned as the item count. Zero shows no pages, and the value is set only in the
     * constructor.
     */
    private int noOfItems;

    public FTUEPagerAdapter(FragmentActivity fragmentActivity, int noOfItems) {
        super(fragmentActivity);
        this.noOfItems = noOfItems;
    }

    @Override
    public Fragment createFragment(int position) {
        return FTUEFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return this.noOfItems;
    }
}
