/*
 * Runs a card-to-card transfer screen where the user picks or types a source card, a destination
 * card or contact, an amount and a comment, and the pay button passes them to the presenter. The
 * activity implements BillBankView, so the presenter drives it back through callbacks. Those
 * callbacks fill fields, show dialogs, snack bars and errors, and launch other screens whose
 * results return through onActivityResult to the presenter. onCreate binds views before
 * setupTextWatchers uses them, and creates the presenter before the card and most-used lists load,
 * since selecting from those lists calls the presenter. A Timer cycles a carousel of
 * source-capable banks until onDestroy cancels it.
 */
package com.gallaren.sekeh.activities.card.transfer.mixed.select;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.card.BankListLoader;
import app.callback3.ApiCallback;
import app.card2.CardRepository;
import app.credit.view.BillBankView;
import cardtransfer.MixedCardPresenter;
import app.mostused.MostUsedRepository;
import app.mostused2.MostUsedAdapter2;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import card.transfer.BankListAdapter;

import cardselect2.CardSuggestionAdapter;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.AmountTextWatcher;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import watcher.BankLogoWatcher2;
import watcher.CardNumberFormatWatcher;
import cardinput.PanKeyListener;

public class MixedSelectCardActivity extends AppCompatActivity implements BillBankView {
    private final int defaultMode = 1;
    /**
     * Created in setupTextWatchers during onCreate; showWait relies on that, while dismissWait
     * recreates it if it is still null.
     */
    Dialog waitDialog;
    @BindView(R.id.bank_logo1)
    ImageView imgSourceLogo;
    @BindView(R.id.editViewAmount)
    EditText edtAmount;

    @BindView(R.id.editViewSourceCard)
    AutoCompleteTextView edtSourcePan;

    MixedCardPresenter presenter;

    @BindView(R.id.BPTextView3)
    TextView descriptionText;
    /**
     * Set only once the card list loads; onSourceCardSelected reads the chosen item from it by
     * position.
     */
    private CardSuggestionAdapter cardAdapter;
    /**
     * Wraps the bank list for the carousel; BankAutoScrollTask reads it through getBankAdapter to
     * decide when to wrap around.
     */
    private InfiniteScrollAdapter<RecyclerView.ViewHolder> bankAdapter;
    /**
     * At most one timer is kept: startBankAutoScroll cancels the previous one, and onDestroy
     * cancels and clears it.
     */
    private Timer bankTimer;


    @BindView(R.id.RvBank)
    DiscreteScrollView rclBanks;

    @BindView(R.id.edtComment)
    EditText edtComment;

    @BindView(R.id.bank_logo2)
    ImageView imgDestinationLogo;
    /**
     * Set when the most-used list loads; onMostUsedSelected reads the chosen entry from it.
     */
    private MostUsedAdapter2 mostUsedAdapter;

    @BindView(R.id.editViewDestinationCard)
    AutoCompleteTextView edtDestinationPan;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.main_title)
    TextView txtTitle;


    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }


    @Override
    public void showError(ExceptionModel err, Runnable retry) {
        SekehUtils.showErrorDialog(this, err, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(int message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(getString(message), type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Each id maps to one presenter action; the contact and scanner buttons first ask for a
     * runtime permission through Dexter and warn with a snack bar if it is denied.
     */
    @OnClick({R.id.buttonCards, R.id.ic, R.id.contact, R.id.pay, R.id.btn_back, R.id.btn_faq, R.id.scanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCards:
                presenter.selectSourceCard();
                break;
            case R.id.ic:
                presenter.selectDestinationCard();
                break;
            case R.id.contact:
                // READ_CONTACTS must be granted before the presenter's contact flow starts.
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.READ_CONTACTS)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                presenter.showWait2();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                showMsg(R.string.permission, SnackMessageType.WARN);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                           PermissionToken token) {
                                // Continuing the request lets the system permission dialog appear
                                // without a custom rationale shown first.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.pay:
                // Reads all four inputs at click time, each through its getter's clean-up, so the
                // presenter gets the fields as they stand when pay is tapped.
                presenter.showDetails(getSourcePan(), getCardNumber(), getAmount(), getComment());
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.scanner:
                Dexter.withContext(this)
                        .withPermission(Manifest.permission.CAMERA)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                presenter.scanCard();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                showMsg(R.string.permission_camera, SnackMessageType.WARN);
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;
        }
    }

    @Override
    public void showActionSnack(String msg, String action, Runnable run, SnackMessageType snackMessageType) {
        new BpSmartSnackBar(this).show(msg, action, run, snackMessageType);
    }

    @Override
    public void showWarning(String message) {
        // Writes the message into the destination field, moves the cursor to its end and focuses
        // it, the same as showMessage.
        edtDestinationPan.setText(message);
        edtDestinationPan.setSelection(edtDestinationPan.getText().length());
        edtDestinationPan.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; each request code hands a different extra to the
        // presenter: a bank id and name, a card as JSON, the pCardNumber string, or the card extra
        // as a string.
        if (resultCode == RESULT_OK) {

            if (requestCode == 1701) {
                String bankId = data.getStringExtra("result");
                String bankName = data.getStringExtra("resultName");
                presenter.setBankName(bankId, bankName);
            } else if (requestCode == 12011) {
                // The card comes back as a JSON string and is rebuilt into a CardModel with Gson
                // before the presenter shows it.
                CardModel sendCard = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                presenter.showCard(sendCard);
            } else if (requestCode == 49374) {
                presenter.showError3(data.getStringExtra("pCardNumber"));
            } else if (requestCode == 12012) {
                presenter.setMobileNumber(data.getStringExtra("card"));
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer_select_card_new);
        // Views must be bound before setupTextWatchers attaches listeners to them.
        ButterKnife.bind(this);
        setupTextWatchers();
        presenter = new CardTransferPresenter(this, new BankListLoader(new AppStorage(getApplicationContext())));
        // Feeds the source autocomplete; onStart and onFailed do nothing, so on failure the field
        // simply has no suggestions.
        CardRepository.loadCards(false, new ApiCallback<List<CardModel>>() {
            @Override
            public void onSuccess(List<CardModel> list) {
                forwardCardsToActivity(MixedSelectCardActivity.this, list);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {

            }
        });
        // Feeds the destination autocomplete with most-used CARD entries, with the same empty
        // start and failure handlers.
        MostUsedRepository.loadMostUsed(new AppStorage(this), new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onSuccess(List<MostUsedModel> list) {
                forwardMostUsedToActivity(MixedSelectCardActivity.this, list);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {

            }
        }, MostUsedType.CARD);
    }

    /**
     * Static bridge from the anonymous callback to the private setup method.
     */
    static void forwardCardsToActivity(MixedSelectCardActivity activity, List<CardModel> cardModel) {
        activity.setupSourceCards(cardModel);
    }

    static void forwardMostUsedToActivity(MixedSelectCardActivity activity, List<MostUsedModel> mostUsedModel) {
        activity.setupMostUsedDestinations(mostUsedModel);
    }

    /**
     * Replaces any earlier adapter; a picked suggestion goes by position to onSourceCardSelected.
     */
    private void setupSourceCards(List<CardModel> list) {
        cardAdapter = new CardSuggestionAdapter(this, R.layout.item_cards_auto_complete, list);
        edtSourcePan.setAdapter(cardAdapter);
        edtSourcePan.setOnItemClickListener((adapterView, view, i, l) -> onSourceCardSelected(adapterView, view, i, l));
    }

    private void setupMostUsedDestinations(List<MostUsedModel> list) {
        mostUsedAdapter = new MostUsedAdapter2(this,
                R.layout.item_most_used_auto_complete,
                list);
        edtDestinationPan.setAdapter(mostUsedAdapter);
        edtDestinationPan.setOnItemClickListener((adapterView, view, i, l) -> onMostUsedSelected(adapterView, view, i, l));
    }

    /**
     * Also creates the wait dialog. Two watchers on the amount field handle thousand separators
     * and feed txtAmount; each card field gets a format watcher and a logo watcher for its bank
     * image.
     */
    private void setupTextWatchers() {
        waitDialog = new LoadingDialog(this);

        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
        edtAmount.addTextChangedListener(new AmountTextWatcher(txtAmount));
        edtDestinationPan.addTextChangedListener(new CardNumberFormatWatcher(edtDestinationPan));
        edtDestinationPan.addTextChangedListener(new BankLogoWatcher2(imgDestinationLogo));
        // The destination listener is given three patterns: a mobile number starting 09, +989,
        // 00989 or 989 followed by nine digits, a masked card of six digits, six asterisks and
        // four digits, or letters; the source listener gets only the masked-card pattern.
        edtDestinationPan.setOnKeyListener(new PanKeyListener(
                "^(09|\\+989|00989|989)\\d{9}",
                "[0-9]{6}[*]{6}[0-9]{4}",
                "^([a-z]|[A-Z])+"));
        edtSourcePan.addTextChangedListener(new CardNumberFormatWatcher(edtSourcePan));
        edtSourcePan.addTextChangedListener(new BankLogoWatcher2(imgSourceLogo));
        edtSourcePan.setOnKeyListener(new PanKeyListener("[0-9]{6}[*]{6}[0-9]{4}"));
        edtSourcePan.setOnFocusChangeListener((view, b) -> onSourceFocusChanged(view, b));
    }

    private void onSourceCardSelected(AdapterView<?> parent, View view, int position, long id) {
        // A negative position means no real item, so it is skipped.
        if (position >= 0) {
            CardModel selectedCard = cardAdapter.getItem(position);
            presenter.showCard(selectedCard);
        }
    }

    private void onMostUsedSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            MostUsedModel selectedItem = mostUsedAdapter.getItem(position);
            // The presenter takes the entry as a JSON string, the same method that receives
            // request code 12012 results.
            presenter.setMobileNumber(new Gson().toJson(selectedItem));
        }
    }

    private void onSourceFocusChanged(View view, boolean hasFocus) {
        // Only losing focus acts: 500 ms later, via a Handler, presenter.onTextChanged receives
        // the source number.
        if (!hasFocus) {
            new Handler().postDelayed(this::requestSourceBalance, 500);
        }
    }

    private void requestSourceBalance() {
        presenter.onTextChanged(getSourcePan());
    }

    private void startBankAutoScroll(int autoScrollDelay) {
        // First scroll after 1000 ms, then every autoScrollDelay × 2000 ms; showItems passes 1, so
        // the carousel advances every 2000 ms.
        int TimerDelay = 1000;
        int period = autoScrollDelay * 2000;

        // Cancelling first keeps only one timer running if showItems is called again.
        if (bankTimer != null) {
            bankTimer.cancel();
        }
        bankTimer = new Timer();
        bankTimer.scheduleAtFixedRate(new BankAutoScrollTask(), TimerDelay, period);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its task no longer posts scrolls once the activity is gone.
        if (bankTimer != null) {
            bankTimer.cancel();
            bankTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public String getCardNumber() {
        // Destination text passed to FormatUtils.removePatterns with "-" and " "; read by the pay
        // button and by the presenter through the view interface.
        return FormatUtils.removePatterns(edtDestinationPan.getText().toString(), "-", " ");
    }

    @Override
    public void showBankName(String bankName) {
        edtSourcePan.setText(bankName);
        edtSourcePan.setSelection(edtSourcePan.getText().length());
        edtSourcePan.requestFocus();
    }

    @Override
    public void showItems(List<BankModel> list) {
        // Builds the description as cardToCard_p1, then " name،" for each bank that can be a
        // source, drops the final character and appends " " plus cardToCard_p2; with banks A and B
        // it reads "p1 A، B p2". Only those banks feed the carousel, which is hidden when none
        // qualify.
        descriptionText.setText(getString(R.string.cardToCard_p1));
        List<BankModel> bankModels = new ArrayList<>();
        for (BankModel bankModel : list) {
            if (bankModel.canBeSourceOnCardTransfer) {
                bankModels.add(bankModel);
                descriptionText.setText(descriptionText.getText().toString() + " " + bankModel.name + "،");
            }
        }
        descriptionText.setText(descriptionText.getText().toString().substring(0, descriptionText.getText().toString().length() - 1));
        descriptionText.setText(descriptionText.getText().toString() + " " + getString(R.string.cardToCard_p2));

        if (bankModels.size() > 0) {
            bankAdapter = InfiniteScrollAdapter.wrap(new BankListAdapter(bankModels));
            rclBanks.setAdapter(bankAdapter);
            startBankAutoScroll(1);
            // Items away from the centre shrink down to 80% of their size.
            rclBanks.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.8f).build());
        } else {
            rclBanks.setVisibility(View.GONE);
        }
    }

    public long getAmount() {
        // An empty field gives 0; otherwise commas are removed before Long.parseLong, so
        // "1,250,000" gives 1250000.
        return edtAmount.getText().length() == 0 ? 0 : Long.parseLong(FormatUtils.removeCommas(edtAmount.getText().toString()));
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    public String getSourcePan() {
        return FormatUtils.removePatterns(edtSourcePan.getText().toString(), "-", " ");
    }

    @Override
    public void dismissWait() {
        // Recreates the dialog if it was never made, so dismissing never dereferences null.
        if (waitDialog == null) {
            waitDialog = new LoadingDialog(this);
        }
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class clazz, int requestCode, Bundle bundle) {
        // Launches clazz for a result under requestCode, so the answer arrives in
        // onActivityResult; a null bundle adds no extras.
        Intent selectBank = new Intent(this, clazz);
        if (bundle != null) {
            selectBank.putExtras(bundle);
        }
        startActivityForResult(selectBank, requestCode);
    }

    @Override
    public void showMessage(String message) {
        edtDestinationPan.setText(message);
        edtDestinationPan.setSelection(edtDestinationPan.getText().length());
        edtDestinationPan.requestFocus();
    }

    /**
     * Timer tasks run on the Timer's background thread, so run() hands the scroll to the UI thread
     * before touching the carousel.
     */
    class BankAutoScrollTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> scrollToNextBank());
        }

        private void scrollToNextBank() {
            try {
                // Wraps to 0 when the next position would pass the last item: with 5 items and
                // current item 4, 4 < 5 so it scrolls to 0; from item 2 it scrolls to 3.
                if (getBankAdapter(MixedSelectCardActivity.this).getItemCount() - 1 < rclBanks.getCurrentItem() + 1) {
                    rclBanks.smoothScrollToPosition(0);
                } else {
                    rclBanks.smoothScrollToPosition(rclBanks.getCurrentItem() + 1);
                }
            } catch (Exception e) {
                // Any exception falls back to scrolling to the current item, so the exception does
                // not escape the timer task.
                rclBanks.smoothScrollToPosition(rclBanks.getCurrentItem());
            }
        }
    }

    /**
     * Static accessor used by BankAutoScrollTask; returns null until showItems has set the
     * adapter.
     */
    static InfiniteScrollAdapter getBankAdapter(MixedSelectCardActivity activity) {
        return activity.bankAdapter;
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Opens an implicit intent for the given action and MIME type; the result comes back
        // through onActivityResult under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        // Plain launch with no result expected; null extras add nothing.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
