/*
 * Drives an identification-and-payment flow through LiveData that a screen observes. The screen
 * feeds identification via setIdentification and the birth date, then calls submitIdentification,
 * which validates input, serializes the identification as JSON and chains two repository calls:
 * requestPayment fetches a certificate and saves it in AppStorage, then submitPayment signs the
 * JSON with that certificate's private key and registers it. Progress and errors go to
 * verifyState, paymentState and profileState, while validation warnings go to the inherited result
 * stream.
 */
package ticket;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

import binding.Signer;
import app.zenmeno.PelrorexCertificateRequestModel;
import app.zenmeno.CertificateResponse;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import app.inquiry.viewmodel.DisposableViewModel;
import io.reactivex.disposables.Disposable;
import app.registration.NationalityModel;
import app.registration.RegisterCommandParams2;
import app.registration.RegisterDataModel;
import app.registration.RegisterResponse;
import repository.BornaRepository;
import app.common.resource.Resource;
import app.common.resource.SnackBarResource;

public final class TicketViewModel extends DisposableViewModel {
    /**
     * This class only ever posts TRUE to submitting and processing, through showSubmitting and
     * showProcessing.
     */
    @NotNull
    private final MutableLiveData<Boolean> submitting = new MutableLiveData();

    @NotNull
    private final MutableLiveData<Boolean> processing = new MutableLiveData();

    /**
     * Nationality as a type key plus a display label; it starts as two empty strings, and an empty
     * type stops submitIdentification.
     */
    @NotNull
    private final MutableLiveData<NationalityModel> identificationInput = new MutableLiveData();

    @NotNull
    private final MutableLiveData<RegisterDataModel> identificationData = new MutableLiveData();

    @NotNull
    private final MutableLiveData<String> birthDate = new MutableLiveData();

    /**
     * Only loading and error are posted here; a successful certificate goes straight to
     * submitPayment, whose status lands in paymentState.
     */
    @NotNull
    private final MutableLiveData<Resource<CertificateResponse>> verifyState = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<Resource<RegisterResponse>> paymentState = new MutableLiveData<>();

    @NotNull
    private final MutableLiveData<Resource<UserProfileModel>> profileState = new MutableLiveData<>();

    /**
     * postValue is delivered later on the main thread, so getValue can still return null right
     * after construction, and submitIdentification returns silently while identificationInput is
     * null. The profile request runs only when SDK_INT is at least 23.
     */
    public TicketViewModel(@NotNull Application application) {
        super(application);
        this.identificationInput.postValue(new NationalityModel("", ""));
        this.birthDate.postValue("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            loadUserProfile();
        }
    }

    /**
     * Mirrors the repository callback onto profileState: loading on start, then success with the
     * user or error with no data.
     */
    private final void loadUserProfile() {
        BornaRepository.Companion companion = BornaRepository.instance;
        ApiCallback<UserProfileModel> profileCallback = new ApiCallback<UserProfileModel>() {
            public void onSuccess(@NotNull UserProfileModel user) {
                TicketViewModel.this.getProfileState().postValue(Resource.Companion.success(user));
            }

            public void onFailed(@NotNull ExceptionModel exception, @NotNull Object... args) {
                TicketViewModel.this.getProfileState().postValue(Resource.Companion.error(exception, null));
            }

            public void onStart() {
                TicketViewModel.this.getProfileState().postValue(Resource.Companion.loading(null));
            }
        };
        Application application = getApplication();
        companion.getUserProfile(profileCallback, application);
    }

    /**
     * source supplies the certificate request fields and registerData is only passed on to
     * submitPayment; requireNonNull makes a null birth date throw before any request is sent.
     */
    private final void requestPayment(String data, RegisterDataModel registerData, RegisterDataModel source) {
        BornaRepository.Companion companion = BornaRepository.instance;
        ApiCallback<CertificateResponse> certificateCallback = new ApiCallback<CertificateResponse>() {

            // The certificate is stored first because submitPayment reads the private key and cert
            // back from AppStorage; only the wallet id is taken from this object.
            public void onSuccess(CertificateResponse certificate) {
                new AppStorage(TicketViewModel.this.getApplication()).saveCertificateData(certificate);
                TicketViewModel.this.submitPayment(data, registerData, certificate.getWalletId());
            }

            public void onFailed(@NotNull ExceptionModel exception, @NotNull Object... args) {
                TicketViewModel.this.getVerifyState().postValue(Resource.Companion.error(exception, null));
            }

            public void onStart() {
                TicketViewModel.this.getVerifyState().postValue(Resource.Companion.loading(null));
            }
        };
        String mobileNo = source.getMobileNo();
        Object value = this.birthDate.getValue();
        Objects.requireNonNull(value);
        companion.requestCertificate(certificateCallback, new PelrorexCertificateRequestModel(mobileNo, (String) value, source.getIdentificationNumber(), source.getIdentificationType(), "01"), getApplication());
    }

    /**
     * Resets identificationInput to a known nationality with its label only for "nationalCode" or
     * "passportNumber"; any other value, including null, posts nothing.
     */
    private final void showFieldError(String field) {
        MutableLiveData mutableLiveData;
        NationalityModel nationalityModel;
        if (Objects.equals(field, "nationalCode")) {
            mutableLiveData = this.identificationInput;
            nationalityModel = new NationalityModel("nationalCode", "کد ملی");
        } else if (Objects.equals(field, "passportNumber")) {
            mutableLiveData = this.identificationInput;
            nationalityModel = new NationalityModel("passportNumber", "شماره گذرنامه");
        } else {
            return;
        }
        mutableLiveData.postValue(nationalityModel);
    }

    @NotNull
    public final MutableLiveData<Resource<CertificateResponse>> getVerifyState() {
        return this.verifyState;
    }

    @NotNull
    public final MutableLiveData<Resource<RegisterResponse>> getPaymentState() {
        return this.paymentState;
    }

    @NotNull
    public final MutableLiveData<String> getBirthDate() {
        return this.birthDate;
    }

    @NotNull
    public final MutableLiveData<Boolean> getProcessing() {
        return this.processing;
    }

    @NotNull
    public final MutableLiveData<RegisterDataModel> getIdentificationData() {
        return this.identificationData;
    }

    @NotNull
    public final MutableLiveData<NationalityModel> getIdentificationInput() {
        return this.identificationInput;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSubmitting() {
        return this.submitting;
    }

    @NotNull
    public final MutableLiveData<Resource<UserProfileModel>> getProfileState() {
        return this.profileState;
    }

    /**
     * Needs a certificate already saved in AppStorage, since sbData supplies the private key and
     * cert.
     */
    public final void submitPayment(@NotNull String data, RegisterDataModel registerData, @NotNull String walletID) {
        Application application = getApplication();
       CertificateResponse sbData = new AppStorage(application).getCertificateData();
        RequestCallback registerCallback = new RequestCallback<RegisterResponse>() {

            // The subscription is kept in the inherited disposables, and loading is posted before
            // any result.
            public void onSubscribe(@Nullable Disposable disposable) {
                if (disposable != null) {
                    TicketViewModel.this.getDisposables().add(disposable);
                }
                TicketViewModel.this.getPaymentState().postValue(Resource.Companion.loading(null));
            }

            public void onSuccess(RegisterResponse registerResponse) {
                TicketViewModel.this.getPaymentState().postValue(Resource.Companion.success(registerResponse));
            }

            public void onError(@NotNull ExceptionModel exception) {
                TicketViewModel.this.getPaymentState().postValue(Resource.Companion.error(exception, null));
            }
        };
        // The signature covers exactly the data string that is sent with it, so data must not
        // change between signing and registering.
        String signature = new Signer().sign(data, sbData.getPrivateKey());
        String cert = sbData.getCert();
        // A null registerData or a null field is sent as an empty string.
        String identificationNumber = registerData == null ? null : registerData.getIdentificationNumber();
        if (identificationNumber == null) {
            identificationNumber = "";
        }
        String identificationType = registerData == null ? null : registerData.getIdentificationType();
        if (identificationType == null) {
            identificationType = "";
        }

        BornaRepository.instance.register(registerCallback, new RegisterCommandParams2(data, signature, cert, identificationNumber, identificationType, walletID));
    }

    /**
     * Checks stop at the first failure and post one warning: empty nationality type, then missing
     * identification number, then missing birth date. Example: type "passportNumber" with an empty
     * number and an empty birth date posts only the number warning.
     */
    public final void submitIdentification() {
        NationalityModel value = this.identificationInput.getValue();
        if (value != null) {
            if (value.getIdentificationType().length() == 0) {
                getResult().postValue(SnackBarResource.Companion.warn("لطفا تابعیت خود را انتخاب کنید.", null));
                return;
            }
            RegisterDataModel identification = this.identificationData.getValue();
            CharSequence identificationNumber = identification == null ? null : identification.getIdentificationNumber();
            if (identificationNumber == null || identificationNumber.length() == 0) {
                getResult().postValue(SnackBarResource.Companion.warn("لطفا کد ملی/شماره گذرنامه خود را وارد نمایید.", null));
                return;
            }
            CharSequence charSequence = (CharSequence) this.birthDate.getValue();
            if (charSequence == null || charSequence.length() == 0) {
                getResult().postValue(SnackBarResource.Companion.warn("لطفا تاریخ تولد خود را انتخاب کنید.", null));
                return;
            }
            // The type chosen in identificationInput overrides the one stored by setIdentification
            // and is written into the LiveData's own object.
            RegisterDataModel identificationModel = this.identificationData.getValue();
            if (identificationModel != null) {
                identificationModel.setIdentificationType(value.getIdentificationType());
            }

            // This JSON string is exactly what submitPayment signs and sends. identificationModel and
            // registerData are read from the same LiveData.
            String data = new Gson().toJson(identificationModel);
            RegisterDataModel registerData = this.identificationData.getValue();
            requestPayment(data, identificationModel, registerData);
        }
    }

    /**
     * A non-empty number resets the nationality input through showFieldError; the posted model
     * always carries the phone number from AppPreferences.
     */
    public final void setIdentification(@NotNull String identificationNumber, @NotNull String identificationType) {
        if (identificationNumber.length() > 0) {
            showFieldError(identificationType);
        }
        String mobileNumber = AppPreferences.getPhoneNumber(getApplication());
        MutableLiveData<RegisterDataModel> mutableLiveData = this.identificationData;

        mutableLiveData.postValue(new RegisterDataModel(mobileNumber, identificationNumber, identificationType));
    }

    public final void showProcessing() {
        this.processing.postValue(Boolean.TRUE);
    }

    public final void showSubmitting() {
        this.submitting.postValue(Boolean.TRUE);
    }
}
