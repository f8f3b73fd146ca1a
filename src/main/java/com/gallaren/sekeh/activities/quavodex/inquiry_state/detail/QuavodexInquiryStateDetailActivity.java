/*
 * Shows the details of one cheque inquiry result as a vertical list of key/value rows. onCreate
 * binds the views and then creates QuavodexInquiryStateDetailPresenter with the cheque data and
 * the "pan" extra. The presenter's constructor calls back into setTitle and showItems right away,
 * so the views must be bound before it is built. The same PAN picks the bank logo shown in the
 * header, and the back button goes to HomeActivity instead of simply finishing.
 */
package com.gallaren.sekeh.activities.quavodex.inquiry_state.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charity.extras.RequestParams;
import billhistory.BillHistoryPresenter;
import app.history.HistoryScreen;
import app.keyvalue.KeyValueAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicDataExtended;

import java.util.List;

public class QuavodexInquiryStateDetailActivity extends AppCompatActivity implements HistoryScreen {

    private BillHistoryPresenter presenter;
    @BindView(R.id.main_title)
    TextView txtTile;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_transfer_state_detail);
        // Must run before the presenter is created, because its constructor writes the title and
        // the row list into these bound views.
        ButterKnife.bind(this);
        String pan = getIntent().getStringExtra("pan");
        // The extra stored under the REQUESTDATA name must be a ChequeDynamicDataExtended, or the
        // cast throws.
        presenter = new QuavodexInquiryStateDetailPresenter(this, ((ChequeDynamicDataExtended) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name())), pan);
        MerchantHistoryActivity.TransactionItem.loadBankIcon(imgLogo, pan);
    }

    @Override
    public void setTitle(String title) {
        txtTile.setText(title);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.btn_back) {
            goHome();
        }
    }

    private void goHome() {
        Intent i = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, an existing HomeActivity in the task has every activity above it
        // finished, this one included, instead of a new home screen being stacked on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void showItems(List items) {
        // Each call builds a new adapter and layout manager, so a later call replaces the earlier
        // list rather than adding to it.
        KeyValueAdapter adapter = new KeyValueAdapter(items);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclPairs.setAdapter(adapter);
    }
}
