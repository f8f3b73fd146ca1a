/*
 * Shows a cashout confirmation received from the previous screen and gathers any extra codes it
 * requires before the PIN step. onCreate reads the confirmation from the intent, gives it to
 * WalletCashoutValidationPresenter, and shows or hides the national, postal and shahab code inputs
 * according to its flags. The next button sends the three typed codes to the presenter. The
 * presenter reports back through the WalletCashoutValidationView methods implemented here: wait
 * dialog, bottom sheets, messages, errors, navigation and saving a response.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.wallet.wallet_cashout_confirmation.WalletCashoutConfirmation;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.gartavik.arclayout.ArcLayout;

import app.charity.extras.RequestParams;

import app.ui.LoadingDialog;

import contract.WalletCashoutValidation;
import contract.WalletCashoutValidationView;

public class WalletCashoutValidationActivity extends DisposableActivity implements WalletCashoutValidationView {
    @BindView(R.id.main_title)
    TextView mainTitle;

    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.arc)
    ArcLayout arc;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.filterHistory)
    FrameLayout filterHistory;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.MyTextView15)
    TextView MyTextView15;
    @BindView(R.id.points)
    TextView points;
    @BindView(R.id.layout_shahabCode)
    View layout_shahabCode;
    @BindView(R.id.layout_postalCode)
    View layout_postalCode;
    @BindView(R.id.layout_nationalCode)
    View layout_nationalCode;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;

    /**
     * Read even when layout_nationalCode is hidden; the presenter gets this text whatever the
     * visibility flags say.
     */
    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getPostalCode() {
        return edtPostalCode.getText().toString();
    }

    public String getShahabCode() {
        return edtShahabCode.getText().toString();
    }

    @BindView(R.id.edtPostalCode)
    EditText edtPostalCode;
    @BindView(R.id.edtShahabCode)
    EditText edtShahabCode;
    protected LoadingDialog loadingDialog;
    private WalletCashoutValidation presenter;
    /**
     * Set once in onCreate from the intent extra and shared with the presenter and with
     * showConfirmation.
     */
    WalletCashoutConfirmation.WalletCashoutConfirmationResponseModel confirmation;
    private WalletCashoutValidationActivity activity;


    @Override
    public void dismissWait() {
        loadingDialog.dismiss();
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment fragment) {
        // Shows whatever sheet the presenter builds on this activity's fragment manager.
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showConfirmation(WalletCashoutConfirmation.WalletCashoutConfirmationResponseModel confirmation) {
        // The values come from the confirmation field set in onCreate.
        account.setText(this.confirmation.accountNumber);
        bankName.setText(this.confirmation.bankName);
        name.setText(this.confirmation.ownerName);
        // String.valueOf turns a commission of 5000 into "5000.0" before
        // SekehUtils.removeDecimalPart. Unlike amount, the commission is not passed through
        // formatThousandsText.
        commission.setText(String.format("%s %s", SekehUtils.removeDecimalPart(String.valueOf(this.confirmation.commission.doubleValue())), getString(R.string.main_rial)));
        amount.setText(String.format("%s %s", FormatUtils.formatThousandsText(SekehUtils.removeDecimalPart(String.valueOf(this.confirmation.amount))), getString(R.string.main_rial)));
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cashout_validation);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

        activity = this;
        loadingDialog = new LoadingDialog(activity);
        // The extra under RequestParams.ParamKey.RESPONSE must be present and of this type. A
        // wrong type fails the cast, and the flags below are read with no null check.
        confirmation = (WalletCashoutConfirmation.WalletCashoutConfirmationResponseModel) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.getValue());
        presenter = new WalletCashoutValidationPresenter(this, disposables, confirmation);
        // Each flag decides on its own whether its row is VISIBLE or GONE; GONE also frees the
        // row's layout space.
        if(confirmation.needNationalCode)
            layout_nationalCode.setVisibility(View.VISIBLE);
        else layout_nationalCode.setVisibility(View.GONE);
        if(confirmation.needPostalCode)
            layout_postalCode.setVisibility(View.VISIBLE);
        else layout_postalCode.setVisibility(View.GONE);
        if(confirmation.needShahabCode)
            layout_shahabCode.setVisibility(View.VISIBLE);
        else layout_shahabCode.setVisibility(View.GONE);


    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // The presenter takes the codes in national, shahab, postal order, which differs
                // from the order of the getters, so keep that order when changing the call.
                presenter.showPinSheet(getNationalCode(), getShahabCode(), getPostalCode());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(getString(R.string.wallet_cashout));
    }

    @Override
    public void showError(ExceptionModel exception, Runnable onRetry) {
        SekehUtils.showErrorDialog(activity, exception, getSupportFragmentManager(), false, onRetry);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        BpSmartSnackBar bs = new BpSmartSnackBar(activity);
        bs.show(msg, type);
    }

    @Override
    public void showWait() {
        loadingDialog.show();
    }

    @Override
    public void startActivity(Class target, Bundle extra) {
        Intent intent = new Intent(this, target);
        // A null bundle is skipped, so the target starts with no extras.
        if (extra != null)
            intent.putExtras(extra);
        startActivity(intent);
    }

    @Override
    public void saveResponse(Object response) {
        // The response is serialized to JSON with Gson and written through
        // AppPreferences.setFavorites using the application context.
        AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(response));
    }
}
