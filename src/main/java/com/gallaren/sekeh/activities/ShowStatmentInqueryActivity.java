/*
 * Shows a card balance passed in the BALANCE extra through data binding and lets the user share
 * the screen as an image or as text. onCreate binds the CardBalance model to the layout, then
 * binds the two ButterKnife buttons inside the binding's root layout, which is also the view
 * captured for sharing. Sharing goes through a ShareBottomSheetDialog: the image choice captures
 * and stores the root view, then asks for storage permission and shares the stored capture only
 * when it is granted; the text choice shares text directly. Exceptions in the share path are
 * caught and ignored.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.CardBalanceBinding;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.card.balance.models.CardBalance;
import com.gallaren.sekeh.dialogs.ShareBottomSheetDialog;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.ImageUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import app.charity.extras.RequestParams;

public class ShowStatmentInqueryActivity extends AppCompatActivity {
    /**
     * The binding's root layout; it is the source ButterKnife binds against and the view that is
     * captured.
     */
    View rootView;
    Context activityContext;
    ShareBottomSheetDialog.Builder shareDialogBuilder;
    @BindView(R.id.buttonClose)
    ImageButton btnBack;
    @BindView(R.id.buttonShare)
    ImageButton btnShare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        // getSerializableExtra returns null when the extra is absent, in which case a null model
        // is bound.
        CardBalance balance = (CardBalance) getIntent().getSerializableExtra(RequestParams.ParamKey.BALANCE.name());
        CardBalanceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_show_statment_inquery);
        binding.setBalanceModel(balance);
        // Binding against rootLayout instead of the activity means both buttons must sit inside
        // that layout.
        ButterKnife.bind(this, rootView = binding.rootLayout);
        shareDialogBuilder = new ShareBottomSheetDialog.Builder();
        btnBack.setOnClickListener((view)->this.onBackClicked(view));
        btnShare.setOnClickListener((view)-> this.onShareClicked(view));

    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onShareClicked(View view) {
        doShare(rootView);
    }
    /**
     * Builds a fresh dialog from the shared builder on each call; its listeners run only after the
     * user picks an option.
     */
    public void doShare(View shareView) {
        try {
            btnShare.setVisibility(View.GONE);
            btnBack.setVisibility(View.GONE);
            btnShare.setVisibility(View.VISIBLE);
            btnBack.setVisibility(View.VISIBLE);
            shareDialogBuilder.setImageListener(new TollCallback() {
                @Override
                public void invoke(Object o) {
                    try {
                        // Capture and store run before the permission request; only the share step
                        // waits for the grant.
                        ImageUtils.storeCapture(ShowStatmentInqueryActivity.this, ImageUtils.captureView(shareView));
                        Dexter.withContext(ShowStatmentInqueryActivity.this)
                                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    @SuppressLint("MissingPermission")
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        ImageUtils.shareCapture(ShowStatmentInqueryActivity.this);
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        // The denial warning is delayed 500 ms on a Handler tied
                                        // to the calling thread's looper.
                                        new Handler().postDelayed(this::showDeniedWarning, 500);
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest request
                                            , PermissionToken token) {
                                        token.continuePermissionRequest();
                                    }

                                    private void showDeniedWarning() {
                                        new BpSnackBar(ShowStatmentInqueryActivity.this)
                                                .showBpSnackbarWarning(getString(R.string.permission_share));
                                    }
                                }).check();

                    } catch (Exception ex) {
                    }
                }
            }).setTextListener(new TollCallback() {
                @Override
                public void invoke(Object o) {
                    ImageUtils.shareText(ShowStatmentInqueryActivity.this, "اشتراک گذاری");
                }
            }).build().show(getSupportFragmentManager(), "به اشتراک گذاری رسید");

        } catch (Exception e) {

        }
    }

    /**
     * Makes both buttons visible again whenever the activity returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        btnShare.setVisibility(View.VISIBLE);
        btnBack.setVisibility(View.VISIBLE);
    }
}
