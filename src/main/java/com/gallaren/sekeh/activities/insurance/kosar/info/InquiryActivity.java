/*
 * Screen where the user enters a loan number and a branch code and starts an inquiry. onCreate
 * binds the views, then builds a presenter with this activity as its view. Clicks are forwarded to
 * the presenter, which calls back through the InquiryView methods to fill fields, show the loading
 * dialog, messages, errors and bottom sheets, and start other activities. A favorites pick returns
 * through onActivityResult under request code 1500 and is handed back to the presenter.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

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
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import java.util.Objects;

@Deprecated
public class InquiryActivity extends AppCompatActivity implements InquiryView {
    //region Views
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtLoanId)
    EditText edtLoanId;
    @BindView(R.id.txtBranchCode)
    TextView txtBranchCode;
    //endregion

    InquiryPresenter presenter;
    /**
     * One loading dialog, created in onCreate, shared by every showWait and dismissWait call the
     * presenter makes.
     */
    Dialog progressDialog;

    @Override
    public void setBranchCode(String code) {
        txtBranchCode.setText(code);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    /**
     * Starts the target activity for a result under the given code. Extras are copied only when a
     * bundle is given, so a null bundle starts it with no extras.
     */
    @Override
    public void startActivityForResult2(Class to, int code, Bundle bundle) {
        Intent intent = new Intent(this, to);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, code);
    }

    /**
     * The sheet is shown with an empty tag, so the fragment manager holds no distinct tag to look
     * it up by later.
     */
    @Override
    public void showBottomSheet(BottomSheetDialogFragment fragment) {
        fragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setLoanId(String loanId) {
        edtLoanId.setText(loanId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results under 1500, the code openFavorites uses, are handled. Cancelled
        // results and other codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1500) {
                // An OK result that arrives with no Intent fails here with NullPointerException
                // before any extra is read.
                Objects.requireNonNull(data);
                // The picked entry is read under the FAVORITEPACKAGE key's value. If that extra is
                // absent, the cast yields null and that null is passed to the presenter.
                MostUsedModel model = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                presenter.onFavoriteSelected(model);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kosar_inquiry);
        // Binding must come before the presenter is built, because the presenter constructor calls
        // setTitle, which writes to txtTitle.
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        presenter = new InquiryPresenterImpl(this);
    }

    //region Listeners
    @OnClick({R.id.txtBranchCode, R.id.buttonNext, R.id.btn_back, R.id.btnFavorites})
    public void onViewClicked(View view) {
        // Next sends the raw text of both fields. Emptiness checks and number parsing happen in
        // the presenter, not here.
        switch (view.getId()) {
            case R.id.buttonNext:
                presenter.inquire(edtLoanId.getText().toString(), txtBranchCode.getText().toString());
                break;

            case R.id.btn_back:
                finish();
                break;

            case R.id.txtBranchCode:
                presenter.openCashdeskPicker();
                break;

            case R.id.btnFavorites:
                presenter.openFavorites();
                break;
        }
    }
    //endregion

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel e, Runnable listener) {
        // The listener is passed through unchanged; the presenter in this package always passes
        // null.
        SekehUtils.showErrorDialog(this, e, getSupportFragmentManager(), false, listener);
    }

    @Override
    public void showMsg(String msg, SnackMessageType warn) {
        new BpSmartSnackBar(this).show(msg, warn);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(Class to, Bundle bundle) {
        Intent intent = new Intent(this, to);

        if (bundle != null)
            intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource first, then reuses the text overload so both message paths
        // show the same snack bar.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the action and MIME type, expecting a result under
        // requestCode. onActivityResult reacts only to 1500, so results under any other code are
        // dropped.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
