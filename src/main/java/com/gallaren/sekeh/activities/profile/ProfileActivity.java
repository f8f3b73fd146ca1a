/*
 * Shows the user's profile form, fills it from the presenter and sends edited values back on save.
 * onCreate binds the views, builds the loading dialog and then the ProfilePresenter, which starts
 * loading the profile at once and calls the setters and wait methods here. The getters read the
 * current field text, and onViewClicked turns taps on the back, save, sex, birth-date and exit
 * controls into finish() or presenter calls. Pickers opened through showBottomSheet and showDialog
 * write their choice straight into the sex and birth-date fields.
 */
package com.gallaren.sekeh.activities.profile;

import android.app.Dialog;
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
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.ExitDialog;
import app.ui.LoadingDialog;
import app.profile.view.ProfileLoadCallback;
import app.profile.view.ProfileSheetView;

/**
 * The view side of the profile screen: the presenter talks to it only through ProfileSheetView.
 */
public class ProfileActivity extends AppCompatActivity implements ProfileSheetView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.editTextName)
    EditText edtName;
    @BindView(R.id.editTextFamily)
    EditText edtFamily;
    @BindView(R.id.editTextSex)
    TextView edtSex;
    @BindView(R.id.editTextNCode)
    EditText edtNationalCode;
    @BindView(R.id.editTextEmail)
    EditText edtEmail;
    @BindView(R.id.editTextDate)
    TextView edtBirthDate;


    /**
     * Created once in onCreate and reused by showWait and dismissWait. When the profile comes from
     * storage, the presenter calls dismissWait without a prior showWait, so the dialog must
     * already exist.
     */
    Dialog progressDialog;
    /**
     * Held as the ProfileLoadCallback interface; every user action on this screen except back is
     * routed through it.
     */
    ProfileLoadCallback presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        // Binding has to come before the presenter is built, because the presenter's constructor
        // sets the title and may fill the fields before it returns.
        ButterKnife.bind(this);
        this.progressDialog = new LoadingDialog(this);
        // Built last so that both the bound views and progressDialog are ready when the load
        // callbacks run.
        this.presenter = new ProfilePresenter(this, new AppStorage(this));

    }


    @Override
    public void setFamily(String family) {
        edtFamily.setText(family);
    }

    @Override
    public void setEmail(String email) {
        edtEmail.setText(email);
    }

    @Override
    public void showExitDialog() {
        ExitDialog dialog = new ExitDialog(this, this);
        dialog.show();
    }

    /**
     * The getters return the field text as typed, with no trimming, so blank or space-only input
     * reaches the presenter's validators unchanged.
     */
    public String getBirthDate() {
        return edtBirthDate.getText().toString();
    }

    public String getEmail() {
        return edtEmail.getText().toString();
    }

    public String getFamily() {
        return edtFamily.getText().toString();
    }

    public String getName() {
        return edtName.getText().toString();
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getSex() {
        return edtSex.getText().toString();
    }


    @Override
    public void setNationalCode(String nationalCode) {
        edtNationalCode.setText(nationalCode);
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void showBirthDate(String birthDate) {
        edtBirthDate.setText(birthDate);
    }


    @Override
    public void setName(String name) {
        edtName.setText(name);
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment bottomSheet) {
        // The sheet is shown under an empty tag, so no lookup by tag is possible later.
        bottomSheet.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setSex(String sex) {
        edtSex.setText(sex);
    }

    @Override
    public void hideKeyboard() {
        // Hides the keyboard for whichever view holds focus at the moment of the call.
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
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
    public void showMsg(int msg, SnackMessageType messageType) {
        // Resolves the string resource and reuses the String overload, so both paths show the same
        // kind of snackbar.
        showMsg(getString(msg), messageType);
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        // A new snackbar helper is built for each message.
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, messageType);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    /**
     * Opens the date picker at maximumDate, with minimumDate as its lower limit. The picked value
     * goes through setBirthDate into the birth-date field.
     */
    @Override
    public void showDialog(String minimumDate, String maximumDate) {
        new DatePickerBottomSheetDialog()
                .setCurrentDate(maximumDate)
                .setRange(minimumDate, "1420/12/29")
                .setButtonText("بعدی")
                .setListener(this::setBirthDate)
                .show(getSupportFragmentManager(), "");

    }

    /**
     * The picker's listener target. It writes the same field as showBirthDate but stays private.
     */
    private void setBirthDate(String birthDate) {
        edtBirthDate.setText(birthDate);
    }


    /**
     * One handler for all five clickable views, told apart by view id.
     */
    @OnClick({R.id.btn_back, R.id.btnSave, R.id.editTextDate, R.id.editTextSex, R.id.btnExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnSave:
                // Builds the model from the current field text. The sex flag is true only when the
                // field holds exactly the label the presenter shows for a true flag. Any other
                // text, including an empty field when nothing was loaded, gives false. A fresh
                // AppStorage on the application context goes along for the repository.
                presenter.saveProfile(new AppStorage(this.getApplicationContext()), new UserProfileModel.Builder()
                        .setBirthDate(getBirthDate())
                        .setEmail(getEmail())
                        .setFamily(getFamily())
                        .setName(getName())
                        .setNationalCode(getNationalCode())
                        .setSex(getSex().equals("مرد"))
                        .build());
                break;
            // The sex and birth-date fields act as buttons that open pickers through the presenter
            // instead of taking typed input.
            case R.id.editTextSex:
                presenter.onSexClicked();
                break;
            case R.id.editTextDate:
                presenter.onBirthDateClicked();
                break;
            case R.id.btnExit:
                presenter.onExitClicked();
                break;

        }
    }
}
