/*
 * Builds a two-tab pager. A TabPagerAdapter holds the contract list fragment and the transaction
 * fragment in that order, and the TabLayout takes its tabs and titles from that adapter.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.list;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.contract.ContractListFragment;
import com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.transaction.TransactionFragment;
import com.gallaren.sekeh.adapter.TabPagerAdapter;
import com.google.android.material.tabs.TabLayout;

/**
 * Direct-debit (automatic wallet charge) contracts and their transactions, one tab each.
 */
public class ContractTransactionListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_transaction_list);
        ((TextView) findViewById(R.id.main_title)).setText("شارژ خودکار کیف پول");
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        // The fragments are managed by this activity's support fragment manager, so they follow
        // its lifecycle.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ContractListFragment(), "قراردادها");
        adapter.addFragment(new TransactionFragment(), "تراکنش ها");
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The adapter is set before the TabLayout is linked, so setupWithViewPager finds both
        // pages and their titles.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
