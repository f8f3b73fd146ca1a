/*
 * Lists the stored cards that match the Mellat digit pattern and lets the user pick, delete,
 * tokenise or add one. On creation, setupCardList shows what the local card table already holds.
 * loadCards then fetches the server list, rewrites the table and calls setupCardList(true) to
 * redraw without fetching again. Picking a card returns it to the caller as JSON with RESULT_OK,
 * and the back button returns RESULT_CANCELED. The fields requestCode and cardListEmpty carry
 * state between the button handlers, the adapter rebuild and the network callbacks.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewCardActivity;
import com.gallaren.sekeh.adapter.CardAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.dialogs.DeleteDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.card.GetTokenModel;
import com.gallaren.sekeh.model.card.RemoveCardModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.dao.CardDao;
import com.gallaren.sekeh.utils.AppStorage;
import network.ApiCaller;

import java.util.List;

/**
 * Implements OnRefreshListener so that the swipe container's pull gesture calls onRefresh.
 */
public class MellatCardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onCreate and shared by the loadCards, fetchToken and removeCard callbacks, which
     * show and hide it.
     */
    LoadingDialog progressDialog;
    @BindView(R.id.btn_back)
    ImageButton imageViewBack;
    @BindView(R.id.main_title)
    TextView textViewTitle;
    @BindView(R.id.cardList)
    RecyclerView recyclerViewCardList;
    @BindView(R.id.imageViewAdd)
    ImageView imageViewAdd;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;
    @BindView(R.id.layer_btn_select_card)
    LinearLayout layer_btn_select_card;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.dest_cards)
    Button destCards;
    @BindView(R.id.my_cards)
    Button myCards;
    CardAdapter cardAdapter;
    Dialog deleteDialog;
    BpSnackBar snackBar = new BpSnackBar(this);
    /**
     * True when the adapter last built by setupCardList has no items. loadCards then shows the
     * loading dialog, while a list that already has items is refreshed without it.
     */
    private boolean cardListEmpty;
    private AppStorage cardStorage;
    /**
     * Set to 1202 by onAddCardClick or 1208 by onFabAddClick just before launching. The shared
     * launcher's callback reads it to tell which button opened NewCardActivity.
     */
    private int requestCode;
    /**
     * Registered in a field initializer, which runs before the activity is started, as
     * registerForActivityResult requires. One launcher serves both add buttons.
     */
    ActivityResultLauncher<android.content.Intent> addCardLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult o) {
                    // A cancelled add leaves the list as it was.
                    if (o.getResultCode() == android.app.Activity.RESULT_OK) {
                        // Any exception from hiding the keyboard or rebuilding the list is caught
                        // and dropped here, so it never escapes the result callback.
                        try {
                            SekehUtils.hideKeyboard(MellatCardActivity.this, getCurrentFocus());
                            // Both add buttons (1202 and 1208) rebuild the list. Passing false also
                            // reloads cards from the server.
                            if (requestCode == 1202 || requestCode == 1208)
                                setupCardList(false);
                        } catch (Exception e1) {
                        }
                    }

                }
            });

    /**
     * Fetches the server's card list, replaces the local card table with it and redraws through
     * setupCardList(true). Passing true is what keeps the redraw from fetching again.
     */
    private void loadCards() {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        ApiCaller<GetCardsModel.GetCardResponse> apiCaller = new ApiCaller<>();
        apiCaller.getCards(new ApiCallback<GetCardsModel.GetCardResponse>() {
            @Override
            public void onStart() {
                if (progressDialog != null && cardListEmpty)
                    progressDialog.show();
            }

            @Override
            public void onSuccess(GetCardsModel.GetCardResponse data) {
                if (cardListEmpty)
                    progressDialog.dismiss();
                AppPreferences.setGetAllCardCalled(getApplicationContext(), true);
                CardDao cardDao = AppDatabaseHolder.getDatabase().getCardDao();
                /* clear old cards*/
                cardDao.deleteAll();
                // Deleting before inserting makes the table an exact copy of the response, so a
                // card gone from the server also disappears here. An empty response leaves the
                // table empty.
                for (CardModel cardModel : data.cards) {
                    cardDao.insertCard(cardModel);
                }
                // Counts every stored card through getCards(), not only the pattern-matching
                // subset that setupCardList shows.
                if (cardDao.getCards().size() <= 0) {
                        snackBar.showBpSnackbarWarning(getString(R.string.not_card_exist));
                }
                setupCardList(true);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                // The retry callback reruns loadCards from the start, including its onStart dialog
                // check.
                SekehUtils.showErrorDialog(MellatCardActivity.this, exceptionModel, getSupportFragmentManager(), false, this::retryLoad);
                if (cardListEmpty)
                    progressDialog.dismiss();
            }

            private void retryLoad() {
                loadCards();
            }
        }, requestModel);
    }

    /**
     * Requests a token for the card's pan and saves the token and expiry on that card's row. It
     * then refills the adapter from getCards() so the row shows the new token. Unlike loadCards,
     * it shows the loading dialog every time.
     */
    private void fetchToken(CardModel card) {
        GetTokenModel getTokenModel = new GetTokenModel(card.pan);
        ApiCaller<GetTokenModel.GetTokenResponse> apiCaller = new ApiCaller<>();
        apiCaller.getToken(new ApiCallback<GetTokenModel.GetTokenResponse>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(GetTokenModel.GetTokenResponse data) {
                progressDialog.hide();
                card.token = data.token;
                card.tokenExprDate = data.expDate;
                AppDatabaseHolder.getDatabase().getCardDao().updateCard(card);
                cardAdapter.replaceCards(AppDatabaseHolder.getDatabase().getCardDao().getCards());
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                // Retry repeats the request for the same CardModel instance.
                SekehUtils.showErrorDialog(MellatCardActivity.this, exceptionModel, getSupportFragmentManager(), false, this::retry);
                progressDialog.hide();
            }

            private void retry() {
                fetchToken(card);
            }
        }, getTokenModel.request);
    }

    /**
     * Hands the chosen card back to the calling activity. Gson serialises it into the "card"
     * extra, which the caller must parse back into a CardModel, and the activity then finishes
     * with RESULT_OK.
     */
    private void returnSelectedCard(CardModel cardModel) {
        Intent retIntent = new Intent();

        Gson gson = new Gson();

        retIntent.putExtra("card", gson.toJson(cardModel));

        setResult(Activity.RESULT_OK, retIntent);

        finish();
    }

    /**
     * Passed to CardAdapter as its second constructor listener. Its body is empty, so that adapter
     * event has no effect on this screen.
     */
    private static void ignoreCard(CardModel cardModel) {
    }

    /**
     * args[0] must be a CardModel, or the cast throws ClassCastException.
     */
    private boolean onDeleteRequested(Object[] args) {
        // Only the pan is passed on, because the confirm dialog and removeCard identify the card
        // by that number alone.
        this.showDeleteConfirm(((CardModel) args[0]).getPan());
        return false;
    }

    /**
     * args[0] must be a CardModel, or the cast throws ClassCastException.
     */
    private boolean onCardTokenRequested(Object[] args) {
        fetchToken((CardModel) args[0]);
        return false;
    }

    /**
     * Opens NewCardActivity with no extras.
     */
    private void onAddCardClick(View view) {
        requestCode = 1202;
        Intent intent = new Intent(MellatCardActivity.this, NewCardActivity.class);
        addCardLauncher.launch(intent);
    }

    /**
     * Adds the ADD_MELLAT_CARD extra and slides the new screen up from the bottom. onCreate hides
     * this button at start.
     */
    private void onFabAddClick(View view) {
        requestCode = 1208;
        Intent intent = new Intent(MellatCardActivity.this, NewCardActivity.class).putExtra(RequestParams.ParamKey.ADD_MELLAT_CARD.name(), true);
        addCardLauncher.launch(intent);
        overridePendingTransition(R.anim.bottom_up, R.anim.no_anim);
    }

    /**
     * Shows only stored cards that match melatCardDigitsPattern (the bank masks without dashes, as
     * NumberContract's card picker filters). With false it also calls loadCards.
     * With true it does not. loadCards passes true, so the two methods never call each other in a
     * loop.
     */
    private void setupCardList(boolean isPayaCard) {
        // Reads only the local table, so the cached cards appear before any network reply.
        List<CardModel> cards = AppDatabaseHolder.getDatabase().getCardDao()
                .findByType(SekehUtils.melatCardDigitsPattern);
        // A new adapter is built on every call, which is why both listeners are attached again
        // each time.
        cardAdapter = new CardAdapter(getApplicationContext(), cards,
                this::returnSelectedCard,
                MellatCardActivity::ignoreCard
                , false);
        cardAdapter.setPrimaryListener(this::onDeleteRequested);
        cardAdapter.setSecondaryListener(this::onCardTokenRequested);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewCardList.setLayoutManager(layoutManager);

        // getItemDecorationAt throws IndexOutOfBoundsException when no decoration exists yet. The
        // spacing is therefore added only on the first call, and later rebuilds reuse it instead
        // of stacking gaps.
        try {
            recyclerViewCardList.getItemDecorationAt(0);
        } catch (Exception ex) {
            recyclerViewCardList
                    .addItemDecoration(new VerticalSpaceItemDecoration((int) getResources().getDimension(R.dimen.pageTopMargin12)));
        }

        recyclerViewCardList.setAdapter(cardAdapter);

        // Computed after the adapter is set, so the loadCards that may follow shows its dialog
        // only when this rebuild produced an empty list.
        cardListEmpty = cardAdapter.getItemCount() == 0;

        if (!isPayaCard)
            loadCards();
    }

    /**
     * Deletes the card on the server, then removes the local row by pan. It reloads from the
     * server, which rewrites the table and redraws the list.
     */
    private void removeCard(String pan) {
        RemoveCardModel removeCardModel = new RemoveCardModel(pan);
        ApiCaller<Object> apiCaller = new ApiCaller<>();
        apiCaller.removeCard(new ApiCallback<Object>() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess(Object data) {
                progressDialog.hide();
                progressDialog.dismiss();
                AppDatabaseHolder.getDatabase().getCardDao()
                        .deleteByNumber(pan);
                loadCards();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                // No retry callback is passed, so a failed removal only shows the error and the
                // card stays listed.
                SekehUtils.showErrorDialog(MellatCardActivity.this, exceptionModel, getSupportFragmentManager(), false, null);
                progressDialog.hide();
            }
        }, removeCardModel.request, false);
    }

    /**
     * Builds a fresh DeleteDialog on each call and keeps it in deleteDialog. The click listener
     * uses that field to close the dialog after starting removeCard.
     */
    public void showDeleteConfirm(String pan) {
        deleteDialog = new DeleteDialog(this, "\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f \u06a9\u0647 \u0627\u06cc\u0646 \u06a9\u0627\u0631\u062a \u0631\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u062d\u0630\u0641 \u06a9\u0646\u06cc\u062f\u061f", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeCard(pan);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * update card list
     */
    @Override
    public void onRefresh() {
        // The spinner is not tied to the request, because none of loadCards' callbacks touch
        // swipeContainer. The delayed task below is what ends the refresh, whether the request
        // finishes sooner, later or fails.
        loadCards();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stop the refresh animation after 7 seconds
                swipeContainer.setRefreshing(false);
            }
        }, 7000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_new);
        // Must follow setContentView, since binding looks views up in the inflated layout. Every
        // @BindView field stays null until this call.
        ButterKnife.bind(this);
        fabAdd.hide();

        destCards.setSelected(false);
        myCards.setSelected(true);

        Window window = getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared, hence these two flag calls first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        progressDialog = new LoadingDialog(this);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED tells the caller that no card was chosen.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        textViewTitle.setText(getString(R.string.mellat_cards));
        textViewTitle.setGravity(Gravity.RIGHT);
        imageViewAdd.setOnClickListener(this::onAddCardClick);
        fabAdd.setOnClickListener(this::onFabAddClick);
        // get all cards
        cardStorage = new AppStorage(getApplicationContext());
        // Shows the cached cards at once and starts the server fetch.
        setupCardList(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
