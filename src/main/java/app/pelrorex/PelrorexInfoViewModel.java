package app.pelrorex;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.zenmeno.PelrorexCertificateRequestModel;
import app.zenmeno.CertificateResponse;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.common.resource.Resource;
import app.inquiry.viewmodel.DisposableViewModel;

import binding.Signer;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import token.info.PelrorexInfo;
import token.info.GetInfoCommandParams;
import token.info.GetInfoDataModel;

import repository.BornaRepository;

/**
 * Prepares the command params for fetching Pelrorex info, signed when a wallet is stored, and
 * publishes each request's state through LiveData.
 */
public final class PelrorexInfoViewModel
        extends DisposableViewModel {

    // ================= Fields =================
    private final String tag = PelrorexInfoViewModel.class.getName();

    private CertificateResponse    wallet;
    private GetInfoCommandParams   commandParams;
    private String                 walletNumber = "";

    // ================= LiveData =================
    private final MutableLiveData<Resource<PelrorexInfo>>          infoLiveData     = new MutableLiveData<>();
    private final MutableLiveData<Resource<ResponseModel>>      responseLiveData = new MutableLiveData<>();
    private final MutableLiveData<Resource<CertificateResponse>> paymentLiveData  = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> dialogLiveData  = new MutableLiveData<>();
    private final MutableLiveData<String>  messageLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingLiveData()               { return loadingLiveData; }
    public MutableLiveData<String>  getMessageLiveData()               { return messageLiveData; }
    public MutableLiveData<Resource<CertificateResponse>> getPaymentLiveData() { return paymentLiveData; }
    public MutableLiveData<Resource<PelrorexInfo>>           getInfoLiveData()    { return infoLiveData; }
    public MutableLiveData<Boolean> getDialogLiveData()                    { return dialogLiveData; }
    public MutableLiveData<Resource<ResponseModel>>       getResponseLiveData(){ return responseLiveData; }

    // ================= Lifecycle =================

    public PelrorexInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Initializes the view model and loads user wallet information.
     */
    public void init() {
        // getCertificateData gives null when no wallet is stored. That decides whether the info request is
        // signed.
        wallet = new AppStorage(getApplication()).getCertificateData();

        if (wallet != null) {
            Log.d(tag + " init-> ", "hasWallet");
            walletNumber = wallet.getWalletId();
            // Runs after wallet is assigned, because buildCommandParams reads the private key and
            // certificate from that field.
            buildCommandParams(walletNumber);
        } else {
            Log.d(tag + " init-> ", "!hasWallet");
            // No wallet: default command params with empty wallet id
            String data = new Gson()
                    .toJson(new GetInfoDataModel(""));
            // Without a wallet the request carries an empty wallet id, signature and certificate,
            // the params' own defaults.
            commandParams = new GetInfoCommandParams(data, "", "");
        }

        // Must follow the branch above. commandParams is still null before init, and a call made
        // then passes null to the repository.
        fetchPelrorexInfo(); // Fetch basic Pelrorex info regardless of wallet state
    }

    /**
     * Builds signed command parameters for fetching wallet info.
     */
    private void buildCommandParams(String walletId) {
        String dataModelJson = new Gson()
                .toJson(new GetInfoDataModel(walletId));

        // The signature covers this exact JSON string, and the same string is sent as data. Any
        // change to it after signing would no longer match.
        String signature = new Signer()
                .sign(dataModelJson, wallet.getPrivateKey());

        commandParams = new GetInfoCommandParams(
                dataModelJson,
                signature,
                wallet.getCert()
        );
    }

    /**
     * Requests a certificate for the user's mobile number.
     */
    public void requestInquiry() {
        // Reports loading, then success or error, through paymentLiveData. The mobile number is
        // read from preferences at call time.
        BornaRepository.Companion.requestCertificate(
                new ApiCallback<CertificateResponse>() {
                    @Override
                    public void onSuccess(CertificateResponse result) {
                        paymentLiveData.postValue(Resource.Companion.success(result));
                    }

                    @Override
                    public void onFailed(ExceptionModel ex, Object... objects) {
                        paymentLiveData.postValue(Resource.Companion.error(ex, null));
                    }

                    @Override
                    public void onStart() {
                        paymentLiveData.postValue(Resource.Companion.loading(null));
                    }
                },
                new PelrorexCertificateRequestModel(
                        AppPreferences.getPhoneNumber(getApplication()), "", "", "", "01"
                ),
                getApplication()
        );
    }

    /**
     * Fetches Pelrorex information using previously prepared command parameters.
     */
    public void fetchPelrorexInfo() {
        // postValue lets callbacks update from any thread. If several values arrive before the
        // main thread runs, observers see only the last.
        BornaRepository.Companion.requestPelrorexInfo(
                new RequestCallback<PelrorexInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        infoLiveData.postValue(Resource.Companion.loading(null));
                    }

                    @Override
                    public void onSuccess(PelrorexInfo result) {
                        infoLiveData.postValue(Resource.Companion.success(result));
                    }

                    @Override
                    public void onError(ExceptionModel ex) {
                        infoLiveData.postValue(Resource.Companion.error(ex, null));
                    }
                },
                commandParams
        );
    }

    // ================= UI helpers =================

    /** Signals the UI to show loading. */
    public void showLoading() {
        loadingLiveData.postValue(true);
    }

    /**
     * Notifies UI about current wallet number if exists.
     */
    public void notifyWalletNumber() {
        // walletNumber stays empty unless init found a wallet, so nothing is posted in that case.
        if (walletNumber.length() > 0)
            messageLiveData.postValue(walletNumber);
    }

    /** Signals the UI to show a dialog. */
    public void showDialog() {
        dialogLiveData.postValue(true);
    }
}
