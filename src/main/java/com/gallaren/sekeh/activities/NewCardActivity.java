/*
 * Collects a new card's number, expiry, title and default flag on a form that mirrors the input
 * onto a card preview, then validates and saves the card. The save path starts in submitCard,
 * which rejects numbers that are invalid or already stored. If the card's first six digits appear
 * in the TSM_DATA extra list, it returns the card to the caller through returnCardResult.
 * Otherwise addCard sends it to the server, stores the server's copy locally and, for 610433 cards
 * with the NFC switch on, chains requestToken to fetch a token and save it before finishing. The
 * add and token callbacks share the loading dialog, and camera scanning runs through
 * PermissionResultListener and scanResultLauncher.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.AddCardModel;
import com.gallaren.sekeh.model.card.GetTokenModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.MaxLengthWatcher;
import com.gallaren.sekeh.utils.NfcHelper;
import com.gallaren.sekeh.utils.PermissionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.TextMirrorWatcher;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import app.ui.LoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;

import app.camera.CameraManager;
import app.dao.AppDatabaseHolder;
import app.bank.card.CardNumberFormatter;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;

public class NewCardActivity extends AppCompatActivity {
    /**
     * Built when the activity is constructed; it shows the validation warnings from submitCard and
     * the permission-denied warning from onRequestPermissionsResult.
     */
    private final BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.pay)
    RelativeLayout btnNext;
    @BindView(R.id.imageViewBack)
    ImageButton buttonClose;
    @BindView(R.id.editTextCvv2)
    EditText card_cvv2;
    @BindView(R.id.editTextExprDate)
    TextView editTextExprDate;
    @BindView(R.id.editTextPan)
    EditText editTextPan;
    @BindView(R.id.editTextTitle)
    EditText editTextTitle;
    @BindView(R.id.imageCardScan)
    ImageView imageCardScan;
    @BindView(R.id.switchDefult)
    SwitchCompat switchDefult;
    /**
     * Only the default-card dialog handlers write this field; submitCard reads the switch state
     * itself.
     */
    private boolean defaultCard;
    /**
     * A new dialog is built on every switch change, so the confirm and cancel handlers always act
     * on the most recent one.
     */
    private DeleteDialog defaultCardDialog;
    @BindView(R.id.switchNfc)
    SwitchCompat switchNfc;
    @BindView(R.id.textViewCvv2)
    TextView textViewCvv2;
    @BindView(R.id.textViewExprDate)
    TextView textViewExprDate;
    @BindView(R.id.textViewPan)
    TextView textViewPan;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    /**
     * Created in onCreate, shown by addCard's onStart, and closed by whichever add or token
     * callback ends the request.
     */
    private Dialog loadingDialog;
    /**
     * Holds the first six digits of the typed number as an int, or -1 until more than seven
     * characters are typed. For example, "6104 3312" sets it to 610433.
     */
    private int cardBin = -1;
    /**
     * Registered as a field initializer so it exists before the activity starts, as the activity
     * result API requires. PermissionResultListener launches it with the scanner intent.
     */
    ActivityResultLauncher<Intent> scanResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only an OK result fills the form; a cancelled scan leaves the current input
                    // as it is.
                    if (result.getResultCode() == RESULT_OK) {
                        try {
                            // A missing result intent throws here and lands in the catch, which
                            // clears the number and the expiry.
                            String pCardNumber = result.getData().getStringExtra("pCardNumber");
                            String pDate = result.getData().getStringExtra("pDate");
                            // Only digits from the scanned number reach the field and its text
                            // watchers.
                            editTextPan.setText(FormatUtils.keepDigitsOnly(pCardNumber));
                            editTextExprDate.setText(pDate);
                            // The preview label is set here as well, the same way onExpiryDateSet
                            // does it.
                            textViewExprDate.setText(pDate);
                        } catch (Exception e) {
                            editTextPan.setText("");
                            editTextExprDate.setText("");
                        }
                    }
                }
            });

    /**
     * Sends the card to the server. The loading dialog opens when the call starts and closes on
     * failure or on the success path without a token.
     */
    private void addCard(final CardModel card) {
        final AddCardModel addCardModel = new AddCardModel(card);
        ApiCaller apiCaller = new ApiCaller<>();
        apiCaller.addCard(new ApiCallback() {

            @Override
            public void onSuccess(Object response) {
                // The untyped response is serialized to JSON and parsed back so it maps onto
                // AddCardResponse.
                AddCardModel.AddCardResponse addCardResponse = new Gson().fromJson(new Gson().toJson(response), AddCardModel.AddCardResponse.class);
                // The card from the server response is stored before any token step, so it stays
                // saved even if the token request later fails.
                AppDatabaseHolder.getDatabase().cardDao().insertCard(addCardResponse.cardModel);
                // Holds one prefix, which is checked against the masked number the server
                // returned.
                List<String> ranges = new ArrayList<>(1);
                ranges.add("610433");

                if (CardNumberUtils.hasCardPrefix(addCardResponse.cardModel.maskedPan, ranges) && switchNfc.isChecked()) {
                    // card in the 610433 range with the NFC switch on: request a token for it
                    requestToken(addCardResponse.cardModel);
                } else {
                    // On the token path the dialog stays open, and requestToken's callbacks close
                    // it instead.
                    loadingDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }
            }


            @Override
            public void onFailed(ExceptionModel error, Object... errorResponse) {
                loadingDialog.dismiss();
                SekehUtils.showErrorDialog(NewCardActivity.this, error, getSupportFragmentManager(), false, null);
                // The activity stays open after a failure, so the user can correct the input and
                // submit again.
                setResult(RESULT_CANCELED);
            }

            @Override
            public void onStart() {
                // onCreate creates the dialog before the submit button can be pressed.
                if (loadingDialog != null)
                    loadingDialog.show();
            }
        }, addCardModel.request);
    }

    /**
     * Return whether the first six digits of the card's PAN are in the given list
     *
     * @param tsmData List of six-digit card prefixes
     * @param model   Card
     * @return true if the prefix is in the list, false otherwise or if the list is missing
     */
    private boolean matchesBinList(ArrayList<String> tsmData, CardModel model) {
        if (tsmData != null) {
            for (String binRange : tsmData) {
                try {
                    // The prefix is taken for each entry. A pan shorter than six characters
                    // throws, and the search ends with false.
                    String mainPart = model.pan.substring(0, 6);
                    if (binRange.equals(mainPart))
                        return true;
                } catch (Exception e) {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Requests a token for the card that addCard just stored, then writes the token and its expiry
     * onto that same CardModel through updateCard.
     */
    private void requestToken(final CardModel card) {
        GetTokenModel tokenModel = new GetTokenModel(card.pan);
        ApiCaller apiCaller = new ApiCaller<>();
        apiCaller.getToken(new ApiCallback<GetTokenModel.GetTokenResponse>() {
            @Override
            public void onSuccess(GetTokenModel.GetTokenResponse response) {
                loadingDialog.hide();
                loadingDialog.dismiss();
                // The card object passed in is the one addCard inserted, so updateCard rewrites
                // that stored card with the token fields.
                card.token = response.token;
                card.tokenExprDate = response.expDate;
                AppDatabaseHolder.getDatabase().cardDao().updateCard(card);
                setResult(RESULT_OK);
                finish();

            }

            @Override
            public void onFailed(ExceptionModel error, Object... errorResponse) {
                loadingDialog.hide();
                loadingDialog.dismiss();
                // The lambda passed here runs requestToken again with the same card. That card is
                // already stored, so a retry repeats only the token step.
                SekehUtils.showErrorDialog(NewCardActivity.this, error, getSupportFragmentManager(), true,
                        () -> retryStartTokenRequest(card));
                setResult(RESULT_CANCELED);
            }

            private void retryStartTokenRequest(CardModel card) {
                requestToken(card);
            }

            // Nothing is shown here. On the first attempt, the dialog left open by addCard already
            // covers this call.
            @Override
            public void onStart() {
            }
        }, tokenModel.request);
    }

    /**
     * Listener for the date picker. It writes the chosen value to the form field and the card
     * preview and switches the field to its inactive background.
     */
    private void onExpiryDateSet(Object date) {
        editTextExprDate.setText(date.toString());
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_deactive);
        textViewExprDate.setText(date.toString());
    }


    /**
     * Hands the card back to the caller under the CARD key without any server call or local
     * insert. Only the TSM_DATA match path uses it.
     */
    private void returnCardResult(CardModel cardModel) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RequestParams.ParamKey.CARD.name(), cardModel);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * InputFilter contract: return null to accept the edit or "" to reject it. The inserted text
     * replaces the edited range of the current text and spaces are dropped. The result must match the 610433
     * prefix as far as it goes. For example, "610" + "4" gives "6104", which is accepted, while
     * "610" + "5" gives "6105", which is rejected. From six digits on, the full prefix is
     * required. Any exception accepts the edit.
     */
    private static CharSequence filterMellatPan(CharSequence source, int start, int end, Spanned dest,
                                              int dstart, int dend) {
        try {
            // Merge input text with existing data
            String input = (dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length())).replace(" ", "");

            String currentValue;

            if (input.length() < 6) {
                // Empty input gives an empty slice, so deleting everything in the field is always
                // accepted.
                currentValue = "610433".substring(0, input.length());
                return input.startsWith(currentValue) ? null : "";
            } else {
                return input.startsWith("610433") ? null : "";
            }
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_card);
        // Pan mode keeps the focused field visible above the keyboard without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run after setContentView and before any bound field is used below.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // The bar-background flag must be set and the translucent flag cleared for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        // Starts off; the HCE check below decides whether the switch may be enabled.
        switchNfc.setChecked(false);
        editTextPan.addTextChangedListener(new CardNumberFormatter(' '));
        // Allows 19 characters, which fits 16 digits plus three separating spaces.
        editTextPan.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});

        // setFilters replaces the whole array, so the length filter is repeated next to the prefix
        // filter.
        if (getIntent().getBooleanExtra(RequestParams.ParamKey.ADD_MELLAT_CARD.name(), false))
            editTextPan.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19), NewCardActivity::filterMellatPan });
        // Uses the same 19-character limit as the length filter, with card_cvv2 as its target
        // view.
        editTextPan.addTextChangedListener(new MaxLengthWatcher(card_cvv2, 19));
        editTextPan.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Copies the typed number, spaces included, onto the card preview.
                    textViewPan.setText(editTextPan.getText());
                    // With more than seven characters, at most one space falls among them, so at
                    // least six digits remain after the spaces are stripped.
                    if (s.length() > 7) {
                        int binRange = Integer.valueOf(s.toString().replace(" ", "").substring(0, 6));
                        if (cardBin != binRange) {
                            cardBin = binRange;
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
        // Only on devices that support HCE does the NFC switch follow the typed prefix; elsewhere
        // it stays disabled.
        if (NfcHelper.isHceSupported(getApplicationContext())) {
            editTextPan.addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Once more than seven characters are typed, the switch is enabled only for
                    // numbers starting with 610433. Shorter input keeps it enabled.
                    if (editTextPan.getText().length() > 7) {
                        switchNfc.setEnabled(
                                editTextPan.getText().toString().replace(" ", "").replace("-", "").startsWith("610433"));
                    } else switchNfc.setEnabled(true);
                }
            });

        } else switchNfc.setEnabled(false);

        editTextTitle.setOnEditorActionListener(this::onEditorAction);

        // Hidden, so the scan handler wired below cannot be reached from the layout as it stands.
        imageCardScan.setVisibility(View.GONE);
        imageCardScan.setOnClickListener(this::onScanClicked);
        editTextExprDate.setOnClickListener(this::onExpiryClicked);
        // Placeholder that the first edit of the number field replaces.
        textViewPan.setText("**** **** **** ****");
        card_cvv2.addTextChangedListener(new TextMirrorWatcher(textViewCvv2,card_cvv2));
        editTextTitle.addTextChangedListener(new TextMirrorWatcher(textViewTitle, editTextTitle));
        textViewTitle.setText(getString(R.string.activity_cards_new));
        buttonClose.setOnClickListener(this::onCloseClicked);

        btnNext.setOnClickListener(this::onNextClicked);

        switchNfc.setChecked(false);
        // No text has been typed yet, so this matches what the watchers would set.
        switchNfc.setEnabled(NfcHelper.isHceSupported(getApplicationContext()));
        loadingDialog = new LoadingDialog(this);
        // The first card is switched to default automatically. This happens before the listener is
        // attached, so no confirmation dialog appears.
        if (AppDatabaseHolder.getDatabase().cardDao().getAllCards() == null || AppDatabaseHolder.getDatabase().cardDao().getAllCards().size() == 0)
            switchDefult.setChecked(true);

        switchDefult.setOnCheckedChangeListener(this::onDefaultSwitchChanged);
    }

    /**
     * Pressing Done on the title field ends text entry and moves on to picking the expiry. It
     * returns true only for Done, so other actions keep their default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // When Done button tapped hide the keyboard and open the expiry date picker dialog
            View view = this.getCurrentFocus();

            InputMethodManager objInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(objInputMethodManager);
            InputMethodManager imm = objInputMethodManager;
            // requireNonNull throws if no view currently has focus.
            objInputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(view).getWindowToken(), 0);
            editTextExprDate.setBackgroundResource(R.drawable.edit_box);
            editTextTitle.setBackgroundResource(R.drawable.edit_text_final);
            showExpiryPicker();
            handled = true;
        }
        return handled;
    }

    /**
     * Asks for camera permission through Dexter; PermissionResultListener launches the scanner
     * once permission is granted.
     */
    private void onScanClicked(View v) {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionResultListener(this))
                .check();
    }

    /**
     * Opens a month-and-year picker that starts at the current Jalali date and ends at a fixed
     * upper bound. The chosen value goes to onExpiryDateSet.
     */
    private void showExpiryPicker() {
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_active);
        editTextTitle.clearFocus();
        JalaliDate jalaliDate = new JalaliDate();

        new DatePickerBottomSheetDialog()
                .setDayHidden(true)
                .setRange(jalaliDate.toIranianString(),"1420/12/29")
                .setCurrentDate(jalaliDate.toIranianString())
                .setButtonText("\u067e\u0627\u06cc\u0627\u0646")
                .setListener(this::onExpiryDateSet)
                .show(getSupportFragmentManager(),"");
    }

    /**
     * Opens the picker first, then hides the keyboard using the tapped view's window token.
     */
    private void onExpiryClicked(View v) {
        showExpiryPicker();
        InputMethodManager objInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Objects.requireNonNull(objInputMethodManager);
        InputMethodManager imm = objInputMethodManager;
        objInputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

    }

    /**
     * The empty result intent with RESULT_CANCELED tells the caller that no card was added.
     */
    private void onCloseClicked(View v) {
        setResult(RESULT_CANCELED, new Intent());
        finish();

    }

    private void onNextClicked(View v) {
        submitCard();
    }

    /**
     * The switch is already on when this dialog opens, so setChecked(true) changes nothing and no
     * second dialog appears.
     */
    private void onDefaultConfirmed(View v) {
        defaultCardDialog.hide();
        defaultCardDialog.dismiss();
        switchDefult.setChecked(true);
        defaultCard = true;
    }

    /**
     * Turning the switch off fires the change listener with false, which builds a dialog but does
     * not show it.
     */
    private void onDefaultCancelled(View v) {
        defaultCardDialog.hide();
        defaultCardDialog.dismiss();
        switchDefult.setChecked(false);
        defaultCard = false;
    }

    /**
     * A dialog is built on every change but shown only when the switch turns on, so turning
     * default off needs no confirmation.
     */
    private void onDefaultSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        defaultCardDialog = new DeleteDialog(this, getString(R.string.default_card),
                getString(R.string.default_card_faq), this::onDefaultConfirmed, this::onDefaultCancelled);
        if (isChecked)
            defaultCardDialog.show();
    }

    /**
     * Runs its checks in order, and each warning stops the submit. A logged-out user may add only
     * 610433 numbers, the number must then pass the sixteen-digit check, and it must not already
     * be stored.
     */
    public void submitCard() {
        // Strips spaces and dashes, so every check and the stored pan use digits only.
        String pan = editTextPan.getText().toString().replace(" ", "").replace("-", "");

        if (!pan.startsWith("610433") && SekehUtils.loggedOut) {
            snackBar.showBpSnackbarWarning(getString(R.string.used_mellat_card));
            return;
        }

        if (pan.isEmpty() || !SekehUtils.isValidSixteenDigitCard(pan)) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_new_card_error));
        } else if (AppDatabaseHolder.getDatabase().cardDao().findByName(pan) != null) {
            snackBar.showBpSnackbarWarning(getString(R.string.activity_card_duplicate_error));
        } else {
            final CardModel card = new CardModel();
            card.cardAuthenticateData = new CardAuthenticateData();
            // CVV2 and PIN are not taken from the form. Any slash is removed from the expiry, so
            // "12/34" becomes "1234".
            card.cardAuthenticateData.cvv2 = "";
            card.cardAuthenticateData.expDate = editTextExprDate.getText().toString().replace("/", "");
            card.cardAuthenticateData.pin = null;
            card.pan = pan;
            card.setTitle(editTextTitle.getText().toString());
            card.defaultCard = switchDefult.isChecked();


           // If the extra is missing this yields null, which matchesBinList treats as no match.
           ArrayList<String> tsmData = (ArrayList<String>) getIntent().getSerializableExtra(RequestParams.ParamKey.TSM_DATA.name());

           // On a match, the server is skipped and the snackbar's action returns the card to the
           // caller instead.
           if (matchesBinList(tsmData, card)) {
               new BpSmartSnackBar(this)
                       .show("\u0628\u0631\u0627\u0633\u0627\u0633 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u06cc \u0648 \u062d\u0641\u0638 \u0627\u0645\u0646\u06cc\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u062a\u060c \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0627\u0645\u0646\u06cc\u062a \u0634\u0627\u067e\u0631\u06a9 \u062b\u0628\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f.",
                               "\u0627\u062f\u0627\u0645\u0647", () -> returnCardResult(card), SnackMessageType.SUCCESS);
           } else addCard(card);
        }
    }

    /**
     * For request code 1001, the card is resubmitted only when the first result is granted and
     * READ_PHONE_STATE is also held. Otherwise a warning is shown and nothing is saved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1001:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.hasPermission(Manifest.permission.READ_PHONE_STATE, getApplicationContext())) {
                    submitCard();
                } else {
                    snackBar.showBpSnackbarWarning(getString(R.string.operationCanceledForSecurity));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Initializes CameraManager on every resume, but only from API 22 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
            CameraManager.initialize(this);
    }
}
