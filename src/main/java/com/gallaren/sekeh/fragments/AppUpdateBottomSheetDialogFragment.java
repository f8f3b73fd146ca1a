/*
 * Bottom sheet that tells the user about an app update. setupDialog reads the version info either
 * from the fragment arguments or, when the arguments are empty, from JSON stored in preferences.
 * It compares the latest version with the current version name. If they differ, the sheet shows
 * the update description and a button that opens the update URL. Otherwise it shows an up-to-date
 * message and a close button. When the view is destroyed and the update is marked as forced, the
 * whole process exits.
 */
package com.gallaren.sekeh.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.device.CheckVersionModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.ComparableText;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

public class AppUpdateBottomSheetDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.TxtDescription)
    TextView TxtDescription;
    @BindView(R.id.seke)
    TextView seke;
    @BindView(R.id.TxtDone)
    TextView TxtDone;

    /**
     * Set in setupDialog. Until then it is null, and both handlers that read it catch the
     * resulting failure.
     */
    private CheckVersionModel.CheckVersionResponse versionInfo;

    /**
     * Attached in setupDialog. Dismisses the fragment when the user swipes the sheet fully hidden,
     * so the fragment does not stay around with an invisible sheet.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    private void onUpdateClick(View view) {
        try {
            // Any failure, including a null versionInfo or a URL that cannot be opened, simply
            // closes the sheet.
            SekehUtils.openUrl(getContext(), versionInfo.getUrl());
        } catch (Exception e) {
            dismiss();
        }
    }

    private void onUpdatedCloseClick(View view) {
        dismiss();
    }


    private void onErrorCloseClick(View view) {
        dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Runs however the sheet closes: button, swipe or dismiss. With forceUpdate set, the
            // app process ends. A null versionInfo is caught and ignored, so teardown carries on.
            if (versionInfo.forceUpdate) {
                System.exit(0);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);

        // The container's layout params are needed to reach the sheet's behavior and attach the
        // hide callback.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent())
                .getLayoutParams();

        // transparent background behind the sheet
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

        ComparableText comparableText = null;
        String versionName = null;

        // requireArguments throws if no arguments bundle was set at all. Only an empty bundle
        // leads to the stored-preferences path.
        if (requireArguments().isEmpty()) {
            versionInfo = new Gson()
                    .fromJson(AppPreferences.getVersioning(AppContext.getContext()), CheckVersionModel.CheckVersionResponse.class);
            comparableText = versionInfo.getLatestVersion();
            versionName = SekehUtils.getVersionName(AppContext.getContext());

        } else {
            // With arguments present, both the version info and the current version name come from
            // the bundle, under the keys latestVersion and currentVersion.
            versionInfo = (CheckVersionModel.CheckVersionResponse) getArguments().getSerializable("latestVersion");
            comparableText = versionInfo.getLatestVersion();
            versionName = getArguments().getString("currentVersion");
        }

        CoordinatorLayout.Behavior behavior = params.getBehavior();
        // The hide callback is attached only if the container is actually driven by a
        // BottomSheetBehavior.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
        View.OnClickListener listener;
        try {

            // A null comparableText throws here and lands in the catch block below, which shows
            // the up-to-date text.
            if (!comparableText.equals(versionName)) {

                TxtDescription.setText(versionInfo.getDescription());
                TxtDone.setText(versionInfo.getUrlDescription());
                listener = this::onUpdateClick;
            } else {
                TxtDescription.setText(getString(R.string.version_updated));
                TxtDone.setText(getString(R.string.btn_close));
                listener = this::onUpdatedCloseClick;
            }

        } catch (Exception e) {
            // Uses the same text as the up-to-date case, but its own close handler.
            TxtDescription.setText(getString(R.string.version_updated));
            TxtDone.setText(getString(R.string.btn_close));
            listener = this::onErrorCloseClick;
        }
        TxtDone.setOnClickListener(listener);
    }

}
