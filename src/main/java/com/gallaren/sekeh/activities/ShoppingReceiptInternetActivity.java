/*
 * onCreate binds the views, wires the back and next buttons, and fills the receipt from the QRSale
 * extra. The payment row (through @OnClick) and the next button both call onViewClicked, which
 * starts the payment screen through resultLauncher. onPaymentResult then closes this screen with
 * RESULT_OK only when the payment screen returned RESULT_OK.
 */
package com.gallaren.sekeh.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.payment.QRSale;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;

/**
 * Receipt of a QR purchase (the QRSale in REQUESTDATA): store, terminal, date, reference and
 * amount. The payment row forwards the same extras to PaymentCardNumberActivity and reports that
 * screen's outcome to its own caller, as SsoReceiptInternetActivity does.
 */
public class ShoppingReceiptInternetActivity extends AppCompatActivity {
    @BindView(R.id.buttonNext)
    RelativeLayout btnNext;
    @BindView(R.id.layout_payment)
    RelativeLayout layoutPayment;
    @BindView(R.id.layout_inquiryQr)
    RelativeLayout layoutInquiryQr;
    @BindView(R.id.store_name_message_terminal)
    TextView storeNameTerminal;
    @BindView(R.id.date_time)
    TextView dateTime;
    @BindView(R.id.refrence_id)
    TextView refrenceId;
    @BindView(R.id.amount_qr)
    TextView amountQr;
    @BindView(R.id.terminal_id)
    TextView terminalId;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * The launcher is registered as a field initializer because registerForActivityResult must be
     * called before the activity is started.
     */
    private final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new StartActivityForResult(),
            this::onPaymentResult);

    private void bindReceiptDetails() {
        // The cast expects REQUESTDATA to hold a QRSale; the fields below all read from its
        // request and additional data.
        QRSale sale = (QRSale) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        storeNameTerminal.setText(sale.additionalData.name);
        terminalId.setText(sale.request.commandParams.merchantId);
        // Date and time are joined with one space.
        dateTime.setText(String.format("%s %s", sale.request.commandParams.date, sale.request.commandParams.time));
        refrenceId.setText(sale.request.commandParams.rrn);
        // The amount is turned into a string, formatted by formatWithCommas and followed by the
        // rial label.
        amountQr.setText(SekehUtils.formatWithCommas(sale.request.commandParams.amount + "") + " " + getString(R.string.main_rial));
        layoutInquiryQr.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.layout_payment)
    public void onViewClicked() {
        Intent intent = new Intent(this, PaymentCardNumberActivity.class);
        intent.putExtra("code", getIntent().getSerializableExtra("code"));
        // PAYERID is forwarded, and is false when this screen got none.
        intent.putExtra(RequestParams.ParamKey.PAYERID.name(), getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false));
        // The same REQUESTDATA object is passed on, so the payment screen receives what this
        // receipt shows.
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString()));
        resultLauncher.launch(intent);
    }

    private void onPaymentResult(ActivityResult result) {
        // Any code other than RESULT_OK, including a cancel that carries a leftover timer, is
        // reported as RESULT_CANCELED with no data.
        setResult(result.getResultCode() == RESULT_OK ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingreceiptinternet);
        ButterKnife.bind(this);
        mainTitle.setText(getString(R.string.main_pay));
        btnBack.setOnClickListener(v -> finish());
        btnNext.setOnClickListener(v -> onViewClicked());
        // Runs after ButterKnife.bind, because it writes into the bound views.
        bindReceiptDetails();
    }
}
