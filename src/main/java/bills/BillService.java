/*
 * One call fetches the tickets. An empty GeneralRequestModel goes to the purchased-tickets
 * endpoint, and the outcome reaches the caller's ApiCallback in three steps: onStart when the
 * request subscribes, the response's data list on success, and the error model on failure.
 */
package bills;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.ticket.IsfahanPurchasedResponse;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * The user's purchased Isfahan tickets, as the bill history lists them.
 */
public class BillService {
    /**
     * The private constructor keeps the class a holder for its static call.
     */
    private BillService() {
    }

    public static void getBills(ApiCallback<List<IsfahanPurchasedResponse>> callback) {
        new ApiClient<GenericResponseModel<IsfahanPurchasedResponse>>().sendWithType(
                new RequestCallback<GenericResponseModel<IsfahanPurchasedResponse>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable is not passed to the callback, so callers get no way to
                        // cancel through this method.
                        callback.onStart();
                    }

                    @Override
                    public void onSuccess(GenericResponseModel<IsfahanPurchasedResponse> response) {
                        // Only the data list reaches the caller, and the rest of the response
                        // wrapper is dropped.
                        callback.onSuccess(response.data);
                    }

                    @Override
                    public void onError(ExceptionModel exception) {
                        callback.onFailed(exception);
                    }
                }, new GeneralRequestModel(),
                new TypeToken<GenericResponseModel<IsfahanPurchasedResponse>>() {
                }.getType(), ServiceEndpoint.ISFAHAN_PURCHASED_TICKETS.getValue());
    }
}
