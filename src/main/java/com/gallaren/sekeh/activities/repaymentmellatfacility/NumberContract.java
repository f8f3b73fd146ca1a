/*
 * Runs the loan repayment screen in two phases: the user types a contract number and the first tap
 * on pay queries the loan endpoint, then the amount area opens and a second tap builds a
 * LoanPaymentTransaction and hands it to PaymentCardNumberActivity. The flag isContractLoaded
 * decides which phase a tap belongs to, and any edit to the contract field clears it and hides the
 * amount area again. A contract can also arrive from other activities through onActivityResult,
 * either with its amounts already filled in or followed by the same server query. A cached
 * most-used list, read from preferences or fetched once, decides whether the contract gets flagged
 * for saving as a favorite.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.loan.model.LoanInquiryResponse;
import app.loan.model.LoanPaymentTransaction;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.custom.CustomRadioButton;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;

import network.ApiCaller;
import network.ServiceEndpoint;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class NumberContract extends AppCompatActivity {
    @BindView(R.id.pay)
    RelativeLayout pay;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.rb1)
    CustomRadioButton rb1;
    @BindView(R.id.rb2)
    CustomRadioButton rb2;
    @BindView(R.id.rb1_line)
    RelativeLayout rb1_line;
    @BindView(R.id.rb2_line)
    RelativeLayout rb2_line;
    @BindView(R.id.rb3_line)
    RelativeLayout rb3_line;
    @BindView(R.id.editViewSourceCard)
    EditText editViewSourceCard;
    @BindView(R.id.dueAmount)
    TextView dueAmount;
    @BindView(R.id.txtAccount)
    TextView txtAccount;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.amount_btn)
    EditText amount_btn;
    @BindView(R.id.lamount)
    LinearLayout lamount;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.btp)
    TextView btp;
    @BindView(R.id.imgbtn_favorites)
    ImageButton imgbtnFavorites;

    String customerName = "";
    /**
     * Starts true and is only recomputed when a contract loads; while false, rb1 cannot be
     * checked.
     */
    boolean hasDueAmount = true;
    /**
     * Holds the amount text after removeCommas, parsed with Long.valueOf in the pay handler.
     */
    String amountValue = Integer.valueOf(0).toString();
    /**
     * Becomes true only after a successful contract query or a contract result with amounts, and
     * the contract field's watcher sets it back to false.
     */
    boolean isContractLoaded = false;
    private long dueAmountValue;
    String contractType;
    /**
     * Built in the field initializer with this activity as its argument, before onCreate runs.
     */
    BpSnackBar snackBar = new BpSnackBar(this);
    LoadingDialog progressDialog;
    /**
     * Taken from the launching intent's "code" extra and passed on unchanged to
     * PaymentCardNumberActivity.
     */
    TransactionType2 requestCode;
    Gson gson;
    String pan;
    Context context;
    Intent listIntent;
    private long totalAmountValue;
    /**
     * Most-used entries, filled either from the JSON cached in AppPreferences or by loadMostUsed;
     * hasMostUsedEntry treats null as empty.
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;

    public NumberContract() {
    }

    /**
     * Fetches the most-used list and stores both the parsed model and its raw JSON in preferences,
     * so later onCreate calls can skip the request. It must run after progressDialog is created,
     * because the success and failure paths dismiss it without a null check.
     */
    private void loadMostUsed() {
        GeneralRequestModel model = new GeneralRequestModel();

        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            private void reloadMostUsed() {
                loadMostUsed();
            }

            @Override
            public void onStart() {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }

            @Override
            public void onSuccess(Object curr) {
                // The callback gives an untyped Object, so it is serialized back to JSON and
                // parsed again with a TypeToken to get the generic response type.
                mostUsedResponse = new Gson().fromJson(new Gson().toJson(curr), new com.google.gson.reflect.TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(curr));
                progressDialog.dismiss();
            }

            @Override
            public void onFailed(ExceptionModel e, Object... args) {
                progressDialog.dismiss();
                // The retry action passed to the error dialog calls reloadMostUsed, which simply
                // starts loadMostUsed again with a new request.
                SekehUtils.showErrorDialog(NumberContract.this, e, getSupportFragmentManager(), false, () -> this.reloadMostUsed());
            }
        }, model, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Asks the loan endpoint about one contract and fills the amount area from the first item of
     * the response's data list. onStart does nothing here, so the caller shows progressDialog
     * itself, right after this call.
     */
    private void loadContract(String owner) {
        GenericRequestModel model = new GenericRequestModel<>();
        ContractCommandParams commandParams = new ContractCommandParams(owner);
        model.commandParams = commandParams;
        commandParams.contractId = owner;

        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            @SuppressLint("ResourceAsColor")
            public void onSuccess(Object curr) {
                // Opens the three option rows and the amount input before parsing the response.
                progressDialog.dismiss();
                rb1_line.setVisibility(View.VISIBLE);
                rb2_line.setVisibility(View.VISIBLE);
                rb3_line.setVisibility(View.VISIBLE);
                lamount.setVisibility(View.VISIBLE);

                GenericResponseModel<LoanInquiryResponse> d =
                        new Gson().fromJson(new Gson().toJson(curr), new com.google.gson.reflect.TypeToken<GenericResponseModel<LoanInquiryResponse>>() {
                        }.getType());

                // Both amounts arrive as strings and are parsed with Long.parseLong, so they must
                // hold plain digits.
                totalAmountValue = Long.parseLong(d.data.get(0).totalAmount);
                dueAmountValue = Long.parseLong(d.data.get(0).dueAmount);
                // Groups digits in threes, for example 12500000 becomes "12,500,000", before the
                // rial suffix is added for display.
                NumberFormat formatter = new DecimalFormat("#,###,###");
                String totalAmountFormatted = formatter.format(totalAmountValue);
                String dueAmountFormatted = formatter.format(dueAmountValue);

                dueAmount.setText(dueAmountFormatted + " ریال");
                totalAmount.setText(totalAmountFormatted + " ریال");
                customerName = d.data.get(0).contractHolderName;
                contractType = d.data.get(0).contractType;

                txtAccount.setText(customerName);
                // A zero due amount formats as "0", which makes hasDueAmount false, so rb1 will
                // refuse to be checked.
                hasDueAmount = !dueAmountFormatted.trim().equals("0");
                amount_btn.requestFocus();
                btp.setText("تایید و ادامه");
                // From now on a tap on pay goes to the payment branch instead of querying again.
                isContractLoaded = true;
            }

            @Override
            public void onFailed(ExceptionModel e, Object... args) {
                SekehUtils.showErrorDialog(NumberContract.this, e, getSupportFragmentManager(), false, null);
                progressDialog.dismiss();
            }
        }, model, ServiceEndpoint.loan.getValue());
    }


    /**
     * Reports whether any cached LOAN entry matches the typed contract number, either exactly or
     * as a substring of the stored value; for example a stored value "1234567890" matches typed
     * "12345678". With no cached list it returns false.
     */
    private boolean hasMostUsedEntry(MostUsedType type, String value) {
        if (mostUsedResponse == null || mostUsedResponse.data == null) {
            return false;
        }
        for (MostUsedModel model : mostUsedResponse.data) {
            if (model.getType() == type && (model.value.equals(value) || model.value.contains(value))) {
                return true;
            }
        }
        return false;
    }

    private void onBackButtonClicked(View view) {
        onBackPressed();
    }

    /**
     * Listener for rb1. When a due amount exists it unchecks rb2 and copies the displayed due
     * amount, without the rial suffix, into the amount field. Otherwise it unchecks rb1 at once
     * and shows a warning.
     */
    private void onDueAmountChecked(CompoundButton compoundButton, boolean b) {
        if (this.hasDueAmount) {
            if (b) {
                rb1.setSelected(true);
                dueAmount.setSelected(true);
                // Unchecking rb2 fires onTotalAmountChecked with false, which does nothing, so the
                // two listeners do not loop.
                rb2.setChecked(false);
                rb2.setSelected(false);
                totalAmount.setSelected(false);
                amount_btn.setText(FormatUtils.removeCommas(dueAmount.getText().toString().replace("ریال", "").trim()));
            }
        } else {
            rb1.setChecked(false);
            snackBar.showBpSnackbarWarning("مبلغ نامعتبر می باشد");
        }
    }

    /**
     * Listener for rb2. It mirrors onDueAmountChecked but has no guard, so the total amount can
     * always be chosen.
     */
    private void onTotalAmountChecked(CompoundButton compoundButton, boolean b) {
        if (b) {
            rb2.setSelected(true);
            totalAmount.setSelected(true);
            rb1.setChecked(false);
            rb1.setSelected(false);
            dueAmount.setSelected(false);
            amount_btn.setText(FormatUtils.removeCommas(totalAmount.getText().toString().replace("ریال", "").trim()));
        }
    }

    /**
     * Opens the most-used picker for loan entries. The onActivityResult case LOAN_PAYMENT puts the
     * chosen value into the contract field.
     */
    private void onFavoritesClicked(View view) {
        Intent intent = new Intent(this, MostUsedActivity.class);
        intent.putExtra(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.LOAN);
        startActivityForResult(intent, TransactionType2.LOAN_PAYMENT.getValue());
    }


    /**
     * Request body for the contract query: the number is sent under the JSON key "contractId"
     * inside GenericRequestModel.commandParams.
     */
    public class ContractCommandParams extends CommandParamsModel {

        @SerializedName("contractId")
        public String contractId;

        public ContractCommandParams(String contractId) {
            this.contractId = contractId;
        }

    }

    @OnClick({R.id.pay, R.id.buttonCards})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay:
                // The first tap queries the contract; once it is loaded, the tap proceeds to payment.
                if (isContractLoaded) {
                    // A contract number shorter than 8 characters is rejected in both phases.
                    if (editViewSourceCard.length() >= 8) {
                        if (!(amount_btn.length() > 0)) {
                            snackBar.showBpSnackbarWarning("مبلغ را وارد نمایید.");
                            break;
                        } else {
                            amountValue = FormatUtils.removeCommas(amount_btn.getText().toString());
                            // The amount may not exceed the total debt from the query: with a
                            // total of 5000000, an entry of "6,000,000" becomes 6000000, and the
                            // handler shows a warning and returns.
                            if (Long.valueOf(amountValue) > totalAmountValue) {
                                snackBar.showBpSnackbarWarning("مبلغ وارد شده از مبلغ کل بدهی بیشتر است.");
                                return;
                            }
                        }
                        LoanPaymentTransaction transaction = new LoanPaymentTransaction();
                        // The contract number and amount go into the request, while the title,
                        // name, payer id, type and holder name fill additionalData for the next
                        // screen.
                        transaction.request.commandParams.amount = Long.valueOf(amountValue);
                        transaction.additionalData.title = getString(R.string.loan_tashilat);
                        transaction.additionalData.name = getString(R.string.loan_title);
                        transaction.additionalData.payerId = contractType;
                        transaction.additionalData.trnsactionType = TransactionType2.LOAN_PAYMENT.name();
                        transaction.request.commandParams.contractInfo = editViewSourceCard.getText().toString();
                        transaction.additionalData.cardHolderName = transaction.additionalData.description = customerName;

                        Intent intent = new Intent(this, PaymentCardNumberActivity.class);
                        intent.putExtra("code", requestCode);
                        intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), transaction);

                        // When the contract is not yet in the most-used list, the payment screen
                        // receives a ready MostUsedModel so it can offer to save it. Otherwise it
                        // is told the entry is already saved.
                        if (!hasMostUsedEntry(MostUsedType.LOAN, editViewSourceCard.getText().toString())) {
                            intent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), false);
                            MostUsedModel mostUsedModel = new MostUsedModel(getString(R.string.loan_title), MostUsedType.LOAN,
                                    editViewSourceCard.getText().toString());
                            intent.putExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
                        } else {
                            intent.putExtra(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), true);
                        }
                        startActivityForResult(intent, 1601);
                        return;
                    } else {
                        snackBar.showBpSnackbarWarning("لطفا شماره قرارداد معتبر وارد نمایید");
                    }
                } else {
                    if (editViewSourceCard.length() >= 8) {
                        // loadContract sets no dialog in onStart, so the dialog is shown here,
                        // after the request is sent, and the callbacks dismiss it.
                        loadContract(editViewSourceCard.getText().toString().trim());
                        progressDialog.show();
                    } else {
                        snackBar.showBpSnackbarWarning("لطفا شماره قرارداد معتبر وارد نمایید");
                    }
                }
                break;
            // Opens the card picker in selection mode, restricted by the melatCardDigitsPattern
            // prefix.
            case R.id.buttonCards:
                Intent i = new Intent(this, BestCardsActivity.class);
                i.putExtra("codeDestinationCard", 1);
                i.putExtra(RequestParams.ParamKey.SELECT.name(), true);
                i.putExtra(RequestParams.ParamKey.TSM.name(), 1702);
                i.putExtra(RequestParams.ParamKey.CARD_PREFIX.name(), SekehUtils.melatCardDigitsPattern);
                startActivityForResult(i, 1201);
                break;
        }
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result first hides the keyboard. The request code is then mapped back to a
        // TransactionType2.
        super.onActivityResult(requestCode, resultCode, data);
        SekehUtils.hideKeyboard(this, this.getCurrentFocus());
        TransactionType2 type = TransactionType2.getByValue(requestCode);
        if (resultCode == RESULT_OK) {
            // requireNonNull throws NullPointerException when getByValue finds no type for the
            // request code. The switch runs only for RESULT_OK.
            switch (Objects.requireNonNull(type)) {
                case REQUEST_CODE_GET_CARD:
                    CardModel cardModel = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                    // The picked card arrives as JSON under "card". Only a card with a non-null
                    // pan opens ListContractActivity, which receives the pan and its masked form.
                    if (cardModel != null && (pan = cardModel.pan) != null) {
                        listIntent = new Intent(context, ListContractActivity.class);
                        listIntent.putExtra("pan", pan);
                        listIntent.putExtra("panMask", cardModel.maskedPan);
                        startActivityForResult(listIntent, 3001);
                    }
                    break;
                case REQUEST_CODE_SELECT_TOPUP:
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_CODE_GET_CONTRACT:
                    // Setting the text fires the contract field's watcher, which resets
                    // isContractLoaded and hides the amount area. The steps below must therefore
                    // come after this line to restore the loaded state.
                    editViewSourceCard.setText(data.getStringExtra("contractId"));
                    contractType = data.getStringExtra("contractType");
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

                    // When both amounts come with the result, the screen is filled straight from
                    // the extras without a server call. Otherwise the contract is queried as if
                    // typed.
                    if (data.getStringExtra("dueAmount") != null && data.getStringExtra("totalAmount") != null) {
                        rb1_line.setVisibility(View.VISIBLE);
                        rb2_line.setVisibility(View.VISIBLE);
                        rb3_line.setVisibility(View.VISIBLE);
                        lamount.setVisibility(View.VISIBLE);
                        btp.setText("تایید و ادامه");
                        amount_btn.requestFocus();
                        isContractLoaded = true;
                        dueAmount.setText(data.getStringExtra("dueAmount") + " ریال");
                        totalAmount.setText(data.getStringExtra("totalAmount") + " ریال");
                        customerName = data.getStringExtra("customerName");
                        txtAccount.setText(customerName);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        totalAmountValue = Long.parseLong(FormatUtils.removeCommas(data.getStringExtra("totalAmount")));
                        dueAmountValue = Long.parseLong(FormatUtils.removeCommas(data.getStringExtra("dueAmount")));
                        // Here the check uses the raw extra, so only a due amount of exactly "0"
                        // after trimming disables rb1.
                        hasDueAmount = !data.getStringExtra("dueAmount").trim().equals("0");
                    } else {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        loadContract(data.getStringExtra("contractId"));
                        progressDialog.show();
                    }
                    break;
                case LOAN_PAYMENT:
                    // Fills the contract field with the chosen favorite and moves the cursor to
                    // its end. Because the text changes, the watcher clears any loaded contract,
                    // so the user must query again.
                    MostUsedModel mostUsedModel = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                    String value = mostUsedModel.value;
                    editViewSourceCard.setText(value);
                    editViewSourceCard.setSelection(editViewSourceCard.getText().toString().length());
                    break;
            }

        }
    }

    @Override
    public void onBackPressed() {
        SekehUtils.hideKeyboard(this, this.getCurrentFocus());
        super.onBackPressed();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_contract);
        // ADJUST_PAN keeps the layout size fixed and shifts the window so the focused field stays
        // visible above the keyboard.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        btnFaq.setVisibility(View.GONE);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        SekehUtils.hideKeyboard(this, getCurrentFocus());
        this.gson = new Gson();
        // progressDialog and context are set before loadMostUsed and the font loading below, both
        // of which depend on them.
        this.progressDialog = new LoadingDialog(this);
        this.context = this;
        this.requestCode = (TransactionType2) getIntent().getSerializableExtra("code");
        btp.setText("استعلام");
        textViewTitle.setText(R.string.loan_title);
        btnBack.setOnClickListener(view -> onBackButtonClicked(view));

        rb1.setOnCheckedChangeListener((compoundButton, b) -> {
            onDueAmountChecked(compoundButton, b);
        });
        rb2.setOnCheckedChangeListener((compoundButton, b) -> {
            onTotalAmountChecked(compoundButton, b);
        });

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/iran.ttf");
        rb1.setTypeface(tf);
        rb2.setTypeface(tf);
        // Any edit to the contract number drops the previous query: the button text goes back to
        // the inquiry label, the option rows hide and the amount is cleared.
        editViewSourceCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btp.setText("استعلام");
                isContractLoaded = false;
                rb1_line.setVisibility(View.GONE);
                rb2_line.setVisibility(View.GONE);
                rb3_line.setVisibility(View.GONE);
                lamount.setVisibility(View.GONE);
                amount_btn.setText("");
            }
        });
        // Two watchers are attached to the amount field: ThousandSeparatorWatcher first, then the
        // one that checks which radio button still fits.
        amount_btn.addTextChangedListener(new ThousandSeparatorWatcher(amount_btn));
        amount_btn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edit) {
                // The amount is compared to the displayed amounts only by length, without the rial
                // suffix. For a due amount shown as "1,200,000" (9 characters), a typed text of
                // any other length unchecks both radio buttons.
                int size = amount_btn.length();
                if (size != dueAmount.getText().toString().replace("ریال", "").trim().length() && size != totalAmount.getText().toString().replace("ریال", "").trim().length()) {
                    rb1.setChecked(false);
                    rb2.setChecked(false);
                }
            }
        });
        // Any failure to parse the cached favorites is treated as no cache. Gson returns null for
        // a null string, which also leads to the fetch below.
        try {
            String favorites = AppPreferences.getFavorites(getApplicationContext());
            mostUsedResponse = new Gson().fromJson(favorites, new com.google.gson.reflect.TypeToken<GenericResponseModel<MostUsedModel>>() {
            }.getType());
        } catch (Exception exp) {
            mostUsedResponse = null;
        }
        if (mostUsedResponse == null) {
            loadMostUsed();
        }
        imgbtnFavorites.setOnClickListener(view -> onFavoritesClicked(view));
    }

    @Override
    protected void onResume() {
        // Hides the keyboard each time the screen comes back to the front.
        super.onResume();
        SekehUtils.hideKeyboard(this, this.getCurrentFocus());
    }
}
