/*
 * Screen where a merchant picks a terminal for a ticket status inquiry. It acts as the
 * MerchantView for a TerminalPresenter, which calls back into it for the header, waits, messages,
 * errors and navigation. startActivityForResult2 launches through activityLauncher, and that
 * callback hands the chosen terminal to presenter.onTerminalSelected. ButterKnife binding, the
 * loading dialog and the presenter are all set up in onCreate, so no view callback can reach them
 * earlier.
 */
package com.gallaren.sekeh.activities.merchant.ticket.state;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;

import app.merchant.terminal.MerchantView;
import app.merchant.terminal.TerminalPresenter;
import app.merchant.terminal.TerminalSelectionView;

import app.ui.LoadingDialog;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.merchant.Terminal;

import app.charity.extras.RequestParams;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class TicketStateInquiryActivity extends AppCompatActivity implements MerchantView {
    @BindView(R.id.btn_faq)
    View btnFaq;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtTerminalId)
    TextView edtTerminalId;
    @BindView(R.id.edtRef)
    EditText edtRef;
    /**
     * Created in onCreate; the result callback and every click case dereference it.
     */
    TerminalSelectionView presenter;
    /**
     * A single LoadingDialog reused by showWait and dismissWait.
     */
    Dialog dialog;
    // The merchant list hands the picked terminal back under TERMINAL_ID.
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Registering in a field initializer happens before the activity starts, as the Activity
        // Result API requires. A cancelled pick, or one with no data intent, leaves the presenter
        // untouched.
        if (result.getResultCode() == RESULT_OK && result.getData() != null)
            presenter.onTerminalSelected((Terminal) result.getData().getSerializableExtra(RequestParams.ParamKey.TERMINAL_ID.getValue()));
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_state_inquiry);
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
        presenter = new TerminalPresenter(this);
        // The FAQ button from the shared header layout is hidden on this screen.
        btnFaq.setVisibility(View.GONE);

    }


    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle bundle) {
        // The result comes back through activityLauncher rather than onActivityResult, so the
        // requestCode argument plays no part in routing it.
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }

    @OnClick({R.id.edtTerminalId, R.id.btnServiceRequest, R.id.edtDate, R.id.btnTerminals, R.id.btn_back})
    public void onViewClicked(View view) {
        // The terminal field and the terminals button both open the same terminal list through the
        // presenter.
        switch (view.getId()) {
            case R.id.btnTerminals: {
                presenter.openTerminalList();
                break;
            }
            case R.id.edtTerminalId: {
                presenter.openTerminalList();
                break;
            }
            case R.id.btn_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Passes the presenter's retry action through to the shared error dialog unchanged.
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    public void showWait() {
        dialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the String overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the action, filtered by MIME type. Its result comes
        // through the platform onActivityResult, not activityLauncher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Extras are optional here; with a null bundle the target starts with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void showTitle(String terminalId) {
        // Despite its name, this fills the terminal id field, not the screen header.
        edtTerminalId.setText(terminalId);
    }
}
