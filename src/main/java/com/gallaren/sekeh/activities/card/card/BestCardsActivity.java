/*
 * Shows two lists of payment cards, the user's own cards and most-used destination cards, as tabs,
 * and passes user actions to presenters. cardPresenter and destCardPresenter fill the lists
 * through the CardSelectView and MostUsedView callbacks, and transactionPresenter handles the TSM
 * flows keyed by the TSM intent extra. A tap on a card either returns a result to the caller
 * (select mode) or opens an options menu whose callbacks go back to the presenters. The search
 * field re-filters both lists, and pull-to-refresh reloads the visible tab. The keyId and referer
 * values from a deep link are stored in the intent and resumed in onResume.
 */
package com.gallaren.sekeh.activities.card.card;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.adapter.CardAdapter;
import com.gallaren.sekeh.adapter.DestCardAdapter;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.dialogs.MenuBottomSheetDialog;
import com.gallaren.sekeh.dialogs.card.EditCardBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.LoadingDialog;

import menu.BottomSheetMenuItem;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import app.card.select2.CardActionListener;
import app.card.select2.CardListContract;
import app.card.select2.CardSelectPresenter;
import app.card.select2.CardSelectView;
import app.card.select2.MostUsedView;

import app.charity.extras.RequestParams;
import app.zaltano.PaymentAddressResponse;

public class BestCardsActivity extends AppCompatActivity implements CardSelectView, MostUsedView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_cards)
    Button btnMyCards;
    @BindView(R.id.dest_cards)
    Button btnDestCards;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.search)
    TextView edtSearch;
    @BindView(R.id.cardList)
    RecyclerView rclCards;
    @BindView(R.id.rclFavorites)
    RecyclerView rclFavorites;
    @BindView(R.id.noMessageLayout)
    View noMessageLayout;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe;
    /**
     * Drives the own-cards list (rclCards); constructed in onCreate from the CARD_PREFIX extra.
     */
    CardListContract cardPresenter;
    /**
     * Drives the most-used list (rclFavorites); its constructor starts loading at once.
     */
    CardListContract destCardPresenter;
    CardAdapter cardAdapter;
    DestCardAdapter destCardAdapter;
    /**
     * Created last in onCreate, so the fabAdd and onResume paths check it for null.
     */
    CardActionListener transactionPresenter;
    /**
     * Shared by showWait and dismissWait; dismissWait dereferences it without a null check, so
     * onCreate creates it before either presenter can call back.
     */
    Dialog progressDialog;


    /**
     * Returns -1 when the extra is absent; -1 matches no case in MostUsedCardPresenter's switch,
     * so the most-used button's enabled state is left alone.
     */
    private int getDestCardCode() {
        return getIntent().getIntExtra("codeDestinationCard", -1);
    }

    /**
     * Without a TSM extra, getTsmType returns 1702, so this is false and fabAdd falls back to
     * openNewCardScreen.
     */
    private boolean isAddCardAllowed() {
        return getTsmType() == 1700 || getTsmType() == 1701 || getTsmType() == 1703;
    }

    private boolean isSelectMode() {
        return getIntent().getBooleanExtra(RequestParams.ParamKey.SELECT.name(), false);
    }


    private void onCardSelected(CardModel card) {
        // Example: TSM=1700 in select mode gives true and the tap goes to transactionPresenter; a
        // missing TSM (1702) or a tap outside select mode goes to cardPresenter.selectCard
        // instead.
        boolean isTsmFlow = getTsmType() != 1702 && isSelectMode();

        if (!isTsmFlow) {
            cardPresenter.selectCard(card, isSelectMode());
        } else {
            transactionPresenter.onCardActionSelected(card, getTsmType());
        }
    }

    private void onMostUsedSelected(MostUsedModel most) {
        destCardPresenter.selectCard(most, isSelectMode());
    }


    private void showDeleteCardDialog(View.OnClickListener completion, View view) {
        // Confirming calls completion with a null view; the presenter's delete lambda does not use
        // the view.
        new DeleteDialog(this, "حذف", "آیا می خواهید این مورد را حذف کنید؟", v -> completion.onClick(null)).show();
    }

    private void showEditCardDialog(CardModel card, ItemClickListener<CardModel> completion, View view) {
        new EditCardBottomSheetDialog(card, completion).show(getSupportFragmentManager(), "");
    }

    private void onAddCardClicked(View view) {
        // Always requests action 1701, whatever TSM type the activity was started with.
        transactionPresenter.onActionSelected(1701);
    }

    private void showDeleteMostDialog(View.OnClickListener completion, View view) {
        new DeleteDialog(this, "حذف", "آیا می خواهید این مورد را حذف کنید؟", v -> completion.onClick(null)).show();
    }

    private void showEditMostDialog(MostUsedModel most, ItemClickListener<MostUsedModel> completion, View view) {
        new EditCardBottomSheetDialog(most, completion).show(getSupportFragmentManager(), "");
    }

    @Override
    public void showCards(List<CardModel> cardModels) {
        // On an empty result the old adapter and empty-state layout stay as they were; if no list
        // was ever shown, cardAdapter stays null and the filter and upsert callbacks below do
        // nothing.
        if (cardModels == null || cardModels.isEmpty())
            return;

        noMessageLayout.setVisibility(View.GONE);
        // A new adapter is built on every full load, which replaces any filtered view left in the
        // old one.
        cardAdapter = new CardAdapter(this.getApplicationContext(), cardModels);
        cardAdapter.setCardClickListener(this::onCardSelected);
        rclCards.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), RecyclerView.VERTICAL, false));
        rclCards.setAdapter(cardAdapter);
    }

    @Override
    public void showFilteredCards(List<CardModel> cardModels) {
        if (cardAdapter == null || cardModels == null)
            return;

        // Passes a copy so that later changes in the adapter do not touch the presenter's list.
        cardAdapter.setCards(new ArrayList<>(cardModels));
    }

    @Override
    public void showCard(CardModel cardModel) {
        if (cardAdapter == null || cardModel == null)
            return;

        cardAdapter.upsertCard(cardModel);
    }

    @Override
    public void clearMostUsed() {
        // Clears by switching to the destination tab through onViewClicked, which hides rclCards
        // and fabAdd.
        btnDestCards.callOnClick();
    }

    @Override
    public void setMostUsedVisible(boolean enabled) {
        btnDestCards.setEnabled(enabled);
    }

    @Override
    public void showMostUsedOptions(MostUsedModel mostUsedModel, View.OnClickListener completion, ItemClickListener<MostUsedModel> copyCallback) {
        MenuBottomSheetDialog menuDialog = new MenuBottomSheetDialog();
        menuDialog.addItem(new BottomSheetMenuItem.Builder()
                .setIcon(R.drawable.skh_delete_card)
                .setTitle("حذف")
                .setOnClickListener(v -> BestCardsActivity.this.showDeleteMostDialog(completion, v))
                .build()
        );
        menuDialog.addItem(new BottomSheetMenuItem.Builder()
                .setIcon(R.drawable.skh_edit_card)
                .setTitle("ویرایش")
                .setOnClickListener(v -> BestCardsActivity.this.showEditMostDialog(mostUsedModel, copyCallback, v))
                .build());
        menuDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMostUsed(List<MostUsedModel> mostUsed) {
        if (destCardAdapter == null || mostUsed == null)
            return;

        destCardAdapter.setItems(new ArrayList<>(mostUsed));
    }

    @Override
    public String getMostUsedTitle() {
        // The search text is used as the query for most-used loads as well.
        return getCardTitle();
    }

    @Override
    public void removeMostUsed(MostUsedModel mostUsedModel) {
        destCardAdapter.removeItem(mostUsedModel);
    }

    @Override
    public void returnWithBundle(Bundle result) {
        // A null bundle means cancel; the activity finishes in both cases.
        if (result != null) {
            Intent result_intent = new Intent();
            result_intent.putExtras(result);
            setResult(Activity.RESULT_OK, result_intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void dismissWait() {
        swipe.setRefreshing(false);
        progressDialog.dismiss();
    }

    @Override
    public void navigateTo(Class task, int code, Bundle bundle) {
        // Results come back through onActivityResult with this request code.
        Intent intent = new Intent(this, task);

        if (bundle != null)
            intent.putExtras(bundle);

        startActivityForResult(intent, code);
    }

    @Override
    public void showPaymentAddress(PaymentAddressResponse response) {
        SekehUtils.openUrl(this, response.getTransactionId());
    }

    @Override
    public void showCardOptions(CardModel cardModel, View.OnClickListener completion, ItemClickListener<CardModel> copyCallback) {
        MenuBottomSheetDialog menuDialog = new MenuBottomSheetDialog();
        menuDialog.addItem(new BottomSheetMenuItem.Builder()
                .setIcon(R.drawable.skh_delete_card)
                .setTitle("حذف")
                .setOnClickListener(v -> BestCardsActivity.this.showDeleteCardDialog(completion, v))
                .build()
        );
        menuDialog.addItem(new BottomSheetMenuItem.Builder()
                .setIcon(R.drawable.skh_edit_card)
                .setTitle("ویرایش")
                .setOnClickListener(v -> BestCardsActivity.this.showEditCardDialog(cardModel, copyCallback, v))
                .build());
        menuDialog.addItem(new BottomSheetMenuItem.Builder()
                .setIcon(R.drawable.skh_trans_zaltano)
                .setTitle(cardModel.hasTsmToken() ? "به روزرسانی کارت در سامانه شاپرک" : "افزودن کارت در سامانه شاپرک")
                .setOnClickListener(v -> BestCardsActivity.this.onAddCardClicked(v))
                .build()
        );
        menuDialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showMostUsedList(List<MostUsedModel> mostUsedList) {
        // Like showCards: an empty list leaves destCardAdapter null, and showMostUsed ignores
        // filter results until a non-empty load.
        if (mostUsedList == null || mostUsedList.isEmpty())
            return;

        noMessageLayout.setVisibility(View.GONE);
        // Taps go to onMostUsedSelected, which hands the item to destCardPresenter.selectCard.
        destCardAdapter = new DestCardAdapter(this.getApplicationContext(), mostUsedList, item -> onMostUsedSelected(item));
        rclFavorites.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), RecyclerView.VERTICAL, false));
        rclFavorites.setAdapter(destCardAdapter);
    }

    @Override
    public void showSnack(String msg, String caption, Runnable handler, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, caption, handler, type);
    }

    @Override
    public void onRefresh() {
        // The tab buttons switch which RecyclerView is visible, so a refresh reloads only the tab
        // on screen, filtered by the current search text.
        CardListContract current = rclCards.getVisibility() == View.VISIBLE ? cardPresenter : destCardPresenter;
        current.loadCards(true, getMostUsedTitle());
    }

    @Override
    public void showCardDetails(CardModel cardModel) {
        cardAdapter.removeCard(cardModel);
    }

    @Override
    public void setTitle(String txt) {
        txtTitle.setText(txt);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable retryAction) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, retryAction);
    }

    @Override
    public void showMsg(String txt, SnackMessageType type) {
        new BpSmartSnackBar(this).show(txt, type);
    }

    @Override
    public void showWait() {
        // Checked so that a refresh the user started is not restarted; the swipe spinner and the
        // loading dialog both show during any load.
        if(!swipe.isRefreshing())
            swipe.setRefreshing(true);

        // Rebuilt lazily in case showWait runs before onCreate has assigned it.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.show();
    }

    @Override
    public String getCardTitle() {
        return edtSearch.getText().toString();
    }

    /**
     * The default here is -1 and not 1702, so a missing extra is not a TSM request: without TSM,
     * this returns false while getTsmType returns 1702.
     */
    private boolean isTsmRequest() {
        return getIntent().getIntExtra(RequestParams.ParamKey.TSM.name(), -1) == 1703;
    }

    private int getTsmType() {
        return getIntent().getIntExtra(RequestParams.ParamKey.TSM.name(), 1702);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed child screens cause no reload.
        if (resultCode != Activity.RESULT_OK)
            return;

        // Request 1208 carrying a CARD extra starts action 1701 if the card is non-null, and
        // returns without reloading even when it is null; 1202, or 1208 without that extra,
        // reloads the own-cards list from the API.
        if (requestCode == 1208 && data != null && data.hasExtra(RequestParams.ParamKey.CARD.name())) {
            if (data.getSerializableExtra(RequestParams.ParamKey.CARD.name()) != null)
                transactionPresenter.onActionSelected(1701);
            return;
        }

        if (requestCode == 1202 || requestCode == 1208)
            cardPresenter.loadCards(true, getMostUsedTitle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cards);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Views must be bound before the presenters are built, because MostUsedCardPresenter's
        // constructor reads the search text and may toggle or click btnDestCards.
        ButterKnife.bind(this);
        progressDialog = new LoadingDialog(this);
        cardPresenter = new CardSelectPresenter(this, getIntent().getStringExtra(RequestParams.ParamKey.CARD_PREFIX.name()));
        destCardPresenter = new MostUsedCardPresenter(this, new AppStorage(this.getApplicationContext()), getDestCardCode());
        // Starts on the own-cards tab, with rclFavorites hidden and fabAdd shown.
        btnMyCards.callOnClick();
        swipe.setOnRefreshListener(this);

        edtSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Every edit re-filters both lists, whichever tab is visible.
            public void afterTextChanged(Editable s) {
                cardPresenter.filterCards(s.toString());
                destCardPresenter.filterCards(s.toString());
            }
        });

        // Built only after both list presenters, so the fab and onResume can meet a null value
        // before this line.
        transactionPresenter = new TsmCardPresenter(this, new AppStorage(this.getApplicationContext()), isTsmRequest());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            if (intent != null) {
                // Copies the keyId and referer query parameters from the new intent's data URI
                // into the activity's own intent, so that onResume, which runs next, can pick them
                // up; an intent with no data throws, which the catch swallows, and the stored
                // extras stay unchanged.
                String keyId = Uri.parse(intent.getData().toString()).getQueryParameter("keyId");
                getIntent().putExtra(RequestParams.ParamKey.KEYID.getValue(), keyId);
                String referer = Uri.parse(intent.getData().toString()).getQueryParameter("referer");
                getIntent().putExtra(RequestParams.ParamKey.REFERER.getValue(), referer);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            String keyId = getIntent().getStringExtra(RequestParams.ParamKey.KEYID.getValue());
            String referer = getIntent().getStringExtra(RequestParams.ParamKey.REFERER.getValue());
            // Without a referer there is no deep-link data to resume, so nothing is sent to the
            // presenter.
            if (referer == null || transactionPresenter == null) return;
            transactionPresenter.onCardDataReady(new AppStorage(getApplicationContext()).getTransactionId(), keyId, referer);
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.btn_back, R.id.my_cards, R.id.dest_cards, R.id.fabAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // When opened through a deep link (keyId present) and not for selection, back
                // opens HomeActivity without finishing this one; otherwise it just finishes.
                if (this.getIntent().hasExtra(RequestParams.ParamKey.KEYID.getValue()) && !isSelectMode())
                    startActivity(new Intent(this, HomeActivity.class));
                else
                    finish();
                break;
            case R.id.my_cards:
                btnMyCards.setSelected(true);
                btnDestCards.setSelected(false);
                rclCards.setVisibility(View.VISIBLE);
                rclFavorites.setVisibility(View.GONE);
                // The add button is offered only on the own-cards tab.
                fabAdd.show();
                break;
            case R.id.dest_cards:
                btnMyCards.setSelected(false);
                btnDestCards.setSelected(true);
                rclCards.setVisibility(View.GONE);
                rclFavorites.setVisibility(View.VISIBLE);
                fabAdd.hide();
                break;
            case R.id.fabAdd:
                // Example: TSM=1703 calls onActionSelected(1703); TSM absent (1702) or a presenter
                // not yet built opens the plain new-card screen.
                if (isAddCardAllowed() && transactionPresenter != null)
                    transactionPresenter.onActionSelected(getTsmType());
                else
                    cardPresenter.openNewCardScreen();
                break;
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and shows it through the text overload.
        showMsg(getString(messageId), type);
    }
}
