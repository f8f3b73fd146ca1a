/*
 * Shows one saved bank card passed in the launching intent and lets the user query its recent
 * transactions or remove it. onCreate binds the views, builds a one-card pager, prefills the
 * expiry field and wires the input fields so that finishing the CVV2 opens a year/month picker
 * panel inside the layout. The next button validates PIN, CVV2 and expiry in that order.
 * fetchInvoiceList then calls the server and swaps the PIN form for the transaction list, caching
 * each result by card number in invoiceListsByPan for page changes. The delete button goes through
 * a confirmation dialog to removeCard, which deletes the card on the server and then locally, and
 * finishes with RESULT_OK.
 */
package com.gallaren.sekeh.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.NewNfcPagerAdapter;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.RemoveCardModel;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.InvoiceListResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.invoice.InvoiceList;
import com.gallaren.sekeh.model.invoice.InvoiceListModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.MessageDialog;
import app.ui.LoadingDialog;

import app.callback3.ApiCallback;
import app.dao.AppDatabaseHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import network.ApiCaller;

public class CardStatmentActivity extends AppCompatActivity {


    @BindView(R.id.dialog1)
    LinearLayout dialog1;
    @BindView(R.id.imageButtonMenu)
    ImageButton imageButtonMenu;
    @BindView(R.id.imageButtonDelete)
    ImageView imageButtonDelete;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.editTextPin)
    EditText editTextPin;
    @BindView(R.id.card_cvv2)
    EditText card_cvv2;
    @BindView(R.id.card_year)
    TextView card_year;
    @BindView(R.id.layoutGetPin2)
    View layoutGetPin2;
    @BindView(R.id.layoutShowTransactions)
    View layoutShowTransactions;
    @BindView(R.id.textViewLastUpdateTime)
    TextView textViewLastUpdateTime;
    @BindView(R.id.recyclerViewLastTransactions)
    RecyclerView recyclerViewLastTransactions;
    @BindView(R.id.remain)
    TextView remain;
    @BindView(R.id.viewpagerCardHolder)
    RecyclerViewPager viewpagerCardHolder;

    /**
     * The pager's current position selects the card used by the fetch, delete and NFC-deactivate
     * actions.
     */
    NewNfcPagerAdapter cardPagerAdapter;
    List<CardModel> cardList;
    final int initialMode = 1;
    Dialog progressDialog;
    Dialog deleteDialog;
    /**
     * Transaction lists from successful fetches, keyed by card number. onPageChanged treats a
     * non-null entry as a cached result and shows the list instead of the PIN form. No code here
     * removes entries.
     */
    Map<String, List<InvoiceList>> invoiceListsByPan;
    private Context context;

    /**
     * expiryDate holds the last picker choice as YY/MM. selectedYear and selectedMonth match the
     * first entries of the picker wheels, so pressing OK without scrolling gives 97/01.
     */
    String expiryDate = "";
    String selectedYear = "1397";
    String selectedMonth = "01";
    BpSnackBar bpSnackBar = new BpSnackBar(this);


    /**
     * On success the last entry of the response list gives the last-update time and the first
     * gives the balance. An empty list, a card with no transactions, shows the empty list alone.
     */
    private void fetchInvoiceList(String pan, String pin, String cvv2, String expirayDate) {
        // The card number and the PIN, CVV2 and expiry typed by the user are packed into the
        // request model, and model.request is what gets sent.
        PaymentCommandParams paymentCommandParams = new PaymentCommandParams();
        paymentCommandParams.pan = pan;
        paymentCommandParams.setCardAuthenticateData(new CardAuthenticateData(cvv2, expirayDate, pin));
        InvoiceListModel model = new InvoiceListModel(paymentCommandParams.pan, paymentCommandParams.cardAuthenticateData);
        new ApiCaller<>().getInvoiceList(new ApiCallback<InvoiceListResponseModel>() {
            @Override
            public void onStart() {
                if (progressDialog != null) progressDialog.show();
            }

            @Override
            public void onSuccess(InvoiceListResponseModel responseModel) {
                progressDialog.hide();
                // Hides the credential form and shows the list, which is the same toggle
                // onPageChanged applies from the cache.
                layoutGetPin2.setVisibility(View.GONE);
                layoutShowTransactions.setVisibility(View.VISIBLE);
                // Cached under the card number, so returning to this card's page shows the list
                // without asking for the PIN again.
                invoiceListsByPan.put(pan, responseModel.invoiceList);
                // A fresh layout manager and adapter are set on every fetch, replacing any earlier
                // list.
                recyclerViewLastTransactions.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerViewLastTransactions.setAdapter(new LastTransactionAdapter(responseModel.invoiceList));
                // With no entries, the last-update and balance texts keep whatever they showed
                // before.
                if (responseModel.invoiceList.isEmpty()) return;
                textViewLastUpdateTime.setText(String.format(getString(R.string.lastUpdate), SekehUtils.formatPersianDateTime(responseModel.invoiceList.get(responseModel.invoiceList.size() - 1).dateTime)));
                // The balance is turned into a string, grouped with commas and suffixed with the
                // rial label.
                remain.setText(com.gallaren.sekeh.utils.SekehUtils.formatWithCommas(responseModel.invoiceList.get(0).balance + "") + " " + getString(R.string.main_rial));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                SekehUtils.showErrorDialog(CardStatmentActivity.this, exception, getSupportFragmentManager(), false, null);
                progressDialog.hide();
            }
        }, model.request);
    }

    /**
     * Deletes the card on the server. The local row is removed by card number and the activity
     * closed with RESULT_OK only on success, so the caller learns a card was removed. On failure
     * the card stays in both places and an error dialog is shown.
     */
    private void removeCard(final String pan) {
        RemoveCardModel model = new RemoveCardModel(pan);
        new ApiCaller<>().removeCard(new ApiCallback() {
            @Override
            public void onStart() {
                deleteDialog.show();
            }

            @Override
            public void onSuccess(Object responseModel) {
                deleteDialog.dismiss();
                AppDatabaseHolder.getDatabase().cardDao().deleteByNumber(pan);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                SekehUtils.showErrorDialog(CardStatmentActivity.this, exception, getSupportFragmentManager(), false, null);
                deleteDialog.dismiss();
            }
        }, model.request, false);
    }

    /**
     * Reveals the picker panel inside the layout and fills the year wheel with 1397 through 1407
     * (11 entries) and the month wheel with 01 to 12. Wheel changes only update selectedYear and
     * selectedMonth, and nothing is written to the field until OK. Listeners are set again on
     * every call, replacing the earlier ones.
     */
    public void showExpiryPicker() {
        card_year.requestFocus();
        dialog1.setVisibility(View.VISIBLE);
        findViewById(R.id.lpicker).setVisibility(View.VISIBLE);
        final String[] years = new String[11];
        int year = 1397;
        for (int i = 0; i < years.length; i++) {
            years[i] = Integer.toString(year);
            year++;
        }
        final String[] months = new String[12];
        int month = 1;
        for (int i = 0; i < months.length; i++) {
            // Indexes 0 to 8 get a leading zero, so month 1 becomes 01 while month 10 stays 10,
            // keeping every entry two characters long.
            months[i] = i < 9 ? "0" + Integer.toString(month) : Integer.toString(month);
            month++;
        }

        final String[] days = new String[31];
        int day = 1;
        for (int i = 0; i < days.length; i++) {
            days[i] = i < 9 ? "0" + Integer.toString(day) : Integer.toString(day);
            day++;
        }

        NumberPicker numberPicker1 = (NumberPicker) findViewById(R.id.numberPicker1);
        numberPicker1.setMinValue(0);
        numberPicker1.setMaxValue(years.length - 1);
        numberPicker1.setDisplayedValues(years);
        // With wrapping off the wheel stops at 1397 and 1407 instead of cycling around.
        numberPicker1.setWrapSelectorWheel(false);

        numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // newVal is an index into the displayed array, because the range was set to 0
                // through length-1.
                selectedYear = years[newVal];
            }
        });

        NumberPicker numberPicker2 = (NumberPicker) findViewById(R.id.numberPicker2);
        numberPicker2.setMinValue(0);
        numberPicker2.setMaxValue(months.length - 1);
        numberPicker2.setDisplayedValues(months);
        numberPicker2.setWrapSelectorWheel(false);

        numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = months[newVal];
            }
        });

        TextView cancelBtn = (TextView) findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the panel and resets the three field backgrounds, leaving
                // expiryDate and the field text unchanged.
                dialog1.setVisibility(View.INVISIBLE);
                editTextPin.setBackgroundResource(R.drawable.edit_text_final);
                card_cvv2.setBackgroundResource(R.drawable.edit_text_final);
                card_year.setBackgroundResource(R.drawable.edit_text_final);
            }
        });

        TextView okButton = (TextView) findViewById(R.id.ok);
        okButton.setText("تمام");

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the last two digits of the four-digit year. For example, 1399 becomes 99,
                // and with month 05 the field reads 99/05, the five-character form the card_year
                // watcher reacts to.
                final String shortYear = selectedYear.substring(2, 4);

                expiryDate = shortYear
                        + "/" + selectedMonth;
                card_year.setText(expiryDate);

                dialog1.setVisibility(View.INVISIBLE);
                editTextPin.setBackgroundResource(R.drawable.edit_text_final);
                card_cvv2.setBackgroundResource(R.drawable.edit_text_final);
                card_year.setBackgroundResource(R.drawable.edit_text_final);
            }
        });
    }

    /**
     * A new confirmation dialog is created on each call and stored in deleteDialog, which
     * removeCard then shows and dismisses around its request.
     */
    public void confirmCardDelete(final String pan) {
        deleteDialog = new DeleteDialog(this, "آیا مطمئن هستید که این کارت را می خواهید حذف کنید؟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCard(pan);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item id 1 is the only entry added in onCreateContextMenu. The card on the current page
        // loses its token in the local database, and the menu button is unregistered and hidden,
        // matching how onCreate hides it for cards without a token.
        if (item.getItemId() == 1) {
            CardModel card = cardPagerAdapter.getCard(viewpagerCardHolder.getCurrentPosition());
            card.token = "";
            AppDatabaseHolder.getDatabase().cardDao().updateCard(card);
            unregisterForContextMenu(imageButtonMenu);
            imageButtonMenu.setVisibility(View.GONE);
            MessageDialog dialog = new MessageDialog(this);
            dialog.setDialogTitle("توجه ");
            dialog.setMessage(getString(R.string.deactive_nfc));
            dialog.showSnackBar();
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Group 0, item id 1 and order 0. The id must match the check in onContextItemSelected.
        menu.add(0, 1, 0, "غیرفعال سازی nfc");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_statement_new);
        // Pans the window rather than resizing it, so the keyboard slides the focused field into
        // view without squeezing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run after setContentView so the @BindView ids resolve against the inflated layout.
        ButterKnife.bind(this);
        context = CardStatmentActivity.this;
        Window window = CardStatmentActivity.this.getWindow();
        // Drawing system bar backgrounds and clearing translucency are required for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(CardStatmentActivity.this, R.color.colorStatus));

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure. A PIN shorter than 5 characters, such as 1234,
                // is rejected with a warning and focus returns to the PIN field.
                if (editTextPin.getText().toString().length() < 5) {
                    editTextPin.requestFocus();
                    bpSnackBar.showBpSnackbarWarning(getString(R.string.enter_pin2));
                    return;
                }

                // The CVV2 needs at least 3 characters, so 12 fails and 123 passes. The expiry
                // only needs to be non-empty.
                boolean cvv2_empty = Objects.requireNonNull(card_cvv2.getText()).toString().isEmpty() || card_cvv2.getText().length() < 3;
                boolean yearEmpty = card_year.getText().toString().isEmpty();
                if (cvv2_empty) {
                    bpSnackBar.showBpSnackbarWarning(getString(R.string.enterCvv2));
                    card_cvv2.requestFocus();
                } else if (yearEmpty) {
                    bpSnackBar.showBpSnackbarWarning(getString(R.string.enterdate));
                    card_year.requestFocus();
                } else {
                    // The card number comes from the card at the pager's current position, and the
                    // expiry is sent exactly as shown in the field, YY/MM.
                    fetchInvoiceList(cardPagerAdapter.getCard(viewpagerCardHolder.getCurrentPosition()).pan,
                            editTextPin.getText().toString(),
                            card_cvv2.getText().toString(),
                            card_year.getText().toString());
                }

            }
        });

        textViewTitle.setText(getString(R.string.special_service));
        textViewTitle.setGravity(Gravity.RIGHT);
        imageButtonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmCardDelete(cardPagerAdapter.getCard(viewpagerCardHolder.getCurrentPosition()).getPan());
            }
        });

        try {
            cardList = new ArrayList<>();
            // Only the card passed as the "card" extra is shown. It is wrapped in a list because
            // the pager adapter takes a list.
            cardList.add((CardModel) getIntent().getSerializableExtra("card"));

            if (cardList.size() == 0) {
                startActivity(new Intent(CardStatmentActivity.this, NewCardActivity.class));
                finish();
            }

            invoiceListsByPan = new HashMap<>(cardList.size());
            cardPagerAdapter = new NewNfcPagerAdapter(CardStatmentActivity.this, viewpagerCardHolder, cardList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            viewpagerCardHolder.setLayoutManager(linearLayoutManager);
            viewpagerCardHolder.setAdapter(cardPagerAdapter);

            // On each page change, the cached list is shown if a fetch for that card succeeded,
            // otherwise the PIN form. The typed PIN is cleared so it is not carried to another
            // card. Any exception during the lookup counts as no cache.
            viewpagerCardHolder.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                @Override
                public void onPageChanged(int oldPosition, int newPosition) {
                    boolean hasInvoice;
                    try {
                        cardPagerAdapter.getCard(newPosition);
                    } catch (Exception e) {
                    }
                    // show the cached transactions if this card was already queried
                    try {
                        hasInvoice = invoiceListsByPan != null && invoiceListsByPan.get(cardPagerAdapter.getCard(newPosition).pan) != null;
                    } catch (Exception e) {
                        hasInvoice = false;
                    }
                    layoutGetPin2.setVisibility(hasInvoice ? View.GONE : View.VISIBLE);
                    layoutShowTransactions.setVisibility(hasInvoice ? View.VISIBLE : View.GONE);
                    editTextPin.setText("");
                }
            });

            // When the stored card has an expiry, the field is prefilled with it reformatted with
            // a slash, so the user need not pick one.
            CardModel intentCard = (CardModel) getIntent().getSerializableExtra("card");
            if (intentCard != null) {
                for (int i = 0; i < cardList.size(); i++) {
                    if (cardList.get(i).pan.equals(intentCard.pan)) {
                        if (intentCard.cardAuthenticateData.expDate != null && !intentCard.cardAuthenticateData.expDate.isEmpty())
                            card_year.setText(FormatUtils.formatDateWithSlash(intentCard.cardAuthenticateData.expDate));
                        break;
                    }
                }
                // The NFC menu is offered only for a card with a non-empty token. Tapping the
                // button opens the menu built in onCreateContextMenu.
                if (intentCard.token == null || intentCard.token.isEmpty()) {
                    imageButtonMenu.setVisibility(View.GONE);
                } else {
                    registerForContextMenu(imageButtonMenu);
                    imageButtonMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openContextMenu(v);
                        }
                    });
                }
            }
        } catch (NullPointerException e) {
            if (cardList == null) {
                bpSnackBar.showBpSnackbarWarning(getString(R.string.noNfcCard));
                return;
            }
        }

        // fetchInvoiceList shows and hides this loading dialog around its request.
        progressDialog = new LoadingDialog(this);

        card_cvv2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The field gets the highlighted background while focused and the plain one
                // otherwise.
                card_cvv2.setBackgroundResource(hasFocus ? R.drawable.edit_box : R.drawable.edit_text_final);
            }
        });

        card_cvv2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the keyboard highlights the expiry field and opens the picker
                // through its click listener. The return value true marks the action as handled.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    card_year.setBackgroundResource(R.drawable.edit_box);
                    card_year.callOnClick();
                    return true;
                }
                return false;
            }
        });

        card_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard for whichever view has focus before showing the picker.
                // requireNonNull throws if no view has focus.
                View view1 = CardStatmentActivity.this.getCurrentFocus();
                InputMethodManager imm = Objects.requireNonNull((InputMethodManager) CardStatmentActivity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE));
                Objects.requireNonNull(view1);
                imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                showExpiryPicker();
            }
        });

        card_cvv2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Fires once the CVV2 reaches 4 characters, for example when the fourth digit of
                // 1234 is typed. It moves focus to the expiry field, hides the keyboard and opens
                // the picker. A 3-digit CVV2 does not trigger this and relies on Done instead.
                if (Objects.requireNonNull(card_cvv2.getText()).length() > 3) {
                    card_year.requestFocus();
                    View view2 = CardStatmentActivity.this.getCurrentFocus();
                    InputMethodManager imm = Objects.requireNonNull((InputMethodManager) CardStatmentActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    Objects.requireNonNull(view2);
                    imm.hideSoftInputFromWindow(view2.getWindowToken(), 0);
                    showExpiryPicker();
                }
            }
        });

        card_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Five characters is the YY/MM length written by the picker's OK button, for
                // example 99/05, so the keyboard is hidden once an expiry is set.
                if (card_year.getText().length() == 5) {
                    View view3 = CardStatmentActivity.this.getCurrentFocus();
                    InputMethodManager imm = Objects.requireNonNull((InputMethodManager) CardStatmentActivity.this
                            .getSystemService(Context.INPUT_METHOD_SERVICE));
                    Objects.requireNonNull(view3);
                    imm.hideSoftInputFromWindow(view3.getWindowToken(), 0);
                }

            }
        });
    }

    /**
     * Shows one row per entry of the list it was built with. The list reference is stored as
     * given, and fetchInvoiceList replaces the whole adapter rather than updating it.
     */
    public class LastTransactionAdapter extends RecyclerView.Adapter<LastTransactionAdapter.LastTransactionViewHolder> {
        private List<InvoiceList> transactions;

        public LastTransactionAdapter(List<InvoiceList> invoiceList) {
            this.transactions = invoiceList;
        }

        @Override
        public void onBindViewHolder(LastTransactionViewHolder holder, int position) {
            holder.bindTransaction(transactions.get(position));
        }

        @Override
        public LastTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the activity's inflater with attachToRoot false, because the RecyclerView
            // attaches the row itself.
            View view = getLayoutInflater().inflate(R.layout.rv_transaction, parent, false);
            return new LastTransactionViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }

        /**
         * As an inner class it reads the activity's context field and getString to color and label
         * each row.
         */
        class LastTransactionViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.title)
            TextView textViewTitle;
            @BindView(R.id.date)
            TextView date;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.price)
            TextView price;

            LastTransactionViewHolder(View itemView) {
                super(itemView);
                // Fills the four annotated fields through the generated binding, which throws if
                // the row layout lacks one of them.
                ButterKnife.bind(this, itemView);
            }

            public void bindTransaction(InvoiceList invoiceList) {
                // Entries of type 1 get a green amount and every other type gets maroon.
                price.setTextColor(invoiceList.type != 1 ? ContextCompat.getColor(context, R.color.red_maroon) : ContextCompat.getColor(context, R.color.green));

                textViewTitle.setText(invoiceList.description);
                // Index 0 of the split result is shown as the date and index 1 as the time.
                String[] date_time = SekehUtils.splitPersianDateTime(invoiceList.dateTime);
                time.setText(date_time[1]);
                date.setText(date_time[0]);
                // The amount is turned into a string and its decimal part removed. Commas are then
                // added and the rial label appended.
                price.setText(com.gallaren.sekeh.utils.SekehUtils.formatWithCommas(com.gallaren.sekeh.utils.SekehUtils.removeDecimalPart(invoiceList.amount + "")).concat(" " + getString(R.string.main_rial)));
            }
        }
    }
}
