/*
 * Base activity that implements BaseView navigation, messaging and waiting on top of AndroidX
 * activity-result launchers. showDialog, startActivityForResult2 and reload each store a request
 * code in a field before launching; successful results are then forwarded with that code to
 * listener.onActivityResult, while contact picks go to listener.onFileSelected. Subclasses must
 * set listener and waitDialog before these paths are used, since the result callbacks and showWait
 * and dismissWait dereference them directly.
 */
package app.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.AddMostUsedDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

import androidx.activity.result.contract.ActivityResultContracts.PickContact;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import omrecorder.R;
import com.google.zxing.integration.android.IntentIntegrator;

public abstract class BaseActivity2 extends AppCompatActivity implements BaseView, Serializable {

    protected PickerListener listener;

    protected Dialog waitDialog;

    private int requestCode;

    /**
     * Launchers are registered in field initializers so registration happens during construction,
     * before the activity is started, as the activity-result API requires. PickContact yields a
     * contact Uri, or null if the user backs out, and onUriPicked passes it on as is.
     */
    ActivityResultLauncher<Void> pickUriLauncher = registerForActivityResult(new PickContact(),
            this::onUriPicked);
    ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK results are forwarded; cancelled results are dropped with no
                    // listener call. The code is read from the field at delivery time, so it
                    // reflects the most recent launch.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        listener.onActivityResult(BaseActivity2.this.requestCode, result.getData());
                    }
                }
            });

    private void onUriPicked(Uri uri) {
        listener.onFileSelected(uri);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        Intent intent = new Intent(action);
        intent.setType(type);
        this.requestCode = requestCode;
        // request code 1701 goes through the picker launcher instead of the intent
        if (requestCode == 1701) {
            pickUriLauncher.launch(null);
        } else {
            intentLauncher.launch(intent);
        }
    }

    @Override
    public void reload() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt(getString(R.string.app_name));
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        // request code reported back with the scan result
        requestCode = IntentIntegrator.REQUEST_CODE;
        // Launching through intentLauncher rather than the integrator routes the scan result to
        // listener.onActivityResult.
        intentLauncher.launch(integrator.createScanIntent());
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class clazz, int requestCode, Bundle bundle) {

        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        this.requestCode = requestCode;
        if (requestCode == 1701) {
            pickUriLauncher.launch(null);
        } else {
            intentLauncher.launch(intent);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showError(ExceptionModel error, Runnable action) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, action);
    }

    @Override
    public void showMsg(int message, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(getString(message), messageType);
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
    public void startActivity(Class clazz, Bundle bundle) {

        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        // Resolves to the framework startActivity(Intent), not this overload, so there is no
        // recursion.
        startActivity(intent);
    }

    @Override
    public void showMessage(String message, String title) {
        SekehUtils.startBillPayment(this, message, title, null);
    }

    @Override
    public void showMostUsedDialog(MostUsedType mostUsedType,
            TollCallback<MostUsedModel> mostUsedModelTollCallback) {
        // The dialog is shown with an empty fragment tag.
        new AddMostUsedDialog(mostUsedType, mostUsedModelTollCallback).show(getSupportFragmentManager(), "");
    }

}
