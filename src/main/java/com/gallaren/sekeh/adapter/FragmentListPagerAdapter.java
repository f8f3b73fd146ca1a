/*
 * Pages through a caller-owned list of fragments and records which one is currently shown. The
 * pager reports the visible fragment through setPrimaryItem, which stores it for
 * getCurrentFragment. getItemPosition returns POSITION_NONE for every object, so each
 * notifyDataSetChanged makes the pager treat every page as changed.
 */
package com.gallaren.sekeh.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private Fragment currentFragment;

    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);

        // The list is kept by reference, so later changes the caller makes to it show up in
        // getCount and getItem.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // currentFragment stays null until the pager first calls setPrimaryItem.
        if (getCurrentFragment() != object) {
            currentFragment = ((Fragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
