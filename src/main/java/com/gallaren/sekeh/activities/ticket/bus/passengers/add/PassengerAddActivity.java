/*
 * A form for one bus passenger. Its six text fields are read when the next button is tapped and
 * handed to a PassengerFormPresenter. The presenter answers through the PassengerFormView
 * callbacks here: it shows and hides the wait dialog, shows errors and snack messages, opens the
 * gender bottom sheet, fills fields from a stored profile, and finishes with a result. ButterKnife
 * binding and the wait dialog are set up in onCreate before the presenter is built, so the views
 * exist before the presenter can call back.
 */
package com.gallaren.sekeh.activities.ticket.bus.passengers.add;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.LoadingDialog;

import app.passenger.PassengerFormContract;
import app.passenger.PassengerFormPresenter;
import app.passenger.PassengerFormView;

public class PassengerAddActivity extends DisposableActivity implements PassengerFormView {
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtNameFa)
    TextView edtFirstName;
    @BindView(R.id.edtLastName)
    TextView edtLastName;
    @BindView(R.id.edtSex)
    TextView edtSex;
    @BindView(R.id.edtNationalCode)
    TextView edtNationalCode;
    @BindView(R.id.edtPhone)
    TextView edtPhone;
    @BindView(R.id.edtEmail)
    TextView edtEmail;

    /**
     * Created in onCreate, so showWait and dismissWait must not run before onCreate.
     */
    Dialog waitDialog;
    PassengerFormContract presenter;


    /**
     * Each getter reads the field's current text when called, so an empty field gives an empty
     * string rather than null.
     */
    public String getEmail() {
        return edtEmail.getText().toString();
    }

    public String getFirstName() {
        return edtFirstName.getText().toString();
    }

    public String getLastName() {
        return edtLastName.getText().toString();
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getPhone() {
        return edtPhone.getText().toString();
    }

    /**
     * Returns whatever text setGenderText last put in the field, not a separate gender code.
     */
    public String getSex() {
        return edtSex.getText().toString();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }


    @Override
    public void showBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment) {
        // The sheet is shown with an empty fragment tag, so it cannot be found later by a
        // meaningful tag.
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setGenderText(String text) {
        edtSex.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bus_passenger);
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);

        // Storage is built on the application context here, but the profile button builds a second
        // AppStorage on the activity context.
        presenter = new PassengerFormPresenter(this, new AppStorage(getApplicationContext()));
    }


    /**
     * One handler serves four views, and the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.edtSex, R.id.btn_back, R.id.buttonNext, R.id.btn_profile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // Values are passed in a fixed order (first name, last name, sex, national code,
                // phone, email), which must match the presenter's parameter order.
                presenter.submitPassenger(
                        getFirstName(), getLastName(),
                        getSex(),
                        getNationalCode(),
                        getPhone(), getEmail());
                break;
            case R.id.btn_profile:
                presenter.fillFromProfile(new AppStorage(this));
                break;
            case R.id.edtSex:
                presenter.pickGender();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable tryAgainAction) {
        // The retry action from the presenter is passed straight through to the shared error
        // dialog.
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, tryAgainAction);
    }

    @Override
    public void showMsg(int message, SnackMessageType type) {
        // The message is a string resource id, resolved with getString before it is shown.
        new BpSmartSnackBar(this).show(getString(message), type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void finishWithResult(Intent intent) {
        // setResult must come before finish so the caller gets RESULT_OK together with the
        // passenger intent.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void fillProfile(UserProfileModel userProfileModel) {
        // Only name, family, national code and email are copied from the profile, so phone and sex
        // keep whatever text they already had.
        edtFirstName.setText(userProfileModel.getName());
        edtLastName.setText(userProfileModel.getFamily());
        edtNationalCode.setText(userProfileModel.nationalCode);
        edtEmail.setText(userProfileModel.email);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }
}
