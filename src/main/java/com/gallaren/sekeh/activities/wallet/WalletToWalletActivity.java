/*
 * Collects a destination mobile number and an amount, asks for the wallet PIN in a bottom sheet,
 * then sends a wallet-to-wallet transfer and opens the receipt screen. The number can come from
 * typing, from intent extras (shown masked), from the contact picker or from a favourite entry
 * returned to onActivityResult. The static phoneNumber and amount fields carry the input from
 * onNextClick through onPinEntered and checkPinAndTransfer into submitTransfer. submitTransfer
 * prepares a pending receipt before calling the API. It then shows a success receipt, that pending
 * receipt for code 1001, or an error dialog.
 */
package com.gallaren.sekeh.activities.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.fragments.GetWalletPinBottomSheet;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.wallet.wallet_to_wallet.WalletToWallet;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;

import java.math.BigInteger;

import app.ui.LoadingDialog;
import app.validation.NonEmptyRegexValidator;
import app.validation.ValidationException;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.transaction.history.TransactionHistoryItem;
import app.receipt2.ServiceReceipt;
import network.ApiCaller;
import receipt2.ReceiptBuilder;

public class WalletToWalletActivity extends AppCompatActivity {

    Dialog progressDialog;
    /**
     * These are static, so the values outlive this instance and are shared with any other
     * instance. amount keeps the thousands-separated text as typed, and phoneNumber keeps the
     * number in whatever form was last stored; submitTransfer reformats both.
     */
    public static String amount, phoneNumber;
    public BpSnackBar snackBar = new BpSnackBar(this);
    Gson gson;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.rial)
    TextView rial;
    @BindView(R.id.credit)
    EditText credit;
    @BindView(R.id.contact)
    ImageView contact;
    @BindView(R.id.phone_btn)
    EditText phoneBtn;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    private Context context;
    /**
     * Set in onCreate to the most recently created instance.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_wallet);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding runs after setContentView so the layout's views exist, and before the listener
        // setup below that dereferences them.
        ButterKnife.bind(this);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        context = this;
        instance = this;
        gson = new Gson();
        progressDialog = new LoadingDialog(this);

        btnBack.setOnClickListener(this::onBackClick);
        mainTitle.setText(getString(R.string.transfer_money_hint));
        credit.setOnFocusChangeListener(this::onCreditFocusChanged);
        // The watcher inserts thousands separators while the user types, which is why every later
        // read strips commas before parsing or sending.
        credit.addTextChangedListener(new ThousandSeparatorWatcher(credit));
        contact.setOnClickListener(this::onContactClick);
        buttonNext.setOnClickListener(this::onNextClick);

        // When a destination phone arrives in the intent, the field shows it masked while
        // phoneNumber keeps the unmasked 09 form. The amount extra is applied only if a phone was
        // also given.
        String phone = getIntent().getStringExtra(RequestParams.ParamKey.DESTINATION_MOBILE.name());
        String cash = getIntent().getStringExtra(RequestParams.ParamKey.AMOUNT.name());
        if (phone != null) {
            phoneBtn.setText(FormatUtils.maskPhoneNumber(FormatUtils.normalizeMobileTo09(phone)));
            phoneNumber = FormatUtils.normalizeMobileTo09(phone);
            if (cash != null) {
                credit.setText(cash);
            }
        }


        phoneBtn.setOnKeyListener(this::onPhoneKey);
    }

    private void submitTransfer(String passWord) {
        // The request takes the password, the comma-free amount and the destination in 989 form;
        // for example, an amount of "1,500,000" is sent as "1500000".
        final WalletToWallet walletToWallet = new WalletToWallet(passWord,
                FormatUtils.removeCommas(amount), FormatUtils.normalizeMobileTo989(phoneNumber));

        walletToWallet.additionalData.trnsactionType = TransactionType2.WALLET_TO_WALLET.name();
        walletToWallet.additionalData.description = FormatUtils.removeCommas(amount);
        walletToWallet.additionalData.mobileNumber = FormatUtils.maskPhoneNumber(FormatUtils.normalizeMobileTo09(phoneNumber));
        // cardHolderName carries the user's own stored phone number in 09 form, not the
        // destination's.
        walletToWallet.additionalData.cardHolderName = FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(AppContext.getContext()));

        // Pending receipt, shown as-is when the server reports an unknown result (code 1001)
        ResponseModel responseModel = new ResponseModel();
        // Built from an empty ResponseModel before the call, so this receipt holds only
        // request-side data.
        ServiceReceipt serviceReceipt = walletToWallet.buildReceipt(responseModel);
        TransactionHistoryItem receiptItem = ReceiptBuilder.buildReceipt(serviceReceipt);

        // The request payload is a fresh item that copies the pending receipt's type, title and
        // payload, so the server receives the same receipt description the client would show.
        walletToWallet.request.commandParams.payloadData = new TransactionHistoryItem();
        walletToWallet.request.commandParams.payloadData.setType(receiptItem.getType());
        walletToWallet.request.commandParams.payloadData.setTitle(receiptItem.getTitle());
        walletToWallet.request.commandParams.payloadData.setPayload(receiptItem.getPayload());

        ApiCaller<ResponseModel> api = new ApiCaller<>();

        api.sendWalletTransfer(new ApiCallback<ResponseModel>() {

            @Override
            public void onSuccess(ResponseModel transferResponseModel) {
                progressDialog.hide();
                // On success the receipt is rebuilt from the server response. The score is copied
                // only when present, and the status is forced to SUCCESS. The receipt is then
                // passed as JSON under "transaction", with the transaction type under "code".
                ServiceReceipt serviceReceipt = walletToWallet.buildReceipt(transferResponseModel);
                Intent intent = new Intent(AppContext.getContext(), ShowDetailHistoryActivity.class);
                TransactionHistoryItem receipt = ReceiptBuilder.buildReceipt(serviceReceipt);
                if (transferResponseModel.score != null)
                    receipt.setScore(transferResponseModel.score);
                receipt.setStatus("SUCCESS");
                intent.putExtra("transaction", new Gson().toJson(receipt));
                intent.putExtra("code", TransactionType2.WALLET_TO_WALLET);
                startActivity(intent);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... rawResponse) {
                progressDialog.hide();
                if (exceptionModel.code == 1001) {
                    Intent intent = new Intent(WalletToWalletActivity.this, ShowDetailHistoryActivity.class);
                    // The status is cleared on the pending receipt, so the detail screen receives
                    // an empty status instead of SUCCESS.
                    receiptItem.setStatus("");
                    intent.putExtra("transaction", new Gson().toJson(receiptItem));
                    intent.putExtra("code", TransactionType2.WALLET_TO_WALLET);
                    startActivity(intent);
                } else {
                    // If the error dialog cannot be shown, the first server message is shown as a
                    // long toast instead.
                    try {
                        SekehUtils.showErrorDialog(WalletToWalletActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                    } catch (Exception e) {
                        Toast.makeText(AppContext.getContext(), exceptionModel.messages.get(0), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onStart() {
                // The loading dialog appears when the request starts and is hidden in both result
                // callbacks.
                if (progressDialog != null)
                    progressDialog.show();
            }

        }, walletToWallet.request);
    }

    /**
     * Rejects PINs shorter than five characters with a toast; otherwise it starts the transfer.
     * Any exception thrown synchronously while building or sending the request is reported as a
     * wrong-password toast.
     */
    private void checkPinAndTransfer(String pin) {
        try {

            if (pin.length() < 5) {
                Toast.makeText(AppContext.getContext(), getString(R.string.wallet_pass), Toast.LENGTH_SHORT).show();
                return;
            }

            submitTransfer(pin);
        } catch (Exception e) {
            Toast.makeText(AppContext.getContext(), getString(R.string.pass_not_correct), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Converts +98 / 0098 prefixes to a leading 0; anything not starting with 09 becomes empty
    private String normalizePhone(String phone) {
        // Separators are removed first so the prefix checks see only digits. For example, "+98
        // 912-345 6789" becomes "+989123456789" and then "09123456789", while "9123456789" matches
        // no prefix and becomes empty.
        phone = phone.replace("-", "");
        phone = phone.replace(" ", "");
        if (phone.startsWith("0098")) {
            phone = "0" + phone.substring(4);
        } else if (phone.startsWith("+98")) {
            phone = "0" + phone.substring(3);
        } else if (!phone.startsWith("09")) {
            phone = "";
        }
        return phone;
    }

    /**
     * Handles only RESULT_OK, mapping the request code through TransactionType2.getByValue. A
     * contact pick returns a "result" string; a favourite returns a MostUsedModel, whose value is
     * shown after normalizePhone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            String text = "";
            switch (TransactionType2.getByValue(requestCode)) {
                case REQUEST_CODE_PICK_CONTACT:
                    text = data.getStringExtra("result");
                    phoneBtn.setText(FormatUtils.normalizeMobileTo09(text));
                    break;
                case CARDS:
                    MostUsedModel model = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());

                    phoneBtn.setText(normalizePhone(model.value));
                    text = model.value;
                    break;
                default:
                    // Any other request code that comes back with RESULT_OK closes this screen and
                    // skips the cursor and phoneNumber updates below.
                    finish();
                    return;
            }
            phoneBtn.setSelection(phoneBtn.getText().toString().length());
            // phoneNumber is derived from the raw returned text, not from what was displayed, so
            // for a favourite the field and the stored number can differ in form.
            phoneNumber = FormatUtils.normalizeMobileTo09(text);

        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCreditFocusChanged(View v, boolean hasFocus) {
        // INVISIBLE keeps the rial label's space in the layout, so the amount field does not shift
        // when focus changes.
        rial.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
    }

    private void onContactClick(View view) {
        // READ_CONTACTS is checked through Dexter, and both outcomes are handled in
        // ContactPermissionListener: a grant opens the contact picker and a denial shows a delayed
        // warning.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.READ_CONTACTS).withListener(new ContactPermissionListener(this))
                .check();
    }

    private void onNextClick(View view) {
        // A masked number ("***") came from the intent and is already stored in phoneNumber
        if (!phoneBtn.getText().toString().contains("***")) {
            try {

                // The typed text replaces phoneNumber and is checked against the prefixes 09, 989,
                // +989 or 00989 followed by nine digits. For example, "09123456789" is 09 plus
                // 123456789. A failure shows the validator's message and stops.
                phoneNumber = phoneBtn.getText().toString();
                new NonEmptyRegexValidator(getString(R.string.mobile_error))
                        .setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(phoneNumber);
            } catch (ValidationException ex) {
                new BpSnackBar(WalletToWalletActivity.this).showBpSnackbarWarning(ex.getMessage());
                return;
            }
        }

        // The amount must be non-empty and non-zero once commas are removed; for example, "0"
        // gives signum 0 and shows the enter-amount warning.
        if (TextUtils.isEmpty(credit.getText()) || new BigInteger(FormatUtils.removeCommas(credit.getText().toString())).signum() == 0) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_amount));
        } else {
            // The amount is stored with its separators; submitTransfer removes them.
            amount = credit.getText().toString();

            // The PIN sheet sends its forget action to openSetPinScreen and its pay action to
            // onPinEntered; the Persian text serves only as the fragment tag.
            new GetWalletPinBottomSheet()
                    .setChangeText(getString(R.string.payment))
                    .setForgetListener(this::openSetPinScreen)
                    .setPayListener(this::onPinEntered)
                    .show(getSupportFragmentManager(), "انتقال اعتبار کیف پول");
        }
    }

    /**
     * Pressing delete on a masked number clears both the field and phoneNumber, because a masked
     * number cannot be edited digit by digit. Returning false lets the key still get its default
     * handling.
     */
    private boolean onPhoneKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (phoneBtn.getText().toString().contains("***")) {
                phoneBtn.setText("");
                phoneNumber = "";
            }
        }

        return false;
    }

    /**
     * values[0] holds the entered PIN. A PIN shorter than five characters gets a toast and false;
     * otherwise the transfer starts and true is returned.
     */
    private boolean onPinEntered(Object[] values) {
        if (values[0].toString().length() < 5) {
            Toast.makeText(this, this.getString(R.string.wallet_pass), Toast.LENGTH_LONG).show();
            return false;
        }

        checkPinAndTransfer(values[0].toString());
        return true;
    }

    /**
     * Opens the wallet password screen from the sheet's forget action and returns false.
     */
    private boolean openSetPinScreen(Object[] q) {
        startActivity(new Intent(this, SetWalletPassActivity.class));
        return false;
    }
}
