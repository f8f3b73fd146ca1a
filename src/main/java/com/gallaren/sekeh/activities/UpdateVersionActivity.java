/*
 * Shows the installed version and acts on a version-check reply passed in the "data" extra.
 * handleVersionResponse compares the reply's latest version with the installed version name. If
 * they match, or there is no reply, the main button calls support; otherwise it shows the latest
 * version and its URL text and opens the update URL. If filling the views throws, the button
 * switches to the support label and the support number is dialed at once.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.device.CheckVersionModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;

public class UpdateVersionActivity extends AppCompatActivity {

    @BindView(R.id.currentVersion)
    TextView currentVersion;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.text_btn)
    TextView textBtn;
    @BindView(R.id.pay)
    ImageView pay;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNextFinal;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.btn_back)
    ImageButton btnBack;


    LoadingDialog progressDialog;
    /**
     * Set to this in onCreate before handleVersionResponse, which needs it for the installed
     * version name.
     */
    private Context context;
    /**
     * Holds the extra from onCreate, then is replaced by the Gson round-trip result in
     * handleVersionResponse; openUpdateUrl reads it.
     */
    private CheckVersionModel.CheckVersionResponse versionResponse;

    /**
     * ACTION_VIEW on a tel: URI opens a dialer with the number filled in rather than placing the
     * call; if no app handles it, startActivity throws and a warning dialog is shown instead.
     */
    private void callSupportNumber() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:02100000000"));
            startActivity(intent);
        } catch (Exception e) {
            new SekehDialog(this).showBpSnackBarWarning("\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u062a\u0644\u0641\u0646\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.").show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Converts the argument to CheckVersionResponse by serialising it to JSON and parsing it back.
     * A null argument serialises to the JSON text null, which parses back to null and takes the
     * no-reply branch.
     */
    @SuppressLint("MissingPermission")
    private void handleVersionResponse(Object data) {
        Gson gson = new Gson();
        String serviceJson = gson.toJson(data);
        versionResponse = gson.fromJson(serviceJson, CheckVersionModel.CheckVersionResponse.class);
        View.OnClickListener clickListener;
        try {
            if (versionResponse != null) {
                detail.setText(versionResponse.description);
                // Equal versions mean the app is current, so the title, button text and icon
                // switch to support. Otherwise currentVersion is overwritten with the latest
                // version, replacing the installed one set in onCreate.
                if (versionResponse.getLatestVersion().equals(SekehUtils.getVersionName(context))) {
                    mainTitle.setText(getString(R.string.your_versoin_updated));
                    textBtn.setText(getString(R.string.call_with_support));
                    pay.setImageResource(R.drawable.skh_call_about);
                    clickListener = this::onUpToDateClicked;
                } else {
                    currentVersion.setText(versionResponse.getLatestVersion().toString());
                    textBtn.setText(versionResponse.urlDescription);
                    clickListener = this::openUpdateUrl;
                }
            } else {
                textBtn.setText(getString(R.string.call_with_support));
                pay.setImageResource(R.drawable.skh_call_about);
                clickListener = this::onNoVersionClicked;
            }
            // The listener is attached only when no exception occurred; the catch branch sets no
            // click handler here.
            buttonNextFinal.setOnClickListener(clickListener);

        } catch (Exception e) {
            textBtn.setText(getString(R.string.call_with_support));
            pay.setImageResource(R.drawable.skh_call_about);
            callSupportNumber();
        }
    }

    private void openUpdateUrl(View view) {

        // Exceptions from opening the URL are ignored, so a failed open leaves the screen as it
        // is.
        try {
            SekehUtils.openUrl(this, versionResponse.getUrl());
        } catch (Exception ignored) {
        }
    }

    private void onUpToDateClicked(View view) {
        callSupportNumber();

    }

    private void onNoVersionClicked(View view) {
        callSupportNumber();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * The response extra is cast here and converted again in handleVersionResponse. currentVersion
     * first shows the installed version name followed by the version code in parentheses.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_need_update);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        this.context = this;

        versionResponse = (CheckVersionModel.CheckVersionResponse) getIntent().getSerializableExtra("data");
        progressDialog = new LoadingDialog(this);
        currentVersion.setText(String.format("%s (%s)", SekehUtils.getVersionNameOrEmpty(this), SekehUtils.getVersionCode(this)));
        mainTitle.setText(getString(R.string.update_app));
        btnBack.setOnClickListener(this::onBackClicked);

        handleVersionResponse(versionResponse);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
