/*
 * Collects one airline passenger's details on a form and hands them to a presenter for submission.
 * Taps on fields open pickers: the gender and nationality lists are shown here in bottom sheets,
 * while the birth and expiry date pickers are started through the presenter. The presenter reports
 * back through the AirplaneTicketView methods to fill fields, show errors, toggle the loading
 * dialog or return a result Intent. onCreate must bind the views and then run init before any
 * click or callback, because init creates the presenter and the wait dialog.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.add;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.activities.ticket.airplane.models.Nationality;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ticket.airplane.AirplaneTicketView;
import app.ticket.airplane.PassengerAddContract;
import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class AirPlaneAddPassengerActivity extends AppCompatActivity implements AirplaneTicketView {

    /**
     * Set in init; every click handler that submits or opens a date picker goes through it.
     */
    PassengerAddContract presenter;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edtNameFa)
    EditText edtNameFa;
    @BindView(R.id.edtNameEn)
    EditText edtNameEn;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtLastNameEn)
    EditText edtLastNameEn;
    @BindView(R.id.txtBirthDate)
    EditText txtBirthDate;
    @BindView(R.id.edtSex)
    EditText edtSex;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.edtNationality)
    EditText edtNationality;
    @BindView(R.id.txtExpireDate)
    EditText txtExpireDate;
    @BindView(R.id.edtPassportNumber)
    EditText edtPassportNumber;
    private Dialog waitDialog;
    /**
     * Loaded from AppStorage when the nationality picker opens and passed along with the form to
     * submitPassenger; it stays null if the picker was never opened.
     */
    private List<Nationality> nationalityList;
    /**
     * Created on first use and then reused, so repeated support taps do not stack snackbars.
     */
    private BpSmartSnackBar snackBar;

    /**
     * Does not write the field itself; edtNationality changes only when the presenter calls
     * showNationality.
     */
    private void onNationalityPicked(Nationality nationality) {
        this.presenter.setPassenger(nationality);
    }

    private void onSexPicked(Gender gender) {
        this.presenter.setGender(gender);
    }

    /**
     * ACTION_VIEW on a tel: URI opens the dialer with the number filled in, and the user places
     * the call.
     */
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:02100000000"));
        startActivity(intent);
    }

    /**
     * Runs after ButterKnife.bind in onCreate; the presenter receives this activity as its view.
     */
    private void init() {
        waitDialog = new LoadingDialog(this);
        presenter = new AddPassengerPresenter(this);
    }

    @Override
    public void showExpiryDate(String date) {
        txtExpireDate.setText(date);
    }

    /**
     * Reloads the list on every opening, replacing the one that submitPassenger later receives;
     * the tag string names the dialog in the fragment manager.
     */
    public void showNationalityPicker() {
        nationalityList = new AppStorage(getApplicationContext()).getNationalities();
        new ListPickerBottomSheetDialog<Nationality>().setItems(nationalityList).setListener(this::onNationalityPicked).show(getSupportFragmentManager(), "ملیت");
    }


    /**
     * Builds the two gender options anew on each tap; the chosen one goes to onSexPicked and from
     * there to the presenter.
     */
    public void showSexPicker() {
        List<Gender> genderList = new ArrayList<>();
        genderList.add(new Gender(Gender.GenderType.MAN));
        genderList.add(new Gender(Gender.GenderType.WOMAN));
        new ListPickerBottomSheetDialog<Gender>().setItems(genderList).setListener(this::onSexPicked).show(getSupportFragmentManager(), "جنسیت");
    }

    /**
     * Shows the snackbar only while it is not already added, so a second tap during display adds
     * nothing; the title and action resource ids are resolved to strings and the Runnable is
     * passed to the snackbar with them.
     */
    public void showSupportSnack(int title, int action, Runnable onCancel, SnackMessageType type) {
        if (snackBar == null) {
            snackBar = new BpSmartSnackBar(this);
        }
        if (!snackBar.isAdded()) {
            snackBar.show(getString(title), getString(action), onCancel, type);
        }
    }


    @Override
    public void dismissWait() {
        waitDialog.dismiss();

    }

    @Override
    public void showBirthDate(String date) {
        txtBirthDate.setText(date);
    }

    /**
     * Each error creates a new BpSnackBar, separate from the reused support snackbar.
     */
    @Override
    public void showValidationError(String message) {
        new BpSnackBar(this).showBpSnackbarError(message);

    }

    @Override
    public void showNationality(Nationality nationality) {
        edtNationality.setText(nationality.getData());
    }

    @Override
    public void showGender(Gender gender) {
        edtSex.setText(gender.getData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_add_passenger);
        ButterKnife.bind(this);
        init();
    }


    /**
     * One handler serves all eight clickable views registered in the binding class; edtSex and
     * inputSex both open the gender picker.
     */
    @OnClick({R.id.txtBirthDate, R.id.edtSex, R.id.edtNationality, R.id.txtExpireDate, R.id.btn_back, R.id.inputSex, R.id.buttonNext, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                this.showSupportSnack(R.string.label_airplane_trip_support, R.string.label_call,
                        this::callSupport, SnackMessageType.INFORMATION);
                break;
            // Sends the raw text of all ten fields plus the loaded nationality list to the
            // presenter, leaving any checks to it; nothing is checked here.
            case R.id.buttonNext:
                this.presenter.submitPassenger(
                        edtNameFa.getText().toString(),
                        edtNameEn.getText().toString(),
                        edtLastName.getText().toString(),
                        edtLastNameEn.getText().toString(),
                        txtBirthDate.getText().toString(),
                        edtSex.getText().toString(),
                        edtNationalCode.getText().toString(),
                        edtNationality.getText().toString(),
                        txtExpireDate.getText().toString(),
                        edtPassportNumber.getText().toString(),
                        nationalityList);

                break;
            case R.id.edtSex:
            case R.id.inputSex:
                this.showSexPicker();
                break;
            case R.id.txtBirthDate:
                this.presenter.showBirthDatePicker(getSupportFragmentManager());
                break;
            case R.id.txtExpireDate:
                this.presenter.showExpiryDatePicker(getSupportFragmentManager());
                break;
            case R.id.edtNationality:
                this.showNationalityPicker();
                break;

        }
    }

    /**
     * This String overload comes from AirplaneTicketView and writes into the layout's main_title
     * view, not the window title.
     */
    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    /**
     * The Runnable is handed on to the error dialog built by SekehUtils.
     */
    @Override
    public void showError(ExceptionModel exceptionModel, Runnable runnable) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Returns the Intent as this activity's result with RESULT_OK and closes the screen, so the
     * Intent is not started here.
     */
    @Override
    public void openIntent(Intent intent) {
        this.setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    /**
     * Each message gets its own BpSmartSnackBar, independent of the snackBar field kept for
     * support prompts.
     */
    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }
}
