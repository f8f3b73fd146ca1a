/*
 * Sends the token wallet's server requests through ApiClient, each to its own ServiceEndpoint and
 * parsed into its own response class. Calls that take an ApiCallback wrap it in Relay, which maps
 * subscribe, success and error onto onStart, onSuccess and onFailed. register and
 * requestPelrorexInfo pass the caller's RequestCallback straight through. pay is static, and the
 * other calls live on one Companion object reached through three fields. Params are wrapped in
 * GenericRequestModel, except the certificate, which travels in CertificateRequest.
 */
package repository;

import android.content.Context;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetProfileModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.google.gson.annotations.SerializedName;

import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.pelrorex.model.PelrorexChargeCommandParams;
import app.registration.RegisterCommandParams2;
import app.registration.RegisterResponse;
import app.rennevo.PelrorexTransferResponse;
import app.zenmeno.CertificateResponse;
import app.zenmeno.PelrorexCertificateRequestModel;
import io.reactivex.disposables.Disposable;
import network.ApiClient;
import network.ServiceEndpoint;
import token.info.GetInfoCommandParams;
import token.info.PelrorexInfo;

/**
 * The Pelrorex (Borna) token wallet's server calls: certificate, wallet info, register, charge and
 * transfer, plus the user profile the register form starts from. Callers reach the calls through
 * Companion, instance or INSTANCE, which are the same object.
 */
public final class BornaRepository {
    /**
     * Companion, instance and INSTANCE hold the same reference, so callers using any of these
     * names share one object, which has no state of its own.
     */
    public static final Companion Companion = new Companion();
    public static final Companion instance = Companion;
    public static final Companion INSTANCE = Companion;

    /**
     * Private, so the class is never instantiated and serves only as a holder of static members.
     */
    private BornaRepository() {
    }

    /**
     * Charges the wallet from a card; the payment's outcome goes to callback.
     */
    public static void pay(ApiCallback<ResponseModel> callback, GenericRequestModel<PelrorexChargeCommandParams> request) {
        // The caller builds the whole request model, and only the callback is adapted.
        new ApiClient<ResponseModel>().send(new Relay<>(callback), request, ResponseModel.class,
                ServiceEndpoint.PELROREX_WALLET_CHARGE.getValue());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Asks for the wallet's certificate and key pair for the mobile number in request.
         */
        public void requestCertificate(ApiCallback<CertificateResponse> callback, PelrorexCertificateRequestModel request, Context context) {
            // Sends the certificate model as the commandParams field of a CertificateRequest and
            // parses the answer as CertificateResponse.
            new ApiClient<CertificateResponse>().send(new Relay<>(callback), new CertificateRequest(request),
                    CertificateResponse.class, ServiceEndpoint.PELROREX_WALLET_UPDATE.getValue());
        }

        /**
         * Reads the wallet's balance and state; params carry the signed wallet id.
         */
        public void requestPelrorexInfo(RequestCallback<PelrorexInfo> callback, GetInfoCommandParams params) {
            // The caller's RequestCallback gets onSubscribe itself, so it receives the Disposable,
            // which Relay would not pass on.
            new ApiClient<PelrorexInfo>().send(callback, new GenericRequestModel<>(params), PelrorexInfo.class,
                    ServiceEndpoint.PELROREX_WALLET_V2_GET_INFO.getValue());
        }

        public void getUserProfile(ApiCallback<UserProfileModel> callback, Context context) {
            // Relay cannot be used here because the caller gets a different type than the one
            // parsed: only userProfile of the GetProfileResponse is passed on.
            new ApiClient<GetProfileResponse>().send(new RequestCallback<GetProfileResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    callback.onStart();
                }

                @Override
                public void onSuccess(GetProfileResponse response) {
                    // If the answer has no userProfile, onSuccess receives null.
                    callback.onSuccess(response.userProfile);
                }

                @Override
                public void onError(ExceptionModel exception) {
                    callback.onFailed(exception);
                }
            }, new GetProfileModel().request, GetProfileResponse.class, ServiceEndpoint.GetProfile.getValue());
        }

        public void register(RequestCallback<RegisterResponse> callback, RegisterCommandParams2 params) {
            // Like requestPelrorexInfo, this gives the caller's RequestCallback every stage
            // unchanged.
            new ApiClient<RegisterResponse>().send(callback, new GenericRequestModel<>(params), RegisterResponse.class,
                    ServiceEndpoint.PELROREX_WALLET_REGISTER.getValue());
        }

        public void transfer(ApiCallback<PelrorexTransferResponse> callback, GenericRequestModel<CommandParamsModel> request) {
            new ApiClient<PelrorexTransferResponse>().send(new Relay<>(callback), request, PelrorexTransferResponse.class,
                    ServiceEndpoint.PELROREX_WALLET_TRANSFER.getValue());
        }
    }

    /**
     * The certificate request travels as the command params of a request model.
     */
    static final class CertificateRequest extends RequestModel {
        /**
         * Serialized under the name commandParams, so the certificate model sits where other
         * requests carry their params.
         */
        @SerializedName("commandParams")
        final PelrorexCertificateRequestModel commandParams;

        CertificateRequest(PelrorexCertificateRequestModel commandParams) {
            this.commandParams = commandParams;
        }
    }

    /**
     * Hands a request's start, result and error on to an ApiCallback.
     */
    static final class Relay<T> implements RequestCallback<T> {
        private final ApiCallback<T> callback;

        Relay(ApiCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // The Disposable is neither kept nor passed on.
            callback.onStart();
        }

        @Override
        public void onSuccess(T response) {
            callback.onSuccess(response);
        }

        @Override
        public void onError(ExceptionModel exception) {
            // onFailed is called with the exception alone and no extra arguments.
            callback.onFailed(exception);
        }
    }
}
