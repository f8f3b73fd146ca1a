/*
 * Collects a CIP passenger in two steps and returns it to the caller. While the name field is
 * hidden, the next button sends the birth date and national code to CipAddPassengerPresenter for
 * an inquiry. The reply comes back through fillPassenger, which reveals the name fields and
 * relabels the button. Once the name field is shown, the next button instead saves the passenger
 * as a favorite, and on success the presenter ends the screen with RESULT_OK and the passenger in
 * the result Intent. A passenger picked from the favorites list returns through onActivityResult
 * and fills the same fields.
 */
package com.gallaren.sekeh.activities.cip.passenger.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import passengers.PassengerAge;

import cipview.CipAddPassengerView;

import java.util.Objects;

public class CipAddPassengerActivity extends AppCompatActivity implements CipAddPassengerView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.btnNextTitle)
    TextView btnNextTitle;
    @BindView(R.id.txtBirthDate)
    EditText txtBirthDate;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    private BpSmartSnackBar snackBar;
    private CipAddPassengerPresenter presenter;
    private LoadingDialog waitDialog;
    int passengerIndex = 0;

    /**
     * The view binding wires clicks on these four views to this method with debouncing; onCreate
     * later replaces the back button's wiring.
     */
    @OnClick({R.id.txtBirthDate, R.id.btn_back, R.id.buttonNext, R.id.layoutBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:
                // GONE marks the inquiry step, while VISIBLE or INVISIBLE both take the save step,
                // and showRecordFields is what switches between them.
                if (edtName.getVisibility() == View.GONE) {
                    presenter.registerPassenger(txtBirthDate.getText().toString(),
                            edtNationalCode.getText().toString());
                } else {
                    presenter.addToFavorites(new Passenger(edtName.getText().toString(),
                            edtLastName.getText().toString(),
                            edtNationalCode.getText().toString(),
                            txtBirthDate.getText().toString()));
                }
                break;
            case R.id.layoutBtn:
                presenter.openFavorites();
                break;
            case R.id.txtBirthDate:
                presenter.showBirthDatePicker(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_cip_passenger);
        // Pans the window instead of resizing it, so the focused field stays above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before the fields below are used, and before the presenter, whose constructor
        // calls setTitle on mainTitle.
        ButterKnife.bind(this);
        Window window = getWindow();
        // The system-bar flag is needed for setStatusBarColor to take effect, and the translucent
        // status flag is cleared so the color shows.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        waitDialog = new LoadingDialog(this);
        presenter = new CipAddPassengerPresenter(this);
        snackBar = new BpSmartSnackBar(this);

        // Replaces the click listener the binding set on btnBack, so back taps call finish
        // directly.
        btnBack.setOnClickListener(this::onBackClicked);

        String passengerTitle = getIntent().getStringExtra(RequestParams.ParamKey.PAGE_TITLE.name());
        // Runs after the presenter has set its own title, so the title that stays is the
        // page-title extra, or the add_passenger string when that extra is null or empty.
        mainTitle.setText(TextUtils.isEmpty(passengerTitle) ? getString(R.string.add_passenger) : passengerTitle);
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setTitle(String text) {
        mainTitle.setText(text);
    }

    /**
     * Reveals the name fields first, which moves the next button to the save step, then overwrites
     * all four fields.
     */
    @Override
    public void fillPassenger(PassengerAge passengerAge) {
        showRecordFields();
        edtNationalCode.setText(passengerAge.getNationalCode());
        txtBirthDate.setText(passengerAge.getBirthDate());
        edtName.setText(passengerAge.getName());
        edtLastName.setText(passengerAge.getLastName());
    }

    public void showRecordFields() {
        edtName.setVisibility(View.VISIBLE);
        edtLastName.setVisibility(View.VISIBLE);
        btnNextTitle.setText(getString(R.string.record));
    }

    @Override
    public void showErrorMessage(String text) {
        new BpSnackBar(this).showBpSnackbarError(text);
    }

    @Override
    public void finishWithResult(Intent intent) {
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Any RESULT_OK result is read as a favorites pick, whatever the request code, and the stored
     * JSON value is parsed as PassengerAge.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Throws NullPointerException when an OK result carries no Intent.
            Objects.requireNonNull(data);
            MostUsedModel model = ((MostUsedModel) data
                    .getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue()));
            fillPassenger(new Gson().fromJson(model.value, new TypeToken<PassengerAge>() {
            }.getType()));
        }
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retry) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(),
                false, retry);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * The presenter uses this to open the favorites list with request code 1500.
     */
    @Override
    public void openForResult(Class clazz, int code, Bundle extras) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(extras);
        startActivityForResult(intent, code);
    }

    @Override
    public void setBirthDate(String birthDate) {
        txtBirthDate.setText(birthDate);
    }

    public AppCompatActivity getActivity() {
        return this;
    }
}
