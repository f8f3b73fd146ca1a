/*
 * Bottom-sheet dialog for a vehicle most-used entry, serving as the MostUsedView for a
 * MostUsedAddPresenter. The user fills in a title, a VIN, a barcode (typed or scanned) and a
 * four-part plaque whose middle letter is picked from a list. getValue packs the plaque, barcode
 * and VIN into one JSON string, and setSelectedCode unpacks a plaque code back into the four
 * plaque fields. setupDialog binds the widgets, creates the loading dialog and builds the
 * presenter from the type, list, callback and model, so widget methods need it to have run first.
 * Scanning requires the camera permission, and its result returns through onActivityResult to the
 * presenter.
 */
package com.gallaren.sekeh.activities.favorites;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.ui.LoadingDialog;

import java.io.Serializable;
import java.util.List;

import listener.ItemClickListener;

import com.gallaren.eskeef.R;

import mostused.AddMostUsedPresenter;
import app.mostused.PlaqueInfo;

import app.favorite.MostUsedAddPresenter;
import app.favorite.MostUsedView;

import com.google.zxing.integration.android.IntentIntegrator;

public class AddVehicleMostUsedDialog extends BottomSheetDialogFragment implements MostUsedView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.image_logo)
    ImageView imageLogo;
    @BindView(R.id.edit_vin)
    TextView edtVin;
    @BindView(R.id.edit_barcode)
    EditText edtBarcode;
    @BindView(R.id.edit_title)
    EditText edtTitle;
    @BindView(R.id.edtLeftNumber)
    EditText edtLeftNumber;
    @BindView(R.id.txtCenterLetter)
    TextView txtCenterLetter;
    @BindView(R.id.edtRightNumber)
    EditText edtRightNumber;
    @BindView(R.id.edtCountryCode)
    EditText edtCountryCode;
    private MostUsedType mostUsedType;
    private List<MostUsedModel> mostUsedList;
    private AddMostUsedPresenter presenter;
    private Dialog waitDialog;
    /**
     * Set only by the model constructor or the saved state, and passed to the presenter as its
     * last argument.
     */
    private MostUsedModel mostUsedModel;
    private TollCallback<MostUsedModel> callback;

    /**
     * The framework recreates fragments through this no-arg constructor. mostUsedType,
     * mostUsedList and mostUsedModel then come back from the saved state in onCreate; the
     * callback reaches the presenter as null.
     */
    public AddVehicleMostUsedDialog() {

    }

    /**
     * Leaves mostUsedList and mostUsedModel null for the presenter.
     */
    public AddVehicleMostUsedDialog(MostUsedType mostUsedType, TollCallback<MostUsedModel> callback) {
        this.mostUsedType = mostUsedType;
        this.callback = callback;
    }

    /**
     * Sets a model and leaves the list null.
     */
    public AddVehicleMostUsedDialog(MostUsedType mostUsedType, MostUsedModel mostUsedModel, TollCallback<MostUsedModel> callback) {
        this.mostUsedType = mostUsedType;
        this.mostUsedModel = mostUsedModel;
        this.callback = callback;
    }

    /**
     * Sets a list and leaves the model null.
     */
    public AddVehicleMostUsedDialog(MostUsedType mostUsedType, List<MostUsedModel> mostUsedList, TollCallback<MostUsedModel> callback) {
        this.mostUsedType = mostUsedType;
        this.mostUsedList = mostUsedList;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the three fields that onSaveInstanceState stored; without a bundle the
        // constructor's values stay.
        if (savedInstanceState != null) {
            mostUsedType = (MostUsedType) savedInstanceState.getSerializable("mostUsedType");
            mostUsedList = (List<MostUsedModel>) savedInstanceState.getSerializable("mostUsedList");
            mostUsedModel = (MostUsedModel) savedInstanceState.getSerializable("mostUsedModel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mostUsedType", mostUsedType);
        // The cast needs the list's runtime class to implement Serializable; a null list is stored
        // as null.
        outState.putSerializable("mostUsedList", (Serializable) mostUsedList);
        outState.putSerializable("mostUsedModel", mostUsedModel);
    }

    /**
     * Left empty, so label and value calls from the presenter change nothing on screen.
     */
    @Override
    public void setLabels(@StringRes int title, int drawable, @StringRes int desc, @StringRes int hint) {

    }

    @Override
    public void setValue(String value) {

    }

    @Override
    public void openScanner() {
        IntentIntegrator scanIntentBuilder = IntentIntegrator.forSupportFragment(this);
        scanIntentBuilder.setCaptureActivity(ScanActivity.class);
        scanIntentBuilder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanIntentBuilder.setPrompt(getString(R.string.app_name));
        // handleActivityResult receives this request code from onActivityResult.
        scanIntentBuilder.setRequestCode(IntentIntegrator.REQUEST_CODE);
        scanIntentBuilder.setTorchEnabled(false);
        scanIntentBuilder.initiateScan();
    }

    @Override
    public void setBarcode(String barcode) {
        edtBarcode.setText(barcode);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public String getTitle() {
        return edtTitle.getText().toString();
    }

    @Override
    public String getValue() {
        // Wraps the plaque string, barcode and VIN in a PlaqueInfo and serializes it with Gson, so
        // the value is a JSON object whose keys follow PlaqueInfo's fields.
        return new Gson().toJson(new PlaqueInfo(getPlaque(), getBarcode(), getVin()));
    }

    public String getBarcode() {
        return edtBarcode.getText().toString();
    }

    public String getVin() {
        // The VIN field is also where setNote writes.
        return edtVin.getText().toString();
    }

    // Splits a plaque code into left number, letter, right number and country code
    @Override
    public void setSelectedCode(String code) throws IllegalStateException {
        // The code needs at least nine characters: indexes 0-1 give the left number, 2-3 the
        // letter code, 4-6 the right number and 7-8 the country code. For "1234567890" the fields
        // get "12", the letter for "34", "567" and "89", and the trailing "0" is dropped. A
        // shorter code throws StringIndexOutOfBoundsException.
        edtLeftNumber.setText(code.substring(0, 2));
        txtCenterLetter.setText(PlaqueLetter.letterFromCode(code.substring(2, 4)));
        edtRightNumber.setText(code.substring(4, 7));
        edtCountryCode.setText(code.substring(7, 9));
    }

    @Override
    public String getPlaque() {
        // Reverses setSelectedCode. The shown letter is turned back into its code, and the four
        // parts are joined without separators, so left "12", letter code "34", right "567" and
        // country "89" give "123456789".
        return String.format("%s%s%s%s", edtLeftNumber.getText().toString(), PlaqueLetter.codeFromLetter(txtCenterLetter.getText().toString()), edtRightNumber.getText().toString(), edtCountryCode.getText().toString());
    }

    @Override
    public void setScanButtonVisible(boolean visible) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the presenter, with the IntentIntegrator request code set in
        // openScanner.
        if (resultCode == Activity.RESULT_OK) {
            presenter.handleActivityResult(requestCode, data);
        }
    }

    @OnClick({R.id.buttonNext, R.id.btnScanBarcode})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case com.gallaren.eskeef.R.id.btnScanBarcode:
                // The camera permission is checked on every scan tap. startScan runs only once it
                // is granted, and a denial shows a long toast.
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
                                // Continues without any explanation, so the system prompt still
                                // appears.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case com.gallaren.eskeef.R.id.buttonNext:
                // Next taps arrive through the same method and are told apart by id.
                presenter.onNextClicked();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        edtTitle.setText(title);
    }

    /**
     * Registered in setupDialog as the center letter's click listener; it offers every letter from
     * PlaqueLetter.getLetters.
     */
    private void onCenterLetterClicked(View view) {
        setPlaques(PlaqueLetter.getLetters());
    }

    @Override
    public void setPlaques(List<PlaqueLetter> data) {
        // The picker is shown on the host's support fragment manager, so getContext must be an
        // AppCompatActivity. The chosen letter replaces the center text.
        new ListPickerBottomSheetDialog<PlaqueLetter>().setItems(data).setListener(new ItemClickListener<PlaqueLetter>() {
            @Override
            public void onItemClick(PlaqueLetter data) {
                setCenterLetter(data);
            }
        }).show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "حرف میانی");
    }

    private void setCenterLetter(PlaqueLetter data) {
        // Stores the letter's display text, which getPlaque later maps back to a code.
        txtCenterLetter.setText(data.getLetter());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), com.gallaren.eskeef.R.layout.dialog_add_vehicle_most_used, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        ButterKnife.bind(this, contentView);
        waitDialog = new LoadingDialog(requireActivity());
        // Built after binding and after waitDialog is created, so view methods the presenter calls
        // from here on find their widgets.
        presenter = new MostUsedAddPresenter(this, mostUsedType, mostUsedList, callback, mostUsedModel);
        // The center letter has no @OnClick binding, so its listener is attached here once the
        // view is bound.
        txtCenterLetter.setOnClickListener(this::onCenterLetterClicked);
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
    public void setNote(String note) {
        // The note is written into the VIN field, so getVin and getValue read it back as the VIN.
        edtVin.setText(note);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }
}
