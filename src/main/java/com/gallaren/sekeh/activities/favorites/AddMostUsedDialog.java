/*
 * Bottom-sheet dialog that collects a title and a numeric value for a most-used entry of a given
 * type, and serves as the view for an AddMostUsedDialogPresenter. setupDialog inflates the layout,
 * binds the widgets, creates the loading dialog and builds the presenter from the type, list and
 * callback, so every view method that touches a widget or waitDialog needs setupDialog to have run
 * first. The next button goes to presenter.onNextClicked. The scan button first asks for the
 * camera permission and then calls presenter.startScan, and a successful scanner result comes back
 * through onActivityResult to presenter.handleActivityResult. The type and list survive recreation
 * through the saved-instance bundle.
 */
package com.gallaren.sekeh.activities.favorites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.LoadingDialog;

import mostused.AddMostUsedDialogPresenter;
import mostused.AddMostUsedPresenter;
import app.mostused.AddMostUsedView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import com.google.zxing.integration.android.IntentIntegrator;

import com.gallaren.eskeef.R;

public class AddMostUsedDialog extends BottomSheetDialogFragment implements AddMostUsedView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.edit_value)
    EditText editValue;
    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.btnScanBarcode)
    AppCompatImageView btnScanBarcode;
    private AddMostUsedPresenter presenter;
    /**
     * Created in setupDialog; showWait and dismissWait use it without a null check.
     */
    private Dialog waitDialog;
    private MostUsedType mostUsedType;
    /**
     * Only handed to the presenter and never written to the saved state.
     */
    private TollCallback<MostUsedModel> callback;
    /**
     * Stays null when the two-argument constructor is used, and the presenter then receives null.
     */
    private List<MostUsedModel> mostUsedList;

    /**
     * The framework recreates fragments through this no-arg constructor. mostUsedType and
     * mostUsedList then come back from the saved state in onCreate; the callback reaches the
     * presenter as null.
     */
    public AddMostUsedDialog() {

    }

    public AddMostUsedDialog(MostUsedType mostUsedType, TollCallback<MostUsedModel> callback) {
        this.mostUsedType = mostUsedType;
        this.callback = callback;
    }

    public AddMostUsedDialog(MostUsedType mostUsedType, List<MostUsedModel> mostUsedList, TollCallback<MostUsedModel> callback) {
        this.mostUsedType = mostUsedType;
        this.mostUsedList = mostUsedList;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a first creation there is no bundle and the constructor's values stay. After
        // recreation the fields are read back under the keys that onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            mostUsedType = (MostUsedType) savedInstanceState.getSerializable("mostUsedType");
            mostUsedList = (List<MostUsedModel>) savedInstanceState.getSerializable("mostUsedList");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mostUsedType", mostUsedType);
        // The cast needs the list's runtime class to implement Serializable, as ArrayList does; a
        // null list is stored as null.
        outState.putSerializable("mostUsedList", (Serializable) mostUsedList);
    }

    @Override
    public void setLabels(@StringRes int title, int drawable, @StringRes int desc, @StringRes int hint) {
        textTitle.setText(title);
        imageLogo.setBackgroundResource(drawable);
        textDesc.setText(desc);
        // Forces a number-only keyboard on every call, whatever the labels are for.
        editValue.setInputType(InputType.TYPE_CLASS_NUMBER);
        try {
            // The hint text is URL-decoded before display, so a resource holding "a%20b" or "a+b"
            // shows as "a b"; if decoding throws the unsupported-encoding error, the previous hint
            // stays.
            editValue.setHint(URLDecoder.decode(getString(hint), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setValue(String value) {
        editValue.setText(value);
    }

    @Override
    public void openScanner() {
        IntentIntegrator scanIntentBuilder = IntentIntegrator.forSupportFragment(this);
        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanIntentBuilder.setPrompt(getString(R.string.app_name));
        // onActivityResult later passes request code 0 to handleActivityResult.
        scanIntentBuilder.setRequestCode(0);
        scanIntentBuilder.setTorchEnabled(false);
        // Because the integrator was built with forSupportFragment, the result arrives in this
        // fragment's onActivityResult.
        scanIntentBuilder.initiateScan();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public String getTitle() {
        return editTitle.getText().toString();
    }

    @Override
    public String getValue() {
        return editValue.getText().toString();
    }

    @Override
    public void setScanButtonVisible(boolean visible) {
        btnScanBarcode.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are dropped here. Only RESULT_OK reaches the presenter,
        // together with the request code set in openScanner.
        if (resultCode == Activity.RESULT_OK) {
            presenter.handleActivityResult(requestCode, data);
        }
    }

    /**
     * The view binding routes only next-button taps to this overload, so each tap there calls
     * presenter.onNextClicked.
     */
    @OnClick({R.id.btnScanBarcode, R.id.buttonNext})
    public void onViewClicked() {
        presenter.onNextClicked();
    }

    /**
     * The binding routes scan-button taps to this overload. The switch acts only on the scan
     * button id, so a view with any other id does nothing.
     */
    @OnClick({R.id.btnScanBarcode, R.id.buttonNext})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case com.gallaren.eskeef.R.id.btnScanBarcode:
                // The camera permission is checked on every tap. presenter.startScan runs only
                // once the permission is granted; a denial shows a long toast instead.
                Dexter.withContext(getContext())
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                presenter.startScan();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                showMsg(com.gallaren.eskeef.R.string.permission_camera, SnackMessageType.WARN);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                // Continues the request without showing any explanation, so the
                                // system prompt still appears.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), com.gallaren.eskeef.R.layout.dialog_add_most_used, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // Fills the @BindView fields and click listeners; the widgets stay null until this runs.
        ButterKnife.bind(this, contentView);
        waitDialog = new LoadingDialog(requireActivity());

        // The widgets and waitDialog are set before the presenter is built, so any view method it
        // calls from here on finds them.
        presenter = new AddMostUsedDialogPresenter(this, mostUsedType, mostUsedList, callback);
    }

    @Override
    public void showError(ExceptionModel e, Runnable doNoThing) {
        SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), e, getFragmentManager(), false, doNoThing);
    }

    @Override
    public void showMsg(int message, SnackMessageType type) {
        // The message type is ignored, and both overloads show a long toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }
}
