/*
 * An abstract bottom sheet base that carries the shared AddMostUsedView behaviour: it inflates the
 * layout named by layoutId, binds the title and logo, and gives the wait dialog, toasts, error
 * dialog and a ZXing barcode scan. A subclass must set layoutId before setupDialog runs, and can
 * set resultHandler to receive scans. openScanner starts the scan from this fragment with request
 * code 0, and onActivityResult forwards only RESULT_OK results, together with their request code,
 * to resultHandler.
 */
package com.gallaren.sekeh.activities.quavodex.register.receivers.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.mostused.AddMostUsedView;
import mostused.ScanResultListener;
import com.google.zxing.integration.android.IntentIntegrator;
import app.ui.LoadingDialog;

import com.gallaren.sekeh.activities.ScanActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.gallaren.eskeef.R;

public abstract class AddMostUsedDialogFragment extends BottomSheetDialogFragment implements AddMostUsedView {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.image_logo)
    ImageView imageLogo;

    /**
     * When null, scan results are dropped.
     */
    protected ScanResultListener resultHandler;
    protected Dialog waitDialog;

    /**
     * -1 is not a layout id, so a subclass that leaves it unchanged gets a failing View.inflate in
     * setupDialog.
     */
    protected int layoutId = -1;

    @Override
    public void openScanner() {
        // Built for a support fragment, so the scan result comes back to this fragment's
        // onActivityResult and not only to the activity.
        IntentIntegrator builder = IntentIntegrator.forSupportFragment(this);
        builder.setCaptureActivity(ScanActivity.class);
        builder.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        builder.setPrompt(getString(R.string.app_name));
        // onActivityResult passes this request code, 0, on to resultHandler.
        builder.setRequestCode(0);
        builder.setTorchEnabled(false);
        builder.initiateScan();
    }

    @Override
    public void showWait() {
        if (waitDialog == null)
            waitDialog = new LoadingDialog(requireActivity());
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void showMsg(String msg, SnackMessageType snackMessageType) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMsg(int msg, SnackMessageType snackMessageType) {
        // The Toast overload that takes an int treats msg as a string resource id.
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed scans are ignored; the raw Intent goes to the handler without being
        // parsed.
        if (resultCode == Activity.RESULT_OK && resultHandler != null)
            resultHandler.onScanResult(requestCode, data);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable runnable) {
        SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), exceptionModel, getFragmentManager(), false, runnable);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflates with no parent; a subclass must already have set layoutId by this point.
        View contentView = View.inflate(getContext(), layoutId, null);
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        ButterKnife.bind(this, contentView);
    }
}
