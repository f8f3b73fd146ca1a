/*
 * Collects a Sheba account number, an amount and acceptance of the terms for an offline ETF
 * payment, and hands them to an OfflineAccountPresenter. The presenter is built from intent extras
 * and the stored phone number. It drives the screen back through the BillHistoryView methods
 * implemented here, which cover progress, messages, errors, the title and navigation. A favorite
 * chosen in another activity returns through favoriteLauncher and fills the Sheba field.
 */
package com.gallaren.sekeh.activities.etf.offline.account;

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
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.CollectionUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import offline.account.OfflineAccountPresenter;

import app.ui.LoadingDialog;

import app.payment.BillHistoryView;
import app.payment.BillPaymentView;

import app.payment2.LoanRequest;

import app.charity.extras.RequestParams;

import payee.Payee;

import base.ActivityCleaner;

import java.util.List;
import java.util.Objects;

public class OfflineAccountActivity extends DisposableActivity implements BillHistoryView {


    @BindView(R.id.txtShebaNumber)
    EditText edtSheba;
    @BindView(R.id.edit_rial)
    EditText edtAmount;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.amount_stock)
    TextView txtStockAmount;
    @BindView(R.id.text_term_conditions)
    TextView textTermConditions;
    @BindView(R.id.radio_terms)
    AppCompatRadioButton rdTerms;
    /**
     * Created in onCreate from the intent extras. The Next and favorites buttons act through it.
     */
    private BillPaymentView presenter;
    private LoadingDialog progressDialog;
    /**
     * Read from the RESPONSE extra and used in three ways: given to the presenter, passed again
     * with each payment, and asked for the agreement link.
     */
    private LoanRequest response;
    private Payee request;

    /**
     * Receives the favorite chosen in the launched activity and puts its value into the Sheba field.
     */
    ActivityResultLauncher<Intent> favoriteLauncher = registerForActivityResult(new StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                // Throws NullPointerException if a successful result carries no data intent.
                Objects.requireNonNull(data);

                // This extra is looked up by getValue(), not by name() like the other keys here,
                // so the returning activity must store the favorite under that same string.
                MostUsedModel pack = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                setShebaNumber(pack.value);

            }
        }
    });

    /**
     * The text passes through FormatUtils.keepDigitsOnly before it reaches the presenter, because
     * the field carries a ThousandSeparatorWatcher added in onCreate.
     */
    public String getAmount() {
        return FormatUtils.keepDigitsOnly(edtAmount.getText().toString());
    }

    public boolean isTermsAccepted() {
        return rdTerms.isChecked();
    }

    /**
     * String.replace removes every "IR" in the text, not only a leading one. For example, "IR1234"
     * becomes "1234".
     */
    public String getShebaNumber() {
        return edtSheba.getText().toString().replace("IR", "");
    }

    public void setShebaNumber(String value) {
        edtSheba.setText(value);
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf_offline_account);

        // ADJUST_PAN pans the window instead of resizing it, so the focused field stays in view
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));

        Spannable spannable = new SpannableString(getString(R.string.term_condition_etf));
        // Characters 11 to 20 of the terms text are drawn red and bold, since end index 21 is
        // exclusive. The string must be at least 21 characters long or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 11, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textTermConditions.setText(spannable);

        // The extras are read before the presenter is built. It takes this response, the
        // NATIONAL_CODE value as identifier and the TITLE value as company name.
        response = (LoanRequest) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name());
        request = (Payee) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUEST.name());

        String companyName = getIntent().getStringExtra(RequestParams.ParamKey.TITLE.name());
        String identifier = getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name());
        presenter = new OfflineAccountPresenter(this, response, identifier, companyName, AppPreferences.getPhoneNumber(this));

    }

    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.btnNext, R.id.text_term_conditions, R.id.btn_back, R.id.imgbtn_favorites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                //--Start payment ETF
                String uniqueCode = getIntent().getStringExtra(RequestParams.ParamKey.NATIONAL_CODE.name());
                presenter.startPayment(getShebaNumber(), getAmount(), isTermsAccepted(), response, uniqueCode, request);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.imgbtn_favorites:
                presenter.onCancel();
                break;
            case R.id.text_term_conditions:
                // Opens the response's agreement link in a web view titled with the rules label.
                SekehUtils.openWebView(OfflineAccountActivity.this, response.getAgreementLink(), getString(R.string.label_rules));
                break;
        }
    }

    @Override
    public void showMsg(String msg, SnackMessageType snackType) {
        new BpSmartSnackBar(this).show(msg, snackType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // Reads the stored favorites. When the list exists, setWalletFavorite receives true if no
        // favorite has the WALLET_CASHOUT type. A null list skips the call.
        AppStorage appStorage = new AppStorage(getApplicationContext());
        List<MostUsedModel> mostUsedModels = appStorage.getFavorites();

        if (mostUsedModels != null) {
            MostUsedModel walletCashout = CollectionUtils.findFirst(mostUsedModels, OfflineAccountActivity::isWalletCashout);
            setWalletFavorite(MostUsedType.WALLET_CASHOUT, walletCashout == null);
        }
    }

    /**
     * Enum constants are single instances, so == is an exact type test.
     */
    private static boolean isWalletCashout(MostUsedModel model) {
        return model.getType() == MostUsedType.WALLET_CASHOUT;
    }

    private void setWalletFavorite(MostUsedType type, boolean notInFavorites) {
    }

    @Override
    public void showError(ExceptionModel exception, Runnable onDismissListener) {
        SekehUtils.showErrorDialog(this, exception, getSupportFragmentManager(), false, onDismissListener);
    }


    @Override
    public void startActivity(Class activity, Bundle bundle) {
        // A null bundle starts the target activity with no extras.
        Intent intent = new Intent(this, activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(bundle);
        favoriteLauncher.launch(intent);

    }


    @Override
    public Context getContext() {
        // The activity itself serves as the presenter's Context.
        return this;
    }

    @Override
    public void showMessage(String message) {
        // Text the presenter sends as a plain message is shown in the stock amount line.
        txtStockAmount.setText(message);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showBillInfo(String billId, String payId, String title, String amount) {
        // not implemented
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type. It uses the activity's
        // older result mechanism with the caller's request code.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
