/*
 * Runs the screen that changes the wallet PIN. Tapping buttonNext checks pass1 and codeBtn, then
 * sends them through ApiCaller.changeWalletPin. waitDialog shows while the request runs; it ends
 * in either a success snackbar whose button closes the screen or an error dialog. The codeSetPass
 * link switches to SetWalletPassActivity instead. An activity result with request code 1005
 * resends the same request, but only while PaymentCardNumberActivity.isVerified is set.
 */
package com.gallaren.sekeh.activities.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.wallet.change_pin.ChangePin;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.LoadingDialog;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import network.ApiCaller;

import app.callback3.ApiCallback;

public class WalletChangePassActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.pin_layout1)
    RelativeLayout pinLayout1;
    @BindView(R.id.linearLayout2)
    RelativeLayout linearLayout2;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.del)
    LinearLayout del;
    @BindView(R.id.code_btn)
    EditText codeBtn;
    @BindView(R.id.l_type)
    RelativeLayout lType;
    @BindView(R.id.pass1)
    EditText pass1;
    @BindView(R.id.relativeLayout7)
    LinearLayout relativeLayout7;
    @BindView(R.id.imageView6)
    ImageView imageView6;
    @BindView(R.id.cardView2)
    RelativeLayout cardView2;
    @BindView(R.id.BPTextView)
    TextView BPTextView;
    @BindView(R.id.layout_navigation)
    RelativeLayout layoutNavigation;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.ignore)
    TextView ignore;
    @BindView(R.id.DeviceBottomSheet)
    NestedScrollView DeviceBottomSheet;
    /**
     * Wraps DeviceBottomSheet and is assigned in onCreate after binding, so hideBottomSheet
     * depends on onCreate having run.
     */
    private BottomSheetBehavior bottomSheet;
    @BindView(R.id.layoutNFC)
    LinearLayout layoutNFC;
    @BindView(R.id.code_setPass)
    TextView codeSetPass;
    LoadingDialog waitDialog;
    Context context;
    /**
     * Shared by the success path and the unverified warning in onActivityResult; the validation
     * failure path builds its own BpSnackBar.
     */
    BpSnackBar snackBar = new BpSnackBar(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.bind, which looks up every @BindView field
        // in this layout; before binding those fields are null.
        setContentView(R.layout.activity_wallet_change_pass);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        context = this;

        codeSetPass.setOnClickListener(this::goToSetWalletPass);
        waitDialog = new LoadingDialog(context);
        ignore.setOnClickListener(this::hideBottomSheet);
        btnBack.setOnClickListener(this::closeScreen);
        mainTitle.setText(getString(R.string.changeWallet));

        btnFaq.setImageResource(R.drawable.skh_delete_forever);
        btnFaq.setVisibility(View.GONE);
        btnFaq.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

        bottomSheet = BottomSheetBehavior.from(DeviceBottomSheet);
        // setHideable(true) must precede setState(STATE_HIDDEN), because a behavior that is not
        // hideable does not accept the hidden state; the sheet therefore starts out of view.
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


    }

    /**
     * finish() only schedules this activity to close, so startActivity still runs from it and
     * SetWalletPassActivity takes its place instead of stacking above it.
     */
    private void goToSetWalletPass(View view) {
        finish();
        Intent wallet = new Intent(context, SetWalletPassActivity.class);
        startActivity(wallet);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    private void hideBottomSheet(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    private void closeScreen(View view) {
        finish();
    }

    private void requestChangePass() {
        sendChangePass();

    }

    private void sendChangePass() {
        // Field text is read at send time, so a resend from onActivityResult uses whatever the
        // fields hold then; pass1 goes first and codeBtn second into ChangePin, and only
        // model.request is sent.
        ChangePin model = new ChangePin(pass1.getText().toString(), codeBtn.getText().toString());

        new ApiCaller<>().changeWalletPin(new ApiCallback() {
            @Override
            public void onStart() {
                waitDialog.show();
            }

            @Override
            public void onSuccess(Object object) {
                waitDialog.hide();
                // this::closeScreen resolves to the callback's own private closeScreen below,
                // which finishes the enclosing activity when the snackbar button is pressed.
                snackBar.showBpSnackBarSuccess(getString(R.string.pass_changed),getString(R.string.understand),this::closeScreen).show(getSupportFragmentManager(),"");

            }

            private void closeScreen() {
                finish();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... resultCode) {
                SekehUtils.showErrorDialog(WalletChangePassActivity.this, exception, getSupportFragmentManager(), false, null);
                // waitDialog is hidden on both outcomes, so after a failure the form stays usable
                // for another tap.
                waitDialog.hide();
            }
        }, model.request);
    }

    @OnClick({R.id.buttonNext,  })
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:

                // Both checks run before any request. pass1 must be non-empty, and codeBtn must
                // pass a LengthValidator with minimum and maximum both 8, so a seven-character
                // codeBtn fails. The first failing check throws ValidationException, whose message
                // is pass_not_correct for either check. That message is shown as a warning, and
                // return skips requestChangePass.
                try {
                    new NonEmptyValidator(
                            getString(R.string.pass_not_correct)
                    ).validate(
                            pass1.getText().toString()
                    );
                    new LengthValidator(
                            getString(R.string.pass_not_correct)
                    )
                            .setMinLength(8).setMaxLength(8)
                            .validate(
                                    codeBtn.getText().toString()
                            );
                } catch (ValidationException e) {
                    new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
                    return;
                }
                requestChangePass();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The static isVerified flag is checked before the request code, so while it is false
        // every result, whatever its code, only shows the pass_not_correct warning.
        if (!PaymentCardNumberActivity.isVerified) {
            snackBar.showBpSnackbarWarning(getString(R.string.pass_not_correct));
            return;
        }
        switch (requestCode) {
            // Only request code 1005 triggers a resend; any other code passes through with no
            // action.
            case 1005:
                requestChangePass();
                break;

        }
    }
}
