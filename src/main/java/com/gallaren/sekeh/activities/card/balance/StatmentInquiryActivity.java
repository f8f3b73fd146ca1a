/*
 * Runs a card balance or statement inquiry screen: card number, second password, CVV2 and expiry
 * entry, with a dynamic PIN request and countdown. The activity is the view for two presenters.
 * `BalancePresenter` (chosen from the intent's "code" extra) drives submission, card picking and
 * statement requests. `RequestDynamicPinPresenter` drives PIN validation and the timer. Input
 * listeners set in `onCreate` hand off between fields: a full CVV2 hides the keyboard and, if no
 * expiry is set, opens a month/year picker. Any edit to the card number cancels a running PIN
 * timer. Results of launched activities return through `resultLauncher` using the request code
 * stored beforehand.
 */
package com.gallaren.sekeh.activities.card.balance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.dynamic_pin.DynamicPinContract;
import com.gallaren.sekeh.model.dynamic_pin.RequestDynamicPinPresenter;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import java.util.Objects;

import listener.ItemClickListener;

import app.card.balance.BalancePresenter;
import app.card.balance.BalancePresenterFactory;
import app.card.balance.BalanceScreen;

import app.transaction.TransactionType;
import app.transaction.TransactionType2;

import app.dao.AppDatabaseHolder;
import watcher.CardNumberFormatWatcher;
import watcher.BankLogoWatcher2;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import sms.consent.SmsConsentActivity;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import app.ripple.TouchRipple;

/**
 * Extends `SmsConsentActivity` so that `startSmsConsent()` can start listening. A code read from
 * SMS arrives in `onSmsCodeReceived` and fills the second password field.
 */
public class StatmentInquiryActivity extends SmsConsentActivity implements BalanceScreen, DynamicPinContract.View {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.imgDynamicPinKey)
    View imgDynamicPinKey;
    @BindView(R.id.textViewDescription)
    EditText editViewDescription;
    @BindView(R.id.textViewDynamicPin)
    TextView textDynamicPin;
    @BindView(R.id.txtDynamicPinCounter)
    TextView txtDynamicPinCounter;
    @BindView(R.id.editTextSourceCard)
    EditText editViewSourceCard;
    @BindView(R.id.secPass)
    EditText editViewSecPin;
    @BindView(R.id.editViewYear)
    TextView editViewYear;
    @BindView(R.id.editViewCvv22)
    EditText editViewCvv2;
    @BindView(R.id.prgDynamicPin)
    CircularProgressView prgDynamicPin;
    @BindView(R.id.dynamicpinlayout)
    LinearLayout dynamicpinlayout;
    @BindView(R.id.btn_payment_help)
    ImageButton btn_faq;
    @BindView(R.id.imgDynamicPinPaste)
    View imgDynamicPinPaste;
    @BindView(R.id.bankLogo)
    ImageView bankLogo1;
    @BindView(R.id.msg)
    TextView msg;

    /**
     * Created in `onCreate` from the intent's "code" and "menu" extras and the stored user
     * profile. All methods that use it assume `onCreate` has run.
     */
    private BalancePresenter cardPresenter;
    /**
     * Starts empty and becomes whatever the presenter passes to `setPan`. It is sent as the first
     * argument of `checkValidate` when a dynamic PIN is requested.
     */
    private String cardToken = "";
    private LoadingDialog waitDialog;
    private DynamicPinContract.UserActions dynamicPinActions;
    /**
     * Remembers the code from the latest `startActivityForResult2` call. The launcher callback has
     * no request code of its own, so this field supplies it.
     */
    private int requestCode;
    Context context;
    int animationId;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Cancelled or failed results are ignored. Only `RESULT_OK` data reaches the
                    // presenter, paired with the stored `requestCode`.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        cardPresenter.onActivityResult(requestCode, result.getData());
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_statment_inquery);
        // Must follow `setContentView`, because binding looks up the `@BindView` ids in the layout
        // just set.
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);
        context = this;

        // Lets the window draw the status bar background itself and tints it with the app's status
        // color.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        GetMenusModel.Menu menu = (GetMenusModel.Menu) getIntent().getSerializableExtra("menu");

        // The PIN presenter is built before the balance presenter. Listeners set below call
        // `dynamicPinActions` as soon as text changes.
        dynamicPinActions = new RequestDynamicPinPresenter(this, AppDatabaseHolder.getDatabase().dynamicPinDao(), SekehUtils.isHarimEnabled(), new AppStorage(this).isFeatureEnabled());
        // The cast expects the "code" extra to be a `TransactionType2`. Any other serializable
        // type throws `ClassCastException` here.
        cardPresenter = BalancePresenterFactory.create(this, ((TransactionType2) getIntent().getSerializableExtra("code")),
                new AppStorage(this).getUserProfile(), menu);

        setTitle(getIntent().getStringExtra("title"));

        // A favorite card passed in the intent prefills the card field. Any exception while doing
        // so is swallowed and the field stays empty.
        try {
            if (getIntent().getStringExtra(AppPreferences.PrefKey.FAVORITES.name()) != null) {
                String card = getIntent().getStringExtra(AppPreferences.PrefKey.FAVORITES.name());
                editViewSourceCard.setText(card);
            }
        } catch (Exception e) {
        }

        msg.setText(SekehUtils.pendingValue);

        btn_faq.setVisibility(View.VISIBLE);
        btn_faq.setOnClickListener(v -> showDynamicPinGuide(v));

        // See `onCardNumberKey`. Its false return lets the key still be handled normally.
        editViewSourceCard.setOnKeyListener((v, keyCode, event) -> onCardNumberKey(v, keyCode, event));

        // Tapping the dynamic PIN area starts a PIN request for the entered card. `startTimer`
        // disables the area until `finishTimer` re-enables it.
        dynamicpinlayout.setOnClickListener(view -> {
            requestBalanceCheck(view);
        });
        editViewCvv2.setOnEditorActionListener((v, actionId, event) -> onCvv2EditorAction(v, actionId, event));

        // Three watchers run in order on every change: bank logo update, number formatting, then
        // timer cancel.
        editViewSourceCard.addTextChangedListener(new BankLogoWatcher2(bankLogo1));
        editViewSourceCard.addTextChangedListener(new CardNumberFormatWatcher(editViewSourceCard));
        editViewSourceCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing the card while a PIN countdown runs cancels it, since the pending PIN
                // was requested for the previous number.
                if (dynamicPinActions.isTimerRunning()) {
                    dynamicPinActions.cancelTimer();
                }
            }
        });



        // The "code" extra is compared by identity, which works for enum constants. Credit balance
        // allows 23 characters and card balance 19. Other codes get no length filter here.
        if (getIntent().getSerializableExtra("code") == TransactionType2.CREDIT_BALANCE) {
            editViewSourceCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
        } else if (getIntent().getSerializableExtra("code") == TransactionType2.CARD_BALANCE) {
            editViewSourceCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
        }

        editViewCvv2.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            ;

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires once the trimmed CVV2 exceeds 3 characters. For example, typing a fourth
                // digit hides the keyboard and moves on to the expiry.
                if (editViewCvv2.getText().toString().trim().length() > 3) {
                    View focusedView = getCurrentFocus();
                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // `requireNonNull` throws if nothing has focus. Here the CVV2 field normally
                    // has focus, since it is being typed into.
                    Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(Objects.requireNonNull(focusedView).getWindowToken(), 0);
                    // The picker opens only while no expiry has been chosen. With one already set,
                    // focus just leaves the CVV2 field.
                    if ("".equals(editViewYear.getText().toString())) {
                        String strExpDate = FormatUtils.keepDigitsOnly(editViewYear.getText().toString());

                        JalaliDate todayForMinDate = new JalaliDate();
                        String currentDate;

                        // Day selection is hidden, so only year and month are picked. The earliest
                        // selectable value is today, so past expiries cannot be chosen.
                        DatePickerBottomSheetDialog datePickerDialog = new DatePickerBottomSheetDialog()
                                .setDayHidden(true)
                                .setRange(todayForMinDate.toIranianString(), "1420/12/29");


                        // Fewer than 3 digits of existing expiry is treated as none, and the
                        // picker starts at today. Otherwise the digits are reformatted with
                        // slashes.
                        if (strExpDate.isEmpty() || strExpDate.length() < 3) {
                            currentDate = todayForMinDate.toIranianString();
                        } else {
                            currentDate = FormatUtils.formatDateWithSlash(strExpDate);
                        }

                        datePickerDialog
                                .setCurrentDate(currentDate)
                                .setButtonText("پایان")
                                .setListener(itemModel -> {
                                    // The chosen value is written as the expiry text, and the
                                    // field is restyled with the inactive background.
                                    editViewYear.setText(itemModel.toString());
                                    editViewYear.setBackgroundResource(R.drawable.edit_text_deactive);
                                })
                                .show(getSupportFragmentManager(), "");
                    } else {
                        editViewCvv2.clearFocus();
                    }
                }
            }
        });


    }

    /**
     * Handles only the IME "done" action and returns true to consume it. Other actions return
     * false so default handling continues.
     */
    private boolean onCvv2EditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View view;
            view = getCurrentFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
            // Same expiry hand-off as the CVV2 watcher. Here, though, an empty expiry triggers the
            // field's click, which routes to `onViewClicked` and `requestStatement()`.
            if ("".equals(editViewYear.getText().toString()))
                editViewYear.callOnClick();
            else
                editViewCvv2.clearFocus();
            return true;
        }
        return false;
    }

    /**
     * A masked card number can't be partially edited. One delete press clears the whole field, so
     * the user retypes the full number.
     */
    private boolean onCardNumberKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && SekehUtils.isMaskedCard(this.editViewSourceCard.getText().toString()))
            this.editViewSourceCard.setText("");
        return false;
    }

    /**
     * An empty card field shows a warning instead of calling the presenter.
     */
    private void requestBalanceCheck(View view) {
        if (!TextUtils.isEmpty(editViewSourceCard.getText().toString())) {
            // Dashes and spaces are stripped before the number is sent. For example, "6037-9911
            // 2345" becomes "603799112345". The transaction name passed is always `CARD_BALANCE`,
            // whatever the intent's code.
            dynamicPinActions.checkValidate(cardToken,
                    FormatUtils.removePatterns(editViewSourceCard.getText().toString(), "-", " "), "1000", TransactionType.CARD_BALANCE.name(), "", "");
        } else {
            new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.enter_your_pan));
        }
    }

    /**
     * Points a tap-target prompt at the dynamic PIN area. It runs only as the end callback of
     * `startPinTextAnimationWithTip`.
     */
    private void showGetDynamicPinTooltip() {
        MaterialTapTargetPrompt.Builder t = (MaterialTapTargetPrompt.Builder) new MaterialTapTargetPrompt.Builder(this)
                .setTarget(R.id.dynamicpinlayout)
                .setPrimaryText(getString(R.string.label_get_dynamic_pin))
                .setSecondaryText(getString(R.string.label_get_dynamic_pin_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(getResources().getColor(R.color.SnackBarWarning));
        t.show();
    }

    /**
     * Animates the PIN label width back using the id saved by the last start animation.
     */
    private void stopPinTextAnimation() {
        SekehUtils.animateViewWidth(this.textDynamicPin, 500, this.animationId, null);
    }

    private void startPinTextAnimationWithTip() {
        // Both start variants store the returned id in `animationId` so `stopPinTextAnimation` can
        // refer to it.
        this.animationId = SekehUtils.animateViewWidth2(this.textDynamicPin, 500, 0, this::showGetDynamicPinTooltip);
    }

    private void startPinTextAnimation() {
        this.animationId = SekehUtils.animateViewWidth2(this.textDynamicPin, 500, 0, null);
    }

    /**
     * Goes through this class's `startActivity(Class, Bundle)`, so opening the profile also
     * finishes this screen.
     */
    private void openProfile() {
        this.startActivity(ProfileActivity.class, null);
    }

    private void showDynamicPinGuide(View view) {
        MessageDialog messageDialog = new MessageDialog(this);
        messageDialog.setDialogTitle(getString(R.string.label_request_dpin2_guide_title));
        String desc =
                getString(R.string.label_request_dpin2_part_1) + "\r\n" +
                        getString(R.string.label_request_dpin2_part_2) + "\r\n" +
                        getString(R.string.label_request_dpin2_part_3) + "\r\n" +
                        getString(R.string.label_request_dpin2_part_4) + "\r\n" +
                        getString(R.string.label_request_dpin2_part_5) + "\r\n" +
                        getString(R.string.label_request_dpin2_part_6) + "\r\n" +
                        getString(R.string.label_request_dpin2_part_7);
        messageDialog.setMessage(desc);
        messageDialog.showSnackBar();
    }

    @Override
    public void setMaskedPan(String pan) {
        // When the field has a selection, dashes are removed from the incoming number before it is
        // shown. Otherwise it is shown as given.
        editViewSourceCard.setText(editViewSourceCard.hasSelection() ? pan.replace("-", "") : pan);
    }

    @Override
    public String getCardNumber() {
        // Returns the number without the dash and space separators that the formatting watcher
        // inserts.
        return FormatUtils.removePatterns(editViewSourceCard.getText().toString(), "-", " ");
    }

    @Override
    public String getExpiry() {
        return FormatUtils.keepDigitsOnly(editViewYear.getText().toString());
    }

    @Override
    public void setPan(String pan) {
        cardToken = pan;
    }

    @Override
    public void setCardNumber(String second) {
        // Despite its name, `setCardNumber` fills the second password field, as `setSecondPin` and
        // `onSmsCodeReceived` also do.
        editViewSecPin.setText(second);
    }

    @Override
    public String getSecondPassword() {
        return editViewSecPin.getText().toString();
    }

    @Override
    public void setCvv2(String cvv2) {
        editViewCvv2.setText(cvv2);
    }


    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class activityClass, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtras(bundle);
        this.requestCode = requestCode;
        resultLauncher.launch(intent);
    }

    @Override
    public void setCardInputEnabled(boolean enable) {
        editViewSourceCard.setEnabled(enable);
        editViewSourceCard.setFocusable(enable);
    }

    /**
     * Restores the idle PIN UI: key icon visible, counter and progress hidden, and the area
     * tappable again.
     */
    @Override
    public void finishTimer(boolean showTimeoutWarning) {
        imgDynamicPinKey.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.INVISIBLE);
        prgDynamicPin.setVisibility(View.INVISIBLE);
        dynamicpinlayout.setEnabled(true);

        // The timeout warning is optional. A failure while showing it is swallowed so the UI reset
        // still completes.
        if (showTimeoutWarning) {
            try {
                new BpSmartSnackBar(StatmentInquiryActivity.this).show(getString(R.string.dynamic_pin_timeout_guide), SnackMessageType.WARN);
            } catch (Exception e) {
            }
        }

        // The shrink animation is delayed 100 ms on a new `Handler` bound to the calling thread's
        // looper.
        new Handler().postDelayed(this::stopPinTextAnimation, 100);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog(BottomSheetDialogFragment bottomSheetDialogFragment) {
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "یکی از حسابهای متصل به کارت را انتخاب کنید");
    }

    @Override
    public void initDynamicPin(boolean isDynamicPinNeeded, boolean hasConsent) {
        try {
            // If the visibility change throws, the PIN area is hidden.
            dynamicpinlayout.setVisibility(isDynamicPinNeeded ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            dynamicpinlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same month/year picker as the CVV2 watcher, but the presenter supplies the minimum date, the
     * start date and the listener.
     */
    @Override
    public void showConfirmation(String minDate, String currentDate, ItemClickListener itemClickListener) {
        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(minDate, "1420/12/29")
                .setCurrentDate(currentDate)
                .setButtonText("پایان")
                .setListener(itemClickListener)
                .show(getSupportFragmentManager(), "");
    }

    /**
     * One handler covers five ids. Clicks on any other id fall through the switch without effect.
     */
    @OnClick({R.id.editViewYear, R.id.imgDynamicPinPaste, R.id.pay, R.id.buttonCards, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.pay:
                cardPresenter.submitBalanceRequest();
                break;
            case R.id.buttonCards:
                cardPresenter.openCardPicker();
                break;
            case R.id.imgDynamicPinPaste:
                dynamicPinActions.onPasteFromClipBoard(this);
                break;
            case R.id.editViewYear:
                cardPresenter.requestStatement();
                break;
        }
    }

    /**
     * `getCurrentFocus()` returns null when nothing has focus. The resulting
     * `NullPointerException` is caught, so hiding the keyboard is skipped.
     */
    @Override
    public void hideConfirmation() {
        try {
            View view = getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (NullPointerException e) {
        }
    }

    @Override
    public String getCvv2() {
        return editViewCvv2.getText().toString();
    }

    @Override
    public void onSmsCodeReceived(String code) {
        editViewSecPin.setText(code);
    }

    @Override
    public void setProgress(long progress, String counterText) {
        prgDynamicPin.setProgress(progress);
        txtDynamicPinCounter.setText(counterText);
    }

    @Override
    public void setSecondPin(String pin) {
        editViewSecPin.setText(pin);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel message, Runnable onCloseCallBack) {
        SekehUtils.showErrorDialog(this, message, getSupportFragmentManager(), false, onCloseCallBack);
    }

    @Override
    public void showMsg(int msg, SnackMessageType type) {
        showMsg(getString(msg), type);
    }

    /**
     * `WARN_RETRY` shows a snackbar with an action that opens the profile. Every other type shows
     * a plain message of that type.
     */
    @Override
    public void showMsg(String msg, SnackMessageType type) {
        if (type.equals(SnackMessageType.WARN_RETRY))

            new BpSmartSnackBar(this).showBpSnackBarWarning(msg, "تکمیل پروفایل", this::openProfile).show(getSupportFragmentManager(), "");
        else
            new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Always finishes this activity after launching, so the user can't return here with back.
     * `shareData` may be null.
     */
    @Override
    public void startActivity(Class activityClass, Bundle shareData) {
        Intent intent = new Intent(this, activityClass);

        if (shareData != null) {
            intent.putExtras(shareData);
        }

        this.startActivity(intent);
        finish();
    }


    @Override
    public void startTimer() {
        // SMS consent starts together with the countdown so an incoming PIN can be filled in while
        // the timer runs.
        startSmsConsent();

        dynamicpinlayout.setEnabled(false);
        // Progress is set to a determinate range of 0–100 starting at 1. `setProgress` updates it
        // as the presenter's timer ticks.
        prgDynamicPin.setThickness(SekehUtils.dpToPx(8));
        prgDynamicPin.setIndeterminate(false);
        prgDynamicPin.setMaxProgress(100);
        prgDynamicPin.setProgress(1);

        prgDynamicPin.setVisibility(View.VISIBLE);
        txtDynamicPinCounter.setVisibility(View.VISIBLE);

        imgDynamicPinKey.setVisibility(View.INVISIBLE);
        // The paste button is made visible here, and nothing in this class hides it again, not
        // even `finishTimer`.
        imgDynamicPinPaste.setVisibility(View.VISIBLE);

        scheduleCountdownStart(false);
    }

    /**
     * Waits 1500 ms before widening the PIN label. With `withTip` true, the tooltip appears after
     * the animation ends.
     */
    private void scheduleCountdownStart(boolean withTip) {
        if (withTip) {
            new Handler().postDelayed(this::startPinTextAnimationWithTip, 1500);
        } else {
            new Handler().postDelayed(this::startPinTextAnimation, 1500);
        }
    }

    @Override
    public void setExpiryDate(String date) {
        // The presenter passes digits, which are shown in slash-separated form. `getExpiry` strips
        // them back to digits.
        editViewYear.setText(FormatUtils.formatDateWithSlash(date));
    }

}
