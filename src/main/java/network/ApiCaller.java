/*
 * Sends encrypted JSON requests to a REST backend and turns each reply into either a success value
 * or an ExceptionModel for an ApiCallback. The constructor builds one OkHttp client limited to TLS
 * 1.2 with a fixed cipher list and a header interceptor, then a Retrofit proxy for SekehApi. It
 * also draws a random per-instance key and wraps it with an RSA public key for the REK header.
 * Each public request method stores its callback, calls onStart, AES-encrypts the request with
 * that key through encryptBody, and enqueues the call with this object as the Retrofit Callback.
 * onResponse and onFailure then report to whichever callback was stored last.
 */
package network;

import android.content.Context;
import android.util.Base64;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.bill.history.BillTransaction;
import com.gallaren.sekeh.activities.card.balance.models.AccountItem;
import com.gallaren.sekeh.activities.card.balance.models.AccountPaymentParams;
import com.gallaren.sekeh.activities.raja.TrainPassengerListActivity;
import com.gallaren.sekeh.activities.raja.TrainTicketListActivity;
import com.gallaren.sekeh.activities.raja.models.ReserveResponse;
import com.gallaren.sekeh.activities.raja.models.TrainPayment;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirplaneBookResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.PassengerTicket;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.tickets.AirplaneTicketPresenter;
import com.gallaren.sekeh.activities.ticket.stadium.GamePaymentRequest;
import com.gallaren.sekeh.activities.traffic.elite.plaque.PlaqueRequest;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetContactModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.account.UpdateImageModel;
import com.gallaren.sekeh.model.account.UpdateProfileModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.application.GetCitiesModel;
import com.gallaren.sekeh.model.application.GetProvincesModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.card.AddCardModel;
import com.gallaren.sekeh.model.card.GetCardBalance;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.card.GetTokenModel;
import com.gallaren.sekeh.model.card.RemoveCardRequest;
import com.gallaren.sekeh.model.card.UpdateCardModel;
import com.gallaren.sekeh.model.device.RegisterModel;
import com.gallaren.sekeh.model.device.UpdateDeviceInfoModel;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.footballica.Footballica;
import com.gallaren.sekeh.model.generals.CardBalanceResponseModel;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.InvoiceListResponseModel;
import com.gallaren.sekeh.model.generals.LoanRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.TopUpRequestModel;
import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.model.inquiry.MerchantInquiry;
import com.gallaren.sekeh.model.inquiry.MultiTypeBillInquiry;
import com.gallaren.sekeh.model.inquiry.MultiTypeBillInquiryCommandParams;
import com.gallaren.sekeh.model.inquiry.QRInquiry;
import com.gallaren.sekeh.model.insurance.CompanyServiceModel;
import com.gallaren.sekeh.model.insurance.GetCountryModel;
import com.gallaren.sekeh.model.insurance.GetTimeOfTravelModel;
import com.gallaren.sekeh.model.insurance.InsuranceGetServiceRequestModel;
import com.gallaren.sekeh.model.invoice.InvoiceListModel;
import com.gallaren.sekeh.model.otp.OtpWalletSetPin;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.gallaren.sekeh.model.payment.DirectPayment;
import com.gallaren.sekeh.model.payment.MobileQrPayment;
import com.gallaren.sekeh.model.payment.QRSale;
import com.gallaren.sekeh.model.payment.RajaDirectPayment;
import com.gallaren.sekeh.model.payment.SsoPayment;
import com.gallaren.sekeh.model.raja.CivilService;
import com.gallaren.sekeh.model.raja.RajaStation;
import com.gallaren.sekeh.model.snapp.Snapp;
import com.gallaren.sekeh.model.transfer.CardTransferRequest;
import com.gallaren.sekeh.model.transfer.TSMCardTransferModel;
import com.gallaren.sekeh.model.wallet.GetWalletTransactionsModel;
import com.gallaren.sekeh.model.wallet.WalletChargeModel;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.model.wallet.change_pin.ChangePinRequestModel;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletExchange;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletInquiry;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletInquiryRequestModel;
import com.gallaren.sekeh.model.wallet.set_pin.SetPinRequestModel;
import com.gallaren.sekeh.model.wallet.wallet_to_wallet.WalletToWalletRequestModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CryptoUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import app.charge.ChargeListResponse;
import flight.booking.FlightBookingPresenter;
import app.insurance.vehicle.CarInsuranceResponse;
import app.insurance.vehicle.InsurancePaymentParams;
import app.insurance.vehicle.VehicleInfoParams;
import app.keyvalue.KeyValuePair;
import app.model.labeled.LabelledText;
import app.zaltano.TransactionKey;
import app.zaltano.ZaltanoGetKeyResponse;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;
import app.province.CityListResponse;
import app.province.ProvinceListResponse;
import app.province.ProvinceParams;
import app.callback3.ApiCallback;
import app.callback3.SekehApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import serialization.MessageTypeAdapter;
import jalrato.JalraToPresenter;

/**
 * The many (Callback<X>) this casts below are unchecked. Under erasure they never fail at runtime,
 * so any response body reaches callback.onSuccess whatever T is bound to and whatever type the
 * cast names.
 */
@SuppressWarnings("unchecked")
public class ApiCaller<T> implements Callback<T> {
    /**
     * Raw callback shared by every request method. Each method overwrites it and both Retrofit
     * callbacks read it, so a reply goes to the callback stored most recently on this instance at
     * the moment Retrofit delivers it.
     */
    private ApiCallback callback;
    /**
     * Retrofit proxy created at the end of the constructor. Every request method sends through it.
     */
    private SekehApi api;
    /**
     * Application context from AppContext. It is used for localized error strings and for the
     * version name and code in the request headers.
     */
    Context context;
    private String text = "";
    /**
     * Holds the ciphertext produced by the most recent encryptBody call. encryptBody
     * Base64-encodes whatever this holds after its encryption attempt.
     */
    private byte[] encryptedBody = new byte[0];
    /**
     * Passed as the first argument to every SekehApi call made by this class.
     */
    private String contentType = "application/json";
    /**
     * Random UUID string made once per instance and used as the AES key for every request body
     * this instance sends. The server receives it only in RSA-wrapped form, through the REK
     * header.
     */
    private String key = UUID.randomUUID().toString();
    /**
     * No-wrap Base64 of key encrypted with the RSA public key. It is computed once in the
     * constructor and sent unchanged on every request.
     */
    private String encodedKey;

    /**
     * Uses a 15 000 ms connect timeout and a 90 000 ms read timeout.
     */
    public ApiCaller() {
        this(15 * 1000, 90 * 1000);
    }

    /**
     * Both timeouts are in milliseconds. Any exception thrown during setup is caught at the end
     * and not reported, so fields assigned after the failing step keep their initial values.
     */
    public ApiCaller(long timeoutConnection, long timeoutRead) {
        try {

            // The public key is read as Base64 from the sekeh.publicKey system property, falling
            // back to CryptoUtils.PUBLIC_KEY_BASE64. It is decoded, used to RSA-encrypt key, and
            // the result is re-encoded without line wraps so it fits in one header value.
            encodedKey = Base64.encodeToString(CryptoUtils.encryptRsa(Base64.decode(System.getProperty("sekeh.publicKey", CryptoUtils.PUBLIC_KEY_BASE64), Base64.NO_WRAP), key), Base64.NO_WRAP);

            // Serves only the Retrofit Gson converter, mainly for response bodies. It writes null
            // fields, accepts lenient JSON, maps MessageType through its own adapter and reads
            // dates in the pattern yyyy-MM-dd HH:mm:ssZ. Request bodies are serialized separately
            // in encryptBody.
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .setLenient()
                    .registerTypeAdapter(MessageType.class, new MessageTypeAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ssZ")
                    .create();

            // Starts from MODERN_TLS but narrows it to TLS 1.2 and the eight listed suites, each
            // RSA-authenticated DHE or ECDHE with AES-GCM or AES-CBC. A server that offers none of
            // them fails the handshake, and onFailure reports that as code 500.
            ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256
                    )
                    .build();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            // SslSocketConfigurator returns the builder it is given, so the calls chained after
            // applySsl still configure this same client.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // SslSocketConfigurator is given the raw certificate resource and configures the builder
            // before the connection specs below are set on it. The password must match that file.
            SslSocketConfigurator certificatePinner = new SslSocketConfigurator(AppContext.getContext(), R.raw.certificate, "123456");
            // connectionSpecs replaces OkHttp's default list with only spec, which also drops the
            // cleartext spec, so plain http addresses cannot connect. The lambda runs addHeaders
            // on every outgoing request, and both timeouts are applied in milliseconds.
            OkHttpClient okHttpClient = certificatePinner.applySsl(builder)
                    .connectionSpecs(Collections.singletonList(spec))
                    .addInterceptor((Interceptor.Chain chain) -> addHeaders(chain))
                    .readTimeout(timeoutRead, TimeUnit.MILLISECONDS)
                    .connectTimeout(timeoutConnection, TimeUnit.MILLISECONDS).build();

            // The base URL comes from the sekeh.baseUrl system property when it is set, and
            // otherwise from the built-in address. Scalars is registered before Gson, so the
            // String bodies returned by encryptBody are sent as plain text rather than JSON
            // strings, and only other types fall through to Gson. The RxJava2 adapter allows Rx
            // return types, but the methods used here return Call.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("sekeh.baseUrl", "https://api.example/rest-api/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build();

            context = AppContext.getContext();
            api = retrofit.create(SekehApi.class);

        } catch (Exception ignored) {

        }
    }

    /**
     * Builds the generic failure reported whenever a reply cannot be used. It carries code 500,
     * the current time from Date.toString(), and the localized connection_error text appended to
     * the model's message list.
     */
    private ExceptionModel connectionErrorModel(Response<T> response) {
        ExceptionModel mod = new ExceptionModel();
        mod.code = 500;

        mod.dateTime = new Date().toString();
        mod.messages.add(context.getResources().getString(R.string.connection_error));
        return mod;
    }

    /**
     * Same code and timestamp as connectionErrorModel but with no message. onFailure replaces the
     * message list itself right after calling this.
     */
    private ExceptionModel newErrorModel() {
        ExceptionModel mod = new ExceptionModel();
        mod.code = 500;

        mod.dateTime = new Date().toString();
        return mod;
    }

    /**
     * Serializes with a default Gson. Unlike the converter's instance, it drops null fields and
     * HTML-escapes '=' into its unicode escape. The replace turns that escape back into '=' before
     * AES encryption with key. The result is returned as no-wrap Base64, the form each api call
     * takes as its body. An exception is printed and not rethrown.
     */
    private String encryptBody(Object input) {
        try {
            String json = new Gson().toJson(input).replace("\\u003d","=");
            encryptedBody = CryptoUtils.encryptAesBytes(key, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(encryptedBody, Base64.NO_WRAP);
    }

    //Request Headers
    private okhttp3.Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        // header() replaces any value the SekehApi method set. Every request therefore carries
        // REK, a JSON Content-Type, and a client-identification header built from the app's
        // version name and code. method() is given the original method and body, so only the
        // headers change.
        Request.Builder builder = original
                .newBuilder()
                .header("REK", encodedKey)
                .header("Content-Type", "application/json")
                .header("User-Agent:", "Sekeh/" + SekehUtils.getVersionNameOrEmpty(context) + " (com.sekeh.bpm; build:" + SekehUtils.getVersionCode(context) + "; 25) retrofit/2.9.0)")
                .method(original.method(), original.body());

        // Authorization is added only when a client key is stored, as "JWT " followed by the key;
        // a key abc is sent as JWT abc. With no stored key the request goes out without
        // Authorization.
        if (!AppPreferences.getClientKey(AppContext.getContext()).isEmpty()) {
            builder.addHeader("Authorization", String.format("JWT %s", AppPreferences.getClientKey(AppContext.getContext())));
        }

        Request request = builder.build();
        return chain.proceed(request);
    }

    /**
     * Runs when no HTTP response arrived. Timeouts and unresolved hosts get code 1001. Every other
     * throwable, TLS handshake failures included, gets code 500 with the connection_error text.
     * Each branch installs a fresh message list, so the callback always receives exactly one
     * message.
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ExceptionModel e = new ExceptionModel();
        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            e = new ExceptionModel();
            e.code = 1001;
            e.messages = new ArrayList<>();
            // A plain substring test on the full request URL. Any address containing
            // transfer/cardTransfer gets the time_out text, and every other URL gets
            // connection_error.
            if (call.request().url().toString().contains("transfer/cardTransfer")) {
                e.messages.add(context.getResources().getString(R.string.time_out));
            } else {
                e.messages.add(context.getResources().getString(R.string.connection_error));
            }

        } else {
            if (t instanceof SSLHandshakeException) {
                e = newErrorModel();
                e.code = 500;
                e.messages = new ArrayList<>();
                e.messages.add(context.getString(R.string.connection_error));
            } else {
                e = newErrorModel();
                e.code = 500;
                e.messages = new ArrayList<>();
                e.messages.add(context.getResources().getString(R.string.connection_error));
            }
        }
        // Reports to the callback field, which is the one stored by the latest request method
        // called on this instance.
        callback.onFailed(e);
    }

    /**
     * Statuses 200 to 299 go to onSuccess after the score step. Other statuses become an
     * ExceptionModel, taken from the error body when it carries a code. An exception thrown
     * anywhere in here, including inside the caller's onSuccess, ends up reported through
     * onFailed.
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            if (response.isSuccessful()) {
                try {
                    // The body is round-tripped through JSON into ResponseModel only to read
                    // totalScore, so the score is stored before onSuccess runs. A null body
                    // serializes to "null" and parses back to null. Reading totalScore then throws
                    // NullPointerException, which is reported as code 1002. A body that is not an
                    // object, such as a list, carries no score and still goes to onSuccess.
                    try {
                        AppPreferences.setScore(AppContext.getContext(),
                                (new Gson().fromJson(
                                        new Gson().toJson(response.body()), ResponseModel.class)).totalScore);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    callback.onSuccess(response.body());

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    callback.onFailed(connectionErrorModel(response));
                } catch (NullPointerException n) {
                    ExceptionModel exceptionModel = connectionErrorModel(response);
                    exceptionModel.code = 1002;
                    callback.onFailed(exceptionModel);
                } catch (Exception e) {
                    ExceptionModel exceptionModel = connectionErrorModel(response);
                    callback.onFailed(exceptionModel);
                }
            } else {
                // string() consumes the error body, so it is read only once. If the text is empty,
                // Gson's fromJson returns null and the code check throws. Malformed JSON also
                // throws. In both cases the outer catch reports the generic model.
                if (response.errorBody() != null) {
                    ExceptionModel exceptionModel = new Gson().fromJson(response.errorBody().string(), ExceptionModel.class);

                    // A parsed body without a code, such as {"message":"x"}, is discarded and
                    // replaced by the generic model. A body with a code is passed to the caller
                    // exactly as the server sent it.
                    if (exceptionModel.code != null) {
                        callback.onFailed(exceptionModel);
                    } else {
                        exceptionModel = connectionErrorModel(response);
                        callback.onFailed(exceptionModel);
                    }
                } else {
                    ExceptionModel exceptionModel = connectionErrorModel(response);
                    callback.onFailed(exceptionModel);
                }
            }
        } catch (Exception e) {
            // Last resort for anything thrown above, including a failure while reading the error
            // body.
            ExceptionModel exceptionModel = connectionErrorModel(response);
            callback.onFailed(exceptionModel);
        }
    }


    /**
     * Every request method below follows the same three steps. It stores the callback, calls
     * onStart synchronously on the caller's thread before anything is sent, then encrypts and
     * enqueues. Retrofit runs the call in the background and calls onResponse or onFailure on this
     * object, which Android delivers on the main thread.
     */
    public void getWallet(ApiCallback<WalletResponseModel> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getWallet(contentType,
                encryptBody(request)).enqueue((Callback<WalletResponseModel>) this);
    }

    /**
     * Sends to getCardInvoices. The reply reaches the callback as InvoiceListResponseModel only
     * because of the unchecked cast.
     */
    public void getInvoiceList(ApiCallback<InvoiceListResponseModel> callback, InvoiceListModel.InvoiceListRequest request) {
        this.callback = callback;
        callback.onStart();
        api.getCardInvoices(contentType,
                encryptBody(request)).enqueue((Callback<InvoiceListResponseModel>) this);
    }

    /**
     * Reuses GeneralRequestModel, like getWallet. Only the endpoint and the expected reply type
     * differ.
     */
    public void getWalletTransactions(ApiCallback<GetWalletTransactionsModel.WalletTransactionsResponseModel> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getWalletTransactions(contentType,
                encryptBody(request)).enqueue((Callback<GetWalletTransactionsModel.WalletTransactionsResponseModel>) this);
    }

    /**
     * Sends to getChargeData and expects GetChargeData.ChargeDataResponse.
     */
    public void getChargeData(ApiCallback<GetChargeData.ChargeDataResponse> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getChargeData(contentType,
                encryptBody(request)).enqueue((Callback<GetChargeData.ChargeDataResponse>) this);
    }

    /**
     * A raw callback with a Callback<Object> cast. The body is handed to onSuccess untyped, and
     * the caller casts it.
     */
    public void changeWalletPin(ApiCallback callback, ChangePinRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.changeWalletPin(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to getCharityData and expects GetCharityModel.CharityDataResponse.
     */
    public void getCharity(ApiCallback<GetCharityModel.CharityDataResponse> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getCharityData(contentType,
                encryptBody(request)).enqueue((Callback<GetCharityModel.CharityDataResponse>) this);
    }

    /**
     * province is handed to getCitiesFromUrl as given. Only the request body is encrypted.
     */
    public void getCities(ApiCallback<GetCitiesModel.CityResponse> callback, RequestModel request, String province) {
        this.callback = callback;
        callback.onStart();
        api.getCitiesFromUrl(contentType,
                province,
                encryptBody(request)).enqueue((Callback<GetCitiesModel.CityResponse>) this);
    }

    /**
     * provinces travels unencrypted beside the encrypted body, in the same way as province in
     * getCities.
     */
    public void getProvinces(ApiCallback<GetProvincesModel.ProvinceResponse> callback, GeneralRequestModel request, String provinces) {
        this.callback = callback;
        callback.onStart();
        api.getProvinces(contentType,
                provinces,
                encryptBody(request)).enqueue((Callback<GetProvincesModel.ProvinceResponse>) this);
    }

    /**
     * Sends to getProfile and expects GetProfileResponse.
     */
    public void getProfile(ApiCallback<GetProfileResponse> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getProfile(contentType,
                encryptBody(request)).enqueue((Callback<GetProfileResponse>) this);
    }

    /**
     * Here T is the request's type, so the same type parameter names both the request and, through
     * Callback<T>, the reply. Erasure lets both uses coexist.
     */
    public void sendAirplaneQuery(T request, ApiCallback<AirplaneBookResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.reserveAirplane(contentType,
                encryptBody(request)).enqueue((Callback<AirplaneBookResponse>) this);
    }

    /**
     * Sends to payLoan. The reply is delivered untyped through the raw callback.
     */
    public void requestLoan(ApiCallback callback, LoanRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.payLoan(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * The request is typed by T, like sendAirplaneQuery. The reply is expected as
     * FlightBookingPresenter.RulesResponse.
     */
    public void getFlightRules(T request, ApiCallback<FlightBookingPresenter.RulesResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.getFlightRules(contentType,
                encryptBody(request)).enqueue((Callback<FlightBookingPresenter.RulesResponse>) this);
    }

    /**
     * Only the nested request field is encrypted, not the GetContactModel wrapper.
     */
    public void getContact(ApiCallback<GetContactModel.GetProfileResponse> callback, GetContactModel request) {
        this.callback = callback;
        callback.onStart();
        api.checkContacts(contentType,
                encryptBody(request.request)).enqueue((Callback<GetContactModel.GetProfileResponse>) this);
    }

    /**
     * As in getContact, only request.request is encrypted and sent.
     */
    public void uploadImage(ApiCallback<UpdateImageModel.ResponseImageModel> callback, UpdateImageModel request) {
        this.callback = callback;
        callback.onStart();
        api.uploadImage(contentType,
                encryptBody(request.request)).enqueue((Callback<UpdateImageModel.ResponseImageModel>) this);
    }

    /**
     * Sends to getManaToken and expects GetTokenModel.GetTokenResponse.
     */
    public void getToken(ApiCallback<GetTokenModel.GetTokenResponse> callback, GetTokenModel.GetTokenRequest request) {
        this.callback = callback;
        callback.onStart();
        api.getManaToken(contentType,
                encryptBody(request)).enqueue((Callback<GetTokenModel.GetTokenResponse>) this);
    }

    /**
     * Sends to registerDevice. The reply is typed as the shared ResponseModel, whose totalScore
     * onResponse stores.
     */
    public void registerDevice(ApiCallback<ResponseModel> callback, RegisterModel.RegisterRequest request) {
        this.callback = callback;
        callback.onStart();
        api.registerDevice(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * useTsm picks removeTsmCard over removeCard. Both branches produce a Call<Object> from the
     * same encrypted body, so one enqueue serves either choice.
     */
    public void removeCard(ApiCallback callback, RemoveCardRequest request, boolean useTsm) {
        this.callback = callback;
        callback.onStart();
        Call<Object> call;
        if (useTsm) {
            call = api.removeTsmCard(contentType, encryptBody(request));
        } else
            call = api.removeCard(contentType,
                    encryptBody(request));
        call.enqueue((Callback<Object>) this);
    }

    /**
     * Sends to addCard. The reply is delivered untyped through the raw callback.
     */
    public void addCard(ApiCallback callback, AddCardModel.AddCardRequest request) {
        this.callback = callback;
        callback.onStart();
        api.addCard(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * The callback is typed ApiCallback<Object> while the call is cast as Callback<ResponseModel>.
     * Both refer to this object, so the body reaches onSuccess unchanged.
     */
    public void sendD4Query(ApiCallback<Object> callback, GenericRequestModel<InsurancePaymentParams> request) {
        this.callback = callback;
        callback.onStart();
        api.extendEmdad(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to inquireFuelCard with a T-typed request and expects ChargeListResponse.
     */
    public void sendV2Request(T request, ApiCallback<ChargeListResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.inquireFuelCard(contentType,
                encryptBody(request)).enqueue((Callback<ChargeListResponse>) this);
    }

    /**
     * Sends to setWalletPin. changeWalletPin and setOtpWalletPin use their own endpoints.
     */
    public void setWalletPin(ApiCallback callback, SetPinRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.setWalletPin(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * useTsm picks updateTsmCard over updateCard, just as removeCard chooses its endpoint.
     */
    public void updateCard(ApiCallback callback, UpdateCardModel.UpdateCardRequest request, boolean useTsm) {
        this.callback = callback;
        callback.onStart();
        Call<Object> call;
        if (useTsm) {
            call = api.updateTsmCard(contentType,
                    encryptBody(request));
        } else
            call = api.updateCard(contentType,
                    encryptBody(request));
        call.enqueue((Callback<Object>) this);
    }

    /**
     * Sends to updateDeviceInfo. The reply is untyped.
     */
    public void updateDeviceInfo(ApiCallback callback, UpdateDeviceInfoModel.UpdateDeviceInfoRequest request) {
        this.callback = callback;
        callback.onStart();
        api.updateDeviceInfo(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to getEmdadCustomerInfo and expects CarInsuranceResponse.
     */
    public void getVehicleInfo(ApiCallback<CarInsuranceResponse> callback, GenericRequestModel<VehicleInfoParams> request) {
        this.callback = callback;
        callback.onStart();
        api.getEmdadCustomerInfo(contentType,
                encryptBody(request)).enqueue((Callback<CarInsuranceResponse>) this);
    }

    /**
     * Sends to updateProfile and expects ResponseModel.
     */
    public void updateProfile(ApiCallback<ResponseModel> callback, UpdateProfileModel.UpdateProfileRequest request) {
        this.callback = callback;
        callback.onStart();
        api.updateProfile(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to getCards and expects GetCardsModel.GetCardResponse.
     */
    public void getCards(ApiCallback<GetCardsModel.GetCardResponse> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getCards(contentType,
                encryptBody(request)).enqueue((Callback<GetCardsModel.GetCardResponse>) this);
    }

    /**
     * Sends to getBanks and expects BankResponse.
     */
    public void getBanks(ApiCallback<BankResponse> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getBanks(contentType,
                encryptBody(request)).enqueue((Callback<BankResponse>) this);
    }

    /**
     * Despite its name, this calls deactivateDevice.
     */
    public void sendGeneralRequest(ApiCallback<ResponseModel> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.deactivateDevice(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to getInsuranceCompanyServices and expects CompanyServiceModel.CompanyServiceResponse.
     */
    public void getCompanyService(ApiCallback<CompanyServiceModel.CompanyServiceResponse> callback, CompanyServiceModel.CompanyServiceRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getInsuranceCompanyServices(contentType,
                encryptBody(request)).enqueue((Callback<CompanyServiceModel.CompanyServiceResponse>) this);
    }

    /**
     * Sends to getTimeOfTravel and expects GetTimeOfTravelModel.TimeOfTravelResponseModel.
     */
    public void getTimeOfTravel(ApiCallback<GetTimeOfTravelModel.TimeOfTravelResponseModel> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getTimeOfTravel(contentType,
                encryptBody(request)).enqueue((Callback<GetTimeOfTravelModel.TimeOfTravelResponseModel>) this);
    }

    /**
     * Sends to getTravelCountries and expects GetCountryModel.CountryResponseModel.
     */
    public void getCountries(ApiCallback<GetCountryModel.CountryResponseModel> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getTravelCountries(contentType,
                encryptBody(request)).enqueue((Callback<GetCountryModel.CountryResponseModel>) this);
    }

    /**
     * service is passed unencrypted to postFormToUrl, ahead of the body. sendKeyedRequest and
     * sendObjectWithKey pass their string after the body instead.
     */
    public void getInsuranceService(ApiCallback callback, InsuranceGetServiceRequestModel request, String service) {
        this.callback = callback;
        callback.onStart();
        api.postFormToUrl(contentType, service,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Encrypts the whole request and calls getCreditBalance. getCardBalanceInfo calls
     * getCardBalance and encrypts only request.request.
     */
    public void getCardBalance(ApiCallback callback, GenericRequestModel<AccountPaymentParams> request) {
        this.callback = callback;
        callback.onStart();
        api.getCreditBalance(contentType,
                encryptBody(request)).enqueue((Callback<CardBalanceResponseModel>) this);
    }

    /**
     * Card variant of the stadium payment, sent to payStadium. sendBrineNix sends the same request
     * type to payStadiumWallet.
     */
    public void sendStadiumRequest(ApiCallback<ResponseModel> callback, GamePaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payStadium(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to payStadiumWallet.
     */
    public void sendBrineNix(ApiCallback<ResponseModel> callback, GamePaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payStadiumWallet(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to payPlaque and expects ResponseModel.
     */
    public void makeRequest(GenericRequestModel<PlaqueRequest> request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.payPlaque(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Calls payCharityWallet. Four methods take DirectPaymentRequest: this one,
     * sendDirectPaymentRequest, sendPaymentDirect and sendWalletPaymentDirect, and each sends it
     * to a different endpoint.
     */
    public void sendDirectPayment(ApiCallback callback, DirectPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payCharityWallet(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls payWalletDirect.
     */
    public void sendDirectPaymentRequest(ApiCallback callback, DirectPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payWalletDirect(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Shares ScoreToWalletInquiryRequestModel with inquireScoreToWallet. Only the endpoint and the
     * reply type differ.
     */
    public void exchangeScoreToWallet(ApiCallback<ScoreToWalletExchange.ScoreToWalletExchangeResponseModel> callback, ScoreToWalletInquiryRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.exchangeScoreToWallet(contentType,
                encryptBody(request)).enqueue((Callback<ScoreToWalletExchange.ScoreToWalletExchangeResponseModel>) this);
    }

    /**
     * Sends to inquireScoreToWallet and expects its inquiry response model.
     */
    public void inquireScoreToWallet(ApiCallback<ScoreToWalletInquiry.ScoreToWalletInquiryResponseModel> callback, ScoreToWalletInquiryRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.inquireScoreToWallet(contentType,
                encryptBody(request)).enqueue((Callback<ScoreToWalletInquiry.ScoreToWalletInquiryResponseModel>) this);
    }

    /**
     * Card variant sent to paySso. walletSsoPayment sends the same request type to paySsoWallet.
     */
    public void ssoPayment(ApiCallback callback, SsoPayment.SsoPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.paySso(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Uses the same inquireBill endpoint as inquireMultiTypeBill, here with a MultiTypeBillInquiry
     * body and a raw callback.
     */
    public void inquireBill(ApiCallback callback, MultiTypeBillInquiry request) {
        this.callback = callback;
        callback.onStart();
        api.inquireBill(contentType,
                encryptBody(request)).enqueue((Callback<BillInquiry.BillInquiryResponse>) this);
    }

    /**
     * Sends to inquireMerchant and expects MerchantInquiry.MerchantInquiryResponse.
     */
    public void inquireMerchant(ApiCallback<MerchantInquiry.MerchantInquiryResponse> callback, MerchantInquiry.MerchantInquiryRequest request) {
        this.callback = callback;
        callback.onStart();
        api.inquireMerchant(contentType,
                encryptBody(request)).enqueue((Callback<MerchantInquiry.MerchantInquiryResponse>) this);
    }

    /**
     * Calls registerWallet with a T-typed request.
     */
    public void sendGeneric(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.registerWallet(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to getTrainStations and expects RajaStation.RajaStationResponse.
     */
    public void getRajaStations(ApiCallback<RajaStation.RajaStationResponse> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getTrainStations(contentType,
                encryptBody(request)).enqueue((Callback<RajaStation.RajaStationResponse>) this);
    }

    /**
     * Sends to reserveTrain and expects ReserveResponse.
     */
    public void reserveTrain(ApiCallback<ReserveResponse> callback, GenericRequestModel<TrainPassengerListActivity.ReserveCommandParams> request) {
        this.callback = callback;
        callback.onStart();
        api.reserveTrain(contentType,
                encryptBody(request)).enqueue((Callback<ReserveResponse>) this);
    }

    /**
     * Calls getAirplaneTicket and expects GenericResponseModel<PassengerTicket>.
     */
    public void sendAirplaneRequest(T request, ApiCallback<GenericResponseModel<PassengerTicket>> callback) {
        this.callback = callback;
        callback.onStart();
        api.getAirplaneTicket(contentType,
                encryptBody(request)).enqueue((Callback<GenericResponseModel<PassengerTicket>>) this);
    }

    /**
     * Calls requestPin2Otp.
     */
    public void sendBodyRequest(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.requestPin2Otp(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Calls refundAirplane. sendTicketQuery calls getAirplaneRefundDetail with the same shape of
     * request.
     */
    public void sendTicketRequest(T request, ApiCallback<AirplaneTicketPresenter.RefundResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.refundAirplane(contentType,
                encryptBody(request)).enqueue((Callback<AirplaneTicketPresenter.RefundResponse>) this);
    }

    /**
     * Sends to getAirplaneRefundDetail and expects AirplaneTicketPresenter.RefundInfoResponse.
     */
    public void sendTicketQuery(T request, ApiCallback<AirplaneTicketPresenter.RefundInfoResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.getAirplaneRefundDetail(contentType,
                encryptBody(request)).enqueue((Callback<AirplaneTicketPresenter.RefundInfoResponse>) this);
    }

    /**
     * Wallet variant, sent to chargeFootbalicaWallet. sendFootballicaRequest sends the same
     * request type to chargeFootbalica.
     */
    public void sendFootballica(ApiCallback callback, Footballica.FootballicaRequest request) {
        this.callback = callback;
        callback.onStart();
        api.chargeFootbalicaWallet(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Wallet variant, sent to payWalletQrInvoice. sendQrSaleRequest sends the same request to
     * payQrInvoice.
     */
    public void sendQrSale(ApiCallback callback, QRSale.QRSaleRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payWalletQrInvoice(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to inquireQrInvoice and expects QRInquiry.QRInquiryResponse.
     */
    public void inquireQr(ApiCallback<QRInquiry.QRInquiryResponse> callback, QRInquiry.QRInquiryRequest request) {
        this.callback = callback;
        callback.onStart();
        api.inquireQrInvoice(contentType,
                encryptBody(request)).enqueue((Callback<QRInquiry.QRInquiryResponse>) this);
    }

    /**
     * Sends to payQrInvoice. The reply is untyped.
     */
    public void sendQrSaleRequest(ApiCallback callback, QRSale.QRSaleRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payQrInvoice(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls payMobileQr. sendMobileQrDirect sends the same request to payWalletMobileQr.
     */
    public void sendMobileQrPayment(ApiCallback callback, MobileQrPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payMobileQr(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to payWalletMobileQr.
     */
    public void sendMobileQrDirect(ApiCallback callback, MobileQrPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payWalletMobileQr(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls getTrainPriceInfo. The reply is untyped.
     */
    public void sendTrainPassengers(ApiCallback callback, GenericRequestModel<TrainPassengerListActivity.PurchaseCommandParams> request) {
        this.callback = callback;
        callback.onStart();
        api.getTrainPriceInfo(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to payTrain. The reply is untyped.
     */
    public void sendTrainPayment(ApiCallback callback, TrainPayment.TrainPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payTrain(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to getLabelledTexts and expects GenericResponseModel<LabelledText>.
     */
    public void getLabelledTexts(ApiCallback<GenericResponseModel<LabelledText>> callback, GeneralRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.getLabelledTexts(contentType,
                encryptBody(request)).enqueue((Callback<GenericResponseModel<LabelledText>>) this);
    }

    /**
     * Calls chargeSnapp. sendSnappRequest calls chargeSnappWallet with the same request type.
     */
    public void sendSnapp(ApiCallback callback, Snapp.SnappRequest request) {
        this.callback = callback;
        callback.onStart();
        api.chargeSnapp(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to chargeSnappWallet.
     */
    public void sendSnappRequest(ApiCallback callback, Snapp.SnappRequest request) {
        this.callback = callback;
        callback.onStart();
        api.chargeSnappWallet(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to chargeFootbalica.
     */
    public void sendFootballicaRequest(ApiCallback callback, Footballica.FootballicaRequest request) {
        this.callback = callback;
        callback.onStart();
        api.chargeFootbalica(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls payInternetPackage. sendTopUp, simTopUp and walletSimTopUp take the same
     * TopUpRequestModel to other endpoints.
     */
    public void sendTopUpCharge(ApiCallback callback, TopUpRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.payInternetPackage(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls getTrainWagons and expects TrainTicketListActivity.TrainListResponse.
     */
    public void getTrainTickets(ApiCallback<TrainTicketListActivity.TrainListResponse> callback, TrainTicketListActivity.TrainListRequest request) {
        this.callback = callback;
        callback.onStart();
        api.getTrainWagons(contentType,
                encryptBody(request)).enqueue((Callback<TrainTicketListActivity.TrainListResponse>) this);
    }

    /**
     * Calls chargePlaqueCreditDirect. sendGenericPayload calls chargePlaqueCredit.
     */
    public void sendTypedRequest(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.chargePlaqueCreditDirect(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to paySsoWallet.
     */
    public void walletSsoPayment(ApiCallback callback, SsoPayment.SsoPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.paySsoWallet(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Same endpoint as inquireBill. The callback is typed ApiCallback<T>, so its reply type
     * follows the instance's type argument.
     */
    public void inquireMultiTypeBill(ApiCallback<T> callback, GenericRequestModel<MultiTypeBillInquiryCommandParams> request) {
        this.callback = callback;
        callback.onStart();
        api.inquireBill(contentType,
                encryptBody(request)).enqueue((Callback<BillInquiry.BillInquiryResponse>) this);
    }

    /**
     * Calls extendEmdadSubscribe. sendD4Query sends the same request type to extendEmdad.
     */
    public void sendD4Command(ApiCallback<Object> callback, GenericRequestModel<InsurancePaymentParams> request) {
        this.callback = callback;
        callback.onStart();
        api.extendEmdadSubscribe(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Sends to internetTopUp.
     */
    public void sendTopUp(ApiCallback callback, TopUpRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.internetTopUp(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to simTopUp.
     */
    public void simTopUp(ApiCallback callback, TopUpRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.simTopUp(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Card variant sent to payRaja. walletDirectPayment sends the same request type to
     * payRajaWallet.
     */
    public void directPayment(ApiCallback callback, RajaDirectPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payRaja(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to payRajaWallet.
     */
    public void walletDirectPayment(ApiCallback callback, RajaDirectPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payRajaWallet(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls inquireElectricityTransaction and expects GenericResponseModel<BillTransaction>.
     */
    public void sendBillHistoryRequest(T request, ApiCallback<GenericResponseModel<BillTransaction>> callback) {
        this.callback = callback;
        callback.onStart();
        api.inquireElectricityTransaction(contentType,
                encryptBody(request)).enqueue((Callback<GenericResponseModel<BillTransaction>>) this);
    }

    /**
     * Calls requestWalletSetPinOtp.
     */
    public void setOtpWalletPin(ApiCallback callback, OtpWalletSetPin.RequestOtpWalletSetPin request) {
        this.callback = callback;
        callback.onStart();
        api.requestWalletSetPinOtp(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls inquireCarFine and expects JalraToPresenter.PenaltyResponse.
     */
    public void sendModelRequest(T request, ApiCallback<JalraToPresenter.PenaltyResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.inquireCarFine(contentType,
                encryptBody(request)).enqueue((Callback<JalraToPresenter.PenaltyResponse>) this);
    }

    /**
     * Calls revokeWallet.
     */
    public void sendPayload(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.revokeWallet(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Calls getPlaqueCreditCities. The reply is a list of string key and value pairs.
     */
    public void makeKeyValueRequest(T request, ApiCallback<GenericResponseModel<KeyValuePair<String, String>>> callback) {
        this.callback = callback;
        callback.onStart();
        api.getPlaqueCreditCities(contentType,
                encryptBody(request)).enqueue((Callback<GenericResponseModel<KeyValuePair<String, String>>>) this);
    }

    /**
     * Encrypts only request.request. The reply is cast as CardBalanceResponseModel but passed to a
     * raw callback.
     */
    public void getCardBalanceInfo(ApiCallback callback, GetCardBalance request) {
        this.callback = callback;
        callback.onStart();
        api.getCardBalance(contentType,
                encryptBody(request.request)).enqueue((Callback<CardBalanceResponseModel>) this);
    }

    /**
     * Card variant sent to payBill. sendBillPayment sends the same request type to payWalletBill.
     */
    public void payBill(ApiCallback callback, BillPaymentModel.BillPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payBill(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to payWalletBill.
     */
    public void sendBillPayment(ApiCallback callback, BillPaymentModel.BillPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payWalletBill(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to simTopUpWallet.
     */
    public void walletSimTopUp(ApiCallback callback, TopUpRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.simTopUpWallet(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls payDirect.
     */
    public void sendPaymentDirect(ApiCallback callback, DirectPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payDirect(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls payCharity.
     */
    public void sendWalletPaymentDirect(ApiCallback callback, DirectPayment.DirectPaymentRequest request) {
        this.callback = callback;
        callback.onStart();
        api.payCharity(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls cashOutWallet.
     */
    public void sendDataRequest(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.cashOutWallet(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Calls getEmdadProvinces. sendGenericCommand calls getEmdadCities.
     */
    public void sendCommand(ApiCallback<ProvinceListResponse> callback, GenericRequestModel<CommandParamsModel> request) {
        this.callback = callback;
        callback.onStart();
        api.getEmdadProvinces(contentType,
                encryptBody(request)).enqueue((Callback<ProvinceListResponse>) this);
    }

    /**
     * Sends to getEmdadCities and expects CityListResponse.
     */
    public void sendGenericCommand(ApiCallback<CityListResponse> callback, GenericRequestModel<ProvinceParams> request) {
        this.callback = callback;
        callback.onStart();
        api.getEmdadCities(contentType,
                encryptBody(request)).enqueue((Callback<CityListResponse>) this);
    }

    /**
     * Sends to chargePlaqueCredit.
     */
    public void sendGenericPayload(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.chargePlaqueCredit(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Calls inquireCreditBalance. The reply is cast as GenericResponseModel<AccountItem> for a raw
     * callback.
     */
    public void sendPaymentCommand(ApiCallback callback, GenericRequestModel<PaymentCommandParams> request) {
        this.callback = callback;
        callback.onStart();
        api.inquireCreditBalance(contentType,
                encryptBody(request)).enqueue((Callback<GenericResponseModel<AccountItem>>) this);
    }

    /**
     * Sends to transferCard. A timeout here gets the time_out text only if the request's URL
     * contains transfer/cardTransfer.
     */
    public void transferCard(ApiCallback callback, CardTransferRequest request) {
        this.callback = callback;
        callback.onStart();
        api.transferCard(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Calls transferCardV2.
     */
    public void transferTsmCard(ApiCallback callback, TSMCardTransferModel.CardTransferRequest request) {
        this.callback = callback;
        callback.onStart();
        api.transferCardV2(contentType,
                encryptBody(request)).enqueue((Callback<Object>) this);
    }

    /**
     * Sends to walletToWalletTransfer and expects ResponseModel.
     */
    public void sendWalletTransfer(ApiCallback<ResponseModel> callback, WalletToWalletRequestModel request) {
        this.callback = callback;
        callback.onStart();
        api.walletToWalletTransfer(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * chargePlaqueCredit is a plain string argument passed after the encrypted body to
     * postBodyToUrl, unencrypted.
     */
    public void sendKeyedRequest(ApiCallback callback, RequestModel request, String chargePlaqueCredit) {
        this.callback = callback;
        callback.onStart();
        api.postBodyToUrl(contentType,
                encryptBody(request), chargePlaqueCredit).enqueue((Callback<Object>) this);
    }

    /**
     * Calls submitWalletRequest.
     */
    public void sendRequestBody(T request, ApiCallback<ResponseModel> callback) {
        this.callback = callback;
        callback.onStart();
        api.submitWalletRequest(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * Accepts any Object as the request. keypoint goes unencrypted after the body to
     * postJsonToUrl.
     */
    public void sendObjectWithKey(ApiCallback callback, Object request, String keypoint) {
        this.callback = callback;
        callback.onStart();
        api.postJsonToUrl(contentType,
                encryptBody(request), keypoint).enqueue((Callback<Object>) this);
    }

    /**
     * Calls searchAirplane and expects SearchResponse.
     */
    public void sendAirplaneOrder(T request, ApiCallback<SearchResponse> callback) {
        this.callback = callback;
        callback.onStart();
        api.searchAirplane(contentType,
                encryptBody(request)).enqueue((Callback<SearchResponse>) this);
    }

    /**
     * The parameter shadows the encryptedBody field. Inside this method the name means the plain
     * request, while encryptBody still writes the field.
     */
    public void getCivilService(ApiCallback<CivilService.CivilServiceResponse> callback, CivilService.RequestCivilServiceModel encryptedBody) {
        this.callback = callback;
        callback.onStart();
        api.getCivilServiceInfo(contentType,
                encryptBody(encryptedBody)).enqueue((Callback<CivilService.CivilServiceResponse>) this);
    }

    /**
     * Sends to chargeWallet and expects ResponseModel.
     */
    public void chargeWallet(ApiCallback<ResponseModel> callback, WalletChargeModel.ChargeRequest request) {
        this.callback = callback;
        callback.onStart();
        api.chargeWallet(contentType,
                encryptBody(request)).enqueue((Callback<ResponseModel>) this);
    }

    /**
     * The key comes from the TSM's own server, at the absolute address of CARD_TSM_GET_KEY. With
     * the sekeh.baseUrl setting its path is asked of that base address instead.
     */
    public void requestKey(ApiCallback<ZaltanoGetKeyResponse> callback, TransactionKey request) {
        this.callback = callback;
        callback.onStart();
        String url = ServiceEndpoint.CARD_TSM_GET_KEY.getValue();
        if (System.getProperty("sekeh.baseUrl") != null)
            url = HttpUrl.get(url).encodedPath().substring(1);
        api.getTsmKey(contentType,
                encryptBody(request), url).enqueue((Callback<ZaltanoGetKeyResponse>) this);
    }
}
