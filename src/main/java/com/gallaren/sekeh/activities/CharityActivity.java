/*
 * Runs a charity donation screen. onCreate reads the merchant, title, payer-id rule and texts from
 * the launching intent, binds the views, and fills a horizontal list with the first charity type's
 * preset amounts. The next button calls submitPayment, which validates the amount and payer id
 * before startPaymentActivity builds a CharityPayment and launches PaymentCardNumberActivity. When
 * the intent has a FROM_URL extra, onResume prefills the merchant, amount and payer id and calls
 * inquireMerchant, whose response decides whether a payer id is needed. A RESULT_OK from the
 * payment screen closes this one.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.ui.decoration.HorizontalSpaceItemDecoration;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CharityServices;
import com.gallaren.sekeh.model.generals.CharityTypes;
import com.gallaren.sekeh.model.generals.DefaultAmounts;
import com.gallaren.sekeh.model.inquiry.MerchantInquiry;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.CharityPayment;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import app.validation.ValidationFailure;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Objects;

import network.ApiCaller;

import app.transaction.TransactionType2;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

import listener.ItemClickListener;

/**
 * State is kept in fields that several callbacks read and write. merchantId, payerId and
 * needPayerId are set in onCreate, may be replaced in onResume and inquireMerchant, and are read
 * when the payment request is built.
 */
public class CharityActivity extends AppCompatActivity {

    @BindView(R.id.btn_back)
    ImageButton buttonClose;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_faq)
    ImageButton buttonFaq;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.rial)
    TextView rial;
    @BindView(R.id.l_link)
    LinearLayout lLink;
    @BindView(R.id.editTextCharity)
    TextView editTextCharity;
    @BindView(R.id.r)
    RelativeLayout amountContainer;
    @BindView(R.id.editViewPayerId)
    EditText editViewPayerId;
    /**
     * Holds the most recently created instance, assigned in onCreate, so code outside this class
     * can reach it.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activityInstance;
    Gson gson;
    TransactionType2 chargeType;
    LoadingDialog loadingDialog;
    /**
     * Whether a payer id must be entered. It comes from the intent in onCreate and is overwritten
     * by the merchant inquiry response.
     */
    private boolean needPayerId;
    @BindView(R.id.layoutPayerId)
    FrameLayout layoutPayerId;
    CharityServices services;
    BpSnackBar snackBar = new BpSnackBar(this);
    private final int RESULT_CANCELED_CODE = 0;
    private final int RESULT_OK_CODE = 1;
    String merchantId = "";
    @BindView(R.id.button1)
    RelativeLayout button1;
    @BindView(R.id.button2)
    RelativeLayout button2;
    String payerId = "";
    String transactionTitle;
    String linkText = "";
    String contactText = "";
    @BindView(R.id.description)
    TextView description;
    public static int selectedIndex;
    /**
     * These are static so that startPaymentActivity, inquireMerchant and submitPayment all use the
     * same views. They are assigned by findViewById in onCreate, so they are null until the first
     * onCreate has run.
     */
    @SuppressLint("StaticFieldLeak")
    public static EditText amountInput;
    /**
     * Holds the merchant id as text rather than a name. inquireMerchant sends whatever this view
     * shows as the merchant to look up.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView merchantNameView;
    Context context;
    @BindView(R.id.charity_group)
    RecyclerView charity_group_types;
    String contentText = "";

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity);
        // ADJUST_PAN pans the window so that the focused field stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fills every @BindView field through CharityActivity_ViewBinding. It must run after
        // setContentView and before any bound field is used below.
        ButterKnife.bind(this);

        Window window = getWindow();

        // draw the status bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        gson = new Gson();
        loadingDialog = new LoadingDialog(this);
        context = this;
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageDialog messageDialog = new MessageDialog(CharityActivity.this);
                messageDialog.setDialogTitle("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc " + textViewTitle.getText());
                messageDialog.setMessage(getString(R.string.guide_charity));
                messageDialog.showSnackBar();
            }
        });
        // Any of these extras may be absent and then read as null. TextUtils.isEmpty treats null
        // as empty, and the button checks further down rely on that.
        linkText = getIntent().getStringExtra("link_text");
        contactText = getIntent().getStringExtra("contact_text");
        contentText = getIntent().getStringExtra("content_text");
        // The "model" extra is required, because its charity types are read without a null check
        // at the end of onCreate.
        services = (CharityServices) getIntent().getSerializableExtra("model");
        selectedIndex = 0;

        Bundle bundle = getIntent().getExtras();
        chargeType = (TransactionType2) getIntent().getSerializableExtra("code");
        // Throws if the intent carries no extras at all. The same bundle is read again below
        // without further checks.
        textViewTitle.setText(Objects.requireNonNull(bundle).getString("title"));
        if (contentText != null) {
            // Every "null" substring is removed. For example, "Gift null" is shown as "Gift ".
            // With no content text, the screen title is shown in bold instead.
            description.setText(contentText.replace("null", ""));
        } else {
            description.setText(textViewTitle.getText().toString());
            description.setTypeface(description.getTypeface(), Typeface.BOLD);
        }
        amountInput = findViewById(R.id.amount_btn);
        merchantNameView = findViewById(R.id.btnName);
        // The watcher is attached once here, so every later setText on the amount field, including
        // preset taps and URL prefills, passes through it.
        CharityActivity.amountInput.addTextChangedListener(new ThousandSeparatorWatcher(CharityActivity.amountInput));
        buttonFaq.setVisibility(View.GONE);


        activityInstance = this;
        merchantId = bundle.getString(RequestParams.ParamKey.MERCHANTID.toString());
        editTextCharity.setText((transactionTitle = bundle.getString(RequestParams.ParamKey.TRANSACTIONTITLE.toString())));
        needPayerId = bundle.getBoolean(RequestParams.ParamKey.NEEDPAYERID.toString());
        payerId = bundle.getString(RequestParams.ParamKey.PAYERID.toString());
        if (!TextUtils.isEmpty(payerId)) {
            editViewPayerId.setText(payerId);
        }
        // There are three outcomes. If a payer id is required and none was passed, the input is
        // shown. If one is required and was passed (even an empty string, since only null is
        // tested), the input stays hidden but is filled. If none is required, the input is always
        // hidden.
        if (needPayerId) {
            if (payerId == null) {
                layoutPayerId.setVisibility(View.VISIBLE);
            } else {
                editViewPayerId.setText(payerId);
                layoutPayerId.setVisibility(View.GONE);
            }
        } else {
            layoutPayerId.setVisibility(View.GONE);
        }

        buttonNext.setOnClickListener(v -> onNextClick(v));
        amountContainer.setBackgroundResource(R.drawable.edit_box);
        // Toggles the rial label with focus; see onAmountFocusChange.
        CharityActivity.amountInput.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChange(v, hasFocus));
        if (TextUtils.isEmpty(contactText))
            button1.setVisibility(View.GONE);
        button1.setOnClickListener(v -> onContactClick(v));
        if (TextUtils.isEmpty(linkText) || "null".equals(contactText))
            button2.setVisibility(View.GONE);
        button2.setOnClickListener(v -> onLinkClick(v));

        // Only the first charity type's default amounts are offered. An absent or empty list
        // leaves the RecyclerView without an adapter.
        if (services.getCharityTypes() != null && services.getCharityTypes().size() > 0) {
            CharityTypes charityTypes = services.getCharityTypes().get(0);
            // A tapped preset goes to onPresetAmountSelected, which writes it into the amount
            // field.
            CharityAmountAdapter amountAdapter = new CharityAmountAdapter(charityTypes.getDefaultAmounts(), amount -> onPresetAmountSelected(amount));
            charity_group_types.addItemDecoration(new HorizontalSpaceItemDecoration(SekehUtils.dpToPx(4)));
            charity_group_types.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
            charity_group_types.setAdapter(amountAdapter);
        }
    }

    /**
     * Builds the payment request from the amount field and the current fields, then launches the
     * card screen through paymentResultLauncher so that its result returns here. Long.parseLong
     * throws NumberFormatException unless the cleaned text is a plain number. The argument s
     * becomes both the description and the name in additionalData.
     */
    private void startPaymentActivity(String s) {
        long amount = Long.parseLong(FormatUtils.removeCommas(CharityActivity.amountInput.getText().toString()));
        String merchantId = this.merchantId;
        // Writes the merchant id into the static merchant view, which inquireMerchant later reads
        // as the id to look up.
        CharityActivity.merchantNameView.setText(merchantId);
        Intent intent = new Intent(this, PaymentCardNumberActivity.class);
        CharityPayment request = new CharityPayment();
        request.request.commandParams.amount = amount;
        request.request.commandParams.merchantId = merchantId;
        // The 1000 minimum is checked only when no payer id is required. For example, 500 with
        // needPayerId false shows the warning and returns without launching, while 500 with
        // needPayerId true proceeds.
        if (needPayerId) {
            request.request.commandParams.payerId = payerId;
        } else {
            if (amount < 1000) {
                snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
                return;
            } else {
                // Concatenating with "" turns null into "null". So a null payer id, the text
                // "null" and an empty string all send no payer id.
                if (("" + payerId).equals("null") || ("" + payerId).equals("")) {
                    request.request.commandParams.payerId = null;
                } else {
                    request.request.commandParams.payerId = payerId;

                }
            }
        }
        request.additionalData.description = s;
        request.additionalData.name = s;
        request.additionalData.title = textViewTitle.getText().toString();
        request.additionalData.trnsactionType = chargeType.name();
        request.additionalData.payerId = String.valueOf(request.request.commandParams.payerId);
        request.additionalData.province = getIntent().getStringExtra(RequestParams.ParamKey.PROVINCE.toString());
        // The charge type is passed on under the same "code" key that onCreate reads here.
        intent.putExtra("code", chargeType);
        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), request);
        paymentResultLauncher.launch(intent);

    }

    /**
     * Writes the raw value without separators and leaves formatting to the watcher attached in
     * onCreate. The rial label is shown because the field may not have focus.
     */
    private void setAmount(DefaultAmounts amount) {
        CharityActivity.amountInput.setText(String.valueOf(amount.value));
        rial.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the server about the merchant whose id is in merchantNameView. It then validates the
     * payer id against the returned needPayerId and, when amountEmpty is false, goes straight to
     * payment. If amountEmpty is true, the user types an amount and presses next, which goes
     * through submitPayment.
     */
    private void inquireMerchant(boolean amountEmpty) {
        try {
            // A ValidationFailure thrown by this setup or by the call is reported to the user as
            // an internet error.
            SekehUtils.initialize(getApplicationContext());
            MerchantInquiry merchantInquiry = new MerchantInquiry(CharityActivity.merchantNameView.getText().toString());
            new ApiCaller<>().inquireMerchant(new ApiCallback<MerchantInquiry.MerchantInquiryResponse>() {
                // Each inquiry gets its own loading dialog. onStart shows it, and onSuccess or
                // onFailed dismisses it.
                Dialog dialog = new LoadingDialog(CharityActivity.this);

                @Override
                public void onSuccess(MerchantInquiry.MerchantInquiryResponse result) {
                    dialog.dismiss();
                    merchantInquiry.response = result;
                    try {
                        // The name arrives URL-encoded; for example, "A%20B" becomes "A B". UTF-8
                        // is a charset every Java runtime supports, so the catch is not reached in
                        // practice.
                        merchantInquiry.response.merchantName = URLDecoder.decode(result.merchantName, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    editTextCharity.setText(merchantInquiry.response.merchantName);

                    // When amountEmpty is true, the short-circuit skips parsing an empty field.
                    // The amount is compared with RequestParams.counter, just as submitPayment
                    // does.
                    if (!amountEmpty && Long.parseLong(FormatUtils.removeCommas(CharityActivity.amountInput.getText().toString())) == RequestParams.counter) {
                        snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
                    } else {
                        // The server's answer replaces the flag taken from the intent, so any
                        // later submitPayment also uses it.
                        needPayerId = merchantInquiry.response.needPayerId;
                        if (needPayerId) {
                            if ("".equals(editViewPayerId.getText().toString())) {
                                layoutPayerId.setVisibility(View.VISIBLE);
                                snackBar.showBpSnackbarWarning(getString(R.string.payerIdEmptyError));
                                return;
                            }
                            if (!CardNumberUtils.isMinLengthThree(editViewPayerId.getText().toString())) {
                                snackBar.showBpSnackbarWarning(getString(R.string.payerIdNotVaild));
                                return;

                            }
                            // Both branches copy the field's text. When no payer id is required,
                            // it may be empty, and startPaymentActivity then sends no payer id.
                            payerId = editViewPayerId.getText().toString();
                        } else {
                            payerId = editViewPayerId.getText().toString();
                        }
                        // without a prefilled amount the user enters it and submits manually
                        if (!amountEmpty) {
                            startPaymentActivity(merchantInquiry.response.merchantName);
                        }

                    }
                }

                @Override
                public void onFailed(ExceptionModel ex, Object... failureObjects) {
                    SekehUtils.showErrorDialog(CharityActivity.this, ex, getSupportFragmentManager(), false, null);
                    dialog.dismiss();
                }

                @Override
                public void onStart() {
                    dialog.show();
                }

            }, merchantInquiry.request);
        } catch (ValidationFailure validationFailure) {
            snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
        }
    }

    /**
     * This is registered as a field initializer, so registration happens before the activity is
     * started, as the Activity Result API requires. Only RESULT_OK closes the screen; any other
     * code leaves it open so the user can retry.
     */
    ActivityResultLauncher<Intent> paymentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {

        @Override
        public void onActivityResult(ActivityResult result) {
            switch (result.getResultCode()) {
                case RESULT_OK:
                    finish();
                    break;


            }
        }

    });

    private void onNextClick(View v) {
        submitPayment();
    }


    /**
     * The rial label is visible only while the amount field has focus, or after a preset tap.
     */
    private void onAmountFocusChange(View v, boolean focused) {
        if (focused) {
            rial.setVisibility(View.VISIBLE);
        } else {
            rial.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, not only the first. The block below acts only while the FROM_URL
        // extra is still on the intent.
        super.onResume();
        // opened from a link: prefill merchant, amount and payer id, then inquire the merchant
        if (!TextUtils.isEmpty(getIntent().getStringExtra(AppPreferences.PrefKey.FROM_URL.name()))) {
            chargeType = (TransactionType2) getIntent().getSerializableExtra("code");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                description.setText(getIntent().getStringExtra("title"));
            }
            textViewTitle.setText(getString(R.string.main_charity));
            // The FROM_URL extra is removed only when a merchant id is present, so the prefill and
            // inquiry happen once per link. Without a merchant, the title and description update
            // repeats on each resume.
            if (!TextUtils.isEmpty(getIntent().getStringExtra(AppPreferences.PrefKey.MERCHANT.name()))) {
                merchantId = getIntent().getStringExtra(AppPreferences.PrefKey.MERCHANT.name());
                String amount = getIntent().getStringExtra(AppPreferences.PrefKey.AMOUNT.name());
                String payerId = getIntent().getStringExtra(AppPreferences.PrefKey.PAYERID.name());
                // The merchant id goes into the view because inquireMerchant reads it from there,
                // not from the merchantId field.
                merchantNameView.setText(merchantId);
                if (!TextUtils.isEmpty(amount)) {
                    CharityActivity.amountInput.setText(amount);
                }
                if (!TextUtils.isEmpty(payerId)) {
                    editViewPayerId.setText(payerId);
                }
                getIntent().removeExtra(AppPreferences.PrefKey.FROM_URL.name());
                // Passes whether the link lacked an amount. That decides whether the inquiry ends
                // in an automatic payment launch.
                inquireMerchant(TextUtils.isEmpty(amount));
            }
        }
    }

    /**
     * Opens a tel: URI with ACTION_VIEW. If no app can handle it, startActivity throws
     * ActivityNotFoundException, which the catch turns into a warning dialog.
     */
    private void onContactClick(View v) {
        try {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(Uri.parse("tel:" + contactText));
            startActivity(intent);
        } catch (Exception ex) {
            new SekehDialog(this)
                    .showBpSnackBarWarning("\u062f\u0633\u062a\u06af\u0627\u0647 \u0634\u0645\u0627 \u0642\u0627\u062f\u0631 \u0628\u0647 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u062a\u0645\u0627\u0633 \u062a\u0644\u0641\u0646\u06cc \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.")
                    .show(getSupportFragmentManager(), "");
        }
    }

    /**
     * The transaction title from the intent is passed along with the link.
     */
    private void onLinkClick(View v) {
        SekehUtils.openWebView(this, linkText, transactionTitle);
    }

    private void onPresetAmountSelected(DefaultAmounts amount) {
        setAmount(amount);
    }

    /**
     * The checks run in order: a non-empty amount, then the payer id when required (non-empty,
     * then minimum length), then the RequestParams.counter comparison. Each failure shows one
     * warning and stops.
     */
    public void submitPayment() {
        if (amountInput.getText().toString().length() == 0) {
            snackBar.showBpSnackbarWarning(getString(R.string.enter_amount));
            return;
        }

        if (needPayerId) {
            if ("".equals(editViewPayerId.getText().toString())) {
                snackBar.showBpSnackbarWarning(getString(R.string.payerIdEmptyError));
                return;
            }

            if (!CardNumberUtils.isMinLengthThree(editViewPayerId.getText().toString())) {
                snackBar.showBpSnackbarWarning(getString(R.string.payerIdNotVaild));
                return;
            }
        }
        // Separators are stripped, so "12,000" is parsed as 12000. A value equal to
        // RequestParams.counter shows the below-1000 warning. Any other value copies the payer id
        // and starts payment, named by editTextCharity: the decoded merchant name after an
        // inquiry, otherwise the transaction title.
        if (Long.parseLong(amountInput.getText().toString().replace(",", "")) == RequestParams.counter) {
            snackBar.showBpSnackbarWarning(getString(R.string.text_below_1000));
        } else {
            payerId = editViewPayerId.getText().toString();
            startPaymentActivity(editTextCharity.getText().toString());
        }


    }

    /**
     * Lists preset amounts as tappable rows and hands the tapped DefaultAmounts to the listener
     * given at construction.
     */
    static class CharityAmountAdapter extends RecyclerView.Adapter<CharityAmountAdapter.AmountViewHolder> {
        List<DefaultAmounts> amounts;

        ItemClickListener<DefaultAmounts> amountListener;

        CharityAmountAdapter(List<DefaultAmounts> data, ItemClickListener<DefaultAmounts> listener) {
            amounts = data;
            amountListener = listener;
        }

        private void onAmountClick(int position, View v) {
            // Looks up the amount by the position that was bound when the row was filled.
            amountListener.onItemClick(amounts.get(position));
        }

        @Override
        public void onBindViewHolder(AmountViewHolder holder, int pos) {
            DefaultAmounts amount = amounts.get(pos);
            // Rows show the formatted rial amount, while setAmount writes the raw value into the
            // input.
            holder.amountText.setText(FormatUtils.formatRialAmountLong(amount.getValue()));
            holder.itemRoot.setOnClickListener(v -> {
                onAmountClick(pos, v);
            });
        }

        @Override
        public AmountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_charity_amount, null);
            return new AmountViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of an exception.
            return amounts != null ? amounts.size() : 0;
        }

        static class AmountViewHolder extends RecyclerView.ViewHolder {
            TextView amountText;
            View itemRoot;

            public AmountViewHolder(View itemView) {
                super(itemView);
                amountText = itemView.findViewById(R.id.txtText);
                // The whole row view is the click target, not only the text.
                itemRoot = itemView;
            }
        }
    }
}
