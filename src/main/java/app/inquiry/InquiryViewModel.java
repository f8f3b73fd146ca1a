/*
 * Runs estate fine inquiries for a screen. Each public method first validates its input; on
 * failure it posts a snack-bar message to the inherited result stream and stops. Otherwise it
 * starts a request whose callback publishes Loading, then Success or Failure, on resultLiveData.
 * Validation errors and request outcomes therefore reach observers through two different LiveData
 * objects, so a screen must watch both. Every update uses postValue, so updates may come from a
 * background thread, and values posted before the main thread runs can coalesce into the last one.
 */
package app.inquiry;

import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.model.ExceptionModel;

import app.cards.Failure;
import app.cards.Loading;
import app.cards.Resource;
import app.cards.Success;
import app.callback3.ApiCallback;
import app.common.resource.SnackBarResource;
import app.inquiry3.FineInquiryResponse;
import app.municipal.MunicipalEstateRequests;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.RequestViewModel;

public final class InquiryViewModel extends RequestViewModel {
    /**
     * Holds the latest state of the current inquiry. Both inquiry methods post into this same
     * object without marking which request produced a value.
     */
    private final MutableLiveData<Resource<FineInquiryResponse>> resultLiveData = new MutableLiveData<>();

    public final MutableLiveData<Resource<FineInquiryResponse>> getResultLiveData() {
        return this.resultLiveData;
    }

    public final void inquireByPropertyId(String numberOfProperty) {
        try {
            // A value the validator rejects raises ValidationException carrying the user-facing
            // message, and no request is sent.
            new NonEmptyValidator("شماره شناسایی ملک را وارد کنید").validate(numberOfProperty);
        } catch (ValidationException e) {
            // The message goes to getResult() from RequestViewModel, not to resultLiveData, so the
            // inquiry state shown before stays as it was.
            this.getResult().postValue(SnackBarResource.Companion.fromMessage(e.getMessage(), null));
            return;
        }
        if (numberOfProperty != null) {
            MunicipalEstateRequests.inquireEstateByNumber(numberOfProperty, new ApiCallback<FineInquiryResponse>() {
                @Override
                public void onSuccess(FineInquiryResponse response) {
                    // The Intrinsics checks throw if the callback receives a null response, before
                    // anything is posted.
                    Intrinsics.checkNotNullParameter(response, "response");
                    InquiryViewModel.this.getResultLiveData().postValue(new Success<>(false, response, null));
                }

                @Override
                public void onFailed(ExceptionModel exception, Object... args) {
                    // Both the exception and the varargs array are checked for null before the
                    // Failure state is built from the exception alone.
                    Intrinsics.checkNotNullParameter(exception, "exception");
                    Intrinsics.checkNotNullParameter(args, "args");
                    InquiryViewModel.this.getResultLiveData().postValue(new Failure<>(false, null, exception));
                }

                @Override
                public void onStart() {
                    // Loading is the only state built with true as its first argument; Success and
                    // Failure both pass false.
                    InquiryViewModel.this.getResultLiveData().postValue(new Loading<>(true, null, null));
                }
            });
        }
    }

    /**
     * billId is validated before paymentId, so when both are empty the bill-id message is the one
     * the user sees.
     */
    public final void inquireByIds(String paymentId, String billId) {
        try {
            new NonEmptyValidator("شناسه قبض نمی تواند خالی باشد").validate(billId);
            new NonEmptyValidator("شناسه پرداخت نمی تواند خالی باشد").validate(paymentId);
        } catch (ValidationException e) {
            this.getResult().postValue(SnackBarResource.Companion.fromMessage(e.getMessage(), null));
            return;
        }
        // The callback mirrors the one in inquireByPropertyId, so both inquiry kinds publish the
        // same Loading, Success, Failure sequence to observers.
        MunicipalEstateRequests.inquireEstateDetails(paymentId, billId, new ApiCallback<FineInquiryResponse>() {
            @Override
            public void onSuccess(FineInquiryResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                InquiryViewModel.this.getResultLiveData().postValue(new Success<>(false, response, null));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                Intrinsics.checkNotNullParameter(args, "args");
                InquiryViewModel.this.getResultLiveData().postValue(new Failure<>(false, null, exception));
            }

            @Override
            public void onStart() {
                InquiryViewModel.this.getResultLiveData().postValue(new Loading<>(true, null, null));
            }
        });
    }
}
