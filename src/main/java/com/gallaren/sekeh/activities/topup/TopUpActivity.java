/*
 * Builds a tabbed screen: four TopUpFragment pages, each titled from a string resource, are added
 * to a TabPagerAdapter that backs the ViewPager, and the TabLayout takes its tabs from that pager.
 * The view fields are bound first, so the pager and tab views exist before the adapter is
 * attached.
 */
package com.gallaren.sekeh.activities.topup;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

import app.ui.LoadingDialog;

public class TopUpActivity extends AppCompatActivity {
	@BindView(R.id.view_pager)
	ViewPager		viewPager;
	@BindView(R.id.tab_top_up)
	TabLayout		tabTopUp;
	private TabPagerAdapter	adapter;
	private LoadingDialog	loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topup_merchant);
		// Must follow setContentView, because binding looks up view_pager and tab_top_up in the
		// layout set just above.
		ButterKnife.bind(this);
		adapter = new TabPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(new TopUpFragment(), getString(R.string.label_mtn));
		adapter.addFragment(new TopUpFragment(), getString(R.string.label_mci));
		adapter.addFragment(new TopUpFragment(), getString(R.string.label_rightel));
		adapter.addFragment(new TopUpFragment(), getString(R.string.label_shatel));
		viewPager.setAdapter(adapter);
		// setupWithViewPager reads the page titles from the adapter, so it comes after setAdapter,
		// and the tab order matches the addFragment order.
		tabTopUp.setupWithViewPager(viewPager);
		loadingDialog = new LoadingDialog(this);
	}
}
