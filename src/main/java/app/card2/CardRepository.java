/*
 * Keeps the local card table in step with the server and answers callers through ApiCallback. The
 * two load methods read the table first and call the GetCardV3 endpoint only when it is empty, or
 * for loadCards when forced, replacing the whole table with the server list before replying.
 * removeCard and updateCard talk to the server first and change the local row only after success,
 * while saveCard writes locally alone. The static cachedCards field is shared by both loaders and
 * overwritten on every load call.
 */
package app.card2;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.card.RemoveCardRequest;
import com.gallaren.sekeh.model.card.UpdateCardModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;

import java.util.List;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

import app.callback3.RequestCallback;
import app.callback3.ApiCallback;

import app.dao.AppDatabaseHolder;
import app.dao.CardDao;

import io.reactivex.disposables.Disposable;

public class CardRepository {
    /**
     * Last list read from the database by either loader; it is set before any network call, so
     * after a network refresh it still holds the earlier read.
     */
    private static List<CardModel> cachedCards;

    /**
     * Load cards by type with caching
     */
    public static void loadCardsByType(String type, ApiCallback<List<CardModel>> callback) {
        CardDao db = AppDatabaseHolder.getDatabase().cardDao();
        List<CardModel> cards = db.getCards();
        cachedCards = db.findByType(type);

        // The network decision looks at the whole table, not the typed list: with three stored
        // cards and none of the requested type, the empty filtered list is returned without a
        // fetch.
        if (cards == null || cards.size() == 0) {
            new ApiClient<GetCardsModel.GetCardResponse>().send(new RequestCallback<GetCardsModel.GetCardResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // onStart fires only when a request is actually sent; the local path calls
                    // onSuccess alone.
                    callback.onStart();
                }

                @Override
                public void onSuccess(GetCardsModel.GetCardResponse data) {
                    // Clearing before inserting replaces the table, so cards the server no longer
                    // returns do not survive.
                    db.deleteAll();
                    db.insertAll(data.cards);
                    // Re-reads by type from the refreshed table so the caller gets only matching
                    // cards.
                    callback.onSuccess(db.findByType(type));
                }

                @Override
                public void onError(ExceptionModel error) {
                    callback.onFailed(error);
                }
            }, new GeneralRequestModel(), GetCardsModel.GetCardResponse.class, ServiceEndpoint.GetCardV3.getValue());
        } else {
            callback.onSuccess(cachedCards);
        }
    }

    /**
     * Load all cards with caching strategy
     */
    public static void loadCards(boolean forceNetwork, ApiCallback<List<CardModel>> callback) {
        CardDao db = AppDatabaseHolder.getDatabase().cardDao();
        List<CardModel> cards = db.getCards();
        cachedCards = cards;
        // forceNetwork bypasses a filled table and always refreshes.
        if (cards == null || cards.size() == 0 || forceNetwork) {
            new ApiClient<GetCardsModel.GetCardResponse>().send(new RequestCallback<GetCardsModel.GetCardResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    callback.onStart();
                }

                @Override
                public void onSuccess(GetCardsModel.GetCardResponse data) {
                    db.deleteAll();
                    db.insertAll(data.cards);
                    // Replies with the server list directly instead of re-reading the table.
                    callback.onSuccess(data.cards);
                }

                @Override
                public void onError(ExceptionModel error) {
                    callback.onFailed(error);
                }
            }, new GeneralRequestModel(), GetCardsModel.GetCardResponse.class, ServiceEndpoint.GetCardV3.getValue());
        } else {
            callback.onSuccess(cachedCards);
        }
    }

    /**
     * Save or update card
     */
    public static void saveCard(CardModel card) {
        CardDao db = AppDatabaseHolder.getDatabase().cardDao();
        // Matches the existing row by masked PAN; six fields are copied onto it and every other
        // stored field keeps its old value. With no match the given card is inserted whole.
        CardModel c = db.findByCode(card.getMaskedPan());
        if (c != null) {
            c.cardAuthenticateData = card.cardAuthenticateData;
            c.defaultCard = card.defaultCard;
            c.hasTsmToken = card.hasTsmToken;
            c.isTransfer = card.isTransfer;
            c.maskedPan = card.maskedPan;
            c.pan = card.pan;
            db.updateCard(c);
        } else {
            db.insertCard(card);
        }
    }

    /**
     * Remove card from database and server
     */
    public static void removeCard(CardModel card, ApiCallback<Boolean> callback) {
        CardDao db = AppDatabaseHolder.getDatabase().cardDao();
        // The server request carries the full pan, and isTransfer is passed alongside it to the
        // call.
        RemoveCardRequest request = new RemoveCardRequest(card.pan);
        new ApiCaller<>().removeCard(new ApiCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(Object data) {
                // The local row is deleted only after the server confirms, so on failure it stays;
                // the response data is ignored and the caller just gets true.
                db.deleteCard(card);
                callback.onSuccess(true);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... items) {
                callback.onFailed(error);
            }
        }, request, card.isTransfer);
    }


    /**
     * Update card on server and database
     */
    public static void updateCard(CardModel card, ApiCallback<CardModel> callback) {
        CardDao db = AppDatabaseHolder.getDatabase().cardDao();
        // request.request, the inner request built from the card, is what the server call
        // receives.
        UpdateCardModel request = new UpdateCardModel(card);
        new ApiCaller<>().updateCard(new ApiCallback() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onSuccess(Object data) {
                // Stores and returns the caller's card object, not the server response, so the
                // local row matches what was sent.
                db.updateCard(card);
                callback.onSuccess(card);
            }

            @Override
            public void onFailed(ExceptionModel error, Object... items) {
                callback.onFailed(error);
            }
        }, request.request, card.isTransfer);
    }
}
