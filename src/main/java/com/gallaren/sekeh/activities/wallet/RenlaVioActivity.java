/*
 * Lets the user turn some of their stored points into wallet credit. It shows the point balance
 * from AppPreferences and limits the input to as many digits as the balance has. It rejects
 * amounts above the balance, then sends a score-to-wallet inquiry. On success the response values
 * are left in public static fields and RenlaVioDialogFragment is shown. Static fields are shared
 * by all instances and keep their values after this screen closes.
 */
package com.gallaren.sekeh.activities.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletInquiry;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;

import renlavio.RenlaVioDialogFragment;

import network.ApiCaller;

public class RenlaVioActivity extends AppCompatActivity {
    /**
     * Public and static, so they keep the last successful inquiry's values across instances until
     * overwritten.
     */
    public static String description, amount;
    /**
     * The requested points, parsed from the input in onNextClicked.
     */
    public static int payAmount;
    /**
     * Points to the most recently created instance, set in onCreate.
     */
    public static Activity activity;

    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.editViewPayerId)
    EditText editViewPayerId;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.info_exchange)
    TextView infoExchange;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    BpSnackBar snackBar = new BpSnackBar(this);
    Context context;

    LoadingDialog loadingDialog;
    Gson gson;

    /**
     * Read from preferences in onCreate and used both for the input length limit and for the
     * amount check.
     */
    int userPoints = 0;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_point);
        Window window = this.getWindow();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        context = this;
        activity = this;




        btnBack.setOnClickListener(this::onBackClicked);

        userPoints = AppPreferences.getScore(getApplicationContext());

        try {
            InputFilter[] filterArray = new InputFilter[1];
            // The maximum length is the balance's digit count. With 1500 points the input takes at
            // most 4 digits, which rules out 10000 and above but still allows 9999, which
            // onNextClicked then rejects.
            filterArray[0] = new InputFilter.LengthFilter(String.valueOf(userPoints).length());
            editViewPayerId.setFilters(filterArray);
        } catch (Exception ignored) {
        }
        this.mainTitle.setText(getString(R.string.point_to_coint));
        buttonNext.setOnClickListener(this::onNextClicked);
        point.setText(FormatUtils.formatThousandsText(String.valueOf(userPoints)));
        infoExchange.setText(AppPreferences.getScoreToWalletMessage(context));


    }

    private void onBackClicked(View view) {
        this.finish();
    }

    private void onNextClicked(View view) {

        // Empty input is written back as "0"; 0 passes the check and is sent.
        if ("".equals(editViewPayerId.getText().toString())) {
            editViewPayerId.setText("0");
        }
        try {
            // With 1500 points, "2000" shows a warning and stops, and "1500" goes on. Text that
            // parseInt cannot read ends the click silently.
            if (userPoints < Integer.parseInt(editViewPayerId.getText().toString())) {
                snackBar.showBpSnackbarWarning(getString(R.string.request_poin_not_ok));
                return;
            }
        } catch (Exception ignored) {
            return;
        }

        // The same text parsed above, so this parse cannot throw.
        payAmount = Integer.parseInt(editViewPayerId.getText().toString());
        sendScoreToWalletInquiry();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * onStart shows the loading dialog and both outcomes hide it; the request body comes from a
     * ScoreToWalletInquiry built with payAmount.
     */
    private void sendScoreToWalletInquiry() {
        ScoreToWalletInquiry scoreInquiry = new ScoreToWalletInquiry(payAmount);
        new ApiCaller<ScoreToWalletInquiry.ScoreToWalletInquiryResponseModel>().
                inquireScoreToWallet(new ApiCallback<ScoreToWalletInquiry.ScoreToWalletInquiryResponseModel>() {
                    @Override
                    public void onStart() {
                        loadingDialog.show();
                    }

                    @Override
                    public void onSuccess(ScoreToWalletInquiry.ScoreToWalletInquiryResponseModel response) {
                        loadingDialog.hide();
                        description = response.amount + "";
                        amount = response.description + "";

                        // The fragment's own tag is null before it is added, so it is shown with
                        // no tag.
                        RenlaVioDialogFragment dialogFragment = new RenlaVioDialogFragment();
                        dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
                    }

                    @Override
                    public void onFailed(ExceptionModel exceptionModel, Object... args) {
                        loadingDialog.hide();
                        SekehUtils.showErrorDialog(RenlaVioActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                    }
                }, scoreInquiry.request);
    }
}
