/*
 * Shows bill types as a single row of four tabs above a ViewPager that holds one fragment per bill
 * type. onViewCreated fills a TabPagerAdapter with four pages, and setPagerAdapter installs it and
 * then builds the tab grid in the same order, so tab i opens page i through onItemSelected. The
 * tab list and the page list are built separately and must keep the same order and length. The
 * grid is built only after the pager has its adapter, because setupTabs also moves the pager.
 */
package com.gallaren.sekeh.activities.bill;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.electricity.ElectricityBillFragment;
import com.gallaren.sekeh.activities.bill.gas.GasBillFragment;
import com.gallaren.sekeh.activities.bill.mobile.MobileBillFragment;
import com.gallaren.sekeh.activities.bill.telephone.TelephoneBillFragment;
import com.gallaren.sekeh.adapter.InquiryAdapter;
import com.gallaren.sekeh.model.inquiry.InquiryModel;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentFragment extends Fragment implements InquiryAdapter.ItemSelectedListener {

    /**
     * ButterKnife.bind in onCreateView fills both views, so they are null until then.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rclTabs)
    RecyclerView rclTabs;

    /**
     * The adapter must be set first, because setupTabs calls setCurrentItem(3) and that only has
     * an effect once the pager has pages.
     */
    private void setPagerAdapter(PagerAdapter pagerAdapter) {
        viewPager.setAdapter(pagerAdapter);
        setupTabs();
    }

    private void setupTabs() {
        // A span count of 4 fits all four tabs on one row.
        rclTabs.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        List<InquiryModel> inquiries = new ArrayList<>();
        inquiries.add(new InquiryModel(getString(R.string.gas), R.drawable.gas));
        inquiries.add(new InquiryModel(getString(R.string.mobile), R.drawable.ic_hamrah_aval));
        inquiries.add(new InquiryModel(getString(R.string.tel), R.drawable.ic_mokhaberat));
        inquiries.add(new InquiryModel(getString(R.string.electricity), R.drawable.skh_bargh_bill));

        // Passing this as the listener sends each tab tap back to onItemSelected.
        InquiryAdapter<InquiryModel> tableAdapter = new InquiryAdapter<>(inquiries, BillPaymentFragment.this);
        rclTabs.setAdapter(tableAdapter);
        // Start on the last tab (electricity)
        rclTabs.scrollToPosition(3);
        // Index 3 is the last of the four entries; the highlighted tab and the shown page are set
        // to the same index so they agree.
        tableAdapter.selectPosition(3);
        viewPager.setCurrentItem(3);
    }

    @Override
    public void onItemSelected(int position) {
        // The tab's adapter position is used directly as the page index, which works only while
        // both lists share the same order.
        viewPager.setCurrentItem(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill, container, false);
        // The views must be bound here, because onViewCreated runs next and uses viewPager.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        final TabPagerAdapter billTabAdapter = new TabPagerAdapter(getChildFragmentManager());
        billTabAdapter.addTab(new GasBillFragment(), getString(R.string.gas), R.drawable.gas);
        billTabAdapter.addTab(new MobileBillFragment(), getString(R.string.mobile), R.drawable.ic_hamrah_aval);
        billTabAdapter.addTab(new TelephoneBillFragment(), getString(R.string.tel), R.drawable.ic_mokhaberat);
        billTabAdapter.addTab(new ElectricityBillFragment(), getString(R.string.electricity), R.drawable.skh_bargh_bill);
        setPagerAdapter(billTabAdapter);
    }

    /**
     * Three parallel lists describe the pages, and index i in each list belongs to the same page.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();
        private final List<Integer> icons = new ArrayList<>();

        TabPagerAdapter(FragmentManager fm) {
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
            // Returns the instance added in onViewCreated rather than creating a new one.
            return fragments.get(position);
        }

        /**
         * Appends to all three lists together so they stay the same length and aligned.
         */
        public void addTab(Fragment fragment, String title, int icon) {
            fragments.add(fragment);
            titles.add(title);
            icons.add(icon);
        }
    }
}
