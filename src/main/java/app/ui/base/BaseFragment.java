/*
 * Fragment counterpart of BaseActivity2 offering the same BaseView helpers, with its launchers
 * registered on the fragment. Results from showDialog and startActivityForResult2 travel the same
 * way: the stored request code and RESULT_OK data go to listener.onActivityResult and contact
 * picks to listener.onFileSelected. Scans differ, being started by the integrator itself, and
 * messages and dialogs use the host activity or context.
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
import androidx.fragment.app.Fragment;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.AddMostUsedDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

import androidx.activity.result.contract.ActivityResultContracts.PickContact;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import omrecorder.R;
import com.google.zxing.integration.android.IntentIntegrator;

@Deprecated
public abstract class BaseFragment extends Fragment implements BaseView, Serializable {

    protected PickerListener listener;

    protected Dialog waitDialog;

    private int requestCode;

    /**
     * Field initializers register the launchers while the fragment is constructed, before it is
     * created, which registerForActivityResult requires.
     */
    ActivityResultLauncher<Void> pickUriLauncher = registerForActivityResult(new PickContact(),
            this::onUriPicked);
    ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // As in BaseActivity2, only RESULT_OK results reach the listener, tagged with
                    // the most recently stored code.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        listener.onActivityResult(BaseFragment.this.requestCode, result.getData());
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
        // The integrator is built on the host activity and initiateScan starts the scan itself, so
        // the result goes to the activity's onActivityResult, not to intentLauncher or listener,
        // and requestCode is left unchanged.
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setCaptureActivity(ScanActivity.class);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt(getString(R.string.app_name));
        integrator.setCameraId(0);
        integrator.setBeepEnabled(false);
        integrator.initiateScan();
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
    public void showError(ExceptionModel error, Runnable action) {
        // The host must be an AppCompatActivity or the cast throws ClassCastException; the dialog
        // uses the manager from getFragmentManager.
        SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), error, this.getFragmentManager(), false, action);
    }

    @Override
    public void showMsg(int message, SnackMessageType messageType) {
        // getContext may return null once the fragment is detached, while the String overload
        // below uses requireContext, which throws IllegalStateException then.
        new BpSmartSnackBar(getContext()).show(getString(message), messageType);
    }

    @Override
    public void showMsg(String message, SnackMessageType messageType) {
        new BpSmartSnackBar(requireContext()).show(message, messageType);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {

        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        // Resolves to Fragment.startActivity(Intent), so the call does not recurse into this
        // overload.
        startActivity(intent);
    }

    @Override
    public void showMostUsedDialog(MostUsedType mostUsedType,
            TollCallback mostUsedModelTollCallback) {

        // getSupportFragmentManager is the BaseView method left to subclasses; the dialog gets an
        // empty tag.
        new AddMostUsedDialog(mostUsedType, mostUsedModelTollCallback).show(getSupportFragmentManager(), "");
    }
}
