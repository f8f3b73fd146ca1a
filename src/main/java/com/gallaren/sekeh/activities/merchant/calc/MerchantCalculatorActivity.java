/*
 * Hosts two calculator pages in tabs, with the manual page at index 0 and the automatic page at
 * index 1, and keeps the user on the automatic page. onCreate binds the views and then calls
 * setupPages, which builds the fragments, the pager, the tabs and the title. When a terminal is
 * chosen through the MerchantServiceActivity hook, its id is shown and the terminal is handed to
 * the automatic page.
 */
package com.gallaren.sekeh.activities.merchant.calc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantServiceActivity;
import com.gallaren.sekeh.activities.merchant.calc.automatic.inquiry.AutomaticFragment;
import com.gallaren.sekeh.adapter.TabPagerAdapter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.google.android.material.tabs.TabLayout;

import calcmanual.ManualFragment;

public class MerchantCalculatorActivity extends MerchantServiceActivity {
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    /**
     * Created in setupPages. onTerminalSelected relies on it, so that hook must not run before
     * onCreate has called setupPages.
     */
    private AutomaticFragment automaticFragment;
    private ManualFragment manualFragment;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.tab_merchant_calc)
    TabLayout tabMerchantCalc;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private void setupPages() {
        automaticFragment = new AutomaticFragment();
        manualFragment = new ManualFragment();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of these calls fixes the page indices, manual at 0 and automatic at 1. Both
        // setCurrentItem(1) and the check in onPageSelected depend on that order.
        pagerAdapter.addFragment(manualFragment, getString(R.string.label_calc_manual));
        pagerAdapter.addFragment(automaticFragment, getString(R.string.label_calc_automatic));
        viewPager.setAdapter(pagerAdapter);
        tabMerchantCalc.setupWithViewPager(viewPager);
        // A missing or empty title extra falls back to the fixed default text below.
        String title = getIntent().getStringExtra("title");
        // The FAQ button is hidden and takes no space.
        btnFaq.setVisibility(View.GONE);
        mainTitle.setText(TextUtils.isEmpty(title)
                ? "\u0645\u062d\u0627\u0633\u0628\u0647 \u062a\u0633\u0647\u06cc\u0644\u0627\u062a \u067e\u0630\u06cc\u0631\u0646\u06af\u0627\u0646"
                : title);
        // Selecting the automatic page before the listener is added keeps this first switch from
        // reaching onPageSelected.
        viewPager.setCurrentItem(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {}

            // The manual page is not available: warn and go back to the automatic page
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    new BpSmartSnackBar(MerchantCalculatorActivity.this)
                            .show("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u0642\u0627\u0628\u0644 \u0627\u0631\u0627\u0626\u0647 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f",
                            SnackMessageType.WARN);
                    // The selection of page 1 that follows fails the position check, so the
                    // listener does not loop.
                    MerchantCalculatorActivity.this.viewPager.setCurrentItem(1);
                }
            }
        });
    }

    @Override
    public void onFaqClicked() {}

    @Override
    public void onTerminalSelected(Terminal terminal) {
        // With terminalId 1234, the text reads as the terminal label, a spaced dash, then 1234.
        edtTerminalId.setText(String.format("%s - %s", getString(R.string.terminal_pos), terminal.terminalId));
        automaticFragment.setTerminal(terminal);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_merchant_calc_main);
        ButterKnife.bind(this);
        setupPages();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
