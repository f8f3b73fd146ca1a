/*
 * Shows the details of a registered cheque as a vertical list of label/value pairs, with a bank
 * logo and a back button. onCreate reads the inquiry response and the cheque from intent extras
 * keyed by enum names. It then builds QuavodexRegisterDetailPresenter, whose constructor at once
 * calls back into setTitle and showItems on this activity. The back button returns to HomeActivity
 * rather than to the previous screen.
 */
package com.gallaren.sekeh.activities.quavodex.register.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.model.Cheque;
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;

import app.charity.extras.RequestParams;
import app.keyvalue.KeyValueAdapter;
import bill.history.view.BillHistoryView;
import billhistory.BillHistoryPresenter;

import java.util.List;

public class QuavodexRegisterDetailActivity extends AppCompatActivity implements BillHistoryView {
    private BillHistoryPresenter presenter;

    @BindView(R.id.main_title)
    TextView txtTile;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing HomeActivity in the task,
     * this one included, instead of stacking another home screen on top.
     */
    private void goHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    @Override
    public void showItems(List items) {
        // Each call installs a fresh adapter and layout manager, so a second call replaces the
        // list rather than appending to it.
        KeyValueAdapter adapter = new KeyValueAdapter(items);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclPairs.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_register_detail);
        // Binding must come before the presenter is built, because its constructor writes the
        // title and the list into these views straight away.
        ButterKnife.bind(this);

        ChequeInquiryResponse inquiryResponse = (ChequeInquiryResponse) getIntent().getSerializableExtra(
                RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name());
        Cheque registration = (Cheque) getIntent().getSerializableExtra(
                RequestParams.ParamKey.ChequeRegistrationByDrawerRequest.name());
        presenter = new QuavodexRegisterDetailPresenter(this, inquiryResponse, registration);
        String maskedPan = getIntent().getStringExtra("maskedPan");
        MerchantHistoryActivity.TransactionItem.loadBankIcon(imgLogo, maskedPan);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goHome();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTile.setText(title);
    }
}
