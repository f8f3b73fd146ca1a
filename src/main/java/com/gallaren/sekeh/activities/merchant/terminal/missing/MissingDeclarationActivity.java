/*
 * Runs a form screen with a terminal id, a reason and a comment field, and hands every user action
 * to a CaldeNiaPresenter built in onCreate with this activity as its view. The presenter drives
 * the screen back through the CaldeNiaView callbacks here: titles, the chosen reason, the wait
 * dialog, messages, errors, bottom sheets and launching other screens. A terminal picked on
 * another screen comes back through onActivityResult under request code 2300 and goes to
 * presenter.onTerminalSelected. Submitting reads the three fields as text and passes them to
 * submitReport. onCreate must run before any callback, because it sets up the views, the wait
 * dialog and the presenter.
 */
package com.gallaren.sekeh.activities.merchant.terminal.missing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.charity.extras.RequestParams;
import app.caldenia.CaldeNiaActions;
import app.caldenia.CaldeNiaPresenter;
import app.caldenia.CaldeNiaView;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Screen that collects a terminal id, a reason and a comment for a CaldeNiaActions presenter. It
 * only shows what the presenter sets, and forwards clicks and results to it.
 */
public class MissingDeclarationActivity extends AppCompatActivity implements CaldeNiaView {

    @BindView(R.id.btn_faq)
    View btn_faq;

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;

    @BindView(R.id.edtReason)
    TextView edtReason;

    @BindView(R.id.edtComment)
    EditText edtComment;
    /**
     * Created in onCreate, so it is null until then.
     */
    CaldeNiaActions presenter;

    /**
     * A LoadingDialog created in onCreate; showWait and dismissWait both use this one instance.
     */
    Dialog waitDialog;

    @Override
    public void showTitle(String terminalId) {
        edtTerminalId.setText(terminalId);
    }

    @Override
    public void showSelectedReason(String reason) {
        edtReason.setText(reason);
    }

    /**
     * These getters read the field text at the moment of the call, and no check is made on it here
     * before it goes to the presenter.
     */
    public String getComment() {
        return edtComment.getText().toString();
    }

    public String getReason() {
        return edtReason.getText().toString();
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
        Intent intent = new Intent(MissingDeclarationActivity.this, screen);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestId);
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment sheet) {
        // The sheet is shown with an empty fragment tag.
        sheet.show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result is used only when it is RESULT_OK and its code is 2300. For example, a picker
        // returning RESULT_OK with code 2300 has its Serializable extra under the TERMINAL_ID key
        // cast to Terminal and handed to the presenter.
        if (resultCode == RESULT_OK)
            if (requestCode == 2300) {

                Terminal terminal = (Terminal) data.getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
                presenter.onTerminalSelected(terminal);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, since binding looks the annotated
        // views up in it.
        setContentView(R.layout.activity_missing_declaration);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(MissingDeclarationActivity.this);
        presenter = new CaldeNiaPresenter(this);
        // The FAQ button from the shared layout is hidden on this screen.
        btn_faq.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.edtTerminalId, R.id.edtReason, R.id.btnServiceRequest, R.id.btnTerminals})
    public
    void onViewClicked(View view) {
        // Both the terminal list button and the terminal id field open the terminal list, so
        // either one can be tapped to choose a terminal.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnTerminals:
            case R.id.edtTerminalId:
                presenter.openTerminalList();
                break;
            case R.id.edtReason:
                presenter.pickReason();
                break;
            case R.id.btnServiceRequest:
                presenter.submitReport(getTerminalId(), getReason(), getComment());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable retry) {
        // The retry callback from the presenter is handed to the shared error dialog unchanged.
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
        // Resolves the string resource and then shows it through the same snackbar path as the
        // text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent with the given action and MIME type; its result reaches
        // onActivityResult, which acts only on code 2300.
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
