/*
 * Shows the user's stored cards in a horizontal snapping pager. Once the user enters a second PIN,
 * CVV2 and expiry for the card on screen, it fetches that card's recent transactions from the
 * invoice endpoint and lists them with a balance and last-update time. onResume loads cards from
 * the local database, or fetches and stores them from the server when the card table is empty.
 * Both paths end in setupCards, which rebuilds the pager through bindCardList and attaches the
 * field listeners. The expiry is picked in an inline year/month panel that writes YY/MM into the
 * expiry field, and cards added in NewCardActivity return through addCardLauncher and rerun
 * setupCards.
 */
package com.gallaren.sekeh.activities.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewCardActivity;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.adapter.NewNfcPagerAdapter;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.invoice.InvoiceList;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.dao.AppDatabaseHolder;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import listener.ItemPayload;
import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

public class SpecialServiceActivity extends AppCompatActivity {

    @BindView(R.id.btn_payment_help)
    ImageButton btnBack,btn_faq;
    @BindView(R.id.dialog1)
    LinearLayout dialog1;
    @BindView(R.id.editTextPin)
    EditText edtCvv2, edtPin;
    @BindView(R.id.remain)
    TextView edtExprDate,mainTitle, txtLastUpdateTime, txtRemain;
    @BindView(R.id.noCardLayout)
    View layoutSendGetTransactionsRequest, layoutShowTransactions, transactionListLayout, noCardLayout;
    @BindView(R.id.rclCards)
    RecyclerViewPager rclCards;
    @BindView(R.id.recyclerViewLastTransactions)
    RecyclerView rclLastTransactions;
    @BindView(R.id.indicator)
    RecyclerViewIndicator indicator;

    /**
     * Created in onCreate, before onResume can start a card request that shows it.
     */
    LoadingDialog loadingDialog;

    /**
     * Fetched transaction lists keyed by card PAN, filled on each successful invoice request.
     * Every setupCards call replaces it with an empty map.
     */
    Map<String, List<InvoiceList>> cardTransactions;
    NewNfcPagerAdapter cardPagerAdapter;

    List<CardModel> cards;
    /**
     * Holds the YY and MM halves of the expiry field after showExpiryPicker splits it on the
     * slash. Both entries start as null.
     */
    String[] expiryParts = new String[2];

    /**
     * Picker state: selectedYear holds a four-digit year and selectedMonth a two-digit month,
     * which the accept button joins into YY/MM. The first two characters of baseJalaliYear prefix
     * a saved two-digit year, and baseMonth is subtracted from a saved month to get its wheel
     * index.
     */
    String selectedExpiry = "";
    String baseJalaliYear = "1397";
    String baseMonth = "01";
    String selectedYear = baseJalaliYear;
    String selectedMonth = baseMonth;

    /**
     * Registered while the activity is constructed, as the result API requires; results go to
     * onAddCardResult.
     */
    ActivityResultLauncher<Intent> addCardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAddCardResult);
    /**
     * Resets the form whenever the pager settles on another card. It hides the transaction list,
     * clears PIN and CVV2, and pre-fills the expiry as year/month from that card's stored data, or
     * clears it when the stored year is empty.
     */
    RecyclerViewPager.OnPageChangedListener pageChangeListener = new RecyclerViewPager.OnPageChangedListener() {
        @Override
        public void onPageChanged(int oldSelectedPosition, int currentSelectedPosition) {
            layoutShowTransactions.setVisibility(View.GONE);
            layoutSendGetTransactionsRequest.setVisibility(View.VISIBLE);
            edtPin.setText("");
            edtCvv2.setText("");
            if(!cards.get(currentSelectedPosition).cardAuthenticateData.getYear().isEmpty())
                edtExprDate.setText(cards.get(currentSelectedPosition).cardAuthenticateData.getYear() + "/" + cards.get(currentSelectedPosition).cardAuthenticateData.getMonth());
            else
                edtExprDate.setText("");
            // Focus moves to the PIN field, whose focus listener closes the expiry picker.
            edtPin.requestFocus();
        }
    };

    /**
     * Builds a new adapter for each fetched list. The last entry's dateTime becomes the update
     * time and the first entry's balance the remaining amount. An empty list leaves both labels as
     * they were.
     */
    private void showLastTransactions(List<InvoiceList> invoiceList) {
        rclLastTransactions.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        LastTransactionAdapter<InvoiceList> adapter = new LastTransactionAdapter<>(R.layout.rv_transaction, invoiceList);
        rclLastTransactions.setAdapter(adapter);
        if(invoiceList.size() != 0){
            txtLastUpdateTime.setText(String.format(getString(R.string.lastUpdate), SekehUtils.formatPersianDateTime(invoiceList.get(invoiceList.size() - 1).dateTime)));
            txtRemain.setText(SekehUtils.formatWithCommas("" + invoiceList.get(0).balance) + " " + getString(R.string.main_rial));
        }
    }

    /**
     * Fetches all cards from the server, saves each one into the card table and records in
     * preferences that this fetch ran. It then shows only the stored cards that match the type
     * pattern. On failure the error dialog offers a retry that calls this method again.
     */
    private void requestCards() {
        GeneralRequestModel request = new GeneralRequestModel();

        new ApiCaller<>().getCards(new ApiCallback<GetCardsModel.GetCardResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... errorData) {
                SekehUtils.showErrorDialog(SpecialServiceActivity.this, error, getSupportFragmentManager(), false, () -> retryRequestCards());
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(GetCardsModel.GetCardResponse data) {
                loadingDialog.dismiss();
                // An empty or missing list stops here, so nothing is saved and setupCards is not
                // called.
                if (data.cards == null || data.cards.size() == 0)
                    return;
                for (CardModel item:data.cards) {
                    AppDatabaseHolder.getDatabase().cardDao().insertCard(item);
                }
                AppPreferences.setGetAllCardCalled(getApplicationContext(), true);
                // Reads the cards back from the database instead of using data.cards, so the type
                // filter applies to server cards as well.
                cards = AppDatabaseHolder.getDatabase().cardDao().findByType(SekehUtils.melatCardDigitsPattern);
                setupCards(cards);
            }
        }, request);
    }

    /**
     * Sends the PAN with the entered PIN, CVV2 and slash-free expiry to the invoice endpoint. On
     * success it swaps the form for the list, caches the list under the PAN and displays it. An
     * error shows a dialog without retry and leaves the form in place.
     */
    private void requestCardTransactions(String pan, String pin, String cvv2, String expDate) {
        PaymentCommandParams paymentCommandParams = new PaymentCommandParams();
        paymentCommandParams.pan = pan;
        // The constructor takes CVV2, expiry and PIN in that order, which differs from this
        // method's parameter order.
        CardAuthenticateData cardAuthenticateData = new CardAuthenticateData(cvv2,expDate,pin);
        paymentCommandParams.setCardAuthenticateData(cardAuthenticateData);
        GenericRequestModel<PaymentCommandParams> request = new GenericRequestModel<>();
        request.commandParams = paymentCommandParams;

        RequestCallback<GenericResponseModel> requestCallback = new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                if(loadingDialog != null)
                    loadingDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel data) {
                loadingDialog.hide();
                // Round-trips the raw response through Gson with a TypeToken, so data is read back
                // as a list of InvoiceList. showLastTransactions and the row binder cast to that
                // type.
                GenericResponseModel<InvoiceList> genericResponseModel = new Gson().fromJson(new Gson().toJson(data), new TypeToken<GenericResponseModel<InvoiceList>>(){}.getType());
                layoutSendGetTransactionsRequest.setVisibility(View.GONE);
                layoutShowTransactions.setVisibility(View.VISIBLE);
                cardTransactions.put(pan, genericResponseModel.data);
                showLastTransactions(genericResponseModel.data);
            }

            @Override
            public void onError(ExceptionModel error) {
                SekehUtils.showErrorDialog(SpecialServiceActivity.this, error, getSupportFragmentManager(), false, null);
                loadingDialog.hide();
            }
        };

        new ApiClient<GenericResponseModel>().send(requestCallback,
                request,GenericResponseModel.class,ServiceEndpoint.invoice.getValue());

    }


    /**
     * Runs again on every resume and card reload. Each run rebuilds the pager, starts an empty
     * transaction cache and reinstalls the listeners on the form fields.
     */
    private void setupCards(List<CardModel> data) {
        bindCardList(data);
        cardTransactions = new HashMap<>();

        rclCards.addOnPageChangedListener(pageChangeListener);

        // Focusing the PIN field closes the expiry picker and returns the expiry field to its
        // inactive background; the CVV2 listener below does the same.
        edtPin.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dialog1.setVisibility(View.GONE);
                edtExprDate.setBackgroundResource(R.drawable.edit_text_deactive);
            }
        });

        edtPin.setOnClickListener((v) -> {
            dialog1.setVisibility(View.GONE);
        });
        btn_faq.setVisibility(View.VISIBLE);
        btn_faq.setOnClickListener(v -> { showDpin2Guide(v); });
        edtCvv2.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dialog1.setVisibility(View.GONE);
                edtExprDate.setBackgroundResource(R.drawable.edit_text_deactive);
                // The keyboard action key is Done when an expiry is already set, otherwise Next.
                // The editor listener below turns Next into opening the picker.
                edtCvv2.setImeOptions(edtExprDate.length() > 0 ? EditorInfo.IME_ACTION_DONE : EditorInfo.IME_ACTION_NEXT);
            }
        });

        edtCvv2.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // callOnClick runs the expiry field's click listener, which is showExpiryPicker.
                // Returning true stops the default move to another field.
                edtExprDate.callOnClick();
                return true;
            }
            return false;
        });

        edtCvv2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The picker opens on its own once CVV2 has more than three characters and no
                    // expiry is set, for example when typing the fourth digit of 1234. Any
                    // exception here is printed and swallowed.
                    if (edtCvv2.getText().length() > 3 && edtExprDate.getText().length() <= 0) {
                        edtExprDate.requestFocus();
                        showExpiryPicker();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        edtCvv2.setOnClickListener((v) -> {
            dialog1.setVisibility(View.GONE);
        });

        edtExprDate.setOnFocusChangeListener((v, hasFocus) -> {
        });

        edtExprDate.setOnClickListener((v) -> {
            showExpiryPicker();
        });
        edtExprDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Five characters is a complete YY/MM value such as 05/07, as written by the
                // picker's accept button; the keyboard is then hidden. If no view has focus,
                // requireNonNull throws.
                if (edtExprDate.getText().length() == 5) {

                    final View currentFocus = getCurrentFocus();
                    final InputMethodManager inputMethodManager = Objects.requireNonNull((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    Objects.requireNonNull(currentFocus);
                    inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Joins the seven guide parts with CRLF line breaks into one message and shows it through
     * MessageDialog.
     */
    private void showDpin2Guide(View v) {
        MessageDialog guideDialog = new MessageDialog(this);
        guideDialog.setDialogTitle(getString(R.string.label_request_dpin2_guide_title));
        guideDialog.setMessage(getString(R.string.label_request_dpin2_part_1) + "\r\n" +
                getString(R.string.label_request_dpin2_part_2) + "\r\n" +
                getString(R.string.label_request_dpin2_part_3) + "\r\n" +
                getString(R.string.label_request_dpin2_part_4) + "\r\n" +
                getString(R.string.label_request_dpin2_part_5) + "\r\n" +
                getString(R.string.label_request_dpin2_part_6) + "\r\n" +
                getString(R.string.label_request_dpin2_part_7));
        guideDialog.showSnackBar();
    }

    /**
     * Handles the back, next, add-card and refresh buttons by view id.
     */
    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.btnAddCard, R.id.ref})
    public void OnViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddCard: {
                addCardLauncher.launch(new Intent(this, NewCardActivity.class));
                break;
            }
            case R.id.buttonNext: {
                // Checks PIN, CVV2 and expiry in that order. The first empty field shows its
                // message in a warning snack bar, and no request is sent.
                try {
                    new NonEmptyValidator("رمز دوم را وارد کنید").validate(edtPin.getText().toString());
                    new NonEmptyValidator("را وارد کنید cvv2").validate(edtCvv2.getText().toString());
                    new NonEmptyValidator("تاریخ انقضای کارت را وارد کنید").validate(edtExprDate.getText().toString());
                } catch (ValidationException exception) {
                    new BpSnackBar(this).showBpSnackbarWarning(exception.getMessage());
                    return;
                }
                // Uses the card at the pager's current position and strips the slash from the
                // expiry, so 05/07 is sent as 0507.
                requestCardTransactions(
                        cardPagerAdapter.getCard(rclCards.getCurrentPosition()).pan,
                        edtPin.getText().toString(),
                        edtCvv2.getText().toString(),
                        edtExprDate.getText().toString().replace("/",""));
                break;
            }
            // Returns to the entry form and clears PIN and CVV2, but keeps the expiry.
            case R.id.ref: {
                layoutSendGetTransactionsRequest.setVisibility(View.VISIBLE);
                layoutShowTransactions.setVisibility(View.GONE);
                edtCvv2.setText("");
                edtPin.setText("");
                break;
            }
            case R.id.btn_back:{
                onBackPressed();
                break;
            }
        }
    }

    /**
     * Opens the inline picker panel with a year wheel of ten years from the current Jalali year
     * and a month wheel from 01 to 12. Both wheels are preselected from the field's YY/MM when it
     * has a value. Wheel changes only update selectedYear and selectedMonth: accept writes them
     * into the field, and cancel closes the panel without changing it. The listeners are attached
     * again on every call.
     */
    public void showExpiryPicker() {
        edtPin.clearFocus();
        edtCvv2.clearFocus();
        edtExprDate.setBackgroundResource(R.drawable.edit_text_active);
        // With an empty field, expiryParts keeps its earlier contents, but the reads further down
        // are skipped under the same empty-field check.
        if (edtExprDate.getText().length() > 0)
            expiryParts = edtExprDate.getText().toString().split("/");

        final InputMethodManager inputMethodManager = Objects.requireNonNull((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        final View currentFocus = getCurrentFocus();
        // The window token comes from the focused view, or from the expiry field when nothing has focus.
        inputMethodManager.hideSoftInputFromWindow((currentFocus != null ? currentFocus : edtExprDate).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        edtExprDate.requestFocus();
        dialog1.setVisibility(View.VISIBLE);
        LinearLayout l = findViewById(R.id.lpicker);
        l.setVisibility(View.VISIBLE);

        // The shown years run upward from the current year Y: Y, Y+1, and so on up to Y+9.
        final String[] displayedValues = new String[10];
        int year = (new JalaliDate()).getIranianYear();
        for (int i = 0; i < 10; i++) {
            displayedValues[i] = Integer.toString(year);
            year++;
        }

        year = 1;
        final String[] displayedMonthValues = new String[12];
        for (int i = 0; i < 12; i++) {
            // Months below 10 get a leading zero: index 0 is 01, index 8 is 09 and index 9 is 10.
            displayedMonthValues[i] = (i < 9 ? "0" + year : Integer.toString(year));
            year++;
        }

        year = 1;
        final String[] displayedDayValues = new String[31];
        for (int i = 0; i < 31; i++) {
            displayedDayValues[i] = (i < 9 ? "0" + Integer.toString(year) : Integer.toString(year));
            year++;
        }

        NumberPicker numberPicker = findViewById(R.id.numberPicker1);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(displayedValues.length - 1);
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Before a saved expiry is applied, the year is whatever the wheel shows, which is index 0
        // on a fresh wheel.
        selectedYear = displayedValues[numberPicker.getValue()];
        if (edtExprDate.getText().length() > 0) {
            if (expiryParts[0].length() > 0) {
                int v, oldBased;
                // two-digit years below 97 are read as 14xx, the rest as 13xx
                if (Integer.valueOf(expiryParts[0]) < 97) {
                    v = Integer.valueOf("14" + expiryParts[0]);
                } else {
                    v = Integer.valueOf("13" + expiryParts[0]);
                }
                // Worked example: for expiry 05/07, v is 1405, and if the first year shown is 1403
                // the wheel moves to index 2.
                oldBased = Integer.valueOf(displayedValues[0]);
                // The picker index is the year's distance from the first year shown.
                numberPicker.setValue(v - oldBased);
                selectedYear = baseJalaliYear.substring(0, 2) + expiryParts[0];
            }
        }
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedYear = displayedValues[newVal];
            }
        });

        NumberPicker numberPicker2 = findViewById(R.id.numberPicker2);
        numberPicker2.setMinValue(0);
        numberPicker2.setMaxValue(displayedMonthValues.length - 1);
        numberPicker2.setDisplayedValues(displayedMonthValues);
        numberPicker2.setWrapSelectorWheel(false);
        numberPicker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (edtExprDate.getText().length() > 0) {
            if (expiryParts[1].length() > 0) {
                // The month index is the month minus 01, so 07 selects index 6, which matches
                // displayedMonthValues.
                numberPicker2.setValue(Integer.valueOf(expiryParts[1]) - Integer.valueOf(baseMonth));
                selectedMonth = expiryParts[1];
            }
        }
        numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = displayedMonthValues[newVal];
            }
        });

        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the panel without touching the field or the selected values.
                dialog1.setVisibility(View.INVISIBLE);
                edtExprDate.setBackgroundResource(R.drawable.edit_text_deactive);
            }
        });

        TextView accept = findViewById(R.id.ok);
        accept.setText("تمام");
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps only the year's last two digits, so year 1405 and month 07 give 05/07.
                // Setting this text fires the five-character watcher, which hides the keyboard.
                selectedExpiry = (selectedYear.substring(2, 4) + "/") + (selectedMonth);
                edtExprDate.setText(selectedExpiry);
                dialog1.setVisibility(View.INVISIBLE);
                edtExprDate.setBackgroundResource(R.drawable.edit_text_deactive);
            }
        });
    }

    /**
     * Serves as the retry action of the card-fetch error dialog.
     */
    private void retryRequestCards() {
        requestCards();
    }

    /**
     * Any result first resets the screen to the entry form. Cards are reloaded from the database
     * only when requestCode is 1202 and the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        layoutSendGetTransactionsRequest.setVisibility(View.VISIBLE);
        layoutShowTransactions.setVisibility(View.GONE);
        if (requestCode == 1202 && resultCode == RESULT_OK) {
            cards = AppDatabaseHolder.getDatabase().cardDao().findByType(SekehUtils.melatCardDigitsPattern);
            cardPagerAdapter = new NewNfcPagerAdapter(getApplicationContext(), rclCards, cards);
            setupCards(cards);
        }
    }

    /**
     * After NewCardActivity returns OK, reloads the filtered cards from the database and rebuilds
     * the screen. Any other result code changes nothing.
     */
    private void onAddCardResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            cards = AppDatabaseHolder.getDatabase().cardDao().findByType(SekehUtils.melatCardDigitsPattern);
            cardPagerAdapter = new NewNfcPagerAdapter(getApplicationContext(), rclCards, cards);
            setupCards(cards);
        }
    }

    /**
     * Fills the pager from the list and fades in one panel after a one-second delay. With no cards
     * it appends a masked placeholder card and shows the no-card panel. Otherwise it shows the
     * transaction form and pre-fills the expiry from the first card. The page indicator is set up
     * only for two or more cards.
     */
    private void bindCardList(List<CardModel> lst) {
        if (lst == null || lst.size() == 0) {
            CardModel card = new CardModel();
            card.pan = "****************";
            card.cardAuthenticateData = new CardAuthenticateData();
            card.cardAuthenticateData.expDate = "----";
            card.cardAuthenticateData.cvv2 = "---";
            // The placeholder is added to the list passed in, so when that list is cards, cards
            // now holds one entry.
            lst.add(card);
            noCardLayout.setAlpha(0f);
            noCardLayout.setVisibility(View.VISIBLE);
            noCardLayout.animate().alpha(1f).setStartDelay(1000).start();
        } else {
            transactionListLayout.setAlpha(0f);
            transactionListLayout.setVisibility(View.VISIBLE);
            noCardLayout.setVisibility(View.GONE);
            transactionListLayout.animate().alpha(1f).setStartDelay(1000).start();
            edtExprDate.setText(!lst.get(0).cardAuthenticateData.getYear().isEmpty() ? String.format("%s/%s",
                    lst.get(0).cardAuthenticateData.getYear(),
                    lst.get(0).cardAuthenticateData.getMonth()
            ) : "");
        }
        cardPagerAdapter = new NewNfcPagerAdapter(getApplicationContext(), rclCards, lst);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        rclCards.setLayoutManager(layoutManager);
        rclCards.setAdapter(cardPagerAdapter);
        if (lst.size() > 1) {
            indicator.setAlpha(0f);
            indicator.setRecyclerView(rclCards);
            indicator.forceUpdateItemCount();
            indicator.animate().alpha(1f).setStartDelay(1000).start();

            indicator.setCurrentPosition(0);
            // A card passed in the launching intent under "card" is matched by PAN. The pager
            // scrolls to each match, so the last matching index wins, and this happens only in the
            // multi-card branch.
            CardModel passedCard = (CardModel) getIntent().getSerializableExtra("card");
            if (passedCard != null) {
                for (int i = 0; i < lst.size(); i++) {
                    if (lst.get(i).pan.equals(passedCard.pan))
                        rclCards.scrollToPosition(i);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Starts 100 ms fade-outs of both panels and the indicator, then hands over to the default
        // back handling.
        transactionListLayout.animate().alpha(0f).setStartDelay(0).setDuration(100).start();
        noCardLayout.animate().alpha(0f).setStartDelay(0).setDuration(100).start();
        indicator.animate().alpha(0f).setStartDelay(0).setDuration(100).start();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the views before anything uses them, colours the status bar and makes the card
        // pager snap one card at a time. It also creates the loading dialog used by the requests
        // started in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_service);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        try {
            // Any exception from the overlay setting is ignored.
            getWindow().setSharedElementsUseOverlay(false);
        } catch (Exception e) {
        }

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rclCards);
        mainTitle.setText(getString(R.string.special_service));
        loadingDialog = new LoadingDialog(SpecialServiceActivity.this);
    }

    @Override
    protected void onResume() {

        // Uses local cards when the card table has any rows, and otherwise asks the server. The
        // emptiness check counts every stored card, while the list shown is filtered by type. If
        // all stored cards fail the filter, the placeholder card is shown and no server fetch
        // happens.
        super.onResume();
        if(AppDatabaseHolder.getDatabase().cardDao().getCards().size() != 0) {
            cards = AppDatabaseHolder.getDatabase().cardDao().findByType(SekehUtils.melatCardDigitsPattern);
            setupCards(cards);
        }else{
            requestCards();
        }

    }

    /**
     * Lists one fetched invoice entry per row, using the layout passed in; TransactionViewHolder
     * fills each row's fields.
     */
    public class LastTransactionAdapter<T> extends BaseListAdapter {

        LastTransactionAdapter(@LayoutRes int layoutResId, List<T> items) {
            super(layoutResId, items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated without attaching, because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
            return new TransactionViewHolder<>(view);
        }


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Holds one row's text views. They are looked up by the generated _ViewBinding class when
         * ButterKnife.bind runs in the constructor.
         */
        public class TransactionViewHolder<T> extends BaseViewHolder<T> {

            @BindView(R.id.time)
            TextView price, textViewTitle, date, time;

            public TransactionViewHolder(@NonNull View binding) {
                super(binding);
                ButterKnife.bind(this, binding);
            }

            /**
             * Casts the item to InvoiceList. Type 1 colours the amount green and any other type
             * red-maroon. Date and time come from indexes 0 and 1 of the split dateTime. The
             * amount loses its decimal part, gets commas and ends with the main_rial string.
             */
            @Override
            public void bindItem(final T item) {
                InvoiceList invoice = (InvoiceList) item;
                if (invoice.type == 1)
                    price.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
                else
                    price.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.red_maroon));
                textViewTitle.setText(invoice.description);
                String[] datetime = SekehUtils.splitPersianDateTime(invoice.dateTime);
                time.setText(datetime[1]);
                date.setText(datetime[0]);
                price.setText(SekehUtils.formatWithCommas(SekehUtils.removeDecimalPart("" + invoice.amount))
                        .concat(" " + getString(R.string.main_rial)));
            }

            @Override
            public void bindPosition(T item, int position) {

            }

            @Override
            public void bindListener(final T item, final ItemPayload payLoad) {
            }

        }


    }


}
