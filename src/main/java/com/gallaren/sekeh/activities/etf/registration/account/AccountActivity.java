/*
 * Drives the screen where the user enters a 24-character sheba number and an amount, accepts the
 * terms and starts a transfer, while AccountRegistrationPresenter does the checks and network
 * calls. onCreate binds the views, styles the terms text, then builds the presenter from the
 * PaymentResponse extra, and the presenter at once calls back into onRetry, setTitle and
 * showBillDetails. The sheba field is filled in one of two ways. One is a favorite picked in
 * MostUsedActivity, which returns through resultLauncher to onFavoriteResult. The other is the
 * callback of AddMostUsedDialog.
 */
package com.gallaren.sekeh.activities.etf.registration.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.AddMostUsedDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.ui.LoadingDialog;
import app.bill.payment2.BillPaymentListener;
import app.bill.payment2.BillPaymentView;
import app.charity.extras.RequestParams;
import etf.PaymentRequestData;
import etf.PaymentResponse;

import base.ActivityCleaner;

import java.util.List;
import java.util.Objects;

public class AccountActivity extends DisposableActivity implements BillPaymentView {

    private BillPaymentListener presenter;
    /**
     * Created in onCreate; the presenter shows it through showWait and hides it through
     * dismissWait around each of its network calls.
     */
    private LoadingDialog loadingDialog;

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.amount_stock)
    TextView txtStockAmount;
    @BindView(R.id.txtRemainAmount)
    TextView txtRemainAmount;
    @BindView(R.id.edit_sheba)
    EditText edtSheba;
    @BindView(R.id.imageButtonMyPhone)
    FrameLayout imageButtonMyPhone;
    @BindView(R.id.edit_rial)
    EditText edtAmount;
    @BindView(R.id.btnNext)
    RelativeLayout btnNext;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.radio_terms)
    AppCompatRadioButton rdTerms;

    @BindView(R.id.text_term_conditions)
    TextView textTermConditions;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; every launch through startActivityForResult2 reports back to
     * onFavoriteResult.
     */
    ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onFavoriteResult);

    /**
     * Predicate handed to CollectionUtils.findFirst in onRetry to spot an existing wallet-cashout
     * favorite.
     */
    private static boolean isWalletCashout(MostUsedModel model) {
        return model.getType() == MostUsedType.WALLET_CASHOUT;
    }

    /**
     * Does nothing when canPopupShow is false; otherwise opens AddMostUsedDialog, and the favorite
     * it returns has its value written straight into the sheba field.
     */
    private void fillFromMostUsed(MostUsedType type, boolean canPopupShow) {
        if (canPopupShow)
            showMostUsedDialog(type, new TollCallback<MostUsedModel>() {
                @Override
                public void invoke(MostUsedModel data) {
                    setShebaNumber(data.value);
                }
            });
    }

    /**
     * Only RESULT_OK is handled, so a cancelled favorites screen leaves the sheba field as it was;
     * requireNonNull throws if an OK result carries no data intent.
     */
    private void onFavoriteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = Objects.requireNonNull(result.getData());
            MostUsedModel model = (MostUsedModel) intent
                    .getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
            setShebaNumber(model.value);
        }
    }


    /**
     * The field is reformatted by ThousandSeparatorWatcher as the user types, so the text goes
     * through FormatUtils.keepDigitsOnly before the presenter parses it with Long.valueOf.
     */
    public String getAmount() {
        return FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
    }

    public boolean isTermsAccepted() {
        return rdTerms.isChecked();
    }

    /**
     * Strips "IR" so the presenter can require exactly 24 characters and then prepend "IR" itself;
     * typing "IR" plus 24 digits and typing the 24 digits alone both reach the presenter as the
     * same 24 characters.
     */
    public String getShebaNumber() {
        return edtSheba.getText()
                .toString()
                .replace("IR", "");
    }

    @Override
    public void showBillDetails(String stockAmount, String remainAmount) {
        txtStockAmount.setText(stockAmount);
        txtRemainAmount.setText(remainAmount);
    }

    public void setShebaNumber(String shebaNumber) {
        edtSheba.setText(shebaNumber);
    }

    @Override
    public void dismissWait() {
        loadingDialog.dismiss();
    }

    /**
     * The presenter's onCancel uses this to open the favorites list; launching through
     * resultLauncher routes the answer to onFavoriteResult.
     */
    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle extras) {

        Intent intent = new Intent(this, activityClass);
        intent.putExtras(extras);
        resultLauncher.launch(intent);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf_account);
        // ADJUST_PAN shifts the window up instead of resizing it, so the focused field stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // getAmount undoes this formatting before the value leaves the activity.
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));

        Spannable spannable = new SpannableString(getString(R.string.term_condition_etf));

        // Spans are half-open, so characters 11 to 20 of the terms text become red and bold;
        // setSpan throws IndexOutOfBoundsException if the string is shorter than 21 characters.
        int startIndex = 11;
        int endIndex = 21;
        spannable.setSpan(
                new ForegroundColorSpan(Color.RED),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTermConditions.setText(spannable);


        // The presenter constructor reads the minimum and maximum amounts from this response to
        // fill the two amount labels.
        PaymentResponse billInfoResponse =
                ((PaymentResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name()));

        // Must run after ButterKnife.bind and the LoadingDialog, because the constructor
        // immediately calls onRetry, setTitle and showBillDetails on this activity.
        presenter = new AccountRegistrationPresenter(this, billInfoResponse);
    }

    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.btnNext,
            R.id.btn_back,
            R.id.imageButtonMyPhone,
            R.id.text_term_conditions
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Both extras are read again from the intent on every click and passed unchanged
                // to startPayment, which validates the form before they are used.
                PaymentResponse billInfoResponse =
                        ((PaymentResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name()));


                PaymentRequestData requestData =
                        ((PaymentRequestData) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name()));
                presenter.startPayment(getShebaNumber(), getAmount(), isTermsAccepted(), billInfoResponse, requestData);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.imageButtonMyPhone:
                // presenter.onCancel opens MostUsedActivity filtered to WALLET_CASHOUT entries;
                // the chosen entry returns through onFavoriteResult.
                presenter.onCancel();
                break;
            case R.id.text_term_conditions:
                PaymentResponse billInfoResponse2 =
                        ((PaymentResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name()));

                // The terms URL comes from the same RESPONSE extra that the presenter was built
                // from.
                SekehUtils.openWebView(this, billInfoResponse2.getTermsUrl(), getString(R.string.label_rules));

                break;
        }
    }


    @Override
    public void onRetry() {

        // Runs from the presenter constructor during onCreate; a null favorites list means no
        // dialog is offered.
        List<MostUsedModel> models = new AppStorage(getApplicationContext()).getFavorites();
        if (models == null)
            return;

        // offer to save the sheba only when no wallet cashout favorite exists yet
        MostUsedModel mostUsed = CollectionUtils.findFirst(models, AccountActivity::isWalletCashout);
        fillFromMostUsed(MostUsedType.WALLET_CASHOUT, mostUsed == null);

    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable callback) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, callback);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        loadingDialog.show();
    }


    /**
     * A null bundle is allowed and simply starts the activity with no extras.
     */
    @Override
    public void startActivity(Class activityClass, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }


    /**
     * Shown with an empty fragment tag; the callback receives the favorite the user adds in the
     * dialog.
     */
    public void showMostUsedDialog(MostUsedType mostUsedType, final TollCallback<MostUsedModel> callback) {
        AddMostUsedDialog dialog = new AddMostUsedDialog(mostUsedType, callback);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Uses the platform startActivityForResult with the given MIME type, so its result does
        // not come through resultLauncher or onFavoriteResult.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
