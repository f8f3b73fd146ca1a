/*
 * Shows the user's saved bank cards in three tabs and lets a caller pick one, or lets the user
 * inspect, edit and delete cards. The own-cards tab reads the local card table and fetches from
 * the server only when the table is empty. The source tab goes through CardTransferPresenter. The
 * destination tab uses most-used records filtered to the CARD type and cached in preferences as
 * JSON. On every resume, onResume reads the intent extras to set destinationCode, keyIdMode and
 * destCardMode, runs init to install the listeners, and then triggers the matching tab. Listeners,
 * server callbacks and onRefresh share state through fields such as cards, mostUsedCards, pan,
 * maskedPan, destCardMode and destinationCode.
 */
package com.gallaren.sekeh.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.LoadingDialog;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.bank.card.BankListLoader;
import app.zaltano.PaymentAddressResponse;
import app.charity.extras.RequestParams.ParamKey;
import card.transfer.CardTransferListener;
import card.transfer.CardTransferPresenter;
import card.transfer.CardTransferView;
import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.Disposable;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.latest.LatestTransactionActivity;
import com.gallaren.sekeh.adapter.CardAdapter;
import com.gallaren.sekeh.adapter.DestCardAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.card.GetTokenModel;
import com.gallaren.sekeh.model.card.RemoveCardModel;
import com.gallaren.sekeh.model.card.UpdateCardModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import me.grantland.widget.AutofitTextView;

/**
 * Pull-to-refresh calls onRefresh. The CardTransferPresenter built in onCreate calls back into
 * this class through the CardTransferView methods, such as showCardList, showWait, dismissWait and
 * showMsg.
 */
public class CardsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, CardTransferView {
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.cardList)
    RecyclerView       recyclerViewCardList;
    @BindView(R.id.noMessageLayout)
    View               noMessageLayout;
    @BindView(R.id.msg_no_data)
    TextView           msgNoData;
    @BindView(R.id.editTextTitle)
    EditText           editTextTitle;
    @BindView(R.id.editTextExprDate)
    TextView           editTextExprDate;
    /**
     * Save button of the edit sheet; its handler is installed in init.
     */
    @BindView(R.id.pay)
    RelativeLayout     pay;
    /**
     * Set to this activity in init, and used for preferences and the destination adapter, so it is
     * null until init has run.
     */
    Context            context;
    /**
     * DAO for locally stored cards: getCards feeds the own-cards tab and getAllCards feeds the
     * source tab.
     */
    CardDao            cardManager;
    /**
     * Receives source-card requests (refresh, load by keyId, add) and answers through the
     * CardTransferView callbacks.
     */
    CardTransferListener presenter;

    @BindView(R.id.DeviceBottomSheet)
    NestedScrollView       DeviceBottomSheet;
    /**
     * Drives DeviceBottomSheet, the action sheet with inquiry, edit and delete for a tapped card;
     * init makes it hideable and starts it hidden.
     */
    private BottomSheetBehavior deviceBottomSheetBehavior;
    @BindView(R.id.DeviceBottomSheet2)
    NestedScrollView       DeviceBottomSheet2;
    /**
     * Drives DeviceBottomSheet2, the edit sheet with the title field, expiry field, default switch
     * and save button.
     */
    private BottomSheetBehavior deviceBottomSheetBehavior2;
    @BindView(R.id.layoutDefult)
    RelativeLayout         layoutDefult;
    /**
     * Dim layer behind the sheets; its visibility follows the sheet callbacks set up in init.
     */
    @BindView(R.id.filter)
    RelativeLayout         filter;
    @BindView(R.id.fabAdd)
    FloatingActionButton   fabAdd;
    @BindView(R.id.del)
    LinearLayout           del;
    @BindView(R.id.edit)
    LinearLayout           edit;
    @BindView(R.id.imageViewBankLogo)
    ImageView              imageViewBankLogo;
    @BindView(R.id.textViewCardNumber)
    AutofitTextView        textViewCardNumber;
    @BindView(R.id.main_title)
    TextView               textViewTitle;
    @BindView(R.id.textViewTitle)
    TextView               cardTitle;
    @BindView(R.id.textViewBankName)
    TextView               textViewBankName;
    @BindView(R.id.my_cards)
    Button                 myCards;
    @BindView(R.id.dest_cards)
    Button                 destCards;
    @BindView(R.id.source_transfer_cards)
    Button                 sourceTransferCards;
    @BindView(R.id.switchDefult)
    SwitchCompat           switchDefult;
    @BindView(R.id.inquiry)
    LinearLayout           inquiry;
    /**
     * Overlay that holds the expiry wheels; openDatePicker shows it, and OK, cancel and back make
     * it invisible.
     */
    @BindView(R.id.dialog1)
    LinearLayout           dialog1;
    @BindView(R.id.textExp)
    TextView               textExp;
    Gson                   gson;
    /**
     * defaultCardDialog is reused for both the default-card confirmation and the destination
     * delete confirmation. Each click handler dismisses the dialog through these fields.
     */
    Dialog                 defaultCardDialog, deleteDialog;
    CardAdapter            cardAdapter;
    DestCardAdapter        destCardAdapter;
    /**
     * Details of the card last opened in the action sheet, copied in showCardDetails and read
     * later by the edit sheet, the delete action and the save button.
     */
    String bankName, maskedPan, pan, title, type;
    /**
     * expDateRaw is the card's stored expiry without a slash, for example 0312 shown as 03/12;
     * newTitle is the edited title sent for a destination card.
     */
    String expDateRaw, newTitle;
    /**
     * Id of the most-used record last tapped, sent by the save button when a destination card is
     * edited.
     */
    int selectedId;
    @BindView(R.id.cardLayout)
    RelativeLayout cardLayout;
    /**
     * CALLER extra read in onResume; when keyIdMode is false, fabAdd uses SOURCE_CARD_NUMBER if
     * this is null and SOURCE_TSM otherwise.
     */
    private String caller;
    /**
     * Full value of the destination card being edited, set in showEditDestCard and sent by the
     * save button.
     */
    String cardNumber;
    String expDate       = "";
    /**
     * baseYear and baseMonth anchor the wheel index computed in openDatePicker; pickedYear and
     * pickedMonth hold the wheel choices that onPickerOk turns into YY/MM.
     */
    String baseYear      = "1397";
    String baseMonth     = "01";
    /**
     * Set when the edit sheet replaces the action sheet, so the hide callback of the action sheet
     * leaves the dim filter visible.
     */
    boolean filterShown     = false;
    /**
     * True while the expiry overlay is open, so back closes the overlay and restores the edit
     * sheet instead of leaving the screen.
     */
    boolean datePickerShown = false;
    String  pickedYear      = "1397";
    String  pickedMonth     = "01";
    /**
     * Last list given to showCardList; the search box always filters this full list, so deleting
     * characters widens the result again.
     */
    ArrayList<CardModel> cards = new ArrayList<>();
    boolean selectMode = false;
    /**
     * Year and month taken from the expiry field text split at the slash; an empty field leaves
     * the previous values in place.
     */
    String[] expDateParts = new String[2];
    @BindView(R.id.layer_btn_select_card)
    LinearLayout     layer_btn_select_card;
    @BindView(R.id.btn_back)
    ImageButton      imageViewBack;
    BpSnackBar       snackBar     = new BpSnackBar(this);
    /**
     * One instance is reused for every own-card edit: the save button overwrites its fields and
     * sends it.
     */
    CardModel        newCard      = new CardModel();
    /**
     * Destination cards: most-used records with every non-CARD type removed, taken from the server
     * or from the favorites cache.
     */
    ArrayList<MostUsedModel> mostUsedCards = new ArrayList<>();
    /**
     * True while the destination tab is active. It selects the branch taken by onRefresh, the
     * search filter, the save button and the edit handlers.
     */
    private boolean         destCardMode      = false;
    private boolean         defaultCardChecked = false;
    /**
     * Mode of the screen: -1 is own cards and 3 is the source tab, while 1, 2 and 4 come from the
     * codeDestinationCard extra. init uses it to enable tabs, and onRefresh uses it to pick what
     * to reload.
     */
    int                     destinationCode   = -1;
    /**
     * Set when a keyId arrives or when no codeDestinationCard extra is given. When it is false,
     * resetTabSelection disables the own and destination tabs, and fabAdd picks a source parameter
     * name.
     */
    boolean                 keyIdMode         = false;
    @BindView(R.id.layoutNFC)
    RelativeLayout layoutNFC;
    /**
     * Created on the main thread during construction; onResume posts the own-cards click through
     * it 20 ms later when the mode is 1.
     */
    final Handler    handler      = new Handler();
    @BindView(R.id.imageViewAdd)
    ImageView        imageViewAdd;
    @BindView(R.id.search)
    EditText         search;

    /**
     * Makes onResume click the source tab automatically only once per activity instance.
     */
    private boolean          sourceClicked = false;
    /**
     * Loading dialog created in onCreate; network callbacks show it on start and dismiss or hide
     * it when the request completes.
     */
    private Dialog waitDialog;
    /**
     * Created in init and used for the success messages after remove and update.
     */
    private SekehDialog sekehDialog;

    /**
     * The confirm handler calls removeCard with the pan and then dismisses the dialog through the
     * deleteDialog field.
     */
    public void showDeleteCardDialog(String pan) {
        deleteDialog = new DeleteDialog(this, "آیا مطمئن هستید که این کارت را می خواهید حذف کنید؟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCard(pan);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Same confirmation for a destination card, reusing the defaultCardDialog field; confirming
     * sends removeMostUsed with the record id.
     */
    public void showDeleteMostUsedDialog(int id) {
        defaultCardDialog = new DeleteDialog(this, "آیا مطمئن هستید که این کارت را می خواهید حذف کنید؟", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMostUsed(id);
                defaultCardDialog.dismiss();
            }
        });
        defaultCardDialog.show();
    }

    /**
     * Runs the own-cards tab listener; onResume posts this for mode 1.
     */
    private void clickMyCards() {
        myCards.callOnClick();
    }

    /**
     * Secondary adapter listener: args[0] must be a CardModel, and a new token is requested for
     * it. The adapter receives false.
     */
    private boolean onCardTokenRequest(Object[] args) {
        getCardToken((CardModel) args[0]);
        return false;
    }

    /**
     * Primary adapter listener: leaves destination mode and asks for confirmation before deleting
     * the card whose pan is in args[0].
     */
    private boolean onRemoveCardRequest(Object[] args) {
        destCardMode = false;
        showDeleteCardDialog(((CardModel) args[0]).getPan());
        return false;
    }

    private static void onCardCallback(CardModel cardModel) {
    }

    @Override
    public void showItems(List cards) {
    }

    /**
     * Only builds the view, the loading dialog, the presenter, the DAO and a first adapter; tabs
     * and listeners are set up by init, which runs from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_new);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fills every @BindView field; no bound view may be used before this line.
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);
        presenter = new CardTransferPresenter(this, new BankListLoader(new AppStorage(getApplicationContext())));
        cardManager = AppDatabaseHolder.getDatabase().cardDao();
        // First adapter over the local cards; showCardList replaces it each time a list is drawn.
        cardAdapter = new CardAdapter(this.getApplicationContext(), cardManager.getCards());
    }

    @Override
    public void setDestinationCard(String pan) {
    }

    /**
     * Reloads the current mode. Destination mode refetches most-used records and redraws the tab;
     * modes -1, 2 and 4 go through loadCards; mode 3 asks the presenter. Mode 1 matches no branch
     * and reloads nothing.
     */
    @Override
    public void onRefresh() {
        noMessageLayout.setVisibility(View.GONE);
        swipeContainer.setRefreshing(true);
        if (destCardMode) {
            loadMostUsedCards();
            // Redraws at once from the current mostUsedCards; a successful response with data
            // clicks the tab again with the new list.
            destCards.performClick();
        } else if (destinationCode == 4 || destinationCode == 2 || destinationCode == -1)
            loadCards();
        else if (destinationCode == 3)
            presenter.refreshCards(keyIdMode, ParamKey.CARD_NUMBER.name());
        // Cleared as soon as the requests have been started; each callback also clears it if it is
        // still set.
        swipeContainer.setRefreshing(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Deletes the card on the server, then from the local table, and returns to the own-cards tab.
     * The last argument is true unless destinationCode is 2.
     */
    private void removeCard(final String pan) {
        RemoveCardModel removeCardModel = new RemoveCardModel(pan);
        new ApiCaller<Boolean>().removeCard(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {

                // Clicking the dim filter hides both sheets before the list is redrawn.
                filter.performClick();
                // The row is looked up by pan and deleted locally, so loadCards shows the
                // remaining rows; when none remain, loadCards fetches from the server.
                CardModel model = AppDatabaseHolder.getDatabase().cardDao().findByName(pan);
                AppDatabaseHolder.getDatabase().cardDao().deleteCard(model);
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                sekehDialog.showBpSnackBarSuccess("عملیات با موفقیت انجام شد.").show(getSupportFragmentManager(), "");
                loadCards();
                // Also dismisses the wait dialog and runs the own-cards listener, which draws the
                // list once more.
                selectMyCardsTab();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                SekehUtils.showErrorDialog(CardsActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
            }

            @Override
            public void onStart() {
                if (waitDialog != null)
                    waitDialog.show();
            }
        }, removeCardModel.request, destinationCode != 2);
    }

    /**
     * Removes most used record from server
     */
    private void removeMostUsed(final int id) {
        // The delete request carries only the record id.
        GenericRequestModel<MostUsedModel> request = new GenericRequestModel<>();
        request.commandParams = new MostUsedModel(id);
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
                                                       @Override
                                                       public void onSubscribe(Disposable d) {
                                                           if (waitDialog != null)
                                                               waitDialog.show();
                                                       }

                                                       @Override
                                                       public void onSuccess(GenericResponseModel result) {
                                                           // With destCardMode set, onRefresh fetches the
                                                           // destination list again.
                                                           waitDialog.dismiss();
                                                           onRefresh();
                                                       }

                                                       @Override
                                                       public void onError(ExceptionModel exception) {
                                                           waitDialog.dismiss();
                                                           // Error code 516 drops the record from the in-memory
                                                           // list only; any other error shows the first server
                                                           // message as a warning.
                                                           if (exception.code == 516)
                                                               removeMostUsedLocal(id);
                                                           else
                                                               snackBar.showBpSnackbarWarning(exception.messages.get(0));
                                                       }
                                                   }, request, GenericResponseModel.class,
                ServiceEndpoint.removeMostUsageValue.getValue());
    }

    /**
     * Removes the record from the most used favorite list
     */
    private void removeMostUsedLocal(int id) {
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException; every entry with a matching id is removed.
        Iterator<MostUsedModel> iterator = mostUsedCards.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().id == id)
                iterator.remove();
        }
    }

    /**
     * Requests a token for the card's pan, stores the token and its expiry on the card, and writes
     * the card to the local table. On failure the error dialog offers a retry that sends the
     * request again.
     */
    private void getCardToken(final CardModel card) {
        GetTokenModel getTokenModel = new GetTokenModel(card.pan);
        new ApiCaller<GetTokenModel.GetTokenResponse>().getToken(new ApiCallback<GetTokenModel.GetTokenResponse>() {
            @Override
            public void onSuccess(GetTokenModel.GetTokenResponse result) {
                waitDialog.dismiss();
                card.token = result.token;
                card.tokenExprDate = result.expDate;
                cardManager.updateCard(card);
                // Reads every card back from the table so the adapter holds the updated token.
                cardAdapter.replaceCards(cardManager.getCards());
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                SekehUtils.showErrorDialog(CardsActivity.this, exceptionModel, getSupportFragmentManager(), false,
                    () -> retryGetToken(card));
                waitDialog.dismiss();
            }

            @Override
            public void onStart() {
                waitDialog.show();
            }
        }, getTokenModel.request);
    }

    /**
     * Shows local cards when any are stored; otherwise fetches the list from the server, stores
     * it, and shows it. For example, with 3 stored cards no request is sent; with 0, the response
     * is inserted and then read back from the table.
     */
    private void loadCards() {
        if (cardManager.getCards().size() > 0)
            showCardList(cardManager.getCards(), false);
        else {
            GeneralRequestModel request = new GeneralRequestModel();
            new ApiClient<GetCardsModel.GetCardResponse>().
                send(new RequestCallback<GetCardsModel.GetCardResponse>() {
                         @Override
                         public void onSubscribe(Disposable disposable) {
                             waitDialog.show();
                         }

                         @Override
                         public void onSuccess(GetCardsModel.GetCardResponse getCardResponse) {
                             // Stored before the empty check, so an empty response stores nothing
                             // and shows the no-card message.
                             cardManager.insertAll(getCardResponse.cards);
                             if (getCardResponse.cards.isEmpty()) {
                                 noMessageLayout.setVisibility(View.VISIBLE);
                                 msgNoData.setText(R.string.not_card_exist);
                             }
                             // Records in preferences that the full card list has been fetched
                             // from the server.
                             AppPreferences.setGetAllCardCalled(getApplicationContext(), true);
                             if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
                             if (swipeContainer.isRefreshing())
                                 swipeContainer.setRefreshing(false);
                             waitDialog.dismiss();
                             if (cardAdapter != null) {
                                 // Only runs when an adapter already exists; showCardList then
                                 // replaces it again with one over the table contents.
                                 cardAdapter = new CardAdapter(getApplicationContext(), getCardResponse.cards);
                                 cardAdapter.notifyDataSetChanged();
                                 showCardList(cardManager.getCards(),false);
                             }
                         }

                         @Override
                         public void onError(ExceptionModel exceptionModel) {
                             try {
                                 // The retry action repeats loadCards; if the error dialog cannot
                                 // be shown, the empty view is shown instead.
                                 SekehUtils.showErrorDialog(CardsActivity.this, exceptionModel, getSupportFragmentManager(), false,
                                     () -> retry());
                             } catch (Exception e) {
                                 noMessageLayout.setVisibility(View.VISIBLE);
                             }
                             if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
                             if (swipeContainer.isRefreshing())
                                 swipeContainer.setRefreshing(false);
                         }
                     }, request, GetCardsModel.GetCardResponse.class,
                    ServiceEndpoint.GetCard.getValue());
        }
    }

    /**
     * Fetches most-used records. With non-empty data it caches the whole response as JSON, drops
     * non-card records, and redraws the destination tab. An empty response changes neither the
     * cache nor the list.
     */
    private void loadMostUsedCards() {
        GeneralRequestModel request = new GeneralRequestModel();

        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // No loading dialog during pull-to-refresh, because the refresh spinner already
                // shows progress.
                if (waitDialog != null && !swipeContainer.isRefreshing())
                    waitDialog.show();
            }

            @Override
            public void onSuccess(GenericResponseModel result) {
                if (waitDialog != null)
                    waitDialog.hide();
                if (swipeContainer.isRefreshing())
                    swipeContainer.setRefreshing(false);
                if (result.data.size() != 0) {
                    // Cached before filtering, so the stored JSON keeps every record type; the
                    // destination tab filters again whenever it reads the cache.
                    AppPreferences.setFavorites(context, new Gson().toJson(result));
                    removeNonCardItems(result.data);

                    mostUsedCards = (ArrayList<MostUsedModel>) result.data;
                    // Runs the destination listener again, which reads the cache just written and
                    // builds a new adapter.
                    destCards.callOnClick();
                }
            }

            @Override
            public void onError(ExceptionModel exception) {
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                if (swipeContainer.isRefreshing())
                    swipeContainer.setRefreshing(false);
                SekehUtils.showErrorDialog(CardsActivity.this, exception, getSupportFragmentManager(), false, null);
            }
        }, request, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
    }

    /**
     * Marks only the own-cards tab as selected and runs its listener; it also dismisses the wait
     * dialog, since callers reach it at the end of a request.
     */
    private void selectMyCardsTab() {
        dismissWait();
        destCards.setSelected(false);
        sourceTransferCards.setSelected(false);
        myCards.setSelected(true);
        myCards.performClick();
    }

    /**
     * Keeps records whose lowercased title or whose value contains the query. A null list gives an
     * empty result, and an empty query keeps every record.
     */
    private ArrayList<MostUsedModel> filterMostUsed(ArrayList<MostUsedModel> cards, String query) {
        ArrayList<MostUsedModel> filteredList = new ArrayList<>();
        if (cards != null) {
            for (int i = 0, cardsSize = cards.size(); i < cardsSize; i++) {
                if (cards.get(i).getTitle().toLowerCase().contains(query) || cards.get(i).getValue().contains(query))
                    filteredList.add(cards.get(i));
            }
        }
        return filteredList;
    }

    /**
     * Same filter for own and source cards: the query is compared with the title in lower case and
     * with the masked pan as stored. For example, the query 12 keeps a card whose masked pan
     * contains 12.
     */
    private ArrayList<CardModel> filterCards(ArrayList<CardModel> cards, String query) {
        ArrayList<CardModel> filteredList = new ArrayList<>();
        for (int i = 0, cardsSize = cards.size(); i < cardsSize; i++) {
            if (cards.get(i).getTitle().toLowerCase().contains(query) || cards.get(i).getMaskedPan().contains(query)) {
                filteredList.add(cards.get(i));
            }
        }
        int size = filteredList.size();
        return filteredList;
    }

    /**
     * Marks the own-cards tab as selected, then shows local cards or fetches them when none are
     * stored.
     */
    private void initMyCards() {
        selectMyCardsTab();
        if (cardManager.getCards().size() == 0)
            loadCards();
        else
            showCardList(cardManager.getCards(), false);

    }

    /**
     * Runs on every resume after destinationCode is known. It enables tabs for the mode, sets up
     * both sheets, the text watchers and the click listeners, and creates sekehDialog and context,
     * which other methods need.
     */
    private void init() {
        gson = new Gson();
        context = this;
        sekehDialog = new SekehDialog(this);
        // Mode 2 enables only the destination tab and mode 4 enables both own and destination
        // tabs, each as a selection mode. Mode 1 enables only the own-cards tab, and mode 3 hides
        // NFC and moves to the source tab.
        if (destinationCode == 2) {
            layer_btn_select_card.setVisibility(View.VISIBLE);
            selectMode = true;
            sourceTransferCards.setEnabled(false);
            myCards.setEnabled(false);
        } else if (destinationCode == 3) {
            layoutNFC.setVisibility(View.GONE);
            layer_btn_select_card.setVisibility(View.VISIBLE);
            resetTabSelection();
        } else if (destinationCode == 1) {
            sourceTransferCards.setEnabled(false);
            destCards.setEnabled(false);
        } else if (destinationCode == 4) {
            layer_btn_select_card.setVisibility(View.VISIBLE);
            selectMode = true;
            sourceTransferCards.setEnabled(false);
        }
        // Pull-to-refresh runs onRefresh.
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        // When the action sheet hides, the dim filter goes too, unless filterShown says the edit
        // sheet has taken its place.
        deviceBottomSheetBehavior = BottomSheetBehavior.from(DeviceBottomSheet);
        deviceBottomSheetBehavior.setHideable(true);
        deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        deviceBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    if (!filterShown)
                        filter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // Both fields start with the unfocused background; focusing the title gives it the active
        // one and resets the expiry field.
        editTextTitle.setBackgroundResource(R.drawable.edit_text_final);
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_final);
        editTextTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editTextTitle.setBackgroundResource(R.drawable.edit_box);
                editTextExprDate.setBackgroundResource(R.drawable.edit_text_final);
            }
        });
        // The dim filter follows the edit sheet: it is visible in every state except hidden, and
        // hiding the sheet also clears filterShown.
        deviceBottomSheetBehavior2 = BottomSheetBehavior.from(DeviceBottomSheet2);
        deviceBottomSheetBehavior2.setHideable(true);
        deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
        deviceBottomSheetBehavior2.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    filter.setVisibility(View.GONE);
                    filterShown = false;
                } else
                    filter.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

//        init expiration date picker
        editTextExprDate.setOnClickListener(v -> {
            // The edit sheet view is hidden while the expiry overlay is open; OK, cancel and back
            // make it visible again.
            DeviceBottomSheet2.setVisibility(View.GONE);
            openDatePicker();
        });

        // In own-card mode, fills newCard from the fields and sends updateCard. In destination
        // mode, sends the edited title with type CARD for the record in selectedId and the value
        // in cardNumber.
        pay.setOnClickListener(v -> {
            if (!destCardMode) {
                newCard.cardAuthenticateData = new CardAuthenticateData();
                newCard.maskedPan = maskedPan;
                newCard.pan = pan;
                // The slash is stripped, so 03/12 is sent as 0312, the same form in which
                // expDateRaw is read back.
                newCard.cardAuthenticateData.expDate = editTextExprDate.getText().toString().replace("/", "");
                newCard.setTitle(Objects.requireNonNull(editTextTitle.getText()).toString());
                newCard.defaultCard = switchDefult.isChecked();
                updateCard(newCard);
            } else {
                newTitle = editTextTitle.getText().toString();
                type = MostUsedType.CARD.name();
                updateMostUsed(new MostUsedModel(selectedId, newTitle, type, cardNumber));
            }
        });
        // Filters after each change: own or source cards come from cards and destination cards
        // from mostUsedCards, each time from the full list.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!destCardMode) {
                    if (cards != null) {
                        try {
                            // Any exception while filtering is ignored, and the adapter keeps its
                            // previous items.
                            cardAdapter.setCards(filterCards(cards, search.getText().toString().trim()));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    if (mostUsedCards != null) {
                        destCardAdapter.setItems(filterMostUsed(mostUsedCards, search.getText().toString().trim()));
                    }
                }
            }
        });

        // Tapping the dim layer closes both sheets.
        filter.setOnClickListener(v -> {
            deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
            filter.setVisibility(View.GONE);
        });

        // Copies the typed title onto the card preview as it changes.
        editTextTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                cardTitle.setText(Objects.requireNonNull(editTextTitle.getText()).toString());
            }
        });
        // Copies the expiry text onto the card preview, including text written by onPickerOk and
        // onEditCardClick.
        editTextExprDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                textExp.setText(editTextExprDate.getText().toString());
            }
        });
        // Leaves with RESULT_CANCELED, so a caller waiting for a card receives none.
        imageViewBack.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        textViewTitle.setText(getString(R.string.drawer_cards));
        textViewTitle.setGravity(Gravity.RIGHT);
        // Opens card entry; addCardLauncher refreshes the list when it returns RESULT_OK.
        imageViewAdd.setOnClickListener(v -> addCardLauncher.launch(new Intent(this, NewCardActivity.class)));
        // Outside the source tab, switches to mode 4 and opens card entry. In the source tab, asks
        // the presenter to add a card when a public key is stored, and otherwise refreshes source
        // cards.
        fabAdd.setOnClickListener(v -> {
            destCardMode = false;
            if (destinationCode != 3) {
                destinationCode = 4;
                addCardLauncher.launch(new Intent(this, NewCardActivity.class));
                this.overridePendingTransition(R.anim.bottom_up, R.anim.no_anim);
            } else {
                // CARD_NUMBER in keyId mode; otherwise SOURCE_CARD_NUMBER without a caller and
                // SOURCE_TSM with one.
                String paramName = ParamKey.CARD_NUMBER.name();
                if (!keyIdMode && caller == null)
                    paramName = ParamKey.SOURCE_CARD_NUMBER.name();
                else if (!keyIdMode && caller != null)
                    paramName = ParamKey.SOURCE_TSM.name();
                if (!TextUtils.isEmpty(AppPreferences.getPublicKey(this)))
                    presenter.addCard(paramName);
                else
                    presenter.refreshCards(false, ParamKey.CARD_NUMBER.name());
            }
        });
        // Source tab: selects itself, leaves destination mode, clears the search, and loads or
        // redraws source cards before setting mode 3.
        sourceTransferCards.setOnClickListener(v -> {
            resetTabSelection();
            sourceTransferCards.setSelected(true);
            destCardMode = false;
            SekehUtils.hideKeyboard(CardsActivity.this, v);
            if (!search.getText().toString().isEmpty())
                search.setText("");
            cardManager = AppDatabaseHolder.getDatabase().cardDao();
            // With cards and a key, the list is drawn. With no key, the presenter refreshes
            // whether or not cards are stored. With a key but no cards, nothing is requested here.
            if (cardManager.getAllCards().size() != 0 && !TextUtils.isEmpty(AppPreferences.getPublicKey(CardsActivity.this)))
                showCardList(cardManager.getAllCards(), true);
            else if (cardManager.getAllCards().size() != 0 || TextUtils.isEmpty(AppPreferences.getPublicKey(CardsActivity.this)))
                presenter.refreshCards(false, ParamKey.CARD_NUMBER.name());
            // Runs whatever branch was taken above, and shows the empty message when the table is
            // empty or no key is stored.
            showCardList();
            destinationCode = 3;
            layoutNFC.setVisibility(View.GONE);
            fabAdd.show();
        });
        // Own-cards tab: empties the destination adapter, shows the NFC layout, and shows local
        // cards or fetches them. In mode 2 an empty table is not fetched.
        myCards.setOnClickListener(v -> {
            if (destCardAdapter != null) {
                destCardAdapter.setItems(new ArrayList<>());
            }
            layoutNFC.setVisibility(View.VISIBLE);
            sourceTransferCards.setSelected(false);
            destCards.setSelected(false);
            myCards.setSelected(true);
            destCardMode = false;
            SekehUtils.hideKeyboard(CardsActivity.this, v);
            if (!search.getText().toString().isEmpty()) search.setText("");
            if (cardManager.getCards().size() != 0)
                showCardList(cardManager.getCards(), false);
            else if (cardManager.getCards().size() == 0 && destinationCode != 2) {
                loadCards();
            }
            // Set after loading, so later refreshes follow the own-cards branch of onRefresh.
            destinationCode = -1;
            fabAdd.show();
        });
        // Destination tab: reads most-used records from the favorites cache, or requests them when
        // the cache is empty. It keeps only CARD records, shows them with a new adapter, and hides
        // fabAdd.
        destCards.setOnClickListener(v -> {
            if (cardAdapter != null)
                cardAdapter.setCards(new ArrayList<>());
            destCards.setSelected(true);
            myCards.setSelected(false);
            sourceTransferCards.setSelected(false);
            if (!search.getText().toString().isEmpty())
                search.setText("");

            SekehUtils.hideKeyboard(CardsActivity.this, v);
            // With an empty cache the request runs on its own; this pass draws the current
            // mostUsedCards, and a successful response with data clicks this tab again.
            if (AppPreferences.getFavorites(context).equals(""))
                loadMostUsedCards();
            else {
                // MostUsedTypeToken gives Gson the full generic type, so the data items are built
                // as MostUsedModel objects.
                GenericResponseModel<MostUsedModel> listData = new Gson().fromJson(AppPreferences.getFavorites(context),
                    new MostUsedTypeToken().getType());
                if (listData != null && listData.data != null) {
                    removeNonCardItems(listData.data);
                    mostUsedCards = (ArrayList<MostUsedModel>) listData.data;
                }
            }
            noMessageLayout.setVisibility(View.GONE);
            destCardMode = true;
            DeviceBottomSheet.setVisibility(View.VISIBLE);
            fabAdd.hide();
            destCardAdapter = new DestCardAdapter(context, mostUsedCards, this::onDestCardSelected);

            if (destCardAdapter.getItemCount() == 0) {
                noMessageLayout.setVisibility(View.VISIBLE);

            } else
                noMessageLayout.setVisibility(View.GONE);
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerViewCardList.setLayoutManager(llm);
            // getItemDecorationAt(0) throws when no decoration exists yet, so the spacing
            // decoration is added only once across redraws.
            try {
                recyclerViewCardList.getItemDecorationAt(0);
            } catch (Exception ex) {
                VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.pageTopMargin12));
                recyclerViewCardList.addItemDecoration(verticalSpaceItemDecoration);
            }
            recyclerViewCardList.setAdapter(destCardAdapter);
        });
        // Turning the switch on outside mode 3 asks for confirmation; confirming keeps it on, and
        // the other button turns it off. A dialog is built on every change but shown only when the
        // switch is on.
        switchDefult.setOnCheckedChangeListener((buttonView, isChecked) -> {
            defaultCardDialog = new DeleteDialog(this,
                getString(R.string.default_card),
                getString(R.string.default_card_faq),
                v -> {
                    defaultCardDialog.hide();
                    defaultCardDialog.dismiss();
                    // Setting the switch to the state it already has fires no change callback, so
                    // confirming does not open the dialog again.
                    switchDefult.setChecked(true);
                    defaultCardChecked = true;
                },
                v -> {
                    defaultCardDialog.hide();
                    defaultCardDialog.dismiss();
                    // Turning it off fires the listener again, which builds a dialog but does not
                    // show it because the switch is now off.
                    switchDefult.setChecked(false);
                    defaultCardChecked = false;
                });
            if (switchDefult.isChecked() && destinationCode != 3)
                defaultCardDialog.show();
        });
    }

    /**
     * Enables and selects the source tab and deselects the others; outside keyId mode the own and
     * destination tabs are also disabled.
     */
    private void resetTabSelection() {
        if (!keyIdMode) {
            destCards.setEnabled(false);
            myCards.setEnabled(false);
        }
        myCards.setSelected(false);
        destCards.setSelected(false);
        sourceTransferCards.setEnabled(true);
        sourceTransferCards.setSelected(true);
    }

    /**
     * Presenter callback: shows stored cards as a source list only when both cards and a public
     * key exist; otherwise it shows an empty list with the no-data message.
     */
    @Override
    public void showCardList() {
        resetTabSelection();
        if (cardManager.getAllCards().size() != 0 && !TextUtils.isEmpty(AppPreferences.getPublicKey(CardsActivity.this)))
            showCardList(cardManager.getAllCards(), true);
        else {
            showCardList(new ArrayList<CardModel>(), true);
            noMessageLayout.setVisibility(View.VISIBLE);
            msgNoData.setText(R.string.no_data_to_show);
        }
    }

    /**
     * Sends the edited title, type and value for the record id. On success it closes the edit
     * sheet, refreshes through onRefresh, and shows a success message; on failure it sets
     * RESULT_CANCELED.
     */
    private void updateMostUsed(MostUsedModel mostUsedModel) {
        GenericRequestModel<MostUsedModel> request = new GenericRequestModel<>();
        request.commandParams = new MostUsedModel(mostUsedModel.id, mostUsedModel.title, mostUsedModel.getType().name(), mostUsedModel.value);
        request.commandParams.title = mostUsedModel.title;
        request.commandParams.setType(mostUsedModel.getType());
        request.commandParams.value = mostUsedModel.value;
        request.commandParams.id = mostUsedModel.id;
        new ApiClient<GenericResponseModel>().send(new RequestCallback<GenericResponseModel>() {
                                                       @Override
                                                       public void onSubscribe(Disposable d) {

                                                       }

                                                       @Override
                                                       public void onSuccess(GenericResponseModel result) {
                                                           waitDialog.dismiss();
                                                           filter.setVisibility(View.GONE);
                                                           deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                                                           onRefresh();
                                                           sekehDialog.showBpSnackBarSuccess("عملیات با موفقیت انجام شد.").show(getSupportFragmentManager(), "");
                                                       }

                                                       @Override
                                                       public void onError(ExceptionModel exceptionModel) {
                                                           SekehUtils.showErrorDialog(CardsActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                                                           waitDialog.dismiss();
                                                           CardsActivity.this.setResult(RESULT_CANCELED);
                                                       }
                                                   },
            request, GenericResponseModel.class, ServiceEndpoint.updateMostUsageValue.getValue());
    }

    /**
     * Removes every record whose type is not CARD, changing the caller's list in place. A null
     * list is ignored, and an exception during removal, such as from a list without remove
     * support, ends the loop and is ignored.
     */
    private static void removeNonCardItems(List<MostUsedModel> models) {
        if (models != null) {
            try {
                Iterator<MostUsedModel> iterator = models.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getType() != MostUsedType.CARD)
                        iterator.remove();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends the edited card. On success, mode 3 asks the presenter for source cards; every other
     * mode clears the local table first, so loadCards has to fetch the list from the server.
     */
    private void updateCard(CardModel newCard) {
        UpdateCardModel model = new UpdateCardModel(newCard);
        ApiCaller<Boolean> caller = new ApiCaller<>();
        caller.updateCard(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                waitDialog.hide();
                filter.setVisibility(View.GONE);
                deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                destCardMode = false;
                if (destinationCode == 3)
                    presenter.refreshCards(keyIdMode, ParamKey.CARD_NUMBER.name());
                else {
                    cardManager.deleteAll();
                    loadCards();
                }
                sekehDialog.showBpSnackBarSuccess("عملیات با موفقیت انجام شد.").show(getSupportFragmentManager(), "");
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... params) {
                SekehUtils.showErrorDialog(CardsActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                waitDialog.dismiss();
                CardsActivity.this.setResult(RESULT_CANCELED);
            }

            @Override
            public void onStart() {
                if (waitDialog != null)
                    waitDialog.show();
            }
        }, model.request, false);
    }

    @Override
    public void setCardNumber(String cardNumber) {

    }

    @Override
    public String getSourceCardNumber() {
        return null;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setSourceCard(String card) {

    }

    @Override
    public void startActivityForResult2(Class clazz, int code, Bundle bundle) {

    }

    /**
     * Opens the edit sheet for a destination card, hiding the default-card and expiry controls,
     * and fills the preview from the record. The value must start with six digits, which give the
     * bank name and a drawable named bank plus those digits.
     */
    private void showEditDestCard(MostUsedModel mostUsedCard, View v) {
        if (destCardMode) {
            layoutDefult.setVisibility(View.GONE);
            textExp.setText("");
            editTextTitle.setText("");
            editTextExprDate.setText("");
            editTextExprDate.setVisibility(View.GONE);
            DeviceBottomSheet2.setVisibility(View.VISIBLE);
            filterShown = true;
            filter.setVisibility(View.VISIBLE);
            deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            cardTitle.setText(mostUsedCard.getTitle());
            textViewCardNumber.setText(mostUsedCard.value);
            cardNumber = mostUsedCard.value;
            editTextTitle.setText(mostUsedCard.getTitle());
            String bin = mostUsedCard.value.substring(0, 6);
            textViewBankName.setText(SekehUtils.getBankName(Integer.parseInt(bin), getApplicationContext()));
            Resources res = getApplicationContext().getResources();
            String resName = "bank"+bin;
            // getIdentifier returns 0 when no drawable has that name.
            int resId = res.getIdentifier(resName,"drawable",getApplicationContext().getPackageName());
            imageViewBankLogo.setImageResource(resId);
            textViewBankName.setTextColor(SekehUtils.getBankTitleTextColor(404041));

            cardTitle.setTextColor(SekehUtils.getBankTitleTextColor(404041));
            textViewCardNumber.setTextColor(SekehUtils.getBankTitleTextColor(0));
            // If the background cannot be looked up, the previous background stays.
            try {
                cardLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(), SekehUtils.getBankColorRes(101010)));
            } catch (Exception ex) {
            }

        } else
            layoutDefult.setVisibility(View.VISIBLE);


    }

    /**
     * Handles the event when a card item is tapped
     *
     * @param mostUsedCard the card object
     */
    private void onDestCardSelected(MostUsedModel mostUsedCard) {
        selectedId = mostUsedCard.id;
        // The code extra defaults to 3; only code 1 opens the action sheet, and every other value
        // returns the record to the caller.
        int code = getIntent().getIntExtra("code", 3);
        if (code == 1) {
            // Nothing happens while the action sheet is already open.
            if (deviceBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                filter.setVisibility(View.VISIBLE);
                deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Inquiry is hidden for destination cards; the edit and delete listeners are bound
                // to this record on each tap.
                inquiry.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);
                del.setOnClickListener(v -> {
                    onDeleteMostUsedClick(mostUsedCard, v);
                });
                edit.setOnClickListener(v -> showEditDestCard(mostUsedCard, v));
            }
        } else {
            Intent result = new Intent();
            // The record goes back as JSON in the card extra with RESULT_OK, and the screen
            // closes.
            result.putExtra("card", new Gson().toJson(mostUsedCard));
            hasResult = true;
            setResult(RESULT_OK, result);
            finish();

        }
    }

    /**
     * Hides the action sheet before the confirmation dialog appears.
     */
    private void onDeleteMostUsedClick(MostUsedModel mostUsedCard, View v) {
        deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        showDeleteMostUsedDialog(mostUsedCard.id);
    }

    /**
     * Tap handler for the own and source lists. With a code other than 1, the card is returned to
     * the caller as JSON. Otherwise the action sheet opens, and the card's details are copied into
     * the fields that edit and delete read.
     */
    private void showCardDetails(CardModel card) {
        inquiry.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
        int code = getIntent().getIntExtra("code", 3);
        if (code != 1) {
            Intent intent = new Intent();
            intent.putExtra("card", new Gson().toJson(card));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            DeviceBottomSheet.setVisibility(View.VISIBLE);
            // Skipped while the edit sheet is open, so a tap behind it does not replace the card
            // being edited.
            if (deviceBottomSheetBehavior2.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                title = card.getTitle();
                bankName = card.bankName;
                try {
                    // Falls back to the full pan when the masked pan cannot be read.
                    maskedPan = card.getMaskedPan();
                } catch (Exception e) {
                    maskedPan = card.getPan();
                }
                pan = card.pan;
                expDateRaw = card.cardAuthenticateData.expDate;
                filter.setVisibility(View.VISIBLE);
                deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // Inquiry is offered only for pans that start with 610433 once spaces are removed.
                if (card.getPan().replaceAll(" ", "").startsWith("610433")) {
                    inquiry.setVisibility(View.VISIBLE);
                    inquiry.setOnClickListener(v -> onInquiryClick(card, v));
                } else
                    inquiry.setVisibility(View.GONE);
                // Delete uses the pan field set above, not the card object.
                del.setOnClickListener(v -> onDeleteCardClick(v));
                edit.setOnClickListener(v -> onEditCardClick(card, v));
            }
        }
    }

    /**
     * In code 1, opens the latest-transactions screen through addCardLauncher, so a RESULT_OK
     * return refreshes this list; otherwise the card is returned to the caller as JSON.
     */
    private void onInquiryClick(CardModel card, View v) {
        int code = getIntent().getIntExtra("code", 3);
        if (code == 1) {
            Intent intent = new Intent(this, LatestTransactionActivity.class);
            // The card object itself is put in the extra, so CardModel must be Serializable or
            // Parcelable for this call to compile.
            intent.putExtra("card", card);
            // Hides the action sheet before leaving, using the same prefix test that made inquiry
            // visible.
            if (card.getPan().replaceAll(" ", "").startsWith("610433")) {
                deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            addCardLauncher.launch(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("card", new Gson().toJson(card));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void onDeleteCardClick(View view) {
        deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // Uses the pan saved by showCardDetails.
        showDeleteCardDialog(pan);
    }

    /**
     * Opens the edit sheet for an own card, filled from the fields saved by showCardDetails, and
     * colors the preview by bank from the first six digits of the masked pan. Does nothing in
     * destination mode.
     */
    private void onEditCardClick(CardModel card, View v) {
        if (destCardMode)
            return;
        else {
            layoutDefult.setVisibility(View.VISIBLE);
            textExp.setText("");
            editTextTitle.setText("");
            editTextExprDate.setText("");
            DeviceBottomSheet2.setVisibility(View.VISIBLE);
            filterShown = true;
            filter.setVisibility(View.VISIBLE);
            deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
            cardTitle.setText(title);
            textViewCardNumber.setText(maskedPan);
            editTextTitle.setText(title);
            // Turning the switch on here fires its listener, which shows the default-card
            // confirmation outside mode 3.
            if (card.defaultCard)
                switchDefult.setChecked(true);
            else
                switchDefult.setChecked(false);
            // For example, the masked pan 1234-56**-****-7890 gives bin 123456; the first six
            // characters left after removing dashes must be digits for parseInt.
            String bin = maskedPan.replace("-", "").substring(0, 6);
            textViewBankName.setText(SekehUtils.getBankName(Integer.parseInt(bin), getApplicationContext()));
            Resources res = getApplicationContext().getResources();
            String resName = "bank"+bin;
            int resId = res.getIdentifier(resName,"drawable",getApplicationContext().getPackageName());
            imageViewBankLogo.setImageResource(resId);
            try {
                // expDateRaw must have at least four characters; 0312 shows as 03/12, and a
                // shorter value makes substring throw, which leaves both fields empty.
                if (expDateRaw != null) {
                    editTextExprDate.setText(String.format("%s/%s", expDateRaw.substring(0, 2), expDateRaw.substring(2, 4)));
                    textExp.setText(String.format("%s/%s", expDateRaw.substring(0, 2), expDateRaw.substring(2, 4)));
                }
            } catch (Exception e) {
                editTextExprDate.setText("");
                textExp.setText("");
            }
            textViewBankName.setTextColor(SekehUtils.getBankNameTextColor(Integer.parseInt(bin)));
            cardTitle.setTextColor(SekehUtils.getBankTitleTextColor(Integer.parseInt(bin)));
            textViewCardNumber.setTextColor(SekehUtils.getBankNumberTextColor(Integer.parseInt(bin)));
            textExp.setTextColor(SekehUtils.getBankNumberTextColor(Integer.parseInt(bin)));
            try {
                cardLayout.setBackground(ContextCompat.getDrawable(getApplicationContext(),
                        SekehUtils.getBankColorRes(Integer.parseInt(bin))));
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Retry action of the card-list error dialog.
     */
    private void retry() {
        loadCards();
    }

    private void retryGetToken(CardModel card) {
        getCardToken(card);
    }

    /**
     * Main redraw for the own and source lists. It keeps the list in cards for searching, builds a
     * new adapter with the tap, remove and token listeners, and shows the empty view for an empty
     * list.
     */
    private void showCardList(List<CardModel> cards, boolean isSourceList) {
        // The list passed in must be an ArrayList at runtime for this cast.
        this.cards = (ArrayList<CardModel>) cards;
        noMessageLayout.setVisibility(View.GONE);
        cardAdapter = new CardAdapter(getApplicationContext(), cards, this::showCardDetails, CardsActivity::onCardCallback, isSourceList);
        cardAdapter.setPrimaryListener(this::onRemoveCardRequest);
        cardAdapter.setSecondaryListener(this::onCardTokenRequest);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCardList.setLayoutManager(llm);
        try {
            recyclerViewCardList.getItemDecorationAt(0);
        } catch (Exception ex) {
            VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.pageTopMargin12));
            recyclerViewCardList.addItemDecoration(verticalSpaceItemDecoration);
        }
        recyclerViewCardList.setAdapter(cardAdapter);
        cardAdapter.notifyDataSetChanged();
        if (cards.size() == 0)
            noMessageLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isCardsLoaded() {
        return false;
    }

    /**
     * Back first closes any open sheet or the expiry overlay; only when none of them is open does
     * it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (deviceBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || deviceBottomSheetBehavior2.getState() == BottomSheetBehavior.STATE_EXPANDED || datePickerShown) {
            deviceBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            deviceBottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
            dialog1.setVisibility(View.INVISIBLE);
            if (datePickerShown) {
                // Restores the edit sheet view that was hidden when the overlay opened.
                DeviceBottomSheet2.setVisibility(View.VISIBLE);
                datePickerShown = false;
            }
        } else
            super.onBackPressed();
    }

    /**
     * Presenter hooks for the shared loading dialog.
     */
    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return super.dispatchTrackballEvent(event);
    }

    @Override
    public void showBanks(BankResponse bankResponse) {
    }

    /**
     * Fills the year wheel with ten years from the current Jalali year and the month wheel with 01
     * to 12, then positions both wheels from the expiry field when it has text. OK and cancel
     * close the overlay.
     */
    public void openDatePicker() {
        // With an empty field, expDateParts keeps its last value and the wheels are not
        // repositioned.
        if (editTextExprDate.getText().length() > 0)
            expDateParts = editTextExprDate.getText().toString().split("/");
        datePickerShown = true;
        dialog1.setVisibility(View.VISIBLE);
        editTextTitle.setBackgroundResource(R.drawable.edit_text_final);
        editTextExprDate.setBackgroundResource(R.drawable.edit_box);
        LinearLayout lpicker = (LinearLayout) findViewById(R.id.lpicker);
        lpicker.setVisibility(View.VISIBLE);
        final String[] years = new String[10];
        final String[] months = new String[12];
        final String[] days = new String[31];
        // For example, if getIranianYear returns 1402, the year wheel shows 1402 to 1411.
        int year = new JalaliDate().getIranianYear();
        int month = 1;
        int day = 1;

        for (int i = 0; i < years.length; i++) {
            years[i] = Integer.toString(year);
            year++;
        }
        for (int i = 0; i < months.length; i++) {
            // Pads to two digits: 1 becomes 01 and 10 stays 10.
            months[i] = i < 9 ? "0" + month : Integer.toString(month);
            month++;
        }
        for (int i = 0; i < days.length; i++) {
            days[i] = i < 9 ? "0" + day : Integer.toString(day);
            day++;
        }

        NumberPicker np = (NumberPicker) findViewById(R.id.numberPicker1);
        np.setMinValue(0);
        np.setMaxValue(years.length - 1);
        np.setDisplayedValues(years);
        np.setWrapSelectorWheel(false);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (editTextExprDate.getText().length() > 0 && expDateParts[0].length() > 0) {
            int value, base;
            // Two-digit years below 97 get a leading 4 and are offset from 397; other years are
            // offset from 97. For example, 03/05 gives 403 minus 397, index 6, and 98/01 gives 98
            // minus 97, index 1.
            if (Integer.valueOf(expDateParts[0]) < 97) {
                value = Integer.valueOf("4" + expDateParts[0]);
                base = Integer.valueOf(baseYear.substring(1, 4));
            } else {
                value = Integer.valueOf(expDateParts[0]);
                base = Integer.valueOf(baseYear.substring(2, 4));
            }
            np.setValue(value - base);
            // Only the last two digits of pickedYear are used later, so the prefix taken from
            // baseYear does not reach the saved text.
            pickedYear = baseYear.substring(0, 2) + expDateParts[0];
        }
        np.setOnValueChangedListener((picker, oldVal, newVal) -> onYearPicked(years, picker, oldVal, newVal));

        np = (NumberPicker) findViewById(R.id.numberPicker2);
        np.setMinValue(0);
        np.setMaxValue(months.length - 1);
        np.setDisplayedValues(months);
        np.setWrapSelectorWheel(false);
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (editTextExprDate.getText().length() > 0 && expDateParts[1].length() > 0) {
            // The month index is the month minus baseMonth, so 05 selects index 4, which shows 05.
            np.setValue(Integer.valueOf(expDateParts[1]) - Integer.valueOf(baseMonth));
            pickedMonth = expDateParts[1];
        }
        np.setOnValueChangedListener((picker, oldVal, newVal) -> onMonthPicked(months, picker, oldVal, newVal));

        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(v -> onPickerCancel(v));

        TextView ok = (TextView) findViewById(R.id.ok);
        ok.setText("تمام");
        ok.setOnClickListener(v -> onPickerOk(v));

    }

    /**
     * Writes YY/MM from the last two digits of pickedYear and from pickedMonth; for example, 1405
     * and 07 give 05/07. Wheels that were never moved keep the earlier values, which start as 1397
     * and 01 and give 97/01.
     */
    private void onPickerOk(View v) {
        expDate = pickedYear.substring(2, 4) + "/" + pickedMonth;
        editTextExprDate.setText(expDate);
        dialog1.setVisibility(View.INVISIBLE);
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_final);
        DeviceBottomSheet2.setVisibility(View.VISIBLE);
        editTextTitle.setBackgroundResource(R.drawable.edit_text_final);
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_final);
        datePickerShown = false;
    }

    /**
     * Closes the overlay and leaves the expiry field unchanged.
     */
    private void onPickerCancel(View v) {
        dialog1.setVisibility(View.INVISIBLE);
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_final);
        DeviceBottomSheet2.setVisibility(View.VISIBLE);
        editTextTitle.setBackgroundResource(R.drawable.edit_text_final);
        editTextExprDate.setBackgroundResource(R.drawable.edit_text_final);
        datePickerShown = false;
    }

    /**
     * Stores the displayed text at the selected index, so index 4 stores 05.
     */
    private void onMonthPicked(String[] months, NumberPicker picker, int oldVal, int newVal) {
        pickedMonth = months[newVal];
    }

    /**
     * Stores the displayed year text at the selected index.
     */
    private void onYearPicked(String[] years, NumberPicker picker, int oldVal, int newVal) {
        pickedYear = years[newVal];
    }


    @Override
    public void showAddedCard(PaymentAddressResponse addressResponse) {
        AppPreferences.setTransactionId(this, addressResponse.getAddressUrl());
        SekehUtils.openUrl(this, addressResponse.getTransactionId());
    }

    @Override
    public void showMsg(int msgId, SnackMessageType messageType) {
        // Only ERROR messages change the screen: the list is hidden and the no-data message is
        // shown.
        if (messageType == SnackMessageType.ERROR) {
            recyclerViewCardList.setVisibility(View.GONE);
            noMessageLayout.setVisibility(View.VISIBLE);
            msgNoData.setText(R.string.no_data_to_show);
        }
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {

    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable action) {

    }

    /**
     * Registered during construction, which is allowed because registration must happen before the
     * activity starts. Any RESULT_OK return refreshes the current mode through onRefresh.
     */
    ActivityResultLauncher<Intent> addCardLauncher = registerForActivityResult(
        new ActivityResultContracts.StartActivityForResult(),
        new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == RESULT_OK) {
                    onRefresh();
                }
            }
        });

    /**
     * Copies the keyId query parameter of the new intent's data URI into the KEYID extra of the
     * current intent, so the next onResume enters keyId mode. A missing URI or any parsing error
     * is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                Uri data = intent.getData();
                Uri uri = Uri.parse(data.toString());
                String keyId = uri.getQueryParameter("keyId");
                // A URI without keyId stores null, which onResume treats as no keyId.
                getIntent().putExtra(ParamKey.KEYID.name(), keyId);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private boolean hasResult = false;

    /**
     * Chooses the mode from intent extras on every resume, then runs init and triggers the
     * matching tab. keyId takes precedence; otherwise codeDestinationCard values 1 to 4 set
     * destinationCode, and 2 and 4 also select destination mode.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String keyId = getIntent().getStringExtra(ParamKey.KEYID.name());
        caller = (String) getIntent().getSerializableExtra(ParamKey.CALLER.name());
        // Concatenating with an empty string turns a missing extra into the text null, so this
        // branch runs only when a keyId string was stored.
        if (!"null".equals("" + keyId)) {
            keyIdMode = true;
            destinationCode = 3;
            presenter.loadCards(keyId, ParamKey.CARD_NUMBER.name());
            // Removed so later resumes do not load cards again for the same keyId.
            getIntent().removeExtra(ParamKey.KEYID.name());
        } else if (getIntent().getIntExtra("codeDestinationCard", -1) == 2) {
            destinationCode = 2;
            destCardMode = true;
        } else if (getIntent().getIntExtra("codeDestinationCard", -1) == 3) {
            // source card
            destinationCode = 3;
        } else if (getIntent().getIntExtra("codeDestinationCard", -1) == 1) {
            destinationCode = 1;
        } else if (getIntent().getIntExtra("codeDestinationCard", -1) == 4) {
            destinationCode = 4;
            destCardMode = true;
        } else {
            // No codeDestinationCard extra: keyIdMode is set, and the own-cards tab is shown
            // unless an earlier pass left mode 3.
            keyIdMode = true;
            if (destinationCode != 3)
                initMyCards();
        }

        // Runs after the mode is known, because init enables tabs according to destinationCode.
        init();
        try {
            if (destCardMode)
                destCards.callOnClick();
            else if (destinationCode == 3) {
                if (!sourceClicked) {
                    sourceTransferCards.performClick();
                    sourceClicked = true;
                }
                // When cards and a public key are stored, the source list is drawn again from the
                // table.
                if (cardManager.getAllCards().size() != 0 && !TextUtils.isEmpty(AppPreferences.getPublicKey(this)))
                    showCardList();
            } else if (destinationCode == 1)
            {
                handler.postDelayed(this::clickMyCards, 20);
            }
        } catch (Exception ex) {
            // Any failure while selecting the tab shows the empty view.
            noMessageLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Lets the presenter start an activity for the given intent action and MIME type with its
     * request code.
     */
    @Override
    public void showDialog(String action, int requestCode, String type) {
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    /**
     * Presenter navigation: opens the target activity, adding the extras when they are given.
     */
    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
}
