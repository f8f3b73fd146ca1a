/*
 * Sends encrypted POST requests through Retrofit and RxJava and turns replies into typed success
 * models or ExceptionModel errors for a RequestCallback. Each instance draws one random UUID that
 * acts as the AES key for every body it sends and travels RSA-encrypted in the REK header that the
 * OkHttp interceptor adds to each request. The constructor builds Gson, a TLS 1.2 OkHttp client
 * with the custom trust setup, and the Retrofit service; it must finish before send or
 * sendWithType can be called. Both send methods encrypt the RequestModel, post it on the io
 * scheduler, and deliver results on the Android main thread through an Observer that parses the
 * body, stores the score and maps failures.
 */
package network;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CryptoUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import serialization.MessageTypeAdapter;
import app.callback3.RequestCallback;
import app.callback3.UrlPostApi;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient<T> {

    /**
     * Fixed for the life of the instance, so all requests from one client share the same body key
     * and REK header.
     */
    private String requestId = UUID.randomUUID().toString();
    private UrlPostApi apiService;
    private Context context;
    Gson gson;
    private String encodedKey;
    /**
     * Holds the most recent encrypted body bytes; encryptBody writes it and then Base64-encodes
     * whatever it holds.
     */
    private byte[] encryptedBody = new byte[0];
    /**
     * Passed to the service call as the content type for every post.
     */
    String contentType = "application/json";

    public ApiClient() {
        // Defaults are 15,000 ms to connect and 65,000 ms to read.
        this(15_000L, 65_000L);
    }

    public ApiClient(long connectionTimeOut, long readTimeOut) {
        try {
            // the request id is the body key; it is sent RSA-encrypted in the REK header
            byte[] bytesEncrypted = CryptoUtils.encryptRsa(
                    Base64.decode(System.getProperty("sekeh.publicKey", CryptoUtils.PUBLIC_KEY_BASE64), Base64.NO_WRAP), requestId);

            // NO_WRAP keeps the Base64 text on one line, since line breaks are not allowed in an
            // HTTP header value.
            encodedKey = Base64.encodeToString(bytesEncrypted, Base64.NO_WRAP);
            Log.v("encodedEncKey ", encodedKey);

            // serializeNulls writes null fields into the JSON, setLenient accepts loosely formed
            // JSON, and dates use the given pattern with a zone offset.
            gson = new GsonBuilder()
                    .serializeNulls()
                    .setLenient()
                    .registerTypeAdapter(MessageType.class,
                            new MessageTypeAdapter())
                    .setDateFormat("yyyy-MM-dd HH:mm:ssZ").create();
            // Starts from MODERN_TLS but narrows it to TLS 1.2 and eight RSA-authenticated AES
            // suites, four GCM and four CBC.
            ConnectionSpec.Builder builder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .cipherSuites(
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA256,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384,
                            CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256,
                            CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA256);

            ConnectionSpec connectionSpec = builder.build();

            new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder okHttpbBuilder = new OkHttpClient.Builder();

            // Server certificates are checked against the key store in the raw certificate
            // resource instead of only the device defaults.
            OkHttpClient.Builder tBuilder = new SslSocketConfigurator(AppContext.getContext(), R.raw.certificate, "123456")
                    .applySsl(okHttpbBuilder);
            // Replacing the spec list with this single spec drops OkHttp's other specs, including
            // cleartext, so plain http URLs cannot be used.
            tBuilder.connectionSpecs(Collections.singletonList(
                    connectionSpec));
            // Runs for every request, so each one carries the REK header and, when a client key is
            // stored, the Authorization header.
            tBuilder.addInterceptor(this::addHeaders);
            OkHttpClient client = tBuilder
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectionTimeOut, TimeUnit.MILLISECONDS)
                    .build();

            // The base URL can be overridden by a system property; the scalars converter comes
            // first so the Base64 String body is sent as raw text, not as a JSON-quoted string.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("sekeh.baseUrl", "https://api.service.example/rest-api/"))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(client)
                    .build();

            context = AppContext.getContext();
            apiService = retrofit.create(UrlPostApi.class);

        } catch (Exception e) {
            // Any setup failure, including key encryption or trust setup, surfaces as an unchecked
            // exception from the constructor.
            throw new IllegalStateException("ApiClient setup failed", e);
        }
    }

    /**
     * Starts from an empty ExceptionModel, which is returned as is when there is no error body or
     * reading it throws.
     */
    private ExceptionModel parseErrorBody(Response<T> response) {
        ExceptionModel exceptionModel = new ExceptionModel();

        if (response.errorBody() != null) {
            try {
                exceptionModel = gson.fromJson(
                        response.errorBody().string(),
                        ExceptionModel.class);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return exceptionModel;
    }

    /**
     * Builds a fallback error with code 500 and the current time as text.
     */
    private ExceptionModel defaultErrorModel() {
        ExceptionModel exceptionModel = new ExceptionModel();
        exceptionModel.code = 500;
        exceptionModel.dateTime = (new Date()).toString();
        return exceptionModel;
    }

    /**
     * AES-encrypts the request's JSON with the per-instance request id as key and returns it as
     * single-line Base64.
     */
    private String encryptBody(Object data) {
        try {

            encryptedBody = CryptoUtils.encryptAesBytes(requestId, gson.toJson(data));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return Base64.encodeToString(encryptedBody, Base64.NO_WRAP);
    }

    /**
     * Builds the Observer used by send: results are parsed into the concrete class aClass and
     * passed to requestCallback.
     */
    private Observer createCallback(
            RequestCallback<T> requestCallback,
            Class<T> aClass) {
        return new Observer<Response<T>>() {
            @Override
            public void onSubscribe(Disposable d) {

                // Passing the Disposable on lets the caller cancel the request, for example when
                // its screen closes.
                requestCallback.onSubscribe(d);

            }

            @Override
            public void onNext(Response<T> t) {
                if (t.isSuccessful()) {
                    // The body is turned back into JSON and parsed again so the result is a fresh
                    // instance of aClass built by this Gson.
                    T successModel = gson.fromJson(gson.toJson(t.body()), aClass);
                    // The same body is also read as ResponseModel to save its totalScore in the
                    // app preferences.
                    AppPreferences.setScore(AppContext.getContext(),
                            gson.fromJson(gson.toJson(t.body()), ResponseModel.class).totalScore);
                    // Stamps the HTTP status into the model, e.g. a 200 reply gives code "200"; if
                    // T is not a ResponseModel the cast fails, is printed, and success is still
                    // delivered.
                    try {
                        ((ResponseModel) successModel).code = String.valueOf(t.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    requestCallback.onSuccess(successModel);
                } else {
                    // Non-2xx replies are wrapped in HttpException and handled by the same error
                    // path as transport failures.
                    onError(new HttpException(t));
                }
            }


            @Override
            public void onError(Throwable e) {
                try {
                    HttpException ex = (HttpException) e;
                    if (e != null) {
                        // A fresh Gson without the custom adapters parses the server's error body
                        // into an ExceptionModel.
                        ExceptionModel error = new Gson().fromJson(Objects.requireNonNull(((HttpException) e).response().errorBody()).string(), ExceptionModel.class);

                        // When the body yields no model or no code, the message list is replaced
                        // by the localized connection-error text.
                        if (error == null || error.code==null) {
                            error = parseErrorBody((Response<T>) ex.response());
                            error.messages = new ArrayList<>();
                            error.messages.add(context.getResources().getString(R.string.connection_error));
                        }
                        requestCallback.onError(error);
                    }
                } catch (Exception ex) {
                    // Any exception while mapping the error, including a non-HTTP throwable
                    // failing the cast, becomes code 1001 with the connection-error message.
                    ExceptionModel error = new ExceptionModel();
                    error.messages = new ArrayList<>();
                    error.code = 1001;
                    error.messages.add(context.getResources().getString(R.string.connection_error));
                    requestCallback.onError(error);
                }
            }

            // Nothing happens on completion because the single reply is already handled in onNext.
            @Override
            public void onComplete() {
            }


        };
    }

    /**
     * Same flow as createCallback, but parses into a Type so generic targets such as a TypeToken
     * list type work.
     */
    private Observer createTypeCallback(RequestCallback<T> requestCallback,
                                   Type aType) {
        return new Observer<Response<T>>() {
            @Override
            public void onSubscribe(Disposable d) {

                requestCallback.onSubscribe(d);

            }

            @Override
            public void onNext(Response<T> t) {
                if (t.isSuccessful()) {

                    T successModel = gson.fromJson(gson.toJson(t.body()), aType);
                    // Here a failure while saving the score is caught and printed, so the success
                    // callback is still reached.
                    try {
                        AppPreferences.setScore(AppContext.getContext(),
                                gson.fromJson(gson.toJson(t.body()), ResponseModel.class).totalScore);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ((ResponseModel) successModel).code = String.valueOf(t.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    requestCallback.onSuccess(successModel);

                } else {

                    onError(new HttpException(t));
                }
            }

            @Override
            public void onError(Throwable e) {
                ExceptionModel error;
                try {
                    HttpException ex = (HttpException) e;
                    if (e instanceof SocketTimeoutException) {
                        error = new ExceptionModel();
                        error.code = 1001;

                        error.messages = new ArrayList<>();

                        if (ex.response().raw().request().method().contains("transfer/cardTransfer"))
                            error.messages.add(context.getResources().getString(R.string.time_out));
                        else
                            error.messages.add(context.getResources().getString(R.string.connection_error));

                        requestCallback.onError(error);
                    } else if (e instanceof SSLHandshakeException) {
                        error = defaultErrorModel();
                        error.code = 500;
                        error.messages = new ArrayList<>();
                        error.messages.add(context.getString(R.string.connection_error));
                    } else if (e != null) {
                        // Error bodies are parsed with a plain Gson; a null result falls back to
                        // parseErrorBody with the connection-error message.
                        error = new Gson().fromJson(Objects.requireNonNull(((HttpException) e).response().errorBody()).string(), ExceptionModel.class);
                        if (error == null) {
                            error = parseErrorBody((Response<T>) ex.response());
                            error.messages = new ArrayList<>();
                            error.messages.add(context.getResources().getString(R.string.connection_error));
                        }
                        requestCallback.onError(error);
                    }
                } catch (Exception ex) {
                    // Any failure in the mapping above is reported as code 1001 with the
                    // connection-error message.
                    error = new ExceptionModel();
                    error.messages = new ArrayList<>();
                    error.code = 1001;
                    error.messages.add(context.getResources().getString(R.string.connection_error));
                    requestCallback.onError(error);
                }

            }


            @Override
            public void onComplete() {
            }

        };
    }

    /**
     * OkHttp interceptor that copies the request with the fixed headers added and proceeds with
     * it.
     */
    private okhttp3.Response addHeaders(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // header() replaces any existing value of the same name; method() keeps the original verb
        // and body on the rebuilt request.
        Request.Builder builder = request.newBuilder()
                .header("REK", encodedKey)
                .header("Content-Type", "application/json")
                .header("User-Agent:", "App/" + SekehUtils.getVersionNameOrEmpty(context) + " (com.example.app; build:" + SekehUtils.getVersionCode(context) + "; 25) retrofit/2.9.0)")
                .method(request.method(), request.body());

        // The Authorization header is added only when a client key is stored, formatted as "JWT "
        // followed by the key.
        if (!AppPreferences.getClientKey(AppContext.getContext()).isEmpty())
            builder.addHeader("Authorization", String.format("JWT %s", AppPreferences.getClientKey(AppContext.getContext())));

        return chain.proceed(builder.build());
    }

    /**
     * Uses a concrete Class for the result; the Observer receives replies on the main thread while
     * the network call runs on the io scheduler.
     */
    public void send(RequestCallback<T> requestCallback,
                     RequestModel requestModel,
                     Class<T> tClass, String serviceVersion) {

        apiService.postToUrlObservable(contentType, encryptBody(requestModel), serviceVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createCallback(requestCallback, tClass));
    }

    /**
     * Same as send, but takes a Type for generic result models.
     */
    public void sendWithType(RequestCallback<T> requestCallback,
                             RequestModel requestModel,
                             Type tClass, String serviceVersion) {

        apiService.postToUrlObservable(contentType, encryptBody(requestModel), serviceVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createTypeCallback(requestCallback, tClass));
    }

}
