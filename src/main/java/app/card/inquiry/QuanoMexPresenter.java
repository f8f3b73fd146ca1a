/*
 * Runs a screen that picks a card, lists its IBANs from IbanService, and adds or removes them.
 * Picking a card goes through BestCardsActivity under code 1201 and then calls fetchIbans with the
 * session's public key. Adding or removing first stores the IBAN in pendingIban and launches
 * InquiryBalanceZaltanoActivity; only when that result carries a card does onActivityResult call
 * registerCard or deleteCard. Each service call shows a wait indicator on start, dismisses it on
 * success or failure, and on failure offers a retry that repeats the same call with the same
 * arguments. A successful remove, or an add that returns true, reloads the list 500 ms later.
 */
package app.card.inquiry;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.dao.CardDao;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import com.gallaren.sekeh.activities.card.card.BestCardsActivity;
import com.gallaren.sekeh.activities.card.zaltano.balance.InquiryBalanceZaltanoActivity;
import com.gallaren.sekeh.activities.merchant.iban.IbanService;
import com.gallaren.sekeh.activities.merchant.iban.dialog.InquiryIbanDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;

import java.util.List;

/**
 * Presenter for listing, adding and removing a card's IBANs. The add and remove steps each pass
 * through InquiryBalanceZaltanoActivity before reaching the service.
 */
public class QuanoMexPresenter implements CardActions {
    private final AppStorage session;
    private final QuanoMexView view;
    private final CardDao repository;


    /**
     * Set just before launching InquiryBalanceZaltanoActivity and read back in onActivityResult
     * for codes 12002 and 12003. Only the card is taken from that result, so the IBAN has to be
     * kept here across the round trip.
     */
    private String pendingIban;

    public QuanoMexPresenter(QuanoMexView view, Intent intent, AppStorage session, CardDao repository) {
        this.view = view;
        this.session = session;
        this.repository = repository;

        // An absent or empty "title" extra falls back to the fixed default title; otherwise the
        // extra is shown as given.
        view.setTitle(TextUtils.isEmpty(intent.getStringExtra("title"))
                ? "استعلام شماره شبا"
                : intent.getStringExtra("title"));
    }

    /**
     * Loads the IBAN list for card.pan from a service built with the given key and hands it to
     * view.showItems; every shown caller passes session.getPublicKey().
     */
    private void fetchIbans(CardModel card, String secretKey) {
        IbanService.IbanServiceFactory.createService(secretKey).getIbans(card.pan, new ApiCallback<List<String>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            // Calls the outer fetchIbans again, so a retry builds a new service and a new callback
            // with the same card and key.
            private void retryFetch(CardModel model, String key) {
                fetchIbans(model, key);
            }

            @Override
            public void onSuccess(List<String> data) {
                view.dismissWait();
                view.showItems(data);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extra) {
                view.dismissWait();
                // The retry action passed to showError repeats the whole fetch, including a new
                // showWait.
                view.showError(error, () -> {
                    retryFetch(card, secretKey);
                });
            }

        });
    }

    private void openBalanceInquiry(CardModel card, String rawIban) {
        // The dialog value is stored with an IR prefix, so an entry of "0123" becomes "IR0123";
        // the remove path stores its IBAN without a prefix.
        pendingIban = "IR" + rawIban;

        Bundle args = new Bundle();
        // The card is sent under the name of ParamKey.CARD, while onActivityResult reads the
        // returned card from the extra "card".
        args.putSerializable(RequestParams.ParamKey.CARD.name(), card);
        view.startActivityForResult2(InquiryBalanceZaltanoActivity.class, 12002, args);
    }

    private void startDeleteFlow(String iban, CardModel card, View v) {
        // Stored exactly as received, without the prefix that openBalanceInquiry adds.
        this.pendingIban = iban;

        Bundle args = new Bundle();
        args.putSerializable(RequestParams.ParamKey.CARD.name(), card);

        view.startActivityForResult2(InquiryBalanceZaltanoActivity.class, 12003, args);
    }

    // Request codes: 1201 card selection, 12002 add IBAN, 12003 remove IBAN
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Request codes other than the three cases below have no effect.
        switch (requestCode) {
            case 12003:
                CardModel deleteCard = (CardModel) data.getSerializableExtra("card");
                // Both the returned card and the IBAN saved before launch must be present;
                // otherwise the result is dropped without any message.
                if (deleteCard != null && !TextUtils.isEmpty(pendingIban)) {
                    deleteCard(pendingIban, deleteCard);
                }
                break;

            case 12002:
                CardModel registerCard = (CardModel) data.getSerializableExtra("card");
                if (registerCard != null && !TextUtils.isEmpty(pendingIban)) {
                    registerCard(pendingIban, registerCard);
                }
                break;

            case 1201:
                // Card selection returns JSON text rather than a serialized object; Gson returns
                // null for a missing extra, which leads to the error message below.
                CardModel selectedCard = new Gson().fromJson(data.getStringExtra("card"), CardModel.class);
                if (selectedCard != null) {
                    view.showSelectedCard(selectedCard);
                    // Choosing a card immediately reloads that card's IBANs with the session key.
                    fetchIbans(selectedCard, session.getPublicKey());
                } else {
                    view.showMsg("مشکل در کارت انتخاب شده", SnackMessageType.ERROR);
                }
                break;
        }
    }

    @Override
    public void showIbanDialog(CardModel card) {
        // When the card is null, the ValidationException message is shown as a warning and the
        // method returns before any dialog opens.
        try {
            new TrueValidator("لطفا یک کارت انتخاب کنید")
                    .requireTrue(card != null);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The dialog's result goes to openBalanceInquiry, which starts the add round trip under
        // code 12002.
        view.showBottomSheet(new InquiryIbanDialog(iban -> {
            openBalanceInquiry(card, iban);
        }));

    }

    @Override
    public void confirmDeleteCard(String iban, CardModel card) {
        // Uses the same null-card guard as showIbanDialog, so no confirmation is shown without a
        // card.
        try {
            new TrueValidator("لطفا یک کارت انتخاب کنید")
                    .requireTrue(card != null);
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The dialog's listener starts the remove round trip under code 12003; the message
        // includes the IBAN exactly as it was passed in.
        view.showConfirmDialog("استعلام", "آيا مطمئن هستيد که شماره شبا " + iban + " حذف گردد ؟", view -> startDeleteFlow(iban, card, view));
    }

    @Override
    public void startCardSelection() {
        // BestCardsActivity receives a selection flag plus codeDestinationCard 1 and TSM 1701, and
        // its result comes back under code 1201.
        Bundle args = new Bundle();
        args.putInt("codeDestinationCard", 1);
        args.putBoolean(RequestParams.ParamKey.SELECT.name(), true);
        args.putInt(RequestParams.ParamKey.TSM.name(), 1701);

        view.startActivityForResult2(BestCardsActivity.class, 1201, args);
    }

    /**
     * Adds the IBAN to card.pan; onActivityResult calls it with the IBAN saved in pendingIban. The
     * retry rebuilds the service with the current session key.
     */
    public void registerCard(String iban, CardModel card) {
        IbanService.IbanServiceFactory.createService(session.getPublicKey()).registerIban(card.pan, iban, new ApiCallback<Boolean>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            private void retryRegister(String iban, CardModel card) {
                registerCard(iban, card);
            }

            private void refreshIbans(CardModel card) {
                fetchIbans(card, session.getPublicKey());
            }

            @Override
            public void onSuccess(Boolean success) {
                view.dismissWait();

                // Only a true result shows the success message and reloads the list; false shows
                // an error message and leaves the list unchanged.
                if (success) {
                    view.showMsg("افزودن شماره شبا با موفقیت انجام شد", SnackMessageType.SUCCESS);

                    // Handler() binds to the calling thread's looper, so the reload runs on that
                    // thread 500 ms after the success message.
                    new Handler().postDelayed(() -> {
                        refreshIbans(card);
                    }, 500);
                } else {
                    view.showMsg("افزودن شماره شبا با خطا مواجه شد", SnackMessageType.ERROR);
                }
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extra) {
                view.dismissWait();
                view.showError(error, () -> retryRegister(iban, card));
            }

        });
    }

    /**
     * Removes the IBAN from card.pan, using the value saved before the balance round trip.
     */
    public void deleteCard(String iban, CardModel card) {
        IbanService.IbanServiceFactory.createService(session.getPublicKey()).removeIban(card.pan, iban, new ApiCallback<Boolean>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            private void retryDelete(String iban, CardModel card) {
                deleteCard(iban, card);
            }

            private void refreshIbans(CardModel card) {
                fetchIbans(card, session.getPublicKey());
            }

            @Override
            public void onSuccess(Boolean data) {
                view.dismissWait();

                // Unlike registerCard, the returned Boolean is not checked and no message is
                // shown; every success callback reloads the list 500 ms later.
                new Handler().postDelayed(() -> {
                    refreshIbans(card);
                }, 500);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... extra) {
                view.dismissWait();
                view.showError(error, () -> retryDelete(iban, card));
            }

        });
    }

}
