/*
 * Pairs each fragment with a tab title in two parallel lists that addFragment keeps the same
 * length, so one position indexes both. As a FragmentStatePagerAdapter, it can destroy off-screen
 * fragments and restore their saved state later.
 */
package com.gallaren.sekeh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * addFragment does not call notifyDataSetChanged, so pages should be added before the adapter
     * is attached to a pager.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
