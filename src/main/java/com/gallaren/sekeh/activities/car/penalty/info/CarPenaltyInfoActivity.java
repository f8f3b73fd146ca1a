/*
 * Screen where the user types or scans a vehicle identifier and asks for its penalties, acting as
 * the PenaltyView of a presenter chosen by PenaltyPresenterFactory. Button clicks go to the
 * presenter, which calls back through the view methods to show waits, messages, errors and new
 * screens. Every launch that expects a result goes through the single activityLauncher after
 * storing its request code in pendingCode, and the callback hands that code and the returned data
 * to the presenter. The edit field is both read by getVin and written by setPlaque, for example
 * from the favorites dialog in loadMostUsed.
 */
package com.gallaren.sekeh.activities.car.penalty.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.AddVehicleMostUsedDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import com.gallaren.eskeef.R;

import app.mostused.PlaqueInfo;

import com.google.zxing.integration.android.IntentIntegrator;

import jalrato.PenaltyActions;
import jalrato.PenaltyView;

public class CarPenaltyInfoActivity extends AppCompatActivity implements PenaltyView {

    /**
     * Bound fields are package-visible because CarPenaltyInfoActivity_ViewBinding assigns them
     * directly from the same package; they are null before ButterKnife.bind and after unbind.
     */
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtNumber)
    EditText edtNumber;
    Dialog waitDialog;
    PenaltyActions presenter;
    /**
     * Request code of the latest launch through activityLauncher; the launcher carries no code of
     * its own, so each launch path sets this first and the result callback reads it. Only one
     * value is kept, so it always belongs to whichever launch ran last.
     */
    private int pendingCode;
    /**
     * Registered in a field initializer so registration happens while the activity is constructed,
     * before it reaches STARTED, as the AndroidX result API requires.
     */
    ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed results are dropped here, e.g. backing out of the
                    // scanner yields RESULT_CANCELED and the presenter hears nothing.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        presenter.onActivityResult(pendingCode, result.getData());
                    }
                }
            });

    @Override
    public void reload() {
        // Builds a ZXing scan request that opens ScanActivity, accepts every barcode format, shows
        // the app name as prompt and scans without a beep; createScanIntent only builds the
        // intent, so it is started through activityLauncher.
        IntentIntegrator barcodeIntent = new IntentIntegrator(this);
        barcodeIntent.setCaptureActivity(ScanActivity.class);
        barcodeIntent.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        barcodeIntent.setPrompt(getString(R.string.app_name));
        barcodeIntent.setCameraId(0);
        barcodeIntent.setBeepEnabled(false);
        // request code the scan result is handed to the presenter with
        pendingCode = IntentIntegrator.REQUEST_CODE;
        activityLauncher.launch(barcodeIntent.createScanIntent());
    }

    @Override
    public String getVin() {
        // Returns the raw field text with no trimming or checks; an empty field gives an empty
        // string.
        return edtNumber.getText().toString();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class aClass, int code, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        // The caller's bundle becomes the target screen's extras, and pendingCode is stored before
        // launching so the result callback reports this code.
        intent.putExtras(bundle);
        pendingCode = code;
        activityLauncher.launch(intent);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gallaren.eskeef.R.layout.activity_car_penalty_info);
        // Binding must come before anything touches txtTitle or edtNumber; the wait dialog and
        // presenter are created afterwards so presenter calls into setTitle, setPlaque or showWait
        // find them ready.
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        // When the intent has no VIN extra, getStringExtra yields null and the factory picks the
        // presenter without a VIN.
        presenter = PenaltyPresenterFactory.create(this, getIntent().getStringExtra(RequestParams.ParamKey.VIN.name()));
    }

    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.btnScanBarcode, R.id.btnFavorites})
    public void onNextClicked(View view) {
        // All four buttons bound in the binding class arrive here and are told apart only by view
        // id.
        switch (view.getId()) {
            case com.gallaren.eskeef.R.id.btnFavorites:
                presenter.openFavorites();
                break;
            case com.gallaren.eskeef.R.id.btnScanBarcode:
                // Scanning needs the camera, so Dexter asks for CAMERA first; this branch does
                // nothing more until the permission result arrives.
                Dexter.withContext(this)
                        .withPermission(android.Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            private void showPermissionDeniedWarning() {
                                new BpSnackBar(CarPenaltyInfoActivity.this).showBpSnackbarWarning(getString(com.gallaren.eskeef.R.string.permission_denied));
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // The warning is posted 500 ms later on a Handler tied to the
                                // current thread's looper instead of being shown at once.
                                new Handler().postDelayed(() -> showPermissionDeniedWarning(), 500);
                            }

                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                // A granted permission only hands control to presenter.goBack();
                                // this branch starts no scan itself.
                                presenter.goBack();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // No rationale is shown; the request simply continues so the
                                // system permission dialog appears.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case com.gallaren.eskeef.R.id.btn_back:
                finish();
                break;
            case com.gallaren.eskeef.R.id.buttonNext:
                presenter.inquirePenalties();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable runnable) {
        // Delegates to SekehUtils.showErrorDialog with this activity's fragment manager, passing
        // the runnable through unchanged.
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, runnable);
    }

    @Override
    public void showMsg(int resId, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(getString(resId), messageType);
    }

    @Override
    public void showMsg(String message, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(message, messageType);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class aClass, Bundle bundle) {
        Intent intent = new Intent(this, aClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setPlaque(String plaque) {
        edtNumber.setText(plaque);
    }

    @Override
    public void loadMostUsed(MostUsedType type, TollCallback<MostUsedModel> callback) {
        AddVehicleMostUsedDialog dialog = new AddVehicleMostUsedDialog(type, new TollCallback<MostUsedModel>() {
            @Override
            public void invoke(MostUsedModel model) {
                Gson gson = new Gson();
                // The favorite's value is a JSON string parsed into PlaqueInfo; only its plaque
                // reaches the screen, written into the same field getVin reads.
                PlaqueInfo plaqueInfo = gson.fromJson(model.value, PlaqueInfo.class);
                CarPenaltyInfoActivity.this.setPlaque(plaqueInfo.getPlaque());
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Opens whatever activity handles the given action for the given MIME type, e.g. a content
        // picker, with its result routed through pendingCode like the other launches.
        pendingCode = requestCode;
        activityLauncher.launch(new Intent(action).setType(type));
    }
}
