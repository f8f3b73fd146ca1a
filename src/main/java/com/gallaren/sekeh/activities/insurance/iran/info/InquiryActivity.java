/*
 * Collects an insurance id on an inquiry screen and hands it to a TextCallback presenter. The
 * activity also serves as that presenter's BillHistoryHub view for the title, snack messages,
 * error dialogs and a loading dialog. onCreate binds views before it builds IranInquiryPresenter,
 * whose constructor calls setTitle at once, so txtTitle must already be bound.
 */
package com.gallaren.sekeh.activities.insurance.iran.info;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import app.callback2.BillHistoryHub;
import app.callback2.TextCallback;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import app.ui.LoadingDialog;
public class InquiryActivity extends AppCompatActivity implements BillHistoryHub {


    @BindView(R.id.main_title)
    TextView txtTitle;
    TextCallback presenter;
    @BindView(R.id.edtInsuranceId)
    EditText edtId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iran_insurance);
        ButterKnife.bind(this);
        presenter = new IranInquiryPresenter(this);
    }


    @OnClick({R.id.btnNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // The raw text, possibly empty, is passed as is; the presenter does the
                // validation.
                presenter.deliver(edtId.getText().toString());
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
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Errors appear in a dialog that carries the given retry action.
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the String overload, so both paths show the same
        // snack bar.
        showMsg(getString(messageId), type);
    }

    /**
     * Created on the first showWait and reused for later waits.
     */
    private LoadingDialog waitDialog;

    @Override
    public void showWait() {
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        // A dismiss before any showWait finds no dialog and does nothing.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }
}
