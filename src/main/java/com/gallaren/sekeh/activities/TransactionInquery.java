/*
 * Shows the recent transactions and balance of a card stored on the device after the user picks
 * the card in a horizontal pager and types a PIN. onCreate binds the views, reads preferences and
 * calls initCards. initCards loads matching cards from the local database and either shows the
 * no-card panel or fills the pager and fades the card area in. Swiping to a card calls
 * updateCardSelection, which may start a 15-second progress countdown that closes the screen. The
 * next button checks the PIN length and passes the pan and PIN to requestTransactions, whose
 * callback swaps the PIN form for a list drawn by LastTransactionAdapter.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.NewNfcPagerAdapter;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.InvoiceListResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.invoice.InvoiceList;
import com.gallaren.sekeh.model.invoice.InvoiceListModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.NfcHelper;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.dao.AppDatabaseHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import network.ApiCaller;

public class TransactionInquery extends AppCompatActivity {
    @BindView(R.id.countDownBar)
    ProgressBar countDownBar;
    /**
     * Holds the running countdown, if any. startCountdown cancels and replaces it, and
     * cancelCountdown cancels and clears it, so at most one timer drives countDownBar.
     */
    CountDownTimer countDownTimer;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;
    @BindView(R.id.editTextPin)
    EditText editTextPin;
    @BindView(R.id.viewpagerCardHolder)
    RecyclerViewPager viewpagerCardHolder;
    @BindView(R.id.recyclerViewLastTransactions)
    RecyclerView recyclerViewLastTransactions;
    @BindView(R.id.nocard)
    RelativeLayout nocard;
    @BindView(R.id.ss)
    LinearLayout ss;
    @BindView(R.id.t1)
    RelativeLayout t1;
    @BindView(R.id.layoutShowTransactions)
    View layoutShowTransactions;
    @BindView(R.id.layoutGetPin2)
    View layoutGetPin2;
    @BindView(R.id.textViewLastUpdateTime)
    TextView textViewLastUpdateTime;
    @BindView(R.id.remain)
    TextView remain;
    /**
     * Invoice lists fetched so far, keyed by card number. Each successful request overwrites the
     * entry for its pan.
     */
    Map<String, List<InvoiceList>> transactionsByPan;
    NewNfcPagerAdapter cardPagerAdapter;
    SharedPreferences.Editor preferencesEditor;

    SharedPreferences sharedPreferences;
    Dialog dialog;
    /**
     * Cards read in initCards. The field is null until then, and both pager adapters are built
     * from it.
     */
    List<CardModel> cards;
    /**
     * Total countdown length in milliseconds. With a tick every 10 ms, the progress bar runs from
     * 0 to 1500.
     */
    final int timeoutMillis = 15000;
    BpSnackBar snackBar = new BpSnackBar(this);
    Animation showAnimation;
    /**
     * Set to this activity in onCreate. The row holders use it to resolve colours.
     */
    private Context context;
    Animation hideAnimation, secondShowAnimation;

    float savedPosition = 0;
    /**
     * Registered in a field initializer, so the launcher exists before the activity starts.
     * Results from the NFC settings screen go to onNfcSettingsResult.
     */
    ActivityResultLauncher<Intent> nfcSettingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onNfcSettingsResult
    );

    /**
     * Fetches the invoice list for one card, authenticated by the PIN in the third slot of
     * CardAuthenticateData; the other two slots are left empty. onStart shows the loading dialog.
     * onSuccess hides it and replaces the PIN form with the list. onFailed shows an error dialog
     * and then hides the loading dialog.
     */
    private void requestTransactions(String pan, String pin) {
        PaymentCommandParams request = new PaymentCommandParams();
        request.pan = pan;
        request.setCardAuthenticateData(new CardAuthenticateData("", "", pin));
        InvoiceListModel model = new InvoiceListModel(request.pan, request.cardAuthenticateData);
        new ApiCaller<InvoiceListResponseModel>().getInvoiceList(new ApiCallback<InvoiceListResponseModel>() {
            @Override
            public void onSuccess(InvoiceListResponseModel result) {
                dialog.hide();
                layoutGetPin2.setVisibility(View.GONE);
                layoutShowTransactions.setVisibility(View.VISIBLE);
                // Caches the list under the pan captured from the method argument, replacing any
                // older result for the same card.
                transactionsByPan.put(pan, result.invoiceList);
                recyclerViewLastTransactions.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                recyclerViewLastTransactions.setAdapter(new LastTransactionAdapter(result.invoiceList));
                Date currentTime = Calendar.getInstance().getTime();
                // Stamps the refresh with the device's local time as hours and minutes, e.g.
                // 14:05, inserted into the lastUpdate string.
                DateFormat dateFormat = new SimpleDateFormat("HH:mm");
                textViewLastUpdateTime.setText(String.format(getString(R.string.lastUpdate), dateFormat.format(currentTime)));
                // The balance comes from the first invoice, so it is shown only for a non-empty list.
                if (!result.invoiceList.isEmpty()) {
                    remain.setText(SekehUtils.formatWithCommas(result.invoiceList.get(0).balance + "") + " " + getString(R.string.main_rial));
                }
            }

            @Override
            public void onFailed(ExceptionModel model, Object... args) {
                SekehUtils.showErrorDialog(TransactionInquery.this, model, getSupportFragmentManager(), false, null);
                dialog.hide();
            }

            @Override
            public void onStart() {
                if (dialog != null) {
                    dialog.show();
                }
            }
        }, model.request);
    }

    /**
     * Runs on return from the NFC settings screen. If the result is RESULT_OK and NFC is still
     * off, the screen closes; in any other case it stays open.
     */
    private void onNfcSettingsResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && !NfcHelper.isNfcEnabled(getApplicationContext()))
            finish();
    }

    /**
     * Loads the cards whose type matches the pattern in SekehUtils. With no cards, t1 and the
     * no-card panel are shown and the method returns, leaving cardPagerAdapter unset. Otherwise it
     * fills the pager and selects the card at position. Then t1 is animated out before the card
     * area fades in.
     */
    @SuppressLint("NewApi")
    private void initCards(int position) {
        cards = AppDatabaseHolder.getDatabase().cardDao().findByType(SekehUtils.melatCardLikePattern);
        if (cards == null || cards.size() == 0) {
            t1.setVisibility(View.VISIBLE);
            nocard.setVisibility(View.VISIBLE);
            return;
        }
        t1.setVisibility(View.VISIBLE);

        cardPagerAdapter = new NewNfcPagerAdapter(this, viewpagerCardHolder, cards);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        viewpagerCardHolder.setLayoutManager(layoutManager);
        viewpagerCardHolder.setAdapter(cardPagerAdapter);

        viewpagerCardHolder.addOnPageChangedListener(
                new RecyclerViewPager.OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int from, int to) {
                        // Reacts only when the pager has not yet settled on the target page.
                        if (viewpagerCardHolder.getCurrentPosition() != to) {
                            updateCardSelection(to);
                        }
                    }
                });

        updateCardSelection(position);

        nocard.setVisibility(View.GONE);
        // The listener is attached right after the animation starts. Its end callback reveals ss
        // and the pager, each with its own fade-in animation.
        t1.startAnimation(hideAnimation);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ss.setVisibility(View.VISIBLE);
                ss.startAnimation(secondShowAnimation);
                viewpagerCardHolder.setVisibility(View.VISIBLE);
                viewpagerCardHolder.startAnimation(showAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Decides whether the countdown runs for the card at position. A card whose pan starts with
     * 610433 and has a non-empty token schedules startCountdown and returns. Every other card,
     * including one with that prefix but no token, falls through to cancelCountdown.
     */
    private void updateCardSelection(int position) {
        CardModel currentCard = cardPagerAdapter.getCard(position);
        String pan = currentCard.pan;

        // Only cards with this prefix and a stored token start the countdown
        if (pan.startsWith("610433")) {

            String token = currentCard.token;
            if (token != null && !token.isEmpty()) {
                // startCountdown runs 300 ms later on this thread, through a Handler bound to its
                // looper.
                new Handler().postDelayed(this::startCountdown, 300);
                return;
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 300);
            }
        }
        cancelCountdown();
    }

    /**
     * Restarts the countdown from full. It cancels any existing timer, sets the bar's max to
     * timeoutMillis / 10 = 1500, and starts a 15 s timer that ticks every 10 ms. When the timer
     * finishes, the activity closes.
     */
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownBar.setMax(timeoutMillis / 10);
        countDownTimer = new CountDownTimer(timeoutMillis, 10) {
            int tick;

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time in 10 ms steps: with 12000 ms left, (15000 - 12000) / 10 = 300, so
                // the bar is one fifth full.
                tick = (int) ((timeoutMillis - millisUntilFinished) / 10);
                countDownBar.setProgress(tick);
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownBar.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    /**
     * Does nothing when no timer exists, so the bar is hidden only when a timer was actually
     * cancelled.
     */
    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countDownBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_inquery);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = getWindow();
        // Drawing the system bar background and clearing translucency are needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        context = this;
        transactionsByPan = new HashMap<>();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        preferencesEditor = sharedPreferences.edit();
        savedPosition = sharedPreferences.getInt("position1", 0);
        nocard.setVisibility(View.GONE);
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show);

        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.donotshow);
        ss.setVisibility(View.INVISIBLE);
        RelativeLayout header = (RelativeLayout) findViewById(R.id.card_layer);
        // Moves the card header to y = 55 pixels.
        header.setY(55 + 0);

        sharedPreferences.getInt("height", 0);
        // Records checkFragment as true in the default preferences; apply writes asynchronously.
        preferencesEditor.putBoolean("checkFragment", true);
        preferencesEditor.apply();
        // Created before any request can start, because requestTransactions' callbacks show and
        // hide this dialog.
        dialog = new LoadingDialog(this);
        initCards(0);
        // Hidden here. When cards exist, the end of t1's hide animation makes the pager visible
        // again with showAnimation.
        viewpagerCardHolder.setVisibility(View.INVISIBLE);

        // Replaces the adapter set up by initCards with a new one over the same cards list, and
        // adds another page listener.
        cardPagerAdapter = new NewNfcPagerAdapter(this, viewpagerCardHolder, cards);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        viewpagerCardHolder.setLayoutManager(layoutManager);
        viewpagerCardHolder.setAdapter(cardPagerAdapter);
        viewpagerCardHolder.addOnPageChangedListener(
                new RecyclerViewPager.OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int from, int to) {
                        if (viewpagerCardHolder.getCurrentPosition() != to) {
                            updateCardSelection(to);
                        }
                    }
                });

        btn_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        buttonNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requires at least five PIN characters: "1234" shows a warning, while
                        // "12345" sends a request for the card currently shown in the pager.
                        if (Objects.requireNonNull(editTextPin.getText()).toString().length() < 5) {
                            snackBar.showBpSnackbarWarning(getString(R.string.enter_pin2));
                            return;
                        }
                        requestTransactions(cardPagerAdapter.getCard(viewpagerCardHolder.getCurrentPosition()).pan, editTextPin.getText().toString());

                    }
                });

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.show);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.donotshow);
        // secondShowAnimation is first assigned here. t1's hide animation, started in initCards,
        // ends only after onCreate returns, so its end callback sees this value.
        secondShowAnimation = AnimationUtils.loadAnimation(this, R.anim.show2);


    }

    /**
     * Dismisses the loading dialog if one exists and closes the screen; the View parameter is not
     * read.
     */
    public void dialogDismiss(View view) {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    /**
     * Opens the system NFC settings through nfcSettingsLauncher, so onNfcSettingsResult decides on
     * return whether to close the screen. The dialog is then dismissed.
     */
    public void dialogSetting(View view) {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        nfcSettingsLauncher.launch(intent);
        dialog.dismiss();
    }

    /**
     * Starts ScanActivity on top of this screen without finishing it.
     */
    public void goScan(View view) {
        startActivity(new Intent(TransactionInquery.this, ScanActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores "0" as the NFC flag through AppPreferences when the activity is destroyed.
        AppPreferences.setNfc(this, "0");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Clears the application's NFC activity reference whenever this screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((AppContext) getApplicationContext()).setNfcActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows one row per invoice, in list order. It keeps the list it was given, so getItemCount
     * and binding read that same list.
     */
    public class LastTransactionAdapter extends RecyclerView.Adapter<LastTransactionAdapter.LastTransactionViewHolder> {
        private List<InvoiceList> transactions;

        public LastTransactionAdapter(List<InvoiceList> transactions) {
            this.transactions = transactions;
        }

        /**
         * Inner class of an inner class, so it reaches the activity's context field and getString.
         */
        public class LastTransactionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.title)
            TextView textViewTitle;
            @BindView(R.id.date)
            TextView date;
            @BindView(R.id.time)
            TextView time;
            @BindView(R.id.price)
            TextView price;

            public LastTransactionViewHolder(View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }

            /**
             * Fills a row. Type 1 shows the amount in green; any other type shows it in maroon.
             * The date-time string is split into the date at index 0 and the time at index 1. The
             * amount has its decimal part removed, commas added and the rial label appended.
             */
            public void bind(InvoiceList transaction) {
                if (transaction.type != 1) {
                    price.setTextColor(ContextCompat.getColor(context, R.color.red_maroon));
                } else {
                    price.setTextColor(ContextCompat.getColor(context, R.color.green));
                }
                textViewTitle.setText(transaction.description);
                String[] dateTime = SekehUtils.splitPersianDateTime(transaction.dateTime);
                time.setText(dateTime[1]);
                date.setText(dateTime[0]);
                price.setText(SekehUtils.formatWithCommas(SekehUtils.removeDecimalPart(transaction.amount + ""))
                        .concat(" " + getString(R.string.main_rial)));
            }
        }

        @Override
        public LastTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView attaches the row itself.
            View v = getLayoutInflater().inflate(R.layout.rv_transaction, parent, false);
            return new LastTransactionViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LastTransactionViewHolder holder, int position) {

            holder.bind(transactions.get(position));

        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }
    }
}
