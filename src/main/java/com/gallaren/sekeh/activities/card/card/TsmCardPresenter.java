/*
 * Drives a card-selection screen through CardSelectView. It loads the bank list, then decides for
 * each chosen card whether to return it at once or to first register and activate it through
 * CardTsmApi. Each request shows a wait indicator when it starts and dismisses it when it ends,
 * and on failure shows an error whose retry repeats the same call. The banks field is filled
 * asynchronously by loadBanks and read by the card checks, so onActionSelected reloads it first
 * when it is still null. Registration outcomes come back through onCardDataReady, tagged with the
 * action string given when the request started, and lead to key activation and then a card-info
 * fetch.
 */
package com.gallaren.sekeh.activities.card.card;

import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.NewCardActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.card.CardInfoModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.Gson;

import app.bank.card.BankListLoader;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.card.select2.CardActionListener;
import app.card.select2.CardSelectView;
import app.card.select2.CardTsmApi;
import app.charity.extras.RequestParams;
import app.main.SuccessCallback;
import app.zaltano.PaymentAddressResponse;
import app.zaltano.ZaltanoGetKeyResponse;
import app.card2.CardRepository;

import java.util.ArrayList;
import java.util.List;

public class TsmCardPresenter implements CardActionListener {

    private final AppStorage session;
    private final CardSelectView view;

    /**
     * Stays null until the first successful loadBanks; each later successful load replaces it with
     * a new list.
     */
    private ArrayList<BankModel> banks; // List of all available banks

    /**
     * Bank loading starts immediately. addCard must be non-null, because addCardIfConfirmed
     * unboxes it inside the onLoaded action. A null would throw there, and loadBanks would only
     * print that exception.
     */
    TsmCardPresenter(
            CardSelectView view, AppStorage session, Boolean addCard
    ) {
        this.view = view;
        this.session = session;

        // Start asynchronous bank-list loading, then add a TSM card if requested
        loadBanks(session, () -> addCardIfConfirmed(addCard));
    }

    public void addTsmCard() {

        // The "TSM_ADD_CARD" tag is the action string that onCardDataReady later matches to route
        // this registration's result.
        CardTsmApi.addTsmCard("TSM_ADD_CARD", new RequestCallback<PaymentAddressResponse>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(PaymentAddressResponse response) {
                view.dismissWait();
                if (!TextUtils.isEmpty(response.message))
                    view.showMsg(response.message, SnackMessageType.SUCCESS);
                // The address URL is stored in the session as the transaction id before the view
                // opens it.
                session.saveTransactionId(response.getAddressUrl());
                view.showPaymentAddress(response);
            }

            @Override
            public void onError(ExceptionModel ex) {
                view.dismissWait();
                // Any exception thrown while showing the error is ignored, so this callback always
                // returns normally.
                try {
                    view.showError(ex, TsmCardPresenter.this::addTsmCard);
                } catch (Exception ignore) {}
            }
        });
    }

    /**
     * The fetched card is persisted through CardRepository before it is shown, so the stored copy
     * matches what the view displays. A retry re-runs the fetch with the same ownerNumber.
     */
    public void fetchCardInfo(String ownerNumber) {
        CardTsmApi.getTsmCardInfo(ownerNumber, new RequestCallback<CardInfoModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(CardInfoModel response) {
                view.dismissWait();
                CardRepository.saveCard(response.card);
                view.showCard(response.card);
            }

            @Override
            public void onError(ExceptionModel ex) {
                try {
                    view.dismissWait();
                    view.showError(ex, () -> fetchCardInfo(ownerNumber));
                } catch (Exception ignore) {}
            }
        });
    }

    /**
     * msg is the token delivered to onCardDataReady. The returned key data becomes the session
     * public key, which the 1701/1703 branch and onCardDataReady check to decide whether
     * activation is still needed. callback may be null, and failure offers no retry.
     */
    public void activateCard(String msg, String ownerCardNumber, SuccessCallback<ZaltanoGetKeyResponse> callback) {

        CardTsmApi.getZaltanoKey(msg, ownerCardNumber, new ApiCallback<ZaltanoGetKeyResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(ZaltanoGetKeyResponse response) {
                view.dismissWait();
                session.savePublicKey(response.getKeyData());

                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(ExceptionModel errorMessage, Object... data) {
                view.dismissWait();
                view.showError(errorMessage, null);
            }
        });
    }

    /**
     * For request code 1700, a card whose first six digits belong to a bank with isTsmEnabled is
     * re-dispatched as 1701, so it passes the token and key checks. Any other card is returned as
     * JSON under "card". Request codes other than 1700, 1701 and 1703 do nothing.
     */
    @Override
    public void onCardActionSelected(CardModel cardModel, int requestCode) {

        Bundle bundle;
        switch (requestCode) {
            case 1700:
                // While banks is still null, isTsmCard returns false, so the card is returned
                // without the token and key checks.
                if (isTsmCard(banks, cardModel.maskedPan)) {
                    onCardActionSelected(cardModel, 1701);
                    return;
                }
                bundle = new Bundle();
                bundle.putString("card", new Gson().toJson(cardModel));
                view.returnWithBundle(bundle);
                break;

            case 1701:
            case 1703:
                // A card without a token gets a snack whose action starts addTsmCard. A card with
                // a token but no stored public key gets one whose action starts
                // requestReactivation. Only a card passing both checks is returned.
                if (!cardModel.hasTsmToken()) {
                    view.showSnack(
                            "\u0628\u0631\u0627\u0633\u0627\u0633 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u06cc \u0648 \u062d\u0641\u0638 \u0627\u0645\u0646\u06cc\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06a9\u0627\u0631\u062a\u060c \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06a9\u0627\u0631\u062a \u062e\u0648\u062f \u0631\u0627 \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0627\u0645\u0646\u06cc\u062a \u0634\u0627\u067e\u0631\u06a9 \u062b\u0628\u062a \u0646\u0645\u0627\u06cc\u06cc\u062f.",
                            "\u0627\u062f\u0627\u0645\u0647", TsmCardPresenter.this::addTsmCard,
                            SnackMessageType.INFORMATION);
                    return;
                }

                if (TextUtils.isEmpty(session.getPublicKey())) {
                    view.showSnack(
                            "\u0637\u0628\u0642 \u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u06cc \u062c\u0647\u062a \u0627\u062f\u0627\u0645\u0647 \u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647 \u0627\u0645\u0646\u06cc\u062a \u0634\u0627\u067e\u0631\u06a9 \u0645\u06cc \u0628\u0627\u0634\u062f",
                            "\u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0628\u0631\u0646\u0627\u0645\u06a9", TsmCardPresenter.this::requestReactivation,
                            SnackMessageType.INFORMATION);
                    return;
                }

                bundle = new Bundle();
                bundle.putString("card", new Gson().toJson(cardModel));
                view.returnWithBundle(bundle);
                break;
        }
    }

    /**
     * Request code 1700 opens NewCardActivity with request code 1208, passing the prefixes of all
     * TSM-enabled banks. Code 1701 starts card registration.
     */
    @Override
    public void onActionSelected(int requestCode) {

        switch (requestCode) {
            case 1700:
                Bundle bundle = new Bundle();
                if (banks == null) {
                    // The bundle is left unused here. Once the banks arrive, this method runs
                    // again with 1700 and navigates then.
                    loadBanks(session, () -> onActionSelected(1700));
                    break;
                }
                bundle.putSerializable(RequestParams.ParamKey.TSM_DATA.name(), collectTsmPrefixes(banks));
                view.navigateTo(NewCardActivity.class, 1208, bundle);
                break;

            case 1701:
                addTsmCard();
                break;

        }
    }

    // Handles the result of a TSM action identified by its tag
    @Override
    public void onCardDataReady(String cardNumber, String token, String action) {
        // This stays null except on the add-card path that still needs a key. Reactivation
        // therefore only stores the key.
        SuccessCallback<ZaltanoGetKeyResponse> callback = null;


        switch (action) {
            case "TSM_ADD_CARD":
                // An empty token or the literal string "null" counts as no result. The add-card
                // case returns silently, while reactivation shows an error message.
                if (TextUtils.isEmpty(token) || token.equals("null"))
                    return;
                // With a key already stored, no activation is needed, so card info is fetched
                // straight away.
                if (!TextUtils.isEmpty(session.getPublicKey())) {
                    fetchCardInfo(cardNumber);
                    return;
                }
                // Otherwise activation runs first, and the card is fetched only once the key
                // arrives.
                callback = response -> fetchCardInfoAfterAdd(cardNumber, response);
                break;

            case "TSM_REACTIVATION":
                if (TextUtils.isEmpty(token) || token.equals("null")) {
                    view.showMsg("\u0639\u0645\u0644\u06cc\u0627\u062a \u0646\u0627\u0645\u0648\u0641\u0642", SnackMessageType.ERROR);
                    return;
                }
                break;

            default:
                // Unknown action tags are ignored.
                return;
        }
        activateCard(token, cardNumber, callback);
    }


    /**
     * Same flow as addTsmCard but tagged "TSM_REACTIVATION", so its result arrives in
     * onCardDataReady's reactivation case.
     */
    private void requestReactivation() {

        CardTsmApi.reactivateTsmCard("TSM_REACTIVATION", new ApiCallback<PaymentAddressResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(PaymentAddressResponse response) {
                view.dismissWait();
                if (!TextUtils.isEmpty(response.message))
                    view.showMsg(response.message, SnackMessageType.SUCCESS);
                session.saveTransactionId(response.getAddressUrl());
                view.showPaymentAddress(response);
            }

            @Override
            public void onFailed(ExceptionModel errorMessage, Object... data) {
                view.dismissWait();
                try {
                    view.showError(errorMessage, () -> requestReactivation());
                } catch (Exception ignore) {}
            }
        });
    }

    /**
     * The lookup uses the first six characters of FormatUtils.keepDigitsOnly's output. For
     * example, if that output is "1234567890", the prefix searched is "123456". Any exception,
     * such as fewer than six digits, null input or unloaded banks, yields false.
     */
    private boolean isTsmCard(List<BankModel> banks, String cardNumberMaybeMasked) {
        try {
            String digitsOnly = FormatUtils.keepDigitsOnly(cardNumberMaybeMasked);
            String bin6 = digitsOnly.substring(0, 6);
            BankModel bank = findBankByPrefix(banks, bin6);
            return bank != null && bank.isTsmEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    private BankModel findBankByPrefix(List<BankModel> banks, String prefix) {
        // Thrown when banks is not loaded; isTsmCard catches it and reports false.
        if (banks == null) throw new IllegalStateException("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627\u0646\u06a9 \u0647\u0627");
        return CollectionUtils.findFirst(banks, bank -> hasCardPrefix(prefix, bank));
    }

    /**
     * cardPrefix is a collection of strings, so this is an exact element match, not a substring
     * test. A bank listing "123456" matches "123456" but not "12345".
     */
    private static boolean hasCardPrefix(String prefix, BankModel bank) {
        return bank.cardPrefix.contains(prefix);
    }

    /**
     * On success, banks is replaced with a copy of the response list and then onLoaded runs.
     * Exceptions from onLoaded are printed, not passed on. A retry after failure passes the same
     * onLoaded, so the follow-up still runs once loading succeeds.
     */
    private void loadBanks(AppStorage session, io.reactivex.functions.Action onLoaded) {
        new BankListLoader(session).loadBanks(new ApiCallback<BankResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(BankResponse response) {
                view.dismissWait();
                banks = new ArrayList<>(response.banks);
                if (onLoaded != null) {
                    try {
                        onLoaded.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(ExceptionModel errorMessage, Object... data) {
                view.dismissWait();
                view.showError(errorMessage, () -> loadBanks(session, onLoaded));
            }
        });
    }

    /**
     * Concatenates prefixes of enabled banks in list order. Duplicates across banks are kept, and
     * the result is empty if no bank is enabled.
     */
    private ArrayList<String> collectTsmPrefixes(ArrayList<BankModel> bankList) {
        ArrayList<String> prefixes = new ArrayList<>();
        for (BankModel bank : bankList) {
            if (bank.isTsmEnabled())
                prefixes.addAll(bank.cardPrefix);
        }
        return prefixes;
    }


    /**
     * Declared to throw Exception so it fits the Action lambda passed to loadBanks.
     */
    private void addCardIfConfirmed(Boolean addCard) throws Exception {
        if (addCard) addTsmCard();
    }

    /**
     * The key response is not used; its arrival only triggers the fetch.
     */
    private void fetchCardInfoAfterAdd(String cardNumber, ZaltanoGetKeyResponse response) {
        fetchCardInfo(cardNumber);
    }


}
