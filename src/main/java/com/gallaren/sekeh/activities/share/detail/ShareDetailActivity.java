/*
 * Shows the details of a share sale request and lets the user read the agreement and submit it.
 * onCreate binds the views, styles the agreement text and creates the loading dialog, then builds
 * a ShareDetailPresenter from the ShareInquiryResponse passed in the intent. The presenter fills
 * the title and rows straight away, so the views must exist before it is built. After that the
 * presenter drives the screen through the ReceiptView methods here, and clicks on the agreement or
 * the next button go back to it.
 */
package com.gallaren.sekeh.activities.share.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.share.models.ShareInquiryResponse;
import com.gallaren.sekeh.utils.SekehUtils;

import contract.ReceiptPresenter;
import app.bill.receipt.ReceiptView;
import app.charity.extras.RequestParams;
import app.keyvalue.KeyValueAdapter;
import base.ActivityCleaner;
import app.ui.LoadingDialog;

import java.util.List;

import com.gallaren.sekeh.model.ExceptionModel;
public class ShareDetailActivity extends AppCompatActivity implements ReceiptView {
    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;

    ReceiptPresenter presenter;

    @BindView(R.id.txtAgreement)
    AppCompatTextView txtAgreement;

    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_detail);
        ButterKnife.bind(this);

        // Both spans start at the first occurrence of the confession label inside the agreement
        // string. The colour span covers eleven characters and the bold span ten, so rewording
        // either string changes what gets highlighted.
        String text = this.getString(R.string.share_agreement);
        Spannable termsAndConditionsSpan = new SpannableString(text);

        // Highlight the confession label inside the agreement text
        String confessText = this.getString(R.string.label_confess);
        termsAndConditionsSpan.setSpan(new ForegroundColorSpan(Color.BLUE), text.indexOf(confessText), text.indexOf(confessText) + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndConditionsSpan.setSpan(new StyleSpan(Typeface.BOLD), text.indexOf(confessText), text.indexOf(confessText) + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        txtAgreement.setText(termsAndConditionsSpan);
        progressDialog = new LoadingDialog(this);

        // The response must be in the extras under the RESPONSE key name, because the presenter
        // reads its fields in its constructor.
        ShareInquiryResponse response = (ShareInquiryResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESPONSE.name());

        presenter = new ShareDetailPresenter(this, response);
    }

    @Override
    protected void onDestroy() {
        ActivityCleaner.dispose();
        super.onDestroy();
    }

    /**
     * Builds a new adapter and vertical layout manager on each call, replacing any list shown
     * before.
     */
    @Override
    public void showItems(List keyValues) {
        KeyValueAdapter adapter = new KeyValueAdapter(keyValues);
        rclPairs.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rclPairs.setAdapter(adapter);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void startActivity(Class activityClass, Bundle bundle) {
        Intent i = new Intent(this, activityClass);
        if (bundle != null) {
            i.putExtras(bundle);
        }
        startActivity(i);
    }

    /**
     * The presenter passes the agreement link here, so this opens that link through
     * SekehUtils.openWebView, titled with the confession label.
     */
    @Override
    public void showTrackingCode(String trackingCode) {
        SekehUtils.openWebView(this, trackingCode, getString(R.string.label_confess));
    }

    /**
     * Each bound view routes here. btn_back only closes the screen and never tells the presenter.
     */
    @OnClick({R.id.txtAgreement, R.id.btn_back, R.id.btnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.txtAgreement:
                presenter.onAgreementClicked();
                break;
            case R.id.btnNext:
                presenter.onSubmitClicked();
                break;
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    /**
     * Starts whatever activity handles the given action and MIME type, and the result comes back
     * through onActivityResult with requestCode.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
