/*
 * Hosts a card-transfer form whose fields, buttons and bank carousel are bound with ButterKnife
 * and driven by a CardTransferPresenter built in onCreate. User actions go to the presenter, which
 * answers through the CardTransferView methods here to fill fields, show waits, errors and
 * messages, and start other screens with request codes. onActivityResult sends each picker or
 * scanner result back to the presenter according to its request code. The bank list is filtered to
 * banks that can be a card-transfer source, summarised in a text line, and shown in an infinite
 * carousel that a Timer scrolls until the activity is destroyed.
 */
package com.gallaren.sekeh.activities.card.transfer.select.zaltanoTransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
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
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.ThousandSeparatorWatcher;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import app.bank.card.BankListLoader;
import app.bank.card.CardNumberFormatter;
import card.transfer.CardTransferListener;
import card.transfer.CardTransferPresenter;
import card.transfer.CardTransferView;
import app.ui.LoadingDialog;
import app.ui.MessageDialog;
import app.charity.extras.RequestParams;
import cardinput.PanKeyListener;
import app.zaltano.PaymentAddressResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ZaltanoSelectCardActivity extends AppCompatActivity implements CardTransferView {
    private final int defaultState = 1;

    /**
     * Created in onCreate; every click and activity result is forwarded to it.
     */
    CardTransferListener presenter;
    Dialog progressDialog;

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.editViewAmount)
    EditText edtAmount;
    @BindView(R.id.edtComment)
    EditText edtComment;
    @BindView(R.id.editViewDestinationCard)
    EditText edtDestinationPan;
    @BindView(R.id.editViewSourceCard)
    TextView edtSourcePan;
    @BindView(R.id.bank_logo2)
    ImageView imgDestinationLogo;
    @BindView(R.id.bank_logo1)
    ImageView imgSourceLogo;
    @BindView(R.id.RvBank)
    DiscreteScrollView rclBanks;
    @BindView(R.id.BPTextView3)
    TextView descriptionText;


    private boolean addMode;
    private InfiniteScrollAdapter<RecyclerView.ViewHolder> adapter;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_transfer_select_card_zaltano);
        ButterKnife.bind(this);

        // One loading dialog is reused by showWait and dismissWait.
        progressDialog = new LoadingDialog(this);

        presenter = new CardTransferPresenter(this,
                new BankListLoader(new AppStorage(getApplicationContext())));

        edtAmount.addTextChangedListener(new ThousandSeparatorWatcher(edtAmount));
        // The grouping formatter and the logo watcher both watch this field; the logo watcher
        // keeps only digits, so the inserted spaces do not affect it.
        edtDestinationPan.addTextChangedListener(new CardNumberFormatter(' '));
        edtDestinationPan.addTextChangedListener(new BankLogoWatcher(imgDestinationLogo));
        // The destination field's key listener gets three patterns: a mobile number, a masked
        // card, and a run of Latin letters.
        edtDestinationPan.setOnKeyListener(new PanKeyListener("^(09|\\+989|00989|989)\\d{9}", "[0-9]{6}[*]{6}[0-9]{4}",
                "^([a-z]|[A-Z])+"));

        edtSourcePan.addTextChangedListener(new CardNumberFormatter(' '));
        edtSourcePan.addTextChangedListener(new BankLogoWatcher(imgSourceLogo));
        // The source field's key listener gets only the masked-card pattern.
        edtSourcePan.setOnKeyListener(new PanKeyListener("[0-9]{6}[*]{6}[0-9]{4}"));

        String keyId = getIntent().getStringExtra(RequestParams.ParamKey.KEYID.name());
        addMode = getIntent().getBooleanExtra("add", false);
        // Concatenating with "" turns a missing extra into the text "null", so cards are loaded
        // only when a KEYID extra is present and is not literally "null".
        if (!"null".equals("" + keyId)) {
            presenter.loadCards(keyId, RequestParams.ParamKey.SOURCE_CARD_NUMBER.name());
        }
    }

    /**
     * Both the source field and the cards button open the card list with 12013, while ic opens it
     * with 12012.
     */
    @OnClick({R.id.editViewSourceCard, R.id.buttonCards, R.id.ic, R.id.contact, R.id.pay, R.id.btn_back, R.id.btn_faq, R.id.scanner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonCards:
            case R.id.editViewSourceCard:
                presenter.openBestCardsForDestination(12013);
                break;
            case R.id.scanner:
                presenter.requestCameraPermission(this);
                break;
            case R.id.contact:
                presenter.requestContactsPermission(this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                showHelp("راهنمای " + txtTitle.getText(),
                        R.string.no_data_to_show);
                break;
            case R.id.ic:
                presenter.openBestCardsForSource(12012);
                break;
            case R.id.pay:
                // The arguments are the source field's text without dashes or spaces, the text of
                // the field behind getSourceCardNumber, the parsed amount and the comment.
                presenter.submitTransfer(getSourcePan(), getSourceCardNumber(), getAmount(), getComment());
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable listener) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, listener);
    }

    @Override
    public void showMsg(int resId, SnackMessageType result) {
        new BpSmartSnackBar(this).show(getString(resId), result);
    }

    /**
     * This text overload uses a Toast, while the resource-id overload above uses a snack bar.
     */
    @Override
    public void showMsg(String msg, SnackMessageType result) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public String getSourceCardNumber() {
        return edtDestinationPan.getText().toString();
    }

    @Override
    public void setDestinationCard(String destination) {
        edtSourcePan.setText(destination);
        edtSourcePan.requestFocus();
    }

    @Override
    public void showCardList() {
        presenter.openBestCardsForDestination(12013);
    }

    @Override
    public boolean isCardsLoaded() {
        // Returns the "add" intent extra, which defaults to false.
        return addMode;
    }

    @Override
    public void showBanks(BankResponse results) {
        // The line is built from the prefix text, then " name،" for each source-capable bank, then
        // the last character is cut and the suffix added; for banks A and B this gives "p1 A، B، "
        // cut to "p1 A، B" then "p1 A، B p2".
        descriptionText.setText(getString(R.string.cardToCard_p1));
        List<BankModel> selectedBanks = new ArrayList<>();
        for (BankModel bankModel : results.banks) {
            if (bankModel.canBeSourceOnCardTransfer) {
                selectedBanks.add(bankModel);
                descriptionText.setText(descriptionText.getText().toString() + " " + bankModel.name + "،");
            }
        }
        // When no bank qualifies, this cut removes the last character of the prefix text itself.
        descriptionText.setText(descriptionText.getText().toString().substring(0, descriptionText.getText().toString().length() - 1));

        descriptionText.setText(descriptionText.getText().toString() + " " + getString(R.string.cardToCard_p2));

        // The carousel is built and auto-scrolled only when at least one bank qualifies; otherwise
        // it is hidden.
        if (selectedBanks.size() > 0) {
            adapter = InfiniteScrollAdapter.wrap(new BankAdapter(selectedBanks));
            rclBanks.setAdapter(adapter);

            startAutoScroll(1);

            rclBanks.setItemTransformer(new ScaleTransformer.Builder()
                    .setMinScale(0.8f)
                    .build());
        } else {
            rclBanks.setVisibility(View.GONE);
        }
    }

    private void startAutoScroll(int time) {
        // Cancelling the previous timer keeps repeated showBanks calls from stacking several
        // scroll tasks.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The first scroll comes after 1000 ms and the following ones every 2000 × time ms, so
        // 2000 ms for the call above.
        timer.scheduleAtFixedRate(new AutoScrollTask(), 1000, 2000 * time);
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before destruction so its task stops posting to released views.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showItems(List list) {

    }

    public long getAmount() {
        // An empty field gives 0; otherwise only the digits are parsed, so "1,250,000" becomes
        // 1250000, while text with no digits or more than a long can hold makes Long.valueOf
        // throw.
        return edtAmount.getText().length() == 0 ? 0 : Long.valueOf(FormatUtils.keepDigitsOnly(edtAmount.getText().toString()));
    }

    public String getComment() {
        return edtComment.getText().toString();
    }

    public String getSourcePan() {
        return FormatUtils.removePatterns(edtSourcePan.getText().toString(), "-", " ");
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void startActivityForResult2(Class c, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, c);
        // A null bundle starts the screen with no extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showAddedCard(PaymentAddressResponse paymentAddressResponse) {
        // Stores getAddressUrl through AppPreferences.setTransactionId and opens the value of
        // getTransactionId.
        AppPreferences.setTransactionId(this, paymentAddressResponse.getAddressUrl());
        SekehUtils.openUrl(this, paymentAddressResponse.getTransactionId());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setSourceCard(String sourcePan) {
        edtDestinationPan.setText(sourcePan);
        // The cursor goes to the end so further typing appends.
        edtDestinationPan.setSelection(edtDestinationPan.getText().length());
        edtDestinationPan.requestFocus();
    }

    @Override
    public void setCardNumber(String pan) {
        edtDestinationPan.setText(pan);
        edtDestinationPan.setSelection(edtDestinationPan.getText().length());
        edtDestinationPan.requestFocus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker changes nothing; data is read without a
        // null check.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 12011 and 12013 parse the "card" JSON into a CardModel, 12012 forwards the raw
                // JSON, 1701 passes the result and its name, and 49374 passes the "pCardNumber"
                // extra.
                case 12011:
                    // Destination is selected
                    CardModel cardModel = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                    presenter.onDestinationCardSelected(cardModel);
                    break;
                case 12013:
                    // Source card is selected
                    CardModel cardModelSource = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                    presenter.onSourceCardSelected(cardModelSource);
                    break;
                case 12012:
                    presenter.onFavoriteSelected(data.getStringExtra("card"));
                    break;
                case 1701:
                    String card = data.getStringExtra("result");
                    String bankName = data.getStringExtra("resultName");
                    presenter.onCardNumberChanged(card, bankName);
                    break;
                case 49374:
                    presenter.onContactPicked(data.getStringExtra("pCardNumber"));
                    break;
            }
        }
    }

    protected void showHelp(String title, @StringRes int message) {
        // The help dialog is created on first use and reused afterwards with a new title and
        // message.
        if (helpDialog == null) {
            helpDialog = new MessageDialog(this);
        }
        helpDialog.setDialogTitle(title);
        helpDialog.setMessage(getString(message));
        helpDialog.showSnackBar();
    }

    private MessageDialog helpDialog;


    /**
     * Shows a bank logo for the card in a field, chosen from the first six digits of the text.
     */
    class BankLogoWatcher implements TextWatcher {
        ImageView logo;

        BankLogoWatcher(ImageView logo) {
            this.logo = logo;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String pan = FormatUtils.keepDigitsOnly(editable.toString());
            if (pan.length() >= 6) {
                pan = pan.substring(0, 6);
                // A field starting with the digits 123456 looks up a drawable named "bank123456";
                // getIdentifier returns 0 when no such drawable exists, and setImageResource(0)
                // clears the image.
                int drawableResourceId = getResources().getIdentifier("bank" + pan, "drawable", getPackageName());
                logo.setImageResource(drawableResourceId);
            } else {
                // With fewer than six digits, the logo is reset to a placeholder drawable.
                logo.setImageResource(R.drawable.transparent_radius);
            }
        }
    }

    /**
     * Runs on the Timer's thread, so each step is posted to the UI thread before it touches the
     * carousel.
     */
    class AutoScrollTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                try {
                    // The carousel wraps to the start when the next index would pass the last
                    // item, for example with 5 items and current item 4; any exception re-scrolls
                    // to the current item.
                    if (adapter.getItemCount() - 1 < rclBanks.getCurrentItem() + 1) {
                        rclBanks.smoothScrollToPosition(0);
                    } else {
                        rclBanks.smoothScrollToPosition(rclBanks.getCurrentItem() + 1);
                    }
                } catch (Exception e) {
                    rclBanks.smoothScrollToPosition(rclBanks.getCurrentItem());
                }
            });
        }
    }

    /**
     * Binds bank logos into the carousel, keeping a selectedIndex that chooses which bank a
     * position shows.
     */
    public class BankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int selectedIndex = -1;
        private final List<BankModel> banks;

        public BankAdapter(List<BankModel> banks) {
            this.banks = banks;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = getLayoutInflater().inflate(R.layout.bank_item, parent, false);
            return new BankViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The bound bank depends on the previous selection: starting from -1, position 0 gives
            // index 0; binding position 0 again moves to 1 (or wraps to 0 for one bank), since
            // updateSelection never keeps the same index twice in a row.
            updateSelection(position);

            BankViewHolder holder = (BankViewHolder) viewHolder;
            BankModel item = banks.get(selectedIndex);

            holder.bindBank(item);
        }


        private void updateSelection(int position) {
            // A position equal to the list size wraps to 0 unless 0 is already selected, in which
            // case the recursion moves on to the next position.
            if (position == banks.size()) {
                if (position != selectedIndex) {
                    selectedIndex = 0;
                } else updateSelection(position + 1);
            } else if (position != selectedIndex) {
                selectedIndex = position;
            } else {
                int p;
                if (position != 0)
                    p = position - 1;
                else
                    p = position + 1;
                updateSelection(p);
            }
        }

        @Override
        public int getItemCount() {
            return banks.size();
        }

        class BankViewHolder extends RecyclerView.ViewHolder {
            final View itemView;
            final ImageView logo;

            BankViewHolder(View itemView) {
                super(itemView);
                logo = itemView.findViewById(R.id.ImgBank);
                this.itemView = itemView;
            }

            void bindBank(BankModel bankModel) {
                // Picasso loads the logo URL asynchronously into the holder's image.
                Picasso.with(ZaltanoSelectCardActivity.this)
                        .load(bankModel.logoUrl)
                        .into(logo);
            }
        }

    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the given action and MIME type, with its result returned
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Null extras start the target with an empty intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
