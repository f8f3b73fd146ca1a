/*
 * Payment screen for a loan instalment. It reads the inquiry request and response from the
 * launching intent and shows the loan id, cash desk id, due price and loan price. The user can
 * pick one of the two prices or type an amount. KosarDetailPresenter fills these views through the
 * BillHistoryView methods, fetches invoices and starts the payment flow, while this activity
 * renders and forwards clicks. Choosing a price radio copies that price into the amount field, and
 * typing into the field clears the radio choice.
 */
package com.gallaren.sekeh.activities.insurance.kosar.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.gallaren.sekeh.utils.SekehUtils;

import com.gallaren.sekeh.activities.insurance.kosar.info.InquiryPresenterImpl;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarLoanParams;

import app.charity.extras.RequestParams.ParamKey;
import app.ui.LoadingDialog;
import app.mostused.MostUsedRepository;
import app.bill.history.BillHistoryListener;
import app.bill.history.BillHistoryView;

public class DetailActivity extends AppCompatActivity implements BillHistoryView {


    @BindView(R.id.edtAmount)
    EditText edtAmount;
    @BindView(R.id.txtLoanIdValue)
    TextView txtLoanIdValue;
    @BindView(R.id.txtCashDeskIdValue)
    TextView txtCashDeskIdValue;
    @BindView(R.id.txtDuePriceValue)
    TextView txtDuePriceValue;
    @BindView(R.id.txtLoanPriceValue)
    TextView txtLoanPriceValue;
    @BindView(R.id.rbDuePriceTitle)
    RadioButton rbDuePriceTitle;
    @BindView(R.id.rbLoanPriceTitle)
    RadioButton rbLoanPriceTitle;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    BillHistoryListener presenter;
    Dialog waitDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_contract);
        // Views must be bound before the presenter is built, because its constructor writes into
        // them at once.
        ButterKnife.bind(this);
        // Created here so showWait and dismissWait always find a dialog.
        waitDialog = new LoadingDialog(this);

        // Both extras must be present: a missing one comes back as null, and the presenter's
        // constructor then fails when it reads from it.
        InquiryPresenterImpl.InquiryResponse response = (InquiryPresenterImpl.InquiryResponse) getIntent().getSerializableExtra(ParamKey.INSURANCE_INQUIRY_RESPONSE.name());
        KosarLoanParams request = (KosarLoanParams) getIntent().getSerializableExtra(ParamKey.INSURANCE_INQUIRY_REQUEST.name());

        presenter = new KosarDetailPresenter(this, request, response, MostUsedRepository.create(this));

        // The lambda captures response so either radio can later push its price into the amount
        // field.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onPriceTypeChecked(response, group, checkedId));

        // The watcher formats the amount while the user types.
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
        edtAmount.setOnKeyListener((view, keyCode, event) -> onAmountKey(view, keyCode, event));
    }

    private void onPriceTypeChecked(InquiryPresenterImpl.InquiryResponse response, RadioGroup group, int checkedId) {
        // clearCheck fires this listener with -1, which matches no case, so clearing the radios
        // leaves the typed amount alone.
        switch (checkedId) {
            case R.id.rbDuePriceTitle:
                // Both cases end in showStatus, which writes the chosen price into edtAmount and
                // focuses it.
                presenter.showTitle(response.getDuePrice());
                break;
            case R.id.rbLoanPriceTitle:
                presenter.showMessage(response.getLoanPrice());
                break;
        }
    }

    // Typing an amount by hand drops the preset price choice.
    private boolean onAmountKey(View view, int keyCode, KeyEvent event) {
        radioGroup.clearCheck();
        // Returning false leaves the key unconsumed, so the edit field still applies it. setText
        // from showStatus sends no key events, so the radio stays checked after a price is copied
        // in.
        return false;
    }

    @Override
    public void showBillId(String billId) {
        txtCashDeskIdValue.setText(billId);
    }

    public String getAmount() {
        // The presenter's Long.valueOf sees only the text that keepDigitsOnly returns, not the
        // formatted text in the field.
        return FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
    }

    public String getCashDeskId() {
        // The ids sent to the presenter come from the displayed text, so they are whatever the
        // presenter's constructor wrote into these labels.
        return txtCashDeskIdValue.getText().toString();
    }

    public String getLoanId() {
        return txtLoanIdValue.getText().toString();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle bundle) {
        // The bundle becomes the intent extras, and the result comes back to this activity under
        // requestCode.
        startActivityForResult(new Intent(this, activityClass).putExtras(bundle), requestCode);
    }

    @Override
    public void showAmount(String value) {
        // showAmount fills the loan price label and showCode fills the due price label; both pass
        // through formatRialAmountText.
        txtLoanPriceValue.setText(FormatUtils.formatRialAmountText(value));
    }

    @Override
    public void showDate(String date) {
        // Receives the request's loan number from the presenter's constructor.
        txtLoanIdValue.setText(date);
    }

    @Override
    public void showStatus(String status) {
        // Called when a price radio is chosen; the new text passes through the thousand separator
        // watcher like typed input.
        edtAmount.setText(status);
        edtAmount.requestFocus();
    }

    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.btnInvoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // btnInvoice asks for the instalment details of the shown cash desk and loan, and
            // buttonNext starts payment with the typed amount.
            case R.id.btnInvoice:
                presenter.showDetails(getCashDeskId(), getLoanId());
                break;
            case R.id.buttonNext:
                presenter.showReceipt(getAmount(), getCashDeskId(), getLoanId());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        ((TextView) findViewById(R.id.main_title)).setText(title);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable runnable) {
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showMsg(int resourceId, SnackMessageType type) {
        new BpSmartSnackBar(this).show(getString(resourceId), type);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class activityClass, Bundle data) {
        Intent intent = new Intent(this, activityClass);
        // A null bundle is allowed and simply starts the activity without extras.
        if (data != null) intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public void showCode(String value) {
        txtDuePriceValue.setText(FormatUtils.formatRialAmountText(value));
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts whichever activity handles the given implicit action and MIME type, and the
        // result returns here under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
