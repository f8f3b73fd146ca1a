/*
 * Collects a national code, birth date and postal code, and passes each user action to an
 * OfflineAccountPresenter built in onCreate from the intent's "title" extra. The presenter calls
 * back through the OfflineAccountView methods to fill fields, open the date picker, toggle the
 * shared wait dialog, show messages and errors, and start the next screens. Views must be bound
 * before the presenter is constructed, because its constructor writes the title straight into
 * txtTitle.
 */
package com.gallaren.sekeh.activities.etf.offline.info;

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
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import offline.account.OfflineAccountActions;
import offline.account.OfflineAccountView;
import offline.account.OfflineAccountPresenter;

import listener.ItemClickListener;

import base.ActivityCleaner;

public class OfflineInfoActivity extends AppCompatActivity implements OfflineAccountView {

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;

    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;

    @BindView(R.id.edtPostalCode)
    EditText edtPostalCode;

    private OfflineAccountActions presenter;

    private Dialog waitDialog;

    /**
     * Returns the text the date picker last wrote through setBirthDate, or the layout's initial
     * text if nothing was picked yet.
     */
    public String getBirthDate() {
        return txtBirthDate.getText().toString();
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getPostalCode() {
        return edtPostalCode.getText().toString();
    }

    @Override
    public void setNationalCode(String nationalCode) {
        edtNationalCode.setText(nationalCode);
    }

    @Override
    public void dismissWait() {
        // showWait and dismissWait both act on the one LoadingDialog created in onCreate.
        waitDialog.dismiss();
    }

    @Override
    public void setBirthDate(String birthDate) {
        txtBirthDate.setText(birthDate);
    }

    @Override
    public void showConfirmation(String minDate, String currentDate, ItemClickListener itemClickListener) {
        // Hides the soft keyboard first, then opens the date sheet with currentDate preselected
        // and choices limited to minDate through today's Jalali date; the picked value goes to
        // itemClickListener.
        hideConfirmation();
        new DatePickerBottomSheetDialog()
                .setCurrentDate(currentDate)
                .setRange(minDate, new JalaliDate().toIranianString())
                .setButtonText("\u0628\u0639\u062f\u06cc")
                .setListener(itemClickListener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_etf_info);
        // Must run before the presenter is built, since the presenter's constructor calls
        // setTitle, which needs txtTitle bound.
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        // A missing "title" extra arrives as null, and the presenter then falls back to its own
        // default title.
        presenter = new OfflineAccountPresenter(this, getIntent().getStringExtra("title"));
    }

    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    @OnClick({R.id.txtBirthDate, R.id.btn_back, R.id.buttonNext, R.id.btn_profile})
    public void onViewClicked(View clickedView) {
        // Back closes the screen; the other three ids hand off to the presenter, which does all
        // validation and navigation.
        switch (clickedView.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_profile:
                presenter.onProfileLoaded(new AppStorage(this));
                break;
            case R.id.buttonNext:
                // Raw field text is passed unchecked; the presenter validates it and reports
                // failures through showMsg.
                presenter.submit(getNationalCode(), getBirthDate(), getPostalCode());
                break;
            case R.id.txtBirthDate:
                presenter.pickBirthDate();
                break;
        }
    }

    @Override
    public void hideConfirmation() {
        // Despite its name, this only hides the keyboard attached to the currently focused view.
        SekehUtils.KeyboardUtils.hideKeyboard(this.getCurrentFocus());
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable onDismiss) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, onDismiss);
    }

    @Override
    public void showMsg(int msgResId, SnackMessageType snackMessageType) {
        new BpSmartSnackBar(this).show(getString(msgResId), snackMessageType);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        // A null bundle starts the screen with no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type; the result returns to
        // onActivityResult under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Same as startActivity(Class, Bundle) but waits for a result under requestCode.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
