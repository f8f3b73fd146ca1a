/*
 * Posts one encrypted cheque request to a chosen endpoint and returns the still-encrypted reply.
 * fromModel binds an instance to the raw key, IV and ciphertext of one CryptoKeys. Each endpoint
 * method then builds an EncryptedCardRequest from those three values plus the card number, and
 * confirm, register and transfer add the amount. The subscription of every request goes into the
 * static ActivityCleaner.disposable slot shared by all calls, so a newer request overwrites an
 * older one's entry. Each completion handler disposes that slot only while it still holds its own
 * subscription.
 */
package quavodex.api;

import com.gallaren.sekeh.activities.quavodex.model.CryptoKeys;
import com.gallaren.sekeh.activities.quavodex.model.EncryptedCardRequest;
import com.gallaren.sekeh.activities.quavodex.model.EncryptedResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;
import base.ActivityCleaner;

public class QuavodexRequestService extends ActivityCleaner {

    /**
     * These hold, in order, the raw key, IV and encrypted data of the CryptoKeys given to
     * fromModel, and go into every request body unchanged.
     */
    private final String clientId;
    private final String clientKey;
    private final String clientToken;

    private QuavodexRequestService(String clientId, String clientKey, String clientToken) {
        this.clientId = clientId;
        this.clientKey = clientKey;
        this.clientToken = clientToken;
    }

    /**
     * Amount-carrying variant used by confirm, register and transfer; apart from the amount in the
     * body, it is identical to postInquiry.
     */
    private void postWithAmount(String pan, Number amount, final ApiCallback<EncryptedResponse> callback, String endpoint) {
        final GenericRequestModel request = new GenericRequestModel<>(
                new EncryptedCardRequest(clientId, clientKey, clientToken, pan, amount));
        new ApiClient<EncryptedResponse>().send(new RequestCallback<EncryptedResponse>() {
            // Keeps this request's subscription so completion can tell whether the shared slot
            // still belongs to it.
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                // own and the shared slot both get d before the caller's onStart runs, so a
                // request started from onStart replaces the slot and this one will not dispose it
                // later.
                ActivityCleaner.disposable = own = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(EncryptedResponse response) {
                // The caller's callback runs before dispose, so the subscription is still held
                // while the result is handled. The same order applies on error. A request that
                // the callback started has replaced it in the slot and is left running.
                callback.onSuccess(response);
                if (ActivityCleaner.disposable == own) ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                if (ActivityCleaner.disposable == own) ActivityCleaner.dispose();
            }
        }, request, EncryptedResponse.class, endpoint);
    }

    /**
     * Used by every inquiry endpoint; the body carries the card number and the three bound values
     * but no amount.
     */
    private void postInquiry(String pan, final ApiCallback<EncryptedResponse> callback, String endpoint) {
        final GenericRequestModel request = new GenericRequestModel<>(
                new EncryptedCardRequest(clientId, clientKey, clientToken, pan));
        new ApiClient<EncryptedResponse>().send(new RequestCallback<EncryptedResponse>() {
            private Disposable own;

            @Override
            public void onSubscribe(Disposable d) {
                ActivityCleaner.disposable = own = d;
                callback.onStart();
            }

            @Override
            public void onSuccess(EncryptedResponse response) {
                callback.onSuccess(response);
                // Same order as postWithAmount: the handler runs first, then the slot is disposed
                // only if no newer request has taken it.
                if (ActivityCleaner.disposable == own) ActivityCleaner.dispose();
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
                if (ActivityCleaner.disposable == own) ActivityCleaner.dispose();
            }
        }, request, EncryptedResponse.class, endpoint);
    }

    /**
     * A new instance per call, since its fields are the ciphertext and keys of exactly one
     * request.
     */
    public static QuavodexRequestService fromModel(CryptoKeys model) {
        return new QuavodexRequestService(model.rawKey, model.iv, model.encryptedData);
    }

    // Methods for each available endpoint

    public void confirm(String pan, Number amount, ApiCallback<EncryptedResponse> callback) {
        // Each endpoint method only picks the ServiceEndpoint value and the helper; the body and
        // callback handling come from postWithAmount or postInquiry.
        postWithAmount(pan, amount, callback, ServiceEndpoint.CONFIRMATION.getValue());
    }

    public void inquireCredit(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.CREDIT_INQUIRY.getValue());
    }

    public void inquireDynamicInfo(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.DYNAMIC_INFO_INQUIRY.getValue());
    }

    public void inquireReceiver(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.RECEIVER_INQUIRY.getValue());
    }

    public void register(String pan, Number amount, ApiCallback<EncryptedResponse> callback) {
        postWithAmount(pan, amount, callback, ServiceEndpoint.REGISTRATION.getValue());
    }

    public void inquireStaticInfo(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.STATIC_INFO_INQUIRY.getValue());
    }

    public void inquireThirdParty(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.THIRD_PARTY_INQUIRY.getValue());
    }

    public void inquireTracking(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.TRACKING_INQUIRY.getValue());
    }

    public void transfer(String pan, Number amount, ApiCallback<EncryptedResponse> callback) {
        postWithAmount(pan, amount, callback, ServiceEndpoint.TRANSFER.getValue());
    }

    public void inquireTransferStatus(String pan, ApiCallback<EncryptedResponse> callback) {
        postInquiry(pan, callback, ServiceEndpoint.TRANSFER_STATUS_INQUIRY.getValue());
    }

}
