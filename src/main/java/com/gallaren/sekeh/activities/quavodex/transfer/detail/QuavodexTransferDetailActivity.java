/*
 * Builds a read-only summary of a finished cheque transfer from intent extras and lets the user
 * leave only toward home. buildRows turns the cheque, the receiver list and the extra strings into
 * ordered key-value rows for KeyValueAdapter. Both the toolbar back button and the system back key
 * go through goHome.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.model.BankName;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

import app.charity.extras.RequestParams;
import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValueListBuilder;
import quavodex.identity.Identity;

/**
 * Result of an e-cheque transfer: the cheque (ChequeDynamicDataInquiryByReceiverResponse), its new
 * receivers (ReceiverInfoInquiryByDrawerResponse) and the card's bank logo (maskedPan).
 */
public class QuavodexTransferDetailActivity extends AppCompatActivity {

    private void goHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes every activity above an existing HomeActivity in the task, this one
        // included, so leaving never returns into the screens stacked above home.
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeIntent);
    }

    @SuppressWarnings("unchecked")
    private List buildRows() {
        // Both extras must be present: a null cheque fails at its first field read, and a null
        // receiver list fails in the loop below.
        ChequeDynamicData cheque = (ChequeDynamicData) getIntent().getSerializableExtra(
                RequestParams.ParamKey.ChequeDynamicDataInquiryByReceiverResponse.name());
        List<Identity> receivers = (List<Identity>) getIntent().getSerializableExtra(
                RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name());
        KeyValueListBuilder builder = new KeyValueListBuilder<>()
                .addEntry("شماره چک", getIntent().getStringExtra("chequeId"))
                .addEntry("شماره سریال", cheque.serialNo)
                .addEntry("نام بانک", BankName.getNameByCode(cheque.bankCode))
                .addEntry("تاریخ وصول", cheque.getDueDate().toPersianString())
                .addEntry("مبلغ چک", FormatUtils.formatRialBigDecimal(cheque.amount))
                .addEntry("seperator", "line");
        // Adds two rows per receiver in list order, so two receivers add four rows between the
        // separator entries.
        for (Identity receiver : receivers) {
            builder.addEntry("کد/شناسه ملی دریافت کننده", receiver.getNationalCode())
                    .addEntry("نام دریافت کننده", receiver.getName());
        }
        builder.addEntry("seperator", "line")
                .addEntry("کد/شناسه ملی انتقال دهنده", getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name()));
        return builder.getEntryList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_transfer_detail);
        ((TextView) findViewById(R.id.main_title)).setText("انتقال چک");
        findViewById(R.id.btn_back).setOnClickListener(this::onBackClicked);
        RecyclerView rclPairs = findViewById(R.id.rclPairs);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclPairs.setAdapter(new KeyValueAdapter(buildRows()));
        MerchantHistoryActivity.TransactionItem.loadBankIcon((ImageView) findViewById(R.id.imgLogo), getIntent().getStringExtra("maskedPan"));
    }

    private void onBackClicked(View view) {
        goHome();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never just finishes this screen; it always goes home.
        goHome();
    }
}
