/*
 * Shows the user's locally stored cards that match a card-number pattern in a horizontal pager,
 * and prepares the selected card for contactless payment. showCards reads cards from the local
 * database; when none match, it calls fetchCards, which fills an empty database from the server
 * and then calls showCards again. Paging or turning on the switch leads to updateCardState. For an
 * eligible card with an accepted token, it runs the background transition and starts a 15-second
 * countdown that closes the screen; otherwise it shows a sliding panel. Results from the add-card
 * screen and the NFC settings screen return through one shared launcher, told apart by
 * pendingRequestCode.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.NewNfcPagerAdapter;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.card.GetTokenModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.NfcHelper;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.LoadingDialog;
import app.ui.animation.AnimatedCheckView;
import app.callback3.ApiCallback;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.validation.AlwaysFailValidator;
import app.validation.ValidationException;
import network.ApiCaller;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;

import java.util.List;

public class NewNfcActivity extends AppCompatActivity {
    /**
     * Cards last loaded by showCards; the same list backs the pager adapter, so getCurrentCard
     * indexes it by pager position.
     */
    List<CardModel> cards;
    /**
     * One launcher serves both the add-card screen and the system NFC settings; pendingRequestCode
     * tells onNfcResult which of them returned.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> nfcResultLauncher;

    @BindView(R.id.switchNfc)
    SwitchCompat switchCompat;
    @BindView(R.id.add)
    FloatingActionButton buttonAdd;
    @BindView(R.id.textViewTitle)
    TextView textViewTitle;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.countDownBar)
    ProgressBar countDownBar;


    @BindView(R.id.viewCards)
    View viewCards;
    @BindView(R.id.viewNoCard)
    View viewNoCard;
    @BindView(R.id.layoutMain)
    RelativeLayout layoutMain;
    @BindView(R.id.viewpagerCardHolder)
    RecyclerViewPager viewpagerCardHolder;
    Dialog loadingDialog;
    Dialog nfcSettingsDialog;
    /**
     * Set only while a countdown runs; stopCountDown nulls it, and that null check decides whether
     * the progress bar gets hidden.
     */
    CountDownTimer countDownTimer;

    TransitionDrawable backgroundTransition;
    AnimatedCheckView checkMarkView;
    SlideUp slidingPanel;

    NewNfcPagerAdapter cardPagerAdapter;


    /**
     * Set to 1202 (add card) or 1101 (NFC settings) just before each launch; a later launch
     * overwrites the earlier value.
     */
    private int pendingRequestCode;
    /**
     * Countdown length in ms; with 10 ms ticks and a bar maximum of 1500, progress reaches 1500
     * when the countdown ends.
     */
    final int timeoutMillis = 15000;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * True while the background transition has run forward and has not been reversed;
     * reverseTransition is only reached when it is true.
     */
    boolean transitionStarted = false;


    /**
     * Registering at construction meets the Activity Result API rule that registration happen
     * before the activity is started.
     */
    public NewNfcActivity() {
        nfcResultLauncher = registerForActivityResult(new StartActivityForResult(), result -> onNfcResult(result));
    }

    /**
     * Asks the server for the user's cards but writes them only when the local card table is
     * empty, so this method never merges or refreshes existing rows. If it inserted any rows, it
     * redraws from the first card. On failure an error dialog offers a retry that calls fetchCards
     * again.
     */
    private void fetchCards() {
        GeneralRequestModel generalRequestModel = new GeneralRequestModel();
        new ApiCaller<GetCardsModel.GetCardResponse>().getCards(new ApiCallback<GetCardsModel.GetCardResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(GetCardsModel.GetCardResponse response) {
                CardDao cardDao = AppDatabaseHolder.getDatabase().cardDao();

                if (cardDao.getCards().size() == 0) {
                    for (CardModel cardModel : response.cards) {
                        AppDatabaseHolder.getDatabase().cardDao().insertCard(cardModel);
                    }
                    AppPreferences.setGetAllCardCalled(getApplicationContext(), true);

                    // showCards filters by pattern; if none of the inserted cards match, it finds
                    // nothing and calls fetchCards again, which then inserts nothing because the
                    // table is no longer empty.
                    if (cardDao.getCards().size() > 0)
                        showCards(0);
                    AppPreferences.setGetAllCardCalled(getApplicationContext(), true);
                }
            }

            private void retryFetch() {
                fetchCards();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                SekehUtils.showErrorDialog(NewNfcActivity.this, exceptionModel, getSupportFragmentManager(), false, this::retryFetch);
            }
        }, generalRequestModel);
    }

    /**
     * Fetches a token for the card's PAN, with the loading dialog shown while the request runs. On
     * success the token and its expiry are saved to the card row, the switch is reset, and the
     * pager is rebuilt at the current position.
     */
    private void requestToken(CardModel card) {

        GetTokenModel getTokenReqModel = new GetTokenModel(card.pan);
        new ApiCaller<GetTokenModel.GetTokenResponse>().getToken(new ApiCallback<GetTokenModel.GetTokenResponse>() {
            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(GetTokenModel.GetTokenResponse response) {
                loadingDialog.hide();
                card.token = response.token;
                card.tokenExprDate = response.expDate;
                AppDatabaseHolder.getDatabase().cardDao().updateCard(card);

                switchCompat.setChecked(false);
                int position = viewpagerCardHolder.getCurrentPosition();
                showCards(position);
                // Scrolling is deferred by 25 ms so it runs after the newly set adapter; showCards
                // has already applied updateCardState for this position.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewpagerCardHolder.scrollToPosition(position);
                    }
                }, 25);
            }

            private void retryRequest(CardModel card) {
                requestToken(card);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                // The retry calls requestToken again with the same card; the loading dialog is
                // hidden and the switch reset right away, before the user answers the dialog.
                SekehUtils.showErrorDialog(NewNfcActivity.this, exceptionModel, getSupportFragmentManager(), false, () -> {
                    retryRequest(card);
                });
                loadingDialog.hide();
                switchCompat.setChecked(false);
            }
        }, getTokenReqModel.request);
    }

    /**
     * Opens the add-card screen; a RESULT_OK return reloads the pager from the first card.
     */
    private void openAddCard(View view) {
        Intent intent = new Intent(NewNfcActivity.this, NewCardActivity.class);
        pendingRequestCode = 1202;
        nfcResultLauncher.launch(intent);
    }

    /**
     * Only RESULT_OK results are handled. For code 1101, if NFC is still off after the settings
     * screen, the countdown stops and the screen closes. For code 1202 the card list is reloaded.
     */
    private void onNfcResult(androidx.activity.result.ActivityResult result) {
        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            switch (pendingRequestCode) {
                case 1101:
                    if (!NfcHelper.isNfcEnabled(getApplicationContext())) {
                        stopCountDown();
                        finish();
                    }
                    break;
                case 1202:
                    showCards(0);
                    break;
            }
        }
    }

    /**
     * Rebuilds the screen from the database. With no matching cards it shows the empty state,
     * wires the add button, hides the slide panel and fetches from the server. Otherwise it
     * creates a new adapter and layout manager, adds a page listener, builds the bottom slide
     * panel in its hidden state, wires the switch and applies the state of the card at position.
     */
    @SuppressLint("NewApi")
    private void showCards(int position) {
        cards = AppDatabaseHolder.getDatabase().cardDao().findByType(SekehUtils.melatCardDigitsPattern);
        if (cards == null || cards.size() == 0) {
            viewNoCard.setVisibility(View.VISIBLE);
            viewCards.setVisibility(View.GONE);
            buttonAdd.setOnClickListener(view1 -> openAddCard(view1));

            View slideView = findViewById(R.id.slideView);
            slideView.setVisibility(View.GONE);

            fetchCards();
        } else {
            viewNoCard.setVisibility(View.GONE);
            viewCards.setVisibility(View.VISIBLE);
            cardPagerAdapter = new NewNfcPagerAdapter(this, viewpagerCardHolder, cards, R.layout.row_card_mellat_match);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            viewpagerCardHolder.setLayoutManager(layoutManager);
            viewpagerCardHolder.setAdapter(cardPagerAdapter);
            viewpagerCardHolder.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
                @Override
                public void onPageChanged(int positionStart, int positionEnd) {
                    // A page change applies the new card's state only when the reported end page
                    // differs from getCurrentPosition.
                    if (viewpagerCardHolder.getCurrentPosition() != positionEnd)
                        updateCardState(positionEnd);
                }
            });
            // This cast works only if layoutMain's background is a TransitionDrawable;
            // updateCardState runs it forward and in reverse.
            backgroundTransition = (TransitionDrawable) layoutMain.getBackground();

            View slideView = findViewById(R.id.slideView);
            slidingPanel = new SlideUpBuilder(slideView).withStartState(SlideUp.State.HIDDEN).withStartGravity(Gravity.BOTTOM).build();

            switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Turning the switch on requests a token only when the current card has none;
                    // a card that already has a token gets no request here.
                    if (isChecked) {
                        CardModel card = cardPagerAdapter.getCard(viewpagerCardHolder.getCurrentPosition());
                        String token = card.token;
                        if (token == null || token.isEmpty()) {
                            requestToken(card);
                        }
                    }
                }
            });

            updateCardState(position);
        }
    }

    /**
     * Applies the pager state for one card. If the card's masked PAN starts with the prefix and
     * its token passes the validator, it hides the panel and, after 300 ms, runs the background
     * transition once and starts the countdown, then returns early. A missing or rejected token
     * schedules a switch reset and shows the panel. Any other card hides the panel. Every path
     * except the accepted-token one ends with transitionStarted false and no countdown running.
     */
    private void updateCardState(final int position) {

        CardModel card = cardPagerAdapter.getCard(position);
        String maskedPan = card.maskedPan;
        if (maskedPan.startsWith("610433")) {
            String token = card.token;
            if (token != null && !token.isEmpty()) {
                try {
                    new AlwaysFailValidator(getString(R.string.nfc_token_expired)).validate(card.tokenExprDate);

                    // Reaching this line means validate did not throw, so the token is treated as
                    // usable.
                    if (slidingPanel.isVisible()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slidingPanel.hide();
                            }
                        }, 300);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This guard stops a second accepted card in a row from restarting a
                            // transition that has already run forward.
                            if (!transitionStarted)
                                backgroundTransition.startTransition(300);
                            transitionStarted = true;
                            startCountDown();
                        }
                    }, 300);
                    return;
                } catch (ValidationException e) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchCompat.setChecked(false);
                            slidingPanel.show();
                        }
                    }, 300);

                    // If the background never moved forward there is nothing to reverse, so this
                    // branch only stops any countdown and returns; otherwise it falls through to
                    // the reverse below.
                    if (!transitionStarted) {
                        transitionStarted = false;
                        stopCountDown();
                        return;
                    }
                }
                backgroundTransition.reverseTransition(300);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switchCompat.setChecked(false);
                        slidingPanel.show();
                    }
                }, 300);
                if (transitionStarted)
                    backgroundTransition.reverseTransition(300);
            }
        } else {
            if (slidingPanel.isVisible())
                slidingPanel.hide();
            if (transitionStarted)
                backgroundTransition.reverseTransition(500);
        }
        transitionStarted = false;
        stopCountDown();
    }

    /**
     * Any running timer is replaced first. Each 10 ms tick sets progress to elapsed ms / 10: with
     * 6000 ms left, (15000 - 6000) / 10 = 900 of 1500. When the timer finishes, the screen closes.
     */
    private void startCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownBar.setMax(1500);
        countDownTimer = new CountDownTimer(timeoutMillis, 10) {
            int progress;

            public void onTick(long millisUntilFinished) {
                progress = (int) ((timeoutMillis - millisUntilFinished) / 10);
                countDownBar.setProgress(progress);
            }

            public void onFinish() {
                stopCountDown();
                finish();
            }

        };
        countDownBar.setVisibility(View.VISIBLE);
        countDownTimer.start();
    }

    /**
     * Does nothing when no timer exists; otherwise it cancels the timer, clears the field and
     * hides the bar.
     */
    private void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countDownBar.setVisibility(View.GONE);
        }
    }

    /**
     * Indexes cards by pager position, so it needs showCards to have loaded a non-empty list.
     */
    public CardModel getCurrentCard(){
        return cards.get(viewpagerCardHolder.getCurrentPosition());
    }

    public void dialogDismiss(View v) {
        if (nfcSettingsDialog != null)
            nfcSettingsDialog.dismiss();
        finish();
    }

    /**
     * Opens the system NFC settings under code 1101 and closes the prompt; onNfcResult decides
     * later whether the screen stays open.
     */
    public void dialogSetting(View v) {
        Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        pendingRequestCode = 1101;
        nfcResultLauncher.launch(intent);
        nfcSettingsDialog.dismiss();
    }

    public void goScan(View view) {
        Intent Qrintent = new Intent(NewNfcActivity.this, ScanActivity.class);
        NewNfcActivity.this.startActivity(Qrintent);
    }

    /**
     * Handles codes 1101 and 1202 through the request-code path of the older result API; unlike
     * onNfcResult, it does not check resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1101:
                if (!NfcHelper.isNfcEnabled(getApplicationContext())) {
                    stopCountDown();
                    finish();
                }
                break;
            case 1202:
                showCards(0);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        stopCountDown();
        finish();
    }

    /**
     * ButterKnife.bind must run before showCards, because the view fields stay null until then.
     * loadingDialog is created after showCards and is first used when a token request starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_new);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        // Marks this screen as open in preferences; onDestroy sets the value back to "0".
        AppPreferences.setNfc(NewNfcActivity.this, "1");

        textViewTitle.setText(getString(R.string.payWithNfc));
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopCountDown();
                finish();
            }
        });

        showCards(0);

        loadingDialog = new LoadingDialog(this);

        // Without HCE support the switch is disabled, so no token request can start. With HCE
        // support but NFC off, a prompt offers the settings screen.
        if (NfcHelper.isHceSupported(getApplicationContext())) {
            if (!NfcHelper.isNfcEnabled(getApplicationContext())) {
                nfcSettingsDialog = SekehUtils.createDialog(this, R.layout.dialog_turn_on_nfc);
                nfcSettingsDialog.show();
            }
        } else {
            switchCompat.setEnabled(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppPreferences.setNfc(NewNfcActivity.this, "0");
    }

    /**
     * Returning true for every other key reports it as handled, so super.onKeyDown never runs for
     * it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return true;
    }

    /**
     * The application object holds this activity only while it is in the foreground, between
     * onResume and onPause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ((AppContext) getApplicationContext()).setNfcActivity(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((AppContext) getApplicationContext()).setNfcActivity(this);
    }

    /**
     * Runs the visibility change on the UI thread, so callers on other threads can use this
     * method.
     */
    public void showCheckMark(View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                checkMarkView.setVisibility(View.VISIBLE);
            }
        });
    }
}
