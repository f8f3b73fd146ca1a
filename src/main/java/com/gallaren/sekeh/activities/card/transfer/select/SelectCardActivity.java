/*
 * Drives a card-to-card transfer form: two card-number fields with suggestion lists and bank
 * logos, an amount field, a comment, and an auto-scrolling carousel of source banks. onCreate
 * binds the views, creates the presenter, and asynchronously loads saved cards and most-used
 * destinations into the fields' adapters. The presenter calls back through the BankView methods to
 * fill fields, show banks, messages and the loading dialog, and to start other screens. Results
 * from those screens come back through onActivityResult and are handed to the presenter. All
 * button clicks go through onViewClicked, and the carousel Timer lives from showBanks until
 * onDestroy.
 */
package com.gallaren.sekeh.activities.card.transfer.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.AmountTextWatcher;
import com.gallaren.sekeh.utils.CardNumberUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import androidx.annotation.StringRes;

import app.ui.LoadingDialog;
import app.ui.MessageDialog;

import app.bank.card.BankListLoader;
import app.bank.card.BankView;
import app.bank.card.CardActionsView;

import cardselect2.CardSuggestionAdapter;
import app.mostused.MostUsedRepository;
import app.mostused2.MostUsedAdapter2;
import app.callback3.ApiCallback;
import app.card2.CardRepository;
import watcher.CardNumberFormatWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SelectCardActivity extends AppCompatActivity implements BankView {
    @BindView(R.id.bank_logo1)
    ImageView imgSourceLogo;
    @BindView(R.id.bank_logo2)
    ImageView imgDestinationLogo;
    private final int defaultValue = 1;
    @BindView(R.id.editViewSourceCard)
    AutoCompleteTextView edtSourcePan;
    @BindView(R.id.editViewDestinationCard)
    AutoCompleteTextView edtDestinationPan;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.RvBank)
    DiscreteScrollView rclBanks;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.editViewAmount)
    EditText edtAmount;
    @BindView(R.id.BPTextView3)
    TextView descriptionText;
    /**
     * Created in onCreate; every click and every activity result is forwarded to it, so none of
     * those paths may run before onCreate.
     */
    CardActionsView presenter;
    /**
     * A LoadingDialog created in onCreate; showWait and dismissWait assume it already exists.
     */
    Dialog waitDialog;
    private MessageDialog guideDialog;
    private CardSuggestionAdapter cardAdapter;
    private MostUsedAdapter2 mostUsedAdapter;

    public SelectCardActivity() {
    }

    /**
     * Set in showBanks only when at least one bank qualifies; AutoScrollTask reads it on each
     * tick.
     */
    private InfiniteScrollAdapter<RecyclerView.ViewHolder> bankAdapter;
    /**
     * Replaced on each scheduleBankAutoScroll call and cancelled in onDestroy.
     */
    private Timer bankScrollTimer;

    private void setupSourceCards(List<CardModel> cards) {
        // Until the saved-cards load succeeds, the source field has no adapter and so offers no
        // suggestions.
        cardAdapter = new CardSuggestionAdapter(this,
                R.layout.item_cards_auto_complete,
                cards);
        edtSourcePan.setAdapter(cardAdapter);
        // Clicks look up the picked card in cardAdapter by position, so this listener must go with
        // the adapter set on the same field.
        edtSourcePan.setOnItemClickListener((parent, view, position, id) -> onSourceCardSelected(parent, view, position, id));
    }
    private void setupDestinationMostUsed(List<MostUsedModel> items) {
        mostUsedAdapter = new MostUsedAdapter2(this,
                R.layout.item_most_used_auto_complete,
                items);
        edtDestinationPan.setAdapter(mostUsedAdapter);
        edtDestinationPan.setOnItemClickListener((parent, view, position, id) -> onMostUsedSelected(parent, view, position, id));
    }
    private void onSourceCardSelected(AdapterView<?> parent, View view, int position, long id) {
        // A negative position triggers no lookup and leaves the presenter untouched.
        if (position >= 0) {
            CardModel selected = cardAdapter.getItem(position);
            presenter.showCard(selected);
        }
    }
    private void onMostUsedSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            MostUsedModel selected = mostUsedAdapter.getItem(position);
            // The chosen entry reaches the presenter as JSON, the same kind of input showNotice
            // gets from the "card" extra of request 12012.
            presenter.showNotice(new Gson().toJson(selected));
        }
    }

    /**
     * The first scroll comes after one second, then every scrollSpeed × 2000 ms. showBanks passes
     * 1, so the carousel advances every two seconds. Each call replaces any earlier Timer.
     */
    private void scheduleBankAutoScroll(int scrollSpeed) {
        if (bankScrollTimer != null) {
            bankScrollTimer.cancel();
        }
        bankScrollTimer = new Timer();
        // Timer runs its task on a background thread, so AutoScrollTask switches to the UI thread
        // before touching the carousel.
        bankScrollTimer.scheduleAtFixedRate(new AutoScrollTask(), 1000L, scrollSpeed * 2000);
    }

    private void showGuide(String title, @StringRes int message) {
        // One dialog is created lazily and reused, so repeated help clicks update the same
        // instance.
        if (guideDialog == null) {
            guideDialog = new MessageDialog(this);
        }
        guideDialog.setDialogTitle(title);
        guideDialog.setMessage(getString(message));
        guideDialog.showSnackBar();
    }

    @Override
    public String getSearchText() {
        // Reads the destination field and strips the dashes and spaces added by the format
        // watcher, so "1234-5678 9012" becomes "123456789012".
        return FormatUtils.removePatterns(edtDestinationPan.getText().toString(), "-", " ");
    }

    @Override
    public void setSearchText(String text) {
        // Writes to the source field, puts the caret after the text and focuses the field.
        edtSourcePan.setText(text);
        edtSourcePan.setSelection(edtSourcePan.getText().length());
        edtSourcePan.requestFocus();
    }

    @Override
    public void showBanks(BankResponse bankResponse) {
        // Builds the text as the first string, then " name،" for each bank that can be a source,
        // then drops the final character (the trailing comma) and appends the second string. With
        // banks A and B, "p1 A، B،" becomes "p1 A، B" and then "p1 A، B p2".
        descriptionText.setText(getString(R.string.cardToCard_p1));
        List<BankModel> items = new ArrayList<>();
        for (BankModel item : bankResponse.banks)
            if (item.canBeSourceOnCardTransfer) {
                items.add(item);
                descriptionText.setText(descriptionText.getText().toString() + " " + item.name + "،");
            }
        descriptionText.setText(descriptionText.getText().toString().substring(0, descriptionText.getText().toString().length() - 1));
        descriptionText.setText(descriptionText.getText().toString() + " " + getString(R.string.cardToCard_p2));
        // Only a non-empty list gets the infinite carousel and the auto-scroll timer; otherwise
        // the carousel is hidden and no timer starts.
        if (items.size() > 0) {
            bankAdapter = InfiniteScrollAdapter.wrap(new BankAdapter(items));
            rclBanks.setAdapter(bankAdapter);
            scheduleBankAutoScroll(1);
            // Items away from the centre are scaled down, to no less than 0.8 of full size.
            rclBanks.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build());
        } else {
            rclBanks.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItems(List val) {
    }

    public long getAmount() {
        // Empty text gives 0; otherwise every non-digit, such as a thousand separator, is stripped
        // before parsing, so "1,250,000" yields 1250000.
        return edtAmount.getText().length() == 0 ? 0 : Long.valueOf(FormatUtils.keepDigitsOnly(edtAmount.getText().toString()));
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    public String getSourcePan() {
        // Same cleanup as getSearchText, applied to the source field.
        return FormatUtils.removePatterns(edtSourcePan.getText().toString(), "-", " ");
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class clazz, int requestCode, Bundle bundle) {
        // Extras are attached only when a bundle is given; the result comes back to
        // onActivityResult under requestCode.
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showBalance(String balance) {
        // Fills the destination field, puts the caret at the end and focuses the field.
        edtDestinationPan.setText(balance);
        edtDestinationPan.setSelection(edtDestinationPan.getText().length());
        edtDestinationPan.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, and so are request codes not listed below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 12012:
                    // Request 12012 is started by the ic button; its "card" extra is passed on as
                    // an unparsed string.
                    presenter.showNotice(data.getStringExtra("card"));
                    break;
                case 12011:
                    // Request 12011 comes from the cards button; its "card" extra is parsed from
                    // JSON into a CardModel before the presenter sees it.
                    CardModel card = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                    presenter.showCard(card);
                    break;
                case 49374:
                    // The "pCardNumber" extra is passed unchanged to showCode.
                    String code = data.getStringExtra("pCardNumber");
                    presenter.showCode(code);
                    break;
                case 1701:
                    // The number comes from "result" and the name from "resultName"; showPair
                    // takes the number first.
                    String name = data.getStringExtra("resultName"),
                            numebr = data.getStringExtra("result");
                    presenter.showPair(numebr, name);
                    break;
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer_select_card_new);
        ButterKnife.bind(this);
        // The dialog has to exist before the presenter can call showWait.
        waitDialog = new LoadingDialog(this);
        presenter = new CardTransferSelectPresenter(this, new BankListLoader(new AppStorage(this)));
        // ThousandSeparatorWatcher is added before AmountTextWatcher, so on each edit they run in
        // that order.
        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
        edtAmount.addTextChangedListener(new AmountTextWatcher(txtAmount));
        // On both card fields the format watcher runs before the logo watcher; the logo watcher
        // keeps only digits, so inserted separators do not affect the logo lookup.
        edtDestinationPan.addTextChangedListener(new CardNumberFormatWatcher(edtDestinationPan));
        edtDestinationPan.addTextChangedListener(new BankLogoWatcher(imgDestinationLogo));
        // The destination field clears in one keystroke when it holds one of three forms. These
        // are 09, +989, 00989 or 989 followed by nine digits; six digits, six asterisks and four
        // digits; or Latin letters. The source field clears only for the masked six-asterisk form.
        edtDestinationPan.setOnKeyListener(new PanDeleteKeyListener("^(09|\\+989|00989|989)\\d{9}","[0-9]{6}[*]{6}[0-9]{4}","^([a-z]|[A-Z])+"));
        edtSourcePan.addTextChangedListener(new CardNumberFormatWatcher(edtSourcePan));
        edtSourcePan.addTextChangedListener(new BankLogoWatcher(imgSourceLogo));
        edtSourcePan.setOnKeyListener(new PanDeleteKeyListener("[0-9]{6}[*]{6}[0-9]{4}"));

        // Both loads run asynchronously, and their failure callbacks do nothing, so a failed load
        // just leaves the field without suggestions.
        CardRepository.loadCards(false, new ApiCallback<List<CardModel>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(List<CardModel> response) {
                setupSourceCards(response);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... objects) {
            }
        });
        MostUsedRepository.loadMostUsed(new AppStorage(this), new ApiCallback<List<MostUsedModel>>() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess(List<MostUsedModel> models) {
                setupDestinationMostUsed(models);
            }
            @Override
            public void onFailed(ExceptionModel model, Object... objects) {
            }
        }, MostUsedType.CARD);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so no scroll task calls runOnUiThread after the activity is gone.
        if (bankScrollTimer != null) {
            bankScrollTimer.cancel();
            bankScrollTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.buttonCards, R.id.ic, R.id.contact, R.id.pay, R.id.btn_back, R.id.btn_faq, R.id.scanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                showGuide("راهنمای " + txtTitle.getText(),
                        R.string.guide_Transfer);
                break;
            case R.id.buttonCards:
                // Opens a screen for request 12011, and the ic button uses 12012; onActivityResult
                // dispatches on these numbers.
                presenter.showCount(12011);
                break;
            case R.id.contact:
                presenter.closeCardScreen(this);
                break;
            case R.id.ic:
                presenter.showCount(12012);
                break;
            case R.id.pay:
                // Reads the source number, the destination number from getSearchText, the amount
                // and the comment at click time; no field is checked here.
                presenter.showTransaction(
                        getSourcePan()
                        ,   getSearchText(),
                        getAmount(),
                        getComment());
                break;
            case R.id.scanner:
                presenter.openCardScreen(this);
                break;
        }
    }

    @Override
    public void showHint(String hint) {
        // Same field update as showBalance: destination text, caret at the end, focus.
        edtDestinationPan.setText(hint);
        edtDestinationPan.setSelection(edtDestinationPan.getText().length());
        edtDestinationPan.requestFocus();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel error, Runnable rn) {

        SekehUtils.showErrorDialog(
                this,
                error, getSupportFragmentManager(), false, rn);
    }

    @Override
    public void showMsg(int emptyPan, SnackMessageType warning) {
        new BpSmartSnackBar(this).show(getString(emptyPan), warning);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            // run is called on the Timer's thread, so the scroll is posted to the UI thread.
            runOnUiThread(this::scrollToNextBank);
        }

        private void scrollToNextBank() {
            try {
                // This holds the last valid index. When the current item is at or past it, the
                // carousel goes back to 0; otherwise it moves forward one. With 5 items, from 3 it
                // goes to 4, and from 4 it goes to 0.
                int nextBankPosition = bankAdapter.getItemCount() - 1;
                int currentBankPosition = rclBanks.getCurrentItem();
                if (nextBankPosition < currentBankPosition + 1) {
                    rclBanks.smoothScrollToPosition(0);
                } else {
                    rclBanks.smoothScrollToPosition(rclBanks.getCurrentItem() + 1);
                }
            } catch (Exception e) {
                // Any exception falls back to scrolling to the current item, which leaves the
                // carousel where it is.
                rclBanks.smoothScrollToPosition(rclBanks.getCurrentItem());
            }
        }
    }

    // Clears the whole field on delete when its content matches one of the patterns.
    class PanDeleteKeyListener implements View.OnKeyListener{
        String[] panPatterns;
        PanDeleteKeyListener(String... pan){
            panPatterns=pan;
        }
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // The key action is not checked, so the test runs on both key-down and key-up of
            // delete. Returning false in all cases lets the field still handle the key as usual.
            if(keyCode==KeyEvent.KEYCODE_DEL){
                EditText editText=(EditText)view;
                // Separators are removed first, so formatted text with dashes or spaces is
                // compared in its bare form.
                String pan=FormatUtils.removePatterns(editText.getText().toString(),"-"," ");
                for(String p:panPatterns)
                    if(CardNumberUtils.matchesRegex(pan,p)) {
                        editText.setText("");
                        break;
                    }
                return false;
            }
            return false;
        }
    }
    class BankLogoWatcher implements TextWatcher {

        ImageView logoView;
        BankLogoWatcher(ImageView img){
            logoView=img;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the first six digits pick the logo: "1234-5678" gives the drawable name
            // "bank123456". With fewer than six digits the transparent placeholder is shown, and
            // getIdentifier returns 0 when no drawable has the name.
            String pan = SekehUtils.persianDigitsToEnglish(FormatUtils.keepDigitsOnly(s.toString()));
            if (pan.length() >= 6) {
                pan=pan.substring(0,6);
                int ID=getResources().getIdentifier("bank"+pan, "drawable", getPackageName());
                logoView.setImageResource(ID);

            }else
                logoView.setImageResource(R.drawable.transparent_radius);

        }
    }

    class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<BankModel> banks;
        /**
         * The real index last handed to a holder; -1 until the first bind.
         */
        private int selectedPosition = -1;

        BankAdapter(List<BankModel> banks) {
            this.banks = banks;
        }

        /**
         * Chooses the index to display and stores it in selectedPosition. A request equal to the
         * previous pick moves to a neighbour (one down, or one up from 0), and a request equal to
         * the list size wraps to 0. With one bank and 0 selected, binding 0 steps up to 1, which
         * equals the size and wraps back to 0.
         */
        private void normalizePosition(int position) {

            if (position == banks.size()) {
                // reached end of list
                if (position != selectedPosition) {
                    position = 0;
                    selectedPosition = position;
                } else {
                    position++;
                    normalizePosition(position);
                }

            } else if (position != selectedPosition) {
                this.selectedPosition = position;
            } else {
                if (position != 0) {
                    position--;
                } else {
                    position++;
                }
                normalizePosition(position);
            }
        }

        @Override
        public int getItemCount() {
            return banks.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            int i = position;

            // The holder gets the bank at the adjusted selectedPosition, which need not equal the
            // requested position.
            normalizePosition(i);
            ((BankViewHolder) viewHolder).bind(banks.get(selectedPosition));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = getLayoutInflater().inflate(R.layout.bank_item, parent, false);
            return new BankViewHolder(view);
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            final ImageView logo;
            final View itemView;

            BankViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.ImgBank);
                this.itemView = itemView;
            }

            void bind(BankModel bankModel) {
                // Picasso loads the logo URL asynchronously into this holder's image view.
                Picasso.with(SelectCardActivity.this).load(bankModel.logoUrl).into(logo);
            }
        }
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent chosen by action and MIME type; the result comes back under
        // requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        // Same as startActivityForResult2, but no result is awaited.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
