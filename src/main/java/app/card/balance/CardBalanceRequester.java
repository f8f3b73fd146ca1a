/*
 * Sends a card balance request through ApiCaller.getCardBalanceInfo, using a new ApiCaller each
 * time. It reports start, success and failure to the given callback.
 */
package app.card.balance;

import com.gallaren.sekeh.model.card.GetCardBalance;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;

import app.callback3.ApiCallback;
import network.ApiCaller;

public class CardBalanceRequester {
    public static void requestBalance(boolean selectMode, GetCardBalance data, ApiCallback<CardBalanceResponseModel> callback) {
        ApiCaller apiCaller = !selectMode ? new ApiCaller() : new ApiCaller();
        apiCaller.getCardBalanceInfo(callback, data);
    }
}
