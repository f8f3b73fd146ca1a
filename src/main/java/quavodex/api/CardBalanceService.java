/*
 * Requests a card's balance by packing the card number, CVV2 and expiry month into a
 * GetCardBalance and posting its inner request object through ApiClient to the ZaltanoBalance
 * endpoint. The single static method maps the RequestCallback events onto the caller's
 * ApiCallback: subscription becomes onStart, a parsed CardBalanceResponseModel becomes onSuccess,
 * and an ExceptionModel becomes onFailed.
 */
package quavodex.api;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.card.GetCardBalance;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * Unlike the Quavodex calls, this request is not stored in ActivityCleaner, so nothing here disposes
 * it.
 */
public class CardBalanceService {

	public static void requestBalance(String pan, String cvv2, String expireMonth,
			final ApiCallback<com.gallaren.sekeh.model.generals.CardBalanceResponseModel> callback) {
		final CardAuthenticateData materData = new CardAuthenticateData(expireMonth, null, cvv2);
		final GetCardBalance request = new GetCardBalance(pan, materData);
		// Only the request field of GetCardBalance is sent, and the reply is handed to the caller
		// as CardBalanceResponseModel with no decryption step here.
		new ApiClient<com.gallaren.sekeh.model.generals.CardBalanceResponseModel>().send(
				new RequestCallback<com.gallaren.sekeh.model.generals.CardBalanceResponseModel>() {
					@Override
					public void onSubscribe(Disposable d) {
						callback.onStart();
					}

					@Override
					public void onSuccess(
							com.gallaren.sekeh.model.generals.CardBalanceResponseModel response) {
						callback.onSuccess(response);
					}

					@Override
					public void onError(ExceptionModel exceptionModel) {
						callback.onFailed(exceptionModel);
					}
				}, request.request, com.gallaren.sekeh.model.generals.CardBalanceResponseModel.class,
				ServiceEndpoint.ZaltanoBalance.getValue());
	}
}
