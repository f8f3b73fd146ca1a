/*
 * Collects a chassis number and a kilometer reading for the mobile roadside assistance
 * subscription and passes them to EmdadKhodroCarInfoPresenter, which validates them and runs the
 * lookup. The presenter calls back through InsuranceListener: showWait and dismissWait bracket the
 * request, showMessage and showError show a warning snackbar, and showResponse opens
 * EmdadKhodroCarOwnerDetail with the looked-up data. Ownership is not asked for on this screen;
 * the individual (real person) value is always sent.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.emdadkhodro.carownerdetail.EmdadKhodroCarOwnerDetail;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;

import app.ui.LoadingDialog;

import app.insurance.vehicle.CarInsuranceResponse;
import app.insurance.vehicle.InsuranceListener;
import app.insurance.vehicle.VehicleInfoCallback;

public class EmdadKhodroCarInfoActivity extends androidx.appcompat.app.AppCompatActivity implements InsuranceListener {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edit_chassis_number)
    EditText editChassisNumber;
    @BindView(R.id.edit_kilometer)
    EditText editKilometer;

    /**
     * Typed as VehicleInfoCallback, so the activity only uses onConfirm and onVehicleSelected.
     */
    private VehicleInfoCallback presenter;

    private LoadingDialog progressDialog;
    private BpSnackBar snackBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emdad_khodro_car_info);

        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mainTitle.setText("اشتراک امداد سیار");
        progressDialog = new LoadingDialog(this);
        snackBar = new BpSnackBar(this);
        // The watcher inserts thousand separators as the user types, which is why the click
        // handler strips them with keepDigitsOnly before sending.
        editKilometer.addTextChangedListener(new ThousandSeparatorWatcher(editKilometer));
        // create presenter
        presenter = new EmdadKhodroCarInfoPresenter(this);

        presenter.onConfirm();
    }

    // region interface impl
    @Override
    public void showResponse(CarInsuranceResponse response) {
        // start info activity
        startActivity(new Intent(this, EmdadKhodroCarOwnerDetail.class).putExtra("data", response));
    }

    @Override
    public void showMessage(String message) {
        snackBar.showBpSnackbarWarning(message);
    }

    @Override
    public void showError(ExceptionModel exceptionModel) {
        // Shows only the first message of the exception model as a warning snackbar.
        showMessage(exceptionModel.messages.get(0));
    }

    // endregion

    @OnClick({R.id.buttonNext, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back only closes the screen; a request already in flight still calls back into
                // this activity.
                finish();
                break;
            case R.id.buttonNext:
                // A kilometer entry of "12,500" is sent as "12500"; the chassis number is sent
                // exactly as typed, with no trimming.
                presenter.onVehicleSelected(editChassisNumber.getText().toString(),
                        FormatUtils.keepDigitsOnly(editKilometer.getText().toString()), "حقیقی");
                break;
        }
    }


    // region Wait
    @Override
    public void showWait() {
        // Shown by the presenter just before the network call and dismissed on both success and
        // failure.
        progressDialog.show();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }
}
