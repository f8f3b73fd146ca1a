/*
 * Runs a service request form with a terminal id, a reference and a comment field, and hands user
 * actions to a MerchantRequestPresenterImpl built in onCreate with this activity as its view. The
 * presenter calls back through the MerchantRequestView methods to set the title and terminal,
 * toggle the wait dialog, show messages and errors, and open other screens. Taps on the terminal
 * field or the terminals button open the terminal list. A terminal chosen there returns under
 * request code 2300 and goes to presenter.onTerminalSelected. The submit button sends the three
 * field texts to submitRequest. onCreate must come first, since it creates the views, the dialog
 * and the presenter.
 */
package com.gallaren.sekeh.activities.merchant.terminal.service;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.charity.extras.RequestParams;
import app.merchant.request.MerchantRequestPresenter;
import app.merchant.request.MerchantRequestPresenterImpl;
import app.merchant.request.MerchantRequestView;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

/**
 * Serves as the view for the merchant request presenter, which drives it only through these
 * callbacks.
 */
public class SpecialServiceRequestActivity extends AppCompatActivity implements MerchantRequestView {
    @BindView(R.id.btn_faq)
    View btnFaq;

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;

    /**
     * The reference field is bound but has no click handler; its text is read only when the
     * request is submitted.
     */
    @BindView(R.id.edtRef)
    TextView edtRef;

    @BindView(R.id.edtComment)
    EditText edtComment;

    /**
     * Null until onCreate builds it with this activity as its view.
     */
    MerchantRequestPresenter presenter;

    /**
     * One LoadingDialog, created in onCreate and shared by showWait and dismissWait.
     */
    Dialog waitDialog;

    @Override
    public void showTitle(String terminalId) {
        edtTerminalId.setText(terminalId);
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    /**
     * Each getter returns the field text as it stands at the moment of the call.
     */
    public String getRef() {
        return edtRef.getText().toString();
    }

    public String getTerminalId() {
        return edtTerminalId.getText().toString();
    }


    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class screen, int requestId, Bundle bundle) {
        Intent intent = new Intent(SpecialServiceRequestActivity.this, screen);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with code 2300 is handled: the Serializable extra under the TERMINAL_ID
        // key is cast to Terminal and passed on. Other codes or results are ignored.
        if (resultCode == RESULT_OK)
            if (requestCode == 2300) {

                Terminal terminal = (Terminal) data.getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
                presenter.onTerminalSelected(terminal);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks the views up.
        setContentView(R.layout.activity_merchant_special_service_request);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(SpecialServiceRequestActivity.this);
        presenter = new MerchantRequestPresenterImpl(this);
        // Hides the FAQ button that the layout includes.
        btnFaq.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.edtTerminalId, R.id.btnTerminals, R.id.btnServiceRequest})
    public
    void onViewClicked(View view) {
        // Back closes the screen, and both terminal controls open the list.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnTerminals:
            case R.id.edtTerminalId:
                presenter.openTerminalList();
                break;
            case R.id.btnServiceRequest:
                // The arguments go in the order terminal id, reference, comment, with no check
                // made here.
                presenter.submitRequest(getTerminalId(), getRef(), getComment());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable retry) {
        // The presenter's retry callback is passed unchanged to the shared error dialog.
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(msg, messageType);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Turns the resource id into text and reuses the text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Launches an implicit intent built from the action and MIME type, expecting a result
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
