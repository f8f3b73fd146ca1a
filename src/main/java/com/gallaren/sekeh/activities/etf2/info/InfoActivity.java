/*
 * Collects a national code and hands the screen's work to a presenter. The presenter is a
 * NationalCodePresenter built from the optional "title" extra. It calls back through the
 * NationalCodeView methods here to set the title, fill the code field, show or hide a loading
 * dialog, report errors and messages, and launch other screens. onCreate must finish binding views
 * and creating the dialog before any of those callbacks can run.
 */
package com.gallaren.sekeh.activities.etf2.info;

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
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.profile.nationalcode.NationalCodePresenter;
import app.profile.nationalcode.NationalCodeView;
import app.profile.nationalcode.ProfileLoader;

import base.ActivityCleaner;

public class InfoActivity extends AppCompatActivity implements NationalCodeView {

    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.main_title)
    TextView txtTitle;
    /**
     * Created in onCreate, so showWait and dismissWait rely on onCreate having run first.
     */
    private Dialog progressDialog;
    private ProfileLoader presenter;

    /**
     * Returns the field text exactly as typed, with no trimming, and an empty string when the
     * field is blank; validation is left to the presenter.
     */
    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    @Override
    public void showNationalCode(String nationalCode) {
        edtNationalCode.setText(nationalCode);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf2_info);
        // Binding must come before the presenter is built, otherwise txtTitle and edtNationalCode
        // would still be null when the presenter calls setTitle or showNationalCode.
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        // Null when the launching intent carries no "title" extra; it is passed on to the
        // presenter unchanged.
        String title = getIntent().getStringExtra("title");
        presenter = new NationalCodePresenter(this, title);
    }

    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.btn_profile})
    public void onViewClicked(View view) {
        // Dispatches by view id, and any id not listed here does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.buttonNext:
                presenter.submitNationalCode(getNationalCode());
                break;

            case R.id.btn_profile:
                // A new AppStorage wrapping this activity is built on every click and handed to
                // the presenter.
                presenter.onProfileLoaded(new AppStorage(InfoActivity.this));
                break;

        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exModel, Runnable msg) {
        SekehUtils.showErrorDialog(InfoActivity.this, exModel, getSupportFragmentManager(), false, msg);
    }

    @Override
    public void showMsg(int resId, SnackMessageType snackMessageType) {
        new BpSmartSnackBar(this).show(getString(resId), snackMessageType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    /**
     * A null bundle launches the target class with no extras.
     */
    @Override
    public void startActivity(final Class activity, final Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Builds an implicit intent from the action and MIME type; the choice comes back to
        // onActivityResult tagged with requestCode.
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
