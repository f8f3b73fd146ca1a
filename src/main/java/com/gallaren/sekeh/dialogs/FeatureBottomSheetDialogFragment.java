/*
 * Shows a bottom sheet that describes one menu feature with its icon, title and description, plus
 * a single action button whose behaviour depends on closeOnly. In close-only mode the button just
 * dismisses the sheet. Otherwise it sends a version-check request through ApiClient to the
 * CheckVersion endpoint, keyed by the stored phone number, and shows a LoadingDialog while the
 * request runs. A non-empty latest version opens UpdateVersionActivity with the whole response,
 * and a failure in that step offers a retry dialog that runs the check again. setupDialog builds
 * the views and the loader, so the menu must come through a constructor before the sheet is shown.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.UpdateVersionActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.device.CheckVersionModel;
import com.gallaren.sekeh.model.generals.CheckVersionCommandParam;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.squareup.picasso.Picasso;

import app.ui.LoadingDialog;

import app.callback3.RequestCallback;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

public class FeatureBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.image_logo)
    ImageView logo;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_update)
    TextView textUpdate;
    /**
     * Holds the logo URL, title and description that setupDialog reads. It must be supplied
     * through a constructor before the sheet is shown.
     */
    private GetMenusModel.Menu menu;
    private LoadingDialog progressDialog;
    /**
     * When true, the action button only dismisses the sheet; when false, it triggers checkVersion.
     * It also picks which of the two button labels setupDialog shows.
     */
    private boolean closeOnly = false;
    /**
     * Handle of the running version request, kept so onDestroyView can cancel it. It is reassigned
     * on each retry.
     */
    private Disposable versionRequest;

    public FeatureBottomSheetDialogFragment() {
    }

    public FeatureBottomSheetDialogFragment(GetMenusModel.Menu menu) {
        this.menu = menu;
    }

    public FeatureBottomSheetDialogFragment(GetMenusModel.Menu menu, boolean closeIt) {
        this.menu = menu;
        this.closeOnly = closeIt;
    }

    /**
     * Builds the request from the phone number saved in AppPreferences and hands it to ApiClient.
     * The callback drives the loader and decides which screen follows.
     */
    private void checkVersion() {
        String phoneNumber = AppPreferences.getPhoneNumber(getContext());

        CheckVersionCommandParam checkVersionCommandParam = new CheckVersionCommandParam(phoneNumber);
        GenericRequestModel<CheckVersionCommandParam> checkVersionModel = new GenericRequestModel<>(checkVersionCommandParam);
        ApiClient apiClient = new ApiClient();


        apiClient.send(new RequestCallback<CheckVersionModel.CheckVersionResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored before any result arrives, so closing the sheet mid-request can dispose
                // it.
                versionRequest = d;
                progressDialog.show();
            }

            @Override
            public void onSuccess(CheckVersionModel.CheckVersionResponse response) {
                try {
                    // getLatestVersion() is turned into text before the empty check. If it returns
                    // null, toString throws and control goes to the catch block, which offers a
                    // retry instead of opening the update screen.
                    if (!TextUtils.isEmpty(response.getLatestVersion().toString())) {
                        startActivity(new Intent(getActivity(), UpdateVersionActivity.class).putExtra("data", response));
                    }
                    // The sheet also closes when the version string is empty, in which case no
                    // screen is opened.
                    dismiss();

                } catch (Exception e) {
                    try {
                        // Retry calls checkVersion again, which stores a fresh disposable and
                        // shows the loader again.
                        new SingleEventDialog().setClickListener(view -> onRetryClicked(view)).show(getActivity().getSupportFragmentManager(), "");
                    } catch (Exception ex) {
                        e.printStackTrace();
                    }
                } finally {
                    // Runs on every success path, so the loader closes whether the update screen
                    // or the retry dialog was opened. The sheet stays open behind the retry dialog.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(ExceptionModel error) {
                progressDialog.dismiss();
                // Code 1002 gets only a warning snackbar, and every other code goes to the shared
                // error dialog. Either way, the sheet is dismissed afterwards.
                if (error.code == 1002) {
                    BpSnackBar bpSnackBar = new BpSnackBar((AppCompatActivity) getActivity());
                    bpSnackBar.showBpSnackbarWarning(getString(R.string.crash_detail));
                } else SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), error, getActivity().getSupportFragmentManager(), false, null);
                dismiss();
            }

            private void onRetryClicked(View view) {
                checkVersion();
            }
        }, checkVersionModel, CheckVersionModel.CheckVersionResponse.class, ServiceEndpoint.CheckVersion.getValue());
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops the callbacks from touching a sheet whose views are gone. Both
        // fields are null-checked because either may never have been set.
        if (versionRequest != null) versionRequest.dispose();
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroyView();
    }

    @OnClick()
    public void onViewClicked() {
        if (closeOnly) {
            dismiss();
        } else checkVersion();
    }


    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_feature, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        ((View) contentView.getParent()).setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // Created here, where the activity is available, and reused by every later checkVersion
        // call, including retries.
        progressDialog = new LoadingDialog(getActivity());
        Picasso.with(getActivity()).load(menu.iconUrl).into(logo);
        textTitle.setText(menu.title);
        textDesc.setText(menu.desc);
        // The label follows closeOnly, matching what onViewClicked will do.
        if (closeOnly) textUpdate.setText("بستن");
        else textUpdate.setText("بروز رسانی به آخرین نسخه");

    }
}
