/*
 * Collects a vehicle plate, split into left digits, a center letter, right digits and a country
 * code, plus a city, and hands them to a ParkingPresenter. The presenter drives the screen by
 * calling back through the ParkingHostView methods: showWait/dismissWait, setPlaques for the
 * letter picker, setSelectedCode to fill the fields, and title, message and navigation calls.
 * Button clicks reach onViewClicked through the generated binding and are forwarded to the
 * presenter. A favorite chosen on another screen comes back through favoritesLauncher and is
 * passed to presenter.payFavorite. Views, the wait dialog and the presenter all exist only after
 * onCreate has run.
 */
package com.gallaren.sekeh.activities.car.ralnenix.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.parking.ParkingHostView;
import app.parking.ParkingPresenter;
import app.parking.ParkingView;

import java.util.List;
import java.util.Objects;

public class RalneNixDeptActivity extends AppCompatActivity implements ParkingHostView {

    /**
     * Created in onCreate after the views are bound; it receives every button action and updates
     * the screen through this activity's callbacks.
     */
    ParkingView presenter;
    /**
     * Shared by showWait and dismissWait; it is created in onCreate, so neither method may run
     * before that.
     */
    Dialog waitDialog;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;
    @BindView(R.id.edtCity)
    TextView edtCity;
    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. It is launched only from
     * startActivityForResult2.
     */
    ActivityResultLauncher<Intent> favoritesLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Any result other than RESULT_OK, such as a cancel, is dropped without
                    // reaching the presenter.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent intent = result.getData();
                        // An OK result with no data intent throws NullPointerException here,
                        // before the extra is read and cast.
                        Objects.requireNonNull(intent);
                        MostUsedModel item = (MostUsedModel) intent.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                        presenter.payFavorite(item);
                    }
                }
            });

    /**
     * Called when the user picks an item in the sheet opened by setPlaques; focus moves to the
     * view whose id is the letter field's next-focus-down target.
     */
    private void onCenterLetterPicked(PlaqueLetter letter) {
        txtCenterLetter.setText(letter.getLetter());
        findViewById(txtCenterLetter.getNextFocusDownId()).requestFocus();
        // Open the keyboard on the next field after a short delay
        new Handler().postDelayed(SekehUtils.KeyboardUtils.createShowKeyboardTask(findViewById(txtCenterLetter.getNextFocusDownId())), 100L);
    }

    /**
     * The displayed letter is turned back into its code, so the result is left digits, letter
     * code, right digits and country code joined without separators; setSelectedCode reads the
     * same order back.
     */
    @Override
    public String getPlaque() {
        return edtLeftNumber.getText().toString() +
                PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString()) +
                edtRightNumber.getText().toString() +
                edtCountryCode.getText().toString();
    }

    public String getCity() {
        return edtCity.getText().toString();
    }

    @Override
    public void onCitySelected(String city) {
        edtCity.setText(city);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * The request code is ignored; every launch goes through favoritesLauncher, so any OK result
     * is treated as a favorite pick.
     */
    @Override
    public void startActivityForResult2(Class activity, int request, Bundle bundle) {

        Intent i = new Intent(RalneNixDeptActivity.this, activity);
        i.putExtras(bundle);
        favoritesLauncher.launch(i);

    }

    @Override
    public void setPlaques(List<PlaqueLetter> plaques) {
        // Picking a letter from the sheet calls onCenterLetterPicked; the sheet is shown under a
        // fixed fragment tag.
        new ListPickerBottomSheetDialog<PlaqueLetter>().setItems(plaques).setListener(item -> onCenterLetterPicked(item)).show(getSupportFragmentManager(), "حرف میانی");
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment bottomSheet) {
        bottomSheet.show(getSupportFragmentManager(), "");
    }

    /**
     * The code must have at least 9 characters, or substring throws
     * StringIndexOutOfBoundsException; for example "123456789" gives left "12", the letter for
     * code "34", right "567" and country "89".
     */
    @Override
    public void setSelectedCode(String code) throws IllegalStateException {
        edtLeftNumber.setText(code.substring(0, 2));
        txtCenterLetter.setText(PlaqueLetter.letterFromCode(code.substring(2, 4)));
        edtRightNumber.setText(code.substring(4, 7));
        edtCountryCode.setText(code.substring(7, 9));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and the presenter is created last so it
        // can call back into bound views and the wait dialog.
        setContentView(R.layout.activity_ralnenix_plaque);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(RalneNixDeptActivity.this);
        presenter = new ParkingPresenter(this);
    }

    @OnClick({R.id.btnNext, R.id.btn_back, R.id.edtCity, R.id.txtCenterLetter, R.id.btnFavorites})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // City and plate are read from the fields at click time, not cached.
                presenter.searchPlate(getCity(), getPlaque());
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.edtCity:
                presenter.pickCity();
                break;
            case R.id.txtCenterLetter:
                presenter.openTollPlaque();
                break;
            case R.id.btnFavorites:
                presenter.openMostUsed();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable tryAgain) {
        SekehUtils.showErrorDialog(RalneNixDeptActivity.this, exceptionModel, getSupportFragmentManager(), false, tryAgain);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class activity, Bundle bundle) {
        Intent i = new Intent(this, activity);
        i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    /**
     * The result of this implicit intent comes back through the legacy startActivityForResult
     * path, not through favoritesLauncher.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
