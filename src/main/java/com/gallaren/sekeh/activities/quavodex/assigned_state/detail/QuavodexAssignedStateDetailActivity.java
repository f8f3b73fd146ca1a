/*
 * Shows the details of one cheque, with its receivers, as a vertical list of key/value rows.
 * onCreate reads a ChequeWithHolders from the launching intent and hands it to
 * QuavodexAssignedStateDetailPresenter. That presenter builds the rows in its constructor and
 * calls back into showItems on this activity before onCreate returns. An optional masked PAN extra
 * picks the bank logo shown in the header.
 */
package com.gallaren.sekeh.activities.quavodex.assigned_state.detail;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.model.ChequeWithHolders;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.history.HistoryScreen;
import app.keyvalue.KeyValueAdapter;
import billhistory.BillHistoryPresenter;
import app.charity.extras.RequestParams;

public class QuavodexAssignedStateDetailActivity extends AppCompatActivity implements HistoryScreen {

    private BillHistoryPresenter presenter;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_assigned_state_detail);
        ButterKnife.bind(this);
        // The cheque travels as a Serializable extra keyed by the REQUESTDATA enum constant's
        // name, so the sender must use that same key.
        ChequeWithHolders chequeWithHolders = (ChequeWithHolders) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
        // The presenter calls showItems from its constructor, so setContentView must already have
        // run, or findViewById in showItems finds no RecyclerView.
        presenter = new QuavodexAssignedStateDetailPresenter(this, chequeWithHolders);
        // Logo loading is optional: a missing maskedPan skips it, and any exception it throws is
        // printed and ignored so the detail list still shows.
        try {
            String pan = getIntent().getStringExtra("maskedPan");
            if (pan != null) {
                MerchantHistoryActivity.TransactionItem.loadBankIcon(imgLogo, pan);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void showItems(List items) {
        // The RecyclerView is looked up on each call rather than bound, and each call replaces the
        // layout manager and the adapter with fresh ones.
        RecyclerView rclPairs = findViewById(R.id.rclPairs);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclPairs.setAdapter(new KeyValueAdapter(items));
    }
}
