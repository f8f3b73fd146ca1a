/*
 * Shows a screen where the user enters a national code for a share sale request and hands each
 * button press to a ShareSellPresenter. The presenter reports back through the ShareView methods
 * implemented here. showWait and dismissWait toggle one LoadingDialog, showError and showMsg
 * surface problems, setTitle and showShareValidation fill the bound views, and the startActivity
 * variants open other screens. Views are bound in onCreate before the dialog and presenter are
 * created, so the bound fields exist by the time the presenter is built.
 */
package com.gallaren.sekeh.activities.share.request;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.AppStorage;

import app.ui.LoadingDialog;

import app.meldaria.ShareView;
import app.meldaria.SharePresenter;
import app.meldaria.ShareSellPresenter;

import base.ActivityCleaner;

public class ShareRequestActivity extends AppCompatActivity implements ShareView {

    @BindView(R.id.edit_national_code)
    EditText edtNationalCode;
    @BindView(R.id.main_title)
    TextView txtTitle;

    /**
     * Created once in onCreate and reused by showWait and dismissWait, so neither may be called
     * before onCreate has run.
     */
    Dialog progressDialog;

    SharePresenter presenter;


    @Override
    public void showShareValidation(String nationalCode) {
        // Replaces whatever the user typed with the code the presenter supplies.
        edtNationalCode.setText(nationalCode);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_request);
        // Must follow setContentView, otherwise the required views are not in the layout yet and
        // binding fails.
        ButterKnife.bind(this);

        progressDialog = new LoadingDialog(this);
        presenter = new ShareSellPresenter(this);
    }


    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.btn_next, R.id.btn_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_profile:
                // A new AppStorage wrapping this activity is built on every tap rather than being
                // kept in a field.
                presenter.validateProfile(new AppStorage(this));
                break;
            case R.id.btn_next:
                // The raw text, possibly empty, goes straight to the presenter; no checks happen
                // here.
                presenter.submitNationalCode(edtNationalCode.getText().toString());
                break;
        }
    }


    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, @Nullable Runnable onDismiss) {
        // Both the false flag and onDismiss are passed through unchanged, and onDismiss may be
        // null.
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, onDismiss);
    }

    @Override
    public void showMsg(int msg, SnackMessageType messageType) {
        // Resolves the string resource and delegates to the String overload, so both routes show
        // the same snackbar.
        showMsg(getString(msg), messageType);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(msg, messageType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void startActivity(Class cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle only means no extras; the screen is still started.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Implicit intent with only an action and a MIME type, so the system picks the handler;
        // the result comes back to onActivityResult under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Same as startActivity(Class, Bundle) but waits for a result keyed by requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
