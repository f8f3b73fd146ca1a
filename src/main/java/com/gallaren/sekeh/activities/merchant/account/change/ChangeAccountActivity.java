/*
 * Hosts the screen for asking that a terminal's account type be changed. The user picks a
 * terminal, sees its accounts, types a comment and submits. The activity only forwards clicks to
 * ChangeAccountPresenterImpl and draws whatever the presenter asks for through the
 * ChangeAccountView methods. A terminal picked on the list screen comes back through
 * resultLauncher into onTerminalResult and on to the presenter, which writes its id into
 * edtTerminalId. submitRequest later reads that same text back as the terminal id. Views must be
 * bound before the presenter is built, because its constructor already calls setTitle.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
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

public class ChangeAccountActivity extends AppCompatActivity implements ChangeAccountView {

    @BindView(R.id.btn_faq)
    View btn_faq;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.txtAccountNumber)
    TextView txtAccountNumber;
    @BindView(R.id.account)
    LinearLayout account;
    @BindView(R.id.edtComment)
    EditText edtComment;
    ChangeAccountPresenter presenter;
    LoadingDialog progressDialog;
    ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Registering in the constructor meets the AndroidX rule that result launchers be registered
     * before the activity reaches STARTED.
     */
    public ChangeAccountActivity() {
        super();
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTerminalResult);
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the current terminal and accounts on
     * screen unchanged. A handled result is expected to carry a Serializable Terminal under the
     * TERMINAL_ID key.
     */
    private void onTerminalResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Terminal terminal = (Terminal) result.getData()
                    .getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue());
            presenter.onTerminalSelected(terminal);
        }
    }

    /**
     * Writes into edtTerminalId rather than the header, which setTitle fills. The text shown here
     * is therefore exactly what getTerminalId sends on submit.
     */
    @Override
    public void showTitle(String title) {
        edtTerminalId.setText(title);
    }

    /**
     * Reveals the account block and shows one account per line, so "A,B,C" becomes three lines.
     * accounts must be non-null, since split is called on it directly.
     */
    @Override
    public void showAccounts(String accounts) {
        account.setVisibility(View.VISIBLE);
        String mobiles = TextUtils.join("\n", accounts.split(","));
        txtAccountNumber.setText(mobiles);
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    public String getTerminalId() {
        return edtTerminalId.getText().toString();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    /**
     * Every launch goes through resultLauncher, so its result arrives at onTerminalResult rather
     * than onActivityResult; bundle is copied in as given.
     */
    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        resultLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
        ButterKnife.bind(this);

        progressDialog = new LoadingDialog(this);
        // Built after ButterKnife.bind because the presenter constructor at once calls setTitle,
        // which needs txtTitle already bound.
        presenter = new ChangeAccountPresenterImpl(this);

        btn_faq.setVisibility(View.GONE);
    }

    /**
     * Tapping the terminal field or the terminals button opens the same terminal list. Submit
     * hands the field's current text and the comment to the presenter, which does all validation.
     */
    @OnClick({R.id.edtTerminalId, R.id.btnServiceRequest, R.id.btn_back, R.id.btnTerminals})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnServiceRequest:
                presenter.submitRequest(getTerminalId(), getComment());
                break;

            case R.id.btnTerminals:
            case R.id.edtTerminalId:
                presenter.openTerminalList();
                break;

            case R.id.btn_back:
                finish();
                break;
        }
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
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    /**
     * Starts an implicit Intent for the given action and MIME type with the platform
     * startActivityForResult, so its result does not reach onTerminalResult.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * extras may be null; only a non-null Bundle is copied into the Intent.
     */
    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
