/*
 * Lets a merchant cancel a terminal service: the user picks a terminal, writes a comment and
 * submits both to a TerminalCollectPresenter. Tapping the terminal field or the terminals button
 * asks the presenter to open a terminal list. That list is started through resultLauncher, and its
 * Terminal result goes back to the presenter, which can then call showTitle to put the chosen
 * terminal into the field. ButterKnife fills the view fields in onCreate, so all view access
 * relies on onCreate having run.
 */
package com.gallaren.sekeh.activities.merchant.terminal.cancel;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.merchant.Terminal;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import merchant.collect.TerminalCollectContract;
import merchant.collect.TerminalCollectPresenter;
import merchant.collect.TerminalCollectView;

public class CancelMerchantServiceActivity extends AppCompatActivity implements TerminalCollectView {

    @BindView(R.id.btn_faq)
    View btnFaq;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.edtComment)
    EditText edtComment;

    /**
     * Created in onCreate; showWait and dismissWait rely on that having happened.
     */
    Dialog waitDialog;
    TerminalCollectContract presenter;
    /**
     * Registered in a field initializer because AndroidX requires launchers to be registered
     * before the activity is started. Only RESULT_OK results are handled; a cancelled selection
     * leaves the presenter unchanged.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                // Reads the terminal stored under the key's getValue() string, so the picking
                // screen must use that same key.
                Terminal terminal = (Terminal) result.getData().getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
                presenter.onTerminalSelected(terminal);
            }
        }
    });

    @Override
    public void showTitle(String title) {
        // Writes into the terminal id field rather than the screen title, so getTerminalId later
        // reads this text back.
        edtTerminalId.setText(title);
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    /**
     * Returns whatever text the field shows at the moment; nothing here checks it.
     */
    public String getTerminalId() {
        return edtTerminalId.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retryAction) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retryAction);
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
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle extra) {
        Intent intent = new Intent(this, activityClass);
        if (extra != null) intent.putExtras(extra);
        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_merchant_service);

        // Has to follow setContentView, since binding looks the annotated ids up in the inflated
        // layout.
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);
        presenter = new TerminalCollectPresenter(this);

        btnFaq.setVisibility(View.GONE);
    }

    /**
     * The terminal id field and the terminals button share one case, so tapping either opens the
     * terminal list.
     */
    @OnClick({R.id.edtTerminalId, R.id.btnTerminals, R.id.btnServiceRequest, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edtTerminalId:
            case R.id.btnTerminals:
                presenter.openTerminalList();
                break;
            case R.id.btnServiceRequest:
                // Sends the current field contents, which may be empty, and leaves any checking to
                // the presenter.
                presenter.submitRequest(getTerminalId(),getComment());
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Uses the older startActivityForResult with an implicit intent. Its result goes to
        // onActivityResult, not to resultLauncher.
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
