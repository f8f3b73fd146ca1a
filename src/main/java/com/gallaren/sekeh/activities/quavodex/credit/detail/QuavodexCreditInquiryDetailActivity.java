/*
 * Shows the result of a card owner inquiry. onCreate reads a bank account and a pan from the
 * launching intent. It builds a CardOwnerInquiryPresenter with this activity as its InquiryView,
 * and it loads the bank logo for the pan. The InquiryView callbacks showItems and setTitle fill
 * the row list and the header text. The back button goes to HomeActivity instead of finishing this
 * screen.
 */
package com.gallaren.sekeh.activities.quavodex.credit.detail;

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
import com.gallaren.sekeh.activities.quavodex.model.BankAccount;

import app.bill.inquiry.CardOwnerInquiryPresenter;
import app.bill.inquiry.InquiryRow;
import app.bill.inquiry.InquiryView;
import app.charity.extras.RequestParams;
import app.keyvalue.ItemAdapter;

import java.util.List;

public class QuavodexCreditInquiryDetailActivity extends AppCompatActivity implements InquiryView {
    @BindView(R.id.main_title)
    TextView txtTile;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    private CardOwnerInquiryPresenter presenter;

    private void navigateToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP finishes every activity above an existing HomeActivity in the task and brings
        // that HomeActivity forward, so the back stack shrinks back to home instead of growing.
        // When no HomeActivity is in the task, a new one starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void showItems(List<InquiryRow> itemList) {
        // Each call builds a fresh adapter and layout manager, which replaces any list shown
        // before. The vertical, non-reversed layout keeps the rows in itemList order.
        ItemAdapter adapter = new ItemAdapter(itemList);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclPairs.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_credit_inquiry_detail);
        ButterKnife.bind(this);
        String maskedPan = getIntent().getStringExtra("pan");
        // The account is read as a Serializable stored under the REQUESTDATA key name. If that
        // extra is absent, the presenter receives null.
        presenter = new CardOwnerInquiryPresenter(this, (BankAccount) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name()));
        MerchantHistoryActivity.TransactionItem.loadBankIcon(imgLogo, maskedPan);
    }

    @Override
    public void setTitle(String title) {
        txtTile.setText(title);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // The binding wires only btn_back to this method, so the check passes for every click it
        // delivers.
        if (view.getId() == R.id.btn_back)
            navigateToHome();

    }
}
