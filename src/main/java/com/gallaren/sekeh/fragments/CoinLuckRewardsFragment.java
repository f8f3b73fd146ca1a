/*
 * Shows the coin-luck rewards page as a vertical RecyclerView inside a ViewPager that belongs to
 * the host activity. onCreateView inflates the layout, binds the recycler and the back button,
 * looks up the activity's pager, and sets up the list. The back button scrolls that pager to page
 * 0. The binding made in onCreateView is released in onDestroyView.
 */
package com.gallaren.sekeh.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.lottery.CoinGuideModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Has to be attached to an activity whose layout contains R.id.viewpager, because the back handler
 * works on that pager.
 */
public class CoinLuckRewardsFragment extends Fragment {
    @BindView(R.id.recycler_rewards)
    RecyclerView recyclerRewards;
    /**
     * Not bound from this fragment's own view; onCreateView reads it from the activity.
     */
    ViewPager viewPager;
    /**
     * Set in onCreateView and used in onDestroyView to clear recyclerRewards and the back
     * listener.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coin_reward, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requireNonNull throws NullPointerException when the fragment has no activity at this
        // point, and findViewById returns null when the activity has no R.id.viewpager, so the
        // back click would then fail.
        viewPager = Objects.requireNonNull(getActivity()).findViewById(R.id.viewpager);
        // Twelve entries, made of four labels repeated three times in the same order, all with the
        // same drawable.
        List<CoinGuideModel> models = new ArrayList<>();
        models.add(new CoinGuideModel("کد تخفیف ۲۵۰،۰۰۰ ریالی دیجی کالا", R.drawable.skh_gold));
        models.add(new CoinGuideModel("کد تخفیف علی بابا", R.drawable.skh_gold));
        models.add(new CoinGuideModel("سفر رایگان اسنپ", R.drawable.skh_gold));
        models.add(new CoinGuideModel("اشتراک رایگان نوار", R.drawable.skh_gold));
        models.add(new CoinGuideModel("کد تخفیف ۲۵۰،۰۰۰ ریالی دیجی کالا", R.drawable.skh_gold));
        models.add(new CoinGuideModel("کد تخفیف علی بابا", R.drawable.skh_gold));
        models.add(new CoinGuideModel("سفر رایگان اسنپ", R.drawable.skh_gold));
        models.add(new CoinGuideModel("اشتراک رایگان نوار", R.drawable.skh_gold));
        models.add(new CoinGuideModel("کد تخفیف ۲۵۰،۰۰۰ ریالی دیجی کالا", R.drawable.skh_gold));
        models.add(new CoinGuideModel("کد تخفیف علی بابا", R.drawable.skh_gold));
        models.add(new CoinGuideModel("سفر رایگان اسنپ", R.drawable.skh_gold));
        models.add(new CoinGuideModel("اشتراک رایگان نوار", R.drawable.skh_gold));
        recyclerRewards.setLayoutManager(new LinearLayoutManager(getContext()));
        // setHasFixedSize tells RecyclerView that adapter content changes do not change its own
        // size, which lets it skip a re-layout of the parent.
        recyclerRewards.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll on its own inside an
        // enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerRewards, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is destroyed, so recyclerRewards is null from
        // here until the next onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Page 0 with smoothScroll set to true animates back to the first page of the pager.
        viewPager.setCurrentItem(0, true);
    }
}
