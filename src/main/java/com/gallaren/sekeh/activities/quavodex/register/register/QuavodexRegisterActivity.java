/*
 * A cheque registration screen that hands its logic to ChequeRegisterPresenterImpl and implements
 * ChequeRegisterView, so the presenter can fill in the title, date, amount, owner, serial and
 * receiver text and ask for waits, messages, errors, a date picker or other activities. onCreate
 * takes the cheque inquiry response, the receiver list and the amount from the launching intent
 * and gives them to the presenter. On register, it gathers the shown date, the intent amount, the
 * description, several intent string extras, the same two serialized objects again and the stored
 * public key, and passes all of them to presenter.submit. The amount always comes from the intent,
 * never from edtAmount.
 */
package com.gallaren.sekeh.activities.quavodex.register.register;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.cheque2.ChequeRegisterPresenter;
import app.cheque2.ChequeRegisterPresenterImpl;
import app.cheque2.ChequeRegisterView;
import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import app.ui.LoadingDialog;

import java.util.ArrayList;

public class QuavodexRegisterActivity extends AppCompatActivity implements ChequeRegisterView {
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.txtAmountValue)
    TextView txtAmountValue;
    @BindView(R.id.text_cheque_owner)
    TextView txtChequeOwner;
    @BindView(R.id.text_cheque_serial)
    TextView txtChequeSerial;
    @BindView(R.id.text_cheque_receiver)
    TextView txtChequeReceiver;
    @BindView(R.id.edtDescription)
    EditText edtDescription;
    @BindView(R.id.edtAmount)
    EditText edtAmount;
    /**
     * Created on the first showWait and reused after that.
     */
    Dialog waitDialog;

    private ChequeRegisterPresenter presenter;

    /**
     * The extra is keyed by the enum constant's name; if it is missing the result is 0.
     */
    public long getAmount() {
        return getIntent().getLongExtra(RequestParams.ParamKey.AMOUNT.name(), 0);
    }

    /**
     * Returns whatever text the date view shows, which the presenter sets through setDateText.
     */
    public String getDate() {
        return txtDate.getText().toString();
    }

    public String getDescription() {
        return edtDescription.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        this.txtTitle.setText(title);
    }

    @Override
    public void setDateText(String txt) {
        txtDate.setText(txt);
    }

    @Override
    public void showWait() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(QuavodexRegisterActivity.this);
        }
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        // Expects showWait to have run first, because waitDialog is created only there.
        waitDialog.dismiss();
    }

    @Override
    public void setAmount(long amount) {
        // Shows the amount formatted by FormatUtils as a rial value.
        txtAmountValue.setText(FormatUtils.formatRialAmountLong(amount));
    }

    @Override
    public void setAccountName(String text) {
        txtChequeOwner.setText(text);
    }

    @Override
    public void setOwnerInfo(String text) {
        txtChequeSerial.setText(text);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable refreshCallback) {
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, refreshCallback);
    }

    @Override
    public void startActivity(Class cls, Bundle data) {
        Intent intent = new Intent(this, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showConfirmation(String min, String max, ItemClickListener itemClickListener) {
        // Hides the keyboard before opening the picker. The picker starts at max, allows min up to
        // a fixed upper bound, and reports the chosen date to itemClickListener.
        hideConfirmation();
        new DatePickerBottomSheetDialog()
                .setCurrentDate(max)
                .setRange(min, "1450/01/01")
                .setButtonText("بعدی")
                .setListener(itemClickListener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    public void hideConfirmation() {
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife needs the content view set first, and binding comes before the presenter so
        // the view setters work once the presenter exists.
        setContentView(R.layout.activity_quavodex_register);
        ButterKnife.bind(this);
        ChequeInquiryResponse response = (ChequeInquiryResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name());
        // A raw, unchecked ArrayList read from a serialized extra; it is null if the extra is
        // absent.
        ArrayList receivers = (ArrayList) getIntent().getSerializableExtra(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name());
        presenter = new ChequeRegisterPresenterImpl(this, response, receivers, getAmount());
    }

    @Override
    public void setChequeList(String text) {
        txtChequeReceiver.setText(text);
    }

    @OnClick({R.id.txtDate, R.id.btn_back, R.id.btnRegister})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.txtDate:
                // Passes the date text currently shown to the presenter.
                presenter.filterByDate(txtDate.getText().toString());
                break;
            case R.id.btnRegister:
                // These extras are read at click time; any that are missing come through as null.
                String chequeId = getIntent().getStringExtra("chequeId");
                String maskedPan = getIntent().getStringExtra("maskedPan");
                String token = getIntent().getStringExtra("token");
                // The response and receiver list are read from the intent again here; the ones
                // from onCreate are not reused.
                ChequeInquiryResponse chequeInquiryByDrawer = (ChequeInquiryResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name());
                ArrayList cqReceivers = (ArrayList) getIntent().getSerializableExtra(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name());
                // The public key comes from AppPreferences and is sent with every submit.
                String publicKey = AppPreferences.getPublicKey(getApplicationContext());
                presenter.submit(getDate(), getAmount(), getDescription(), chequeId, maskedPan, token, chequeInquiryByDrawer, cqReceivers, publicKey);
                break;
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent chosen by action and MIME type, and the result comes back
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
