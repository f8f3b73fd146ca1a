/*
 * Screen for looking up a Mellat contract and starting its repayment. The pay button does double
 * duty. While needsInquiry is true it carries the inquiry label, and each press passes the amount,
 * the contract number, that flag and the customer name to the presenter's onDetailsLoaded.
 * showBillHistory then shows the total and due amounts, stores the holder name, clears the flag
 * and switches the label to confirm. Editing the contract number sets the flag again and hides the
 * amounts. Results from the card picker, contract picker and favorites list arrive in
 * onActivityResult and refill the form.
 */
package com.gallaren.sekeh.activities.insurance.mellat.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.repaymentmellatfacility.MellatCardActivity;
import com.gallaren.sekeh.custom.CustomRadioButton;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;

import app.charity.extras.RequestParams;
import app.loan.model.LoanInquiryResponse;
import app.mostused.MostUsedRepository;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;

import bill.history.callback.BillHistoryCallback;
import bill.history.callback.BillHistoryView;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

public class MellatContractActivity extends AppCompatActivity implements BillHistoryView {

    @BindView(R.id.pay)
    RelativeLayout pay;
    @BindView(R.id.btp)
    AppCompatTextView textBtnPay;
    @BindView(R.id.editViewSourceCard)
    EditText contractNumber;
    @BindView(R.id.amount_btn)
    EditText amount_btn;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.dueAmount)
    TextView dueAmount;
    @BindView(R.id.amountLayout)
    RelativeLayout amountLayout;
    @BindView(R.id.dept_all)
    RelativeLayout deptAll;
    @BindView(R.id.dept_month)
    RelativeLayout deptMonth;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.imgbtn_favorites)
    ImageButton imgbtnFavorites;
    @BindView(R.id.rb1)
    CustomRadioButton rb1;
    @BindView(R.id.rb2)
    CustomRadioButton rb2;

    /**
     * Built with this activity as its view; it receives the pay and favorites clicks and the card
     * and contract results.
     */
    BillHistoryCallback presenter;
    private LoadingDialog waitDialog;
    private String contractType;
    private String customerName;
    /**
     * Starts true, so the first pay press goes out as an inquiry; only showBillHistory sets it
     * false.
     */
    private boolean needsInquiry = true;
    /**
     * The same object as this; used for getSystemService in onActivityResult.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mellat_contract);
        ButterKnife.bind(this);
        context = this;
        waitDialog = new LoadingDialog(this);
        presenter = new MellatContractDetailPresenter(this, MostUsedRepository.create(this));
        btnFaq.setVisibility(View.GONE);
        btnBack.setOnClickListener(this::onBackClicked);
        contractNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including setText from a picker result, invalidates the last inquiry:
                // the amounts are hidden and the button goes back to its inquiry label.
                needsInquiry = true;
                setAmountViewsVisibility(View.GONE);
                setPayButtonText("استعلام");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        amount_btn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the amount text, including text written by the radio handlers,
                // unchecks both radio buttons.
                rb1.setChecked(false);
                rb2.setChecked(false);
            }
        });
        // Registered after the unchecking watcher, so on each change that watcher runs first and
        // ThousandSeparatorWatcher runs next.
        amount_btn.addTextChangedListener(new ThousandSeparatorWatcher(amount_btn));
        rb1.setOnCheckedChangeListener(this::onPayFullChecked);

        rb2.setOnCheckedChangeListener(this::onPayMonthChecked);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onPayMonthChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Copies the total amount into the amount field. The currency suffix is removed and
            // the text trimmed, so "1,250,000 <suffix>" becomes "1,250,000" before
            // FormatUtils.removeCommas; rb1 is then cleared.
            amount_btn.setText(FormatUtils.removeCommas(totalAmount.getText().toString().replace("ریال", "").trim()));
            rb1.setChecked(false);
            rb1.setSelected(false);
        }
    }

    private void onPayFullChecked(CompoundButton buttonView, boolean isChecked) {
        // Runs on uncheck as well as check, so the keyboard is hidden either way.
        SekehUtils.hideKeyboard(this, this.getCurrentFocus());
        if (isChecked) {
            // Same steps as onPayMonthChecked, but copies the due amount and clears rb2.
            amount_btn.setText(FormatUtils.removeCommas(dueAmount.getText().toString().replace("ریال", "").trim()));
            rb2.setChecked(false);
            rb2.setSelected(false);
        }
    }

    @OnClick({R.id.pay, R.id.btn_back, R.id.imgbtn_favorites, R.id.buttonCards})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCards:
                Intent intent = new Intent(this, MellatCardActivity.class);
                // The chosen card comes back in onActivityResult as REQUEST_CODE_GET_CARD.
                startActivityForResult(intent, TransactionType2.REQUEST_CODE_GET_CARD.getValue());
                break;
            case R.id.pay:
                String amount = amount_btn.getText().toString();
                String id = contractNumber.getText().toString().trim();
                // Commas are removed from the amount and the contract id is trimmed. The current
                // needsInquiry flag is passed along with them, and so is the holder name from the
                // last inquiry or contract pick.
                presenter.onDetailsLoaded(FormatUtils.removeCommas(amount), id, needsInquiry, customerName);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.imgbtn_favorites:
                // The favorites button calls presenter.onRetry.
                presenter.onRetry();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        textViewTitle.setText(title);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retryCommand) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retryCommand);
    }

    @Override
    public void showBillHistory(final List<LoanInquiryResponse> response) {
        setAmountViewsVisibility(View.VISIBLE);
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        // Only the first response is read: an empty list throws IndexOutOfBoundsException, and
        // non-numeric amounts throw NumberFormatException. The pattern groups digits by three, so
        // "1250000" is shown as "1,250,000".
        String tAmount = formatter.format(Long.parseLong(response.get(0).totalAmount));
        String DAmount = formatter.format(Long.parseLong(response.get(0).dueAmount));
        dueAmount.setText(String.format("%s ریال", DAmount));
        totalAmount.setText(String.format("%s ریال", tAmount));
        customerName = response.get(0).contractHolderName;
        amount_btn.requestFocus();
        // From here the next pay press sends needsInquiry false, until the contract number
        // changes.
        needsInquiry = false;
        setPayButtonText("تایید و ادامه");
    }

    @Override
    public void startActivityForResult2(final Class activityClass, final int requestCode, final Bundle bundle) {
        final Intent intent = new Intent(this, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showMsg(final int msg, final SnackMessageType type) {
        final BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(getString(msg), type);
    }

    @Override
    public void showMsg(final String msg, final SnackMessageType type) {
        final BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, type);
    }

    public void setPayButtonText(final String text) {
        textBtnPay.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SekehUtils.hideKeyboard(this, this.getCurrentFocus());
        // If getByValue returns null, requireNonNull throws, but only for RESULT_OK, since other
        // results skip the switch.
        TransactionType2 requestEnum = TransactionType2.getByValue(requestCode);
        if (resultCode == Activity.RESULT_OK) {
            Objects.requireNonNull(requestEnum);
            switch (requestEnum) {

                case REQUEST_CODE_GET_CARD:
                    // The card arrives as JSON under "card" and is forwarded only when it parses
                    // and has a pan.
                    CardModel cardModel = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                    if (cardModel != null && cardModel.pan != null) {
                        presenter.showMessage(cardModel.pan, cardModel.maskedPan);
                    }
                    break;
                case REQUEST_CODE_GET_CONTRACT:
                    // setText fires the contract watcher first, which hides the amount views and
                    // sets needsInquiry; the branches below then decide what is shown again.
                    contractNumber.setText(data.getStringExtra("contractId"));
                    contractType = data.getStringExtra("contractType");
                    InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(context.getSystemService(Activity.INPUT_METHOD_SERVICE));
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    // If either amount extra is missing, the contract id goes to the presenter's
                    // onError and the wait dialog is shown.
                    if (data.getStringExtra("dueAmount") == null || data.getStringExtra("totalAmount") == null) {
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                        presenter.onError(data.getStringExtra("contractId"));
                        waitDialog.show();
                    } else {
                        setAmountViewsVisibility(View.VISIBLE);
                        setPayButtonText("تایید و ادامه");
                        amount_btn.requestFocus();
                        // The amounts came from the picker, but the flag stays true, so the next
                        // pay press is still sent as needing inquiry.
                        needsInquiry = true;
                        // Unlike in showBillHistory, these amounts are shown as received, with
                        // only the currency suffix appended.
                        dueAmount.setText(data.getStringExtra("dueAmount") + " ریال");
                        totalAmount.setText(data.getStringExtra("totalAmount") + " ریال");
                        customerName = data.getStringExtra("customerName");
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                    break;
                case LOAN_PAYMENT:
                    // The favorite's value becomes the contract number and the cursor moves to its
                    // end; the contract watcher again marks it as needing inquiry.
                    MostUsedModel mostUsedModel = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
                    String accountId = mostUsedModel.value;
                    contractNumber.setText(accountId);
                    contractNumber.setSelection(contractNumber.getText().toString().length());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows or hides the two amount rows and the amount input together.
     */
    private void setAmountViewsVisibility(int visibility) {
        deptAll.setVisibility(visibility);
        deptMonth.setVisibility(visibility);
        amountLayout.setVisibility(visibility);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent with the given action and MIME type; its result returns
        // through onActivityResult under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Extras are added only when given, so a null Bundle starts the activity without any.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
