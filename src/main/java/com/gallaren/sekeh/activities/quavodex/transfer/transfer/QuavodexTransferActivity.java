/*
 * Shows a cheque's details for a transfer and hands the transfer request to a presenter. onCreate
 * binds the views and builds QuavodexTransferPresenter from the cheque data and receiver list in
 * the launching Intent plus the local quavodex DAO. The presenter then fills the text fields
 * through the setters here and uses the wait, message, error and navigation methods. When the next
 * button is tapped, onViewClicked re-reads the Intent extras, adds the stored public key and calls
 * submitTransfer.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import app.dao.AppDatabaseHolder;
import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;
import valbera.QuavodexTransferCallback;
import valbera.QuavodexTransferPresenter;
import valbera.QuavodexTransferView;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class QuavodexTransferActivity extends AppCompatActivity implements QuavodexTransferView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.text_serial_number)
    TextView txtSerial;
    @BindView(R.id.text_cheque_status)
    TextView txtStatus;
    @BindView(R.id.text_bank_name)
    TextView txtBankName;
    @BindView(R.id.text_receive_date)
    TextView txtDueDate;
    @BindView(R.id.text_cheque_receiver)
    TextView txtReceiver;
    @BindView(R.id.text_cheque_owner)
    TextView txtOwner;
    @BindView(R.id.text_cheque_amount)
    TextView txtAmount;


    /**
     * Created in onCreate; every transfer action goes through it.
     */
    private QuavodexTransferCallback presenter;
    /**
     * Created on the first showWait call and reused after that.
     */
    Dialog progressDialog;


    @Override
    public void setDueDate(String dueDate) {
        txtDueDate.setText(dueDate);
    }

    @Override
    public void setBankName(String bankName) {
        txtBankName.setText(bankName);
    }

    /**
     * Writes the given text into the cheque status field.
     */
    @Override
    public void setCardNumber(String status) {
        txtStatus.setText(status);
    }

    @Override
    public void setChequeNumber(String chequeNumber) {
        txtSerial.setText(chequeNumber);
    }

    @Override
    public void setAmountText(String amount) {
        txtAmount.setText(amount);
    }

    /**
     * Writes the given text into the cheque owner field.
     */
    @Override
    public void setDescription(String owner) {
        txtOwner.setText(owner);
    }

    @Override
    public void setReceiverNames(String receiverNames) {
        txtReceiver.setText(receiverNames);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retry) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showWait() {
        if (progressDialog == null)
            progressDialog = new LoadingDialog(this);
        progressDialog.show();
    }

    /**
     * Overload used by the presenter. A null bundle launches the activity with no extras.
     */
    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        this.startActivity(intent);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_transfer);
        ButterKnife.bind(this);

        String maskedPan = getIntent().getStringExtra("maskedPan");
        String token = getIntent().getStringExtra("token");
        String nationalCode = getIntent().getStringExtra("nationalCode");
        String chequeId = getIntent().getStringExtra("chequeId");
        // Both objects are read as Serializable extras: the cheque data under a literal key, the
        // receiver list under the enum constant's name. Each is null when the key is absent.
        ChequeDynamicData ChequeDynamicDataInquiryByReceiverResponse = (ChequeDynamicData) getIntent().getSerializableExtra("ChequeDynamicDataInquiryByReceiverResponse");
        ArrayList ReceiverInfoInquiryByDrawerResponse = (ArrayList) getIntent().getSerializableExtra(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name());

        // Built after binding, because the presenter fills the text views through the setters.
        this.presenter = new QuavodexTransferPresenter(this, ChequeDynamicDataInquiryByReceiverResponse, ReceiverInfoInquiryByDrawerResponse, AppDatabaseHolder.getDatabase().quavodexDao());
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.buttonNext) {
            // The extras are read again from the Intent on each tap, and the public key is taken
            // from AppPreferences at tap time.
            String maskedPan = getIntent().getStringExtra("maskedPan");
            String nationalCode = getIntent().getStringExtra("nationalCode");
            String chequeId = getIntent().getStringExtra("chequeId");
            String publicKey = AppPreferences.getPublicKey(this.getApplicationContext());
            ArrayList ReceiverInfoInquiryByDrawerResponse = (ArrayList) getIntent().getSerializableExtra(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name());
            ChequeDynamicData ChequeDynamicDataInquiryByReceiverResponse = (ChequeDynamicData) getIntent().getSerializableExtra("ChequeDynamicDataInquiryByReceiverResponse");
            presenter.submitTransfer(maskedPan, chequeId, nationalCode, publicKey, ReceiverInfoInquiryByDrawerResponse, ChequeDynamicDataInquiryByReceiverResponse);
        }
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    /**
     * Starts an implicit Intent for the given action and MIME type; the result comes back with
     * requestCode.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * Explicit-class version of the same launch. Extras are attached only when non-null.
     */
    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
