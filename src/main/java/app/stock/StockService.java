/*
 * Three static calls to stock endpoints. Each wraps its parameters in a GenericRequestModel, sends
 * it with a fresh ApiClient and relays start, success and failure to an ApiCallback. The check and
 * info calls share the single static ActivityCleaner.disposable slot: each stores its subscription
 * there on start and calls ActivityCleaner.dispose() after notifying the callback, whether the
 * request succeeded or failed. The slot holds only one Disposable, so a second check or info
 * request started before the first finishes replaces the stored one.
 */
package app.stock;

import com.gallaren.sekeh.activities.share.models.InquiryParams;
import com.gallaren.sekeh.activities.share.models.NationalCodeParams;
import com.gallaren.sekeh.activities.share.models.ShareInquiryResponse;
import com.gallaren.sekeh.activities.share.models.VerificationCodeParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.transaction.history.TransactionHistoryItem;

import io.reactivex.disposables.Disposable;

import base.ActivityCleaner;

import network.ApiClient;
import network.ServiceEndpoint;

public class StockService extends ActivityCleaner{

    /**
     * The callback is used without a null check, so a null callback throws as soon as the
     * subscription is reported.
     */
    public static void requestStockCheck(final String nationalCode, final app.callback3.ApiCallback callback) {
        // Only the national code is sent, and the reply is cut down to its message text before it
        // reaches the callback.
        GenericRequestModel<NationalCodeParams> model = new GenericRequestModel<>(new NationalCodeParams(nationalCode));
        ApiClient<ResponseModel> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored before onStart, so code run from onStart can already
                // reach this request's subscription through the shared slot.
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel value) {
                // The callback runs before dispose(), so during it the stored disposable is still
                // the one for this request.
                callback.onSuccess(value.message);
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel errorException) {
                // The failure is passed on as the raw ExceptionModel, and then dispose() runs just
                // as it does on success.
                callback.onFailed(errorException);
                ActivityCleaner.dispose();
            }
        }, model, ResponseModel.class, ServiceEndpoint.STOCK_CHECK.getValue());
    }

    /**
     * Unlike the other two calls, this one neither stores its subscription in ActivityCleaner nor
     * calls dispose(). It hands the full ResponseModel to the callback.
     */
    public static void confirmStock(String inquiryNumber, String confirmCode, TransactionHistoryItem transactionHistoryItem,
                                    final app.callback3.ApiCallback callback) {
        GenericRequestModel<InquiryParams> model = new GenericRequestModel<>(new InquiryParams(inquiryNumber, confirmCode));
        // The history item goes along as payloadData on the params object and is set before the
        // model is handed to send.
        model.commandParams.payloadData = transactionHistoryItem;

        ApiClient<ResponseModel> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<ResponseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(ResponseModel value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(ExceptionModel errorException) {
                callback.onFailed(errorException);
            }
        }, model, ResponseModel.class, ServiceEndpoint.STOCK_CONFIRM.getValue());
    }

    /**
     * The only typed callback of the three: onSuccess receives the parsed ShareInquiryResponse,
     * and the same store-then-dispose handling as requestStockCheck applies.
     */
    public static void requestStockInfo(String nationalCode, String verificationCode, final app.callback3.ApiCallback<ShareInquiryResponse> callback) {
        GenericRequestModel<VerificationCodeParams> model = new GenericRequestModel<>(new VerificationCodeParams(nationalCode, verificationCode));
        ApiClient<ShareInquiryResponse> apiClient = new ApiClient<>();
        apiClient.send(new RequestCallback<ShareInquiryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                ActivityCleaner.disposable = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(ShareInquiryResponse value) {
                callback.onSuccess(value);
                ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel errorException) {
                callback.onFailed(errorException);
                ActivityCleaner.dispose();
            }
        }, model, ShareInquiryResponse.class,ServiceEndpoint.STOCK_INFO.getValue());
    }
}
