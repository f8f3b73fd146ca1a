/*
 * Guide page with reward tiles and a back button. Tapping any of the bronze, silver or gold tiles
 * moves the host activity's ViewPager to page 1 with animation, and the back button finishes the
 * activity. Click handling is bound through ButterKnife and released in onDestroyView.
 */
package com.gallaren.sekeh.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import java.util.Objects;

public class CoinLuckGuideFragment extends Fragment {

    Unbinder unbinder;
    ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Defines the xml file for the fragment
        View view = inflater.inflate(R.layout.fragment_coin_guide, container,
                false);

        unbinder = ButterKnife.bind(this, view);
        // The pager belongs to the host activity's layout, not this fragment. requireNonNull fails
        // at once if the fragment has no activity.
        viewPager = Objects.requireNonNull(getActivity()).findViewById(R.id.viewpager);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.linear_bronze_rewards, R.id.linear_silver_rewards, R.id.linear_gold_rewards, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_bronze_rewards:
            // All three reward tiles share one target page.
            case R.id.linear_gold_rewards:
            case R.id.linear_silver_rewards:
                // Page index 1, scrolled to with animation.
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.btn_back:
                // Closes the whole host activity, not just this page.
                Objects.requireNonNull(getActivity()).finish();
                break;

        }
    }
}
