/*
 * Collects a person's registration details (phone, name, family name, national code, birth date,
 * father's name and postal code) and hands every decision to a PersonalInfoPresenter, which calls
 * back through the PersonalInfoView methods to fill fields, show dialogs and post messages. A
 * phone number can be typed, taken from the stored own number, picked on a favourites screen or
 * read from the device contacts. The last two come back through activity-result launchers that
 * pass the picked value to the presenter. onCreate must bind the views and create the wait dialog
 * and presenter before any click or callback arrives, because every handler uses them.
 */
package com.gallaren.sekeh.activities.etf.registration.info;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import base.ActivityCleaner;
import app.personalinfo.PersonalInfoPresenter;
import app.personalinfo.PersonalInfoPresenterImpl;
import app.personalinfo.PersonalInfoView;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import java.util.Objects;

import listener.ItemClickListener;

public class InfoActivity extends AppCompatActivity implements PersonalInfoView {


    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtNameFa)
    EditText edtName;
    @BindView(R.id.edtLastName)
    EditText edtFamily;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.txtBirthDate)
    TextView txtBirthDate;
    @BindView(R.id.edtFathersName)
    EditText edtFathersName;
    @BindView(R.id.edtPostalCode)
    EditText edtPostalCode;
    /**
     * Created in onCreate with this activity as its view. Every click and launcher result is
     * forwarded to it, so it stays null until onCreate has run.
     */
    private PersonalInfoPresenter presenter;
    /**
     * LoadingDialog that is shown and dismissed only when the presenter calls showWait and
     * dismissWait.
     */
    private Dialog waitDialog;
    /**
     * Registered as a field initializer because the result API requires launchers to be registered
     * before the activity is started. On RESULT_OK the returned intent must not be null, or
     * requireNonNull throws. The MostUsedModel stored under the FAVORITEPACKAGE key is passed to
     * the presenter as the chosen mobile number. A cancelled pick or any other result code is
     * ignored.
     */
    ActivityResultLauncher<Intent> favoritesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                Objects.requireNonNull(data);
                MostUsedModel mostUsedModel = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                presenter.selectMobileNumber(mostUsedModel);
            }
        }

    });
    /**
     * Opens the system contact picker, and the chosen contact's Uri arrives in onContactPicked.
     * The input type is Void, so launch is called with null.
     */
    ActivityResultLauncher<Void> contactLauncher = registerForActivityResult(new ActivityResultContracts.PickContact(), this::onContactPicked);


    /**
     * Reads the picked contact's phone numbers through SekehUtils with this activity's content
     * resolver and lets the presenter decide how to offer them.
     */
    private void onContactPicked(Uri uri) {
        presenter.showPhoneNumbers(SekehUtils.getContactPhoneNumbers(uri, getContentResolver()));
    }

    /**
     * Maps the tapped row index back to its phone string and asks the presenter to load the
     * profile for that number. For example, index 1 of {a, b} gives b.
     */
    private void onOptionSelected(String[] options, DialogInterface dialogInterface, int i) {
        presenter.loadUserProfile(options[i]);
    }


    @Override
    public void showFamily(String family) {
        edtFamily.setText(family);

    }

    /**
     * Lists the numbers in a plain item dialog. A tap closes the dialog and calls onOptionSelected
     * with the same array, so row indices match array indices.
     */
    @Override
    public void showPhoneOptions(String... phones) {
        new AlertDialog.Builder(this)
                .setItems(phones, (dialogInterface, i) -> onOptionSelected(phones, dialogInterface, i))
                .create()
                .show();
    }

    /**
     * Like the other getters below, returns the field's current text as typed, or an empty string
     * when it is blank. There is no trimming or checking here; validation is the presenter's job.
     */
    public String getBirthDate() {
        return txtBirthDate.getText().toString();
    }

    public String getFamily() {
        return edtFamily.getText().toString();
    }

    public String getFathersName() {
        return edtFathersName.getText().toString();
    }

    public String getName() {
        return edtName.getText().toString();
    }

    public String getNationalCode() {
        return edtNationalCode.getText().toString();
    }

    public String getPhone() {
        return edtPhone.getText().toString();
    }

    public String getPostalCode() {
        return edtPostalCode.getText().toString();
    }

    @Override
    public void showNationalCode(String nationalCode) {
        edtNationalCode.setText(nationalCode);
    }

    @Override
    public void dismissWait() {
        // Relies on onCreate having created waitDialog.
        waitDialog.dismiss();
    }

    /**
     * The request code chooses the launcher. Code 1701 opens the contact picker and ignores the
     * built intent and bundle. Code 1802 starts nextActivity with the bundle through
     * favoritesLauncher. Any other code starts nothing.
     */
    @Override
    public void startActivityForResult2(Class nextActivity, int result_code, Bundle bundle) {
        Intent intent = new Intent(this, nextActivity);
        if (bundle != null)
            intent.putExtras(bundle);
        switch (result_code) {
            case 1701:
                contactLauncher.launch(null);
                break;
            case 1802:
                favoritesLauncher.launch(intent);
                break;
        }

    }

    @Override
    public void showBirthDate(String date) {
        txtBirthDate.setText(date);
    }

    @Override
    public void showName(String name) {
        edtName.setText(name);
    }

    @Override
    public void showMobile(String mobile) {
        edtPhone.setText(mobile);
        // Moves the cursor to the end of the new text so that further typing appends to the
        // number.
        edtPhone.setSelection(edtPhone.getText().length());
    }

    /**
     * Hides the keyboard first so it does not cover the sheet. It then opens a date picker set to
     * defaultDate and limited to the range from minimumDate up to today's date from JalaliDate.
     * The picked date goes to the presenter's listener, not straight into txtBirthDate.
     */
    @Override
    public void showConfirmation(String minimumDate, String defaultDate, ItemClickListener clickListener) {
        hideConfirmation();
        new DatePickerBottomSheetDialog()
                .setCurrentDate(defaultDate)
                .setRange(minimumDate, new JalaliDate().toIranianString())
                .setButtonText("\u0628\u0639\u062f\u06cc")
                .setListener(clickListener)
                .show(getSupportFragmentManager(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf_registration_info);
        // Binding needs the layout set on the line above, and the bound fields are null until this
        // call.
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        // Created last so the view it receives already has its bound views and wait dialog.
        presenter = new PersonalInfoPresenterImpl(this, new AppStorage(this));
    }

    @Override
    protected void onDestroy() {
        // Runs the shared cleanup before the framework tears the activity down.
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    /**
     * Single click entry point for six bound views, dispatched by view id.
     */
    @OnClick({R.id.txtBirthDate, R.id.btn_back, R.id.buttonNext, R.id.imageButtonMyPhone, R.id.btnFavorites, R.id.contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.txtBirthDate:
                // Passes the birth date currently shown so the presenter can open the picker at
                // that date.
                presenter.loadBirthDate(getBirthDate());
                break;
            case R.id.buttonNext:
                // Sends all seven fields as raw strings. The order must match the presenter
                // method's parameter order.
                presenter.submitPersonalInfo(getPhone(), getName(), getFamily(), getNationalCode(), getBirthDate(), getFathersName(), getPostalCode());
                break;
            case R.id.imageButtonMyPhone:
                // Uses the phone number kept in app preferences, not the one typed in edtPhone.
                presenter.loadUserProfile(AppPreferences.getPhoneNumber(getApplicationContext()));
                break;
            case R.id.btnFavorites:
                // Tells the favourites screen to list mobile entries. Its choice comes back
                // through favoritesLauncher because of request code 1802.
                Bundle bundle = new Bundle();
                bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.MOBILE);
                startActivityForResult2(MostUsedActivity.class, 1802, bundle);
                break;
            case R.id.contact:
                // READ_CONTACTS is requested at runtime before the picker opens, and the request
                // only starts when check is called.
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // the picked contact comes back through onContactPicked
                                contactLauncher.launch(null);
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // Shows the permission warning 500 ms later, posted on a Handler
                                // tied to this thread's looper, rather than immediately.
                                new Handler().postDelayed(this::showWarning, 500);

                            }

                            private void showWarning() {
                                new BpSnackBar(InfoActivity.this).showBpSnackbarWarning(getString(R.string.permission));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Goes straight on to the system permission prompt without showing
                                // an explanation first.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            default:
                break;

        }
    }

    @Override
    public void hideConfirmation() {
        // Hides the soft keyboard for whichever view has focus. showConfirmation calls it before
        // opening the date sheet.
        SekehUtils.KeyboardUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel ex, Runnable r) {
        // Passes the error and its retry action to SekehUtils.showErrorDialog, using this
        // activity's fragment manager.
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), false, r);
    }

    @Override
    public void showMsg(int msgId, SnackMessageType type) {
        new BpSmartSnackBar(this).show(getString(msgId), type);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);

    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Plain navigation that expects no result. A null bundle starts nextActivity with no extras.
     */
    @Override
    public void startActivity(Class nextActivity, Bundle bundle) {
        Intent intent = new Intent(this, nextActivity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type, using the older result API
        // and the caller's request code.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
