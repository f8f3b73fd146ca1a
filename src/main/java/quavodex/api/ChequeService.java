/*
 * Turns each cheque operation into one encrypted round trip. A public method builds the request
 * body, either a model object or a small map of named fields, and encrypts it into a CryptoKeys.
 * It then hands that to a new QuavodexRequestService made from the same CryptoKeys, and its
 * anonymous callback decrypts and parses the EncryptedResponse into the model the caller expects.
 * Failures and start events pass straight through. inquireAuthorizationState is the one call that
 * skips encryption and uses ApiClient directly. Instances come only from withToken.
 */
package quavodex.api;

import com.gallaren.sekeh.activities.quavodex.model.BankAccount;
import com.gallaren.sekeh.activities.quavodex.model.Cheque;
import com.gallaren.sekeh.activities.quavodex.model.ChequeAcceptance;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicDataExtended;
import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.activities.quavodex.model.ChequeReceiverList;
import com.gallaren.sekeh.activities.quavodex.model.ChequeReversal;
import com.gallaren.sekeh.activities.quavodex.model.ChequeTransfer;
import com.gallaren.sekeh.activities.quavodex.model.ChequeWithHolders;
import com.gallaren.sekeh.activities.quavodex.model.AmountPanParams;
import com.gallaren.sekeh.activities.quavodex.model.CardAuthorizationResponse;
import com.gallaren.sekeh.activities.quavodex.model.CryptoKeys;
import com.gallaren.sekeh.activities.quavodex.model.EmptyModel;
import com.gallaren.sekeh.activities.quavodex.model.EncryptedResponse;
import com.gallaren.sekeh.activities.quavodex.model.PersonInfo;
import com.gallaren.sekeh.activities.quavodex.model.ResultResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.utils.CryptoUtils;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Each cheque call first serialises its request to JSON and encrypts it with the token. It then
 * sends the result through QuavodexRequestService. Finally it decrypts the reply with the key kept
 * from that same encryption.
 */
public class ChequeService {
    /**
     * Passed to createEncryptedPayload for every encrypted request and fixed for the life of the
     * instance, so a different token needs a new ChequeService from withToken.
     */
    private final String authToken;

    private ChequeService(String authToken) {
        this.authToken = authToken;
    }

    /**
     * The key spec comes from the CryptoKeys made when this request was encrypted, while the IV
     * comes from the response. A reply can therefore be decrypted only with the CryptoKeys of the
     * request that produced it.
     */
    private String decrypt(EncryptedResponse encryptedResponse, CryptoKeys model) {
        return CryptoUtils.decryptAesWithKey(encryptedResponse.encryptedData,
                model.keySpec,
                encryptedResponse.iv);
    }

    /**
     * Serialises any model object with Gson and encrypts the resulting JSON with authToken; the
     * returned CryptoKeys serves both as the request payload and as the key holder for decrypting
     * the reply.
     */
    private CryptoKeys toRequestModel(Object request) {
        String json = new Gson().toJson(request);
        return CryptoUtils.createEncryptedPayload(json, authToken);
    }

    /**
     * Same steps as toRequestModel, but the body's field names are the literal map keys, so a
     * misspelt key is sent as written with no compile-time check.
     */
    private CryptoKeys toMapModel(Map<String, Object> request) {
        String json = new Gson().toJson(request);
        return CryptoUtils.createEncryptedPayload(json, authToken);
    }

    /**
     * The only way to build an instance, since the constructor is private.
     */
    public static ChequeService withToken(String token) {
        return new ChequeService(token);
    }

    // Authorization State Inquiry
    public void inquireAuthorizationState(long amount, String pan,
                                          final ApiCallback<CardAuthorizationResponse> callback) {
        // The amount and card number go unencrypted in a GenericRequestModel straight to
        // ApiClient, and the reply is forwarded as CardAuthorizationResponse without any
        // decryption.
        final GenericRequestModel request = new GenericRequestModel<>(
                new AmountPanParams(amount, pan));
        // This subscription is not recorded in ActivityCleaner, so nothing in these classes
        // disposes it.
        new ApiClient<CardAuthorizationResponse>().send(new RequestCallback<CardAuthorizationResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                callback.onStart();
            }

            @Override
            public void onSuccess(CardAuthorizationResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(ExceptionModel error) {
                callback.onFailed(error);
            }
        }, request, CardAuthorizationResponse.class, ServiceEndpoint.AUTHORIZATION_STATE_INQUIRY.getValue());
    }

    // Confirm Cheque
    public void confirmCheque(ChequeAcceptance chequeAcceptance, String pan, Number amount, final ApiCallback<EmptyModel> callback) {
        // encrypted is captured by the callback below and is also what fromModel binds to; the
        // reply can only be decrypted with this same object's key spec.
        CryptoKeys encrypted = toRequestModel(chequeAcceptance);
        QuavodexRequestService.fromModel(encrypted).confirm(pan, amount, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                // The decrypted JSON is parsed into EmptyModel and passed on; the result carries
                // no fields that the callbacks here read.
                String source = ChequeService.this.decrypt(result, encrypted);
                EmptyModel response = new Gson().fromJson(source, EmptyModel.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                // onStart fires after QuavodexRequestService has stored the subscription.
                callback.onStart();
            }
        });
    }

    public void inquireDynamicInfo(String chequeId, String pan, final ApiCallback<ChequeDynamicData> callback) {
        // Only chequeId goes into the encrypted body; the card number travels outside it, in the
        // EncryptedCardRequest that QuavodexRequestService builds.
        Map<String, Object> request = new HashMap<>();
        request.put("chequeId", chequeId);
        CryptoKeys encrypted = toMapModel(request);

        QuavodexRequestService.fromModel(encrypted).inquireDynamicInfo(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                ChequeDynamicData response = new Gson().fromJson(source, ChequeDynamicData.class);
                // requestId is copied from the outer EncryptedResponse onto the parsed model,
                // replacing any value that Gson read from the decrypted JSON.
                response.requestId = result.requestId;
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    /**
     * Sends a ChequeReversal to the same transfer endpoint that transferChequeRequest uses with a
     * ChequeTransfer; only the encrypted body differs, and both replies parse as ResultResponse.
     */
    public void transferCheque(ChequeReversal chequeReversal, String pan, Number amount, final ApiCallback<ResultResponse> callback) {
        CryptoKeys encrypted = toRequestModel(chequeReversal);
        QuavodexRequestService.fromModel(encrypted).transfer(pan, amount, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                ResultResponse response = new Gson().fromJson(source, ResultResponse.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    public void inquireCredit(String chequeId, String pan,
                                         final ApiCallback<BankAccount> callback) {
        // Like the other inquiries that take only a cheque, the body is a one-entry map with
        // chequeId; the decrypted reply is parsed as BankAccount.
        Map<String, Object> request = new HashMap<>();
        request.put("chequeId", chequeId);
        CryptoKeys encrypted = toMapModel(request);
        QuavodexRequestService.fromModel(encrypted).inquireCredit(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                BankAccount response = new Gson().fromJson(source, BankAccount.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    /**
     * Registration carries an amount as well as the card number, so it goes through the
     * amount-carrying post in QuavodexRequestService, as confirm and transfer do.
     */
    public void registerCheque(Cheque cheque, String pan, Number amount, final ApiCallback<EmptyModel> callback) {
        CryptoKeys encrypted = toRequestModel(cheque);
        QuavodexRequestService.fromModel(encrypted).register(pan, amount, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                EmptyModel response = new Gson().fromJson(source, EmptyModel.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    public void inquireStaticInfo(String chequeId, int chequeType, int chequeMedia, String pan,
                                   final ApiCallback<ChequeInquiryResponse> callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("chequeId", chequeId);
        // chequeType and chequeMedia are boxed to Integer in the map, and Gson writes them as JSON
        // numbers.
        request.put("chequeType", chequeType);
        request.put("chequeMedia", chequeMedia);
        CryptoKeys encrypted = toMapModel(request);
        QuavodexRequestService.fromModel(encrypted).inquireStaticInfo(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                ChequeInquiryResponse response = new Gson().fromJson(source, ChequeInquiryResponse.class);
                // As with dynamic info, the envelope's requestId is copied onto the parsed
                // response, overriding the decrypted value.
                response.requestId = result.requestId;
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    public void inquireTracking( String chequeId, String pan,
                                         final ApiCallback<ChequeDynamicDataExtended> callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("chequeId", chequeId);
        CryptoKeys encrypted = toMapModel(request);
        QuavodexRequestService.fromModel(encrypted).inquireTracking(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                // The tracking reply is parsed as ChequeDynamicDataExtended; unlike
                // inquireDynamicInfo, no requestId is copied onto it.
                ChequeDynamicDataExtended response = new Gson().fromJson(source, ChequeDynamicDataExtended.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    /**
     * Encrypts a ChequeTransfer rather than a ChequeReversal; the endpoint and reply parsing match
     * transferCheque.
     */
    public void transferChequeRequest(ChequeTransfer chequeTransfer, String pan, Number amount, final ApiCallback<ResultResponse> callback) {
        CryptoKeys encrypted = toRequestModel(chequeTransfer);
        QuavodexRequestService.fromModel(encrypted).transfer(pan, amount, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                ResultResponse response = new Gson().fromJson(source, ResultResponse.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    public void inquireTransferStatus(String chequeId, String pan,
                                      final ApiCallback<ChequeWithHolders> callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("chequeId", chequeId);
        CryptoKeys encrypted = toMapModel(request);
        QuavodexRequestService.fromModel(encrypted).inquireTransferStatus(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                // The decrypted transfer status is parsed as ChequeWithHolders and forwarded
                // unchanged.
                ChequeWithHolders response = new Gson().fromJson(source, ChequeWithHolders.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    public void inquireReceiver( String chequeId, String inquiredChequeRequestId,
                                  int nameType, String nationalId, String pan, final ApiCallback<PersonInfo> callback) {
        Map<String, Object> request = new HashMap<>();
        request.put("chequeId", chequeId);
        // Only the map key reaches the request, so renaming the key changes what is sent while
        // renaming the parameter does not.
        request.put("chequeInquiryRequestId", inquiredChequeRequestId);
        // nameType is sent under the key personType; inquireThirdParty uses the same key.
        request.put("personType", nameType);
        request.put("nationalId", nationalId);
        CryptoKeys encrypted = toMapModel(request);
        QuavodexRequestService.fromModel(encrypted).inquireReceiver(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                callback.onFailed(exception, other);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                PersonInfo response = new Gson().fromJson(source, PersonInfo.class);
                // The envelope's requestId replaces the parsed one here too, as for dynamic and
                // static info.
                response.requestId = result.requestId;
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }

    public void inquireThirdParty(String sayyadId, String pan, BigDecimal amount, BigDecimal dueDate, int nameType, String nationalId, final ApiCallback<ChequeReceiverList> callback) {
        Map<String, Object> request = new HashMap<>();
        // sayyadId is sent under the same chequeId key the other calls use. amount and dueDate are
        // BigDecimal, which Gson writes as JSON numbers with their full digits.
        request.put("chequeId", sayyadId);
        request.put("amount", amount);
        request.put("dueDate", dueDate);
        request.put("personType", nameType);
        request.put("nationalId", nationalId);
        CryptoKeys encrypted = toMapModel(request);
        QuavodexRequestService.fromModel(encrypted).inquireThirdParty(pan, new ApiCallback<EncryptedResponse>() {
            @Override
            public void onFailed(ExceptionModel exception, Object... other) {
                // Only the exception is passed on here; any values in other are not forwarded,
                // unlike the other calls in this class.
                callback.onFailed(exception);
            }

            @Override
            public void onSuccess(EncryptedResponse result) {
                String source = ChequeService.this.decrypt(result, encrypted);
                // The decrypted reply is parsed as ChequeReceiverList, and no requestId is copied
                // onto it.
                ChequeReceiverList response = new Gson().fromJson(source, ChequeReceiverList.class);
                callback.onSuccess(response);
            }

            @Override
            public void onStart() {
                callback.onStart();
            }
        });
    }
}
