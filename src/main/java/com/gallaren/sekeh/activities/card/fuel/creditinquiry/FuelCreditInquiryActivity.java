/*
 * Collects a national code and fuel password and hands them to FuelInquiryPresenterImpl, which
 * checks the input, runs the inquiry, and drives this activity back through the ChargeHistoryView
 * callbacks. onCreate binds the views, then creates the presenter and calls start, which calls
 * init to build the dialog, snack bar and profile storage. A single click handler sends the
 * profile and inquiry buttons to the presenter. The wait, error and navigation callbacks then show
 * the loading dialog, error dialogs and the charge list screen.
 */
package com.gallaren.sekeh.activities.card.fuel.creditinquiry;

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
import com.gallaren.sekeh.activities.card.fuel.cardedit.FuelEditCardActivity;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charge.ChargeCreateView;
import app.charge.ChargeHistoryView;
import app.ui.LoadingDialog;

public class FuelCreditInquiryActivity extends AppCompatActivity implements ChargeHistoryView {
    @BindView(R.id.edit_card)
    TextView editCard;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.edit_national_code)
    EditText editNationalCode;
    @BindView(R.id.edit_fuel_pass)
    EditText editFuelPass;
    /**
     * Typed by its ChargeCreateView interface. It is created in onCreate and used only from the
     * click handler.
     */
    private ChargeCreateView presenter;
    /**
     * This field and the next two are created in init, so they stay null until presenter.start has
     * run.
     */
    private LoadingDialog waitDialog;
    private BpSmartSnackBar snackBar;
    private AppStorage profileManager;

    private void openProfile() {
        startActivity(new Intent(this, ProfileActivity.class));
    }

    /**
     * One handler serves all four bound ids and chooses the action from the clicked view's id.
     */
    @OnClick({R.id.edit_card, R.id.btn_back, R.id.btn_profile, R.id.btn_inquiry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_card:
                openEditCard();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_profile:
                // The presenter reads the stored profile and either puts its national code into
                // the form or shows a retry warning that opens the profile screen.
                presenter.showResult(profileManager);
                break;
            case R.id.btn_inquiry:
                // Raw field text is passed on unchecked, and the presenter does all validation.
                presenter.showMessage(editNationalCode.getText().toString(), editFuelPass.getText().toString());
                break;
            default:
                break;
        }
    }

    public void openEditCard() {
        // Calls the two-argument startActivity overload below, where the null bundle means no
        // extras are added.
        startActivity(FuelEditCardActivity.class, null);
    }

    @Override
    public void showError4(String nationalCode) {
        editNationalCode.setText(nationalCode);


    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }


    @Override
    public void startActivityForResult2(Class clz, int requestCode, Bundle extra) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(extra);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuel_credit_inquiry);
        ButterKnife.bind(this);
        // The presenter must be created after binding, because start immediately calls init, which
        // writes to mainTitle.
        presenter = new FuelInquiryPresenterImpl(this);
        presenter.start();
    }

    @Override
    public void init() {
        mainTitle.setText(getText(R.string.label_fuel_credit_inquiry));
        waitDialog = new LoadingDialog(this);
        snackBar = new BpSmartSnackBar(this);
        profileManager = new AppStorage(this);
    }

    @Override
    public void showError(ExceptionModel result, Runnable runnable) {
        SekehUtils.showErrorDialog(this, result, getSupportFragmentManager(), false, runnable);
    }


    @Override
    public void showMsg(int message, SnackMessageType type) {
        if (type == SnackMessageType.WARN_RETRY) {
            // For WARN_RETRY the snack bar is shown as a fragment whose retry action opens
            // ProfileActivity. Every other type goes through the plain snack bar.
            snackBar.showBpSnackBarWarningRetry(getString(message), this::openProfile).show(getSupportFragmentManager(), "");
        } else
            snackBar.show(getString(message), type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }


    @Override
    public void startActivity(Class clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        // Builds a fresh snack bar each time instead of using the one created in init.
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent with the given action and MIME type and delivers the result
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
