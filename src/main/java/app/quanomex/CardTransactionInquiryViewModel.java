/*
 * Drives a card transaction inquiry screen by keeping the chosen card, a start and end date as
 * date strings, the picker step the screen should open, and the latest inquiry result. The screen
 * calls selectCard, selectStartDate or selectEndDate to ask for a picker, then feeds the choice
 * back through setSelectedCard, setStartDate or setEndDate, and finally calls submitInquiry.
 * submitInquiry validates the inputs and posts any failure to the inherited result stream.
 * Otherwise it sends one request whose loading, success and error states go to inquiryResult,
 * while emptyResult tracks whether the last success held no rows.
 */
package app.quanomex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.JalaliDate;

import app.cardtransfer.CardTransferInquiryParams;
import app.cardtransfer.TransactionInquiryResponse;
import app.callback3.RequestCallback;
import app.common.resource.Resource;
import app.common.resource.SnackBarResource;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

import kotlin.Lazy;
import kotlin.LazyKt;

import viewmodel.RequestViewModel;

/**
 * Holds the selected card and date range of the card transaction inquiry
 * and sends the inquiry request.
 */
public final class CardTransactionInquiryViewModel extends RequestViewModel {
    /**
     * Picker the screen is asked to open; each value is posted by exactly one of selectCard,
     * selectEndDate and selectStartDate.
     */
    public enum InquiryStep {
        SELECT_CARD,
        SELECT_END_DATE,
        SELECT_START_DATE
    }

    private final MutableLiveData<InquiryStep> navigation = new MutableLiveData<>();
    private final MutableLiveData<Resource<GenericResponseModel<TransactionInquiryResponse>>> inquiryResult = new MutableLiveData<>();
    private final MutableLiveData<CardModel> selectedCard = new MutableLiveData<>();
    /**
     * Both date holders are built by the factory objects on first access, so the start date
     * defaults to thirty days before today and the end date to today.
     */
    private final Lazy lazyStartDate = LazyKt.lazy(ThirtyDaysAgoDateFactory.INSTANCE);
    private final Lazy lazyEndDate = LazyKt.lazy(TodayDateFactory.INSTANCE);
    /**
     * Starts true so the screen treats the list as empty before any inquiry has succeeded.
     */
    private final MutableLiveData<Boolean> emptyResult = new MutableLiveData<>(true);
    private final LiveData<Boolean> emptyResultLive = emptyResult;

    /**
     * The lazy holder is untyped, hence the cast; the factory sets its default with postValue, so
     * the value can read null until the main thread runs that post.
     */
    public final MutableLiveData<String> getStartDate() {
        return (MutableLiveData) lazyStartDate.getValue();
    }

    public final MutableLiveData<String> getEndDate() {
        return (MutableLiveData) lazyEndDate.getValue();
    }

    /**
     * Because the setters use postValue, a read right after setStartDate may still return the
     * previous date.
     */
    public final String getStartDateValue() {
        return getStartDate().getValue();
    }

    public final String getEndDateValue() {
        return getEndDate().getValue();
    }

    public final void selectStartDate() {
        navigation.postValue(InquiryStep.SELECT_START_DATE);
    }

    public final void selectEndDate() {
        navigation.postValue(InquiryStep.SELECT_END_DATE);
    }

    public final LiveData<InquiryStep> getNavigation() {
        return navigation;
    }

    public final LiveData<CardModel> getSelectedCard() {
        return selectedCard;
    }

    public final LiveData<Resource<GenericResponseModel<TransactionInquiryResponse>>> getInquiryResult() {
        return inquiryResult;
    }

    public final LiveData<Boolean> getEmptyResultLive() {
        return emptyResultLive;
    }

    public final void setSelectedCard(CardModel cardModel) {
        selectedCard.postValue(cardModel);
    }

    public final void selectCard() {
        navigation.postValue(InquiryStep.SELECT_CARD);
    }

    public final void setStartDate(String date) {
        getStartDate().postValue(date);
    }

    public final void setEndDate(String date) {
        getEndDate().postValue(date);
    }

    public final void submitInquiry() {
        // Reads the current values without waiting for pending posts; a missing card gives a null
        // PAN, which the first validator rejects.
        CardModel card = selectedCard.getValue();
        String sourcePan = card != null ? card.pan : null;
        String startDate = getStartDateValue();
        String endDate = getEndDateValue();
        try {
            // Each validator throws ValidationException with its message on failure, so only the
            // first problem found is reported.
            new NonEmptyValidator("لطفا یک کارت انتخاب کنید").validate(sourcePan);
            new NonEmptyValidator("تاریخ ابتدا را مشخص کنید").validate(startDate);
            new NonEmptyValidator("تاریخ انتها را مشخص کنید").validate(endDate);

            JalaliDate jmStartDate = new JalaliDate(startDate,true);
            JalaliDate jmEndDate = new JalaliDate(endDate,true);
            // The start must not come after the end, and the gap counted by monthsBetween may be
            // at most one month.
            new TrueValidator("تاریخ ابتدا نمی تواند قبل از تاریخ انتها باشد!")
                    .requireTrue(jmStartDate.isBeforeOrEqualString(endDate));
            new TrueValidator("فاصله تاریخ ابتدا تا انتها باید حداکثر یکماه باشد")
                    .requireTrue(jmStartDate.monthsBetween(jmEndDate) <= 1);
        } catch(ValidationException e) {
            // Validation errors go to the inherited result stream as a snackbar error, and no
            // request is sent.
            getResult().postValue(SnackBarResource.Companion.error(e.getMessage(), null));
            return;
        }

        // The dates are parsed again because the earlier instances live only inside the try block.
        JalaliDate jmStartDate = new JalaliDate(startDate,true);
        JalaliDate jmEndDate = new JalaliDate(endDate,true);
        new ApiClient<GenericResponseModel<TransactionInquiryResponse>>().sendWithType(
                new RequestCallback<GenericResponseModel<TransactionInquiryResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the inherited manager before the loading
                        // state is posted.
                        getManager().add(d);
                        inquiryResult.postValue(Resource.Companion.loading(null));
                    }

                    @Override
                    public void onSuccess(GenericResponseModel<TransactionInquiryResponse> response) {
                        // A null response or null data counts as zero rows: a response with three
                        // items posts false, while a null data list posts true.
                        emptyResult.postValue((response != null && response.data != null ? response.data.size() : 0) == 0);
                        inquiryResult.postValue(Resource.Companion.success(response));
                    }

                    @Override
                    public void onError(ExceptionModel exception) {
                        inquiryResult.postValue(Resource.Companion.error(exception, null));
                    }
                },
                new GenericRequestModel<>(new CardTransferInquiryParams(sourcePan,
                        jmStartDate.format2("yyyy-MM-dd HH:mm:ssZ"),
                        jmEndDate.format2("yyyy-MM-dd HH:mm:ssZ"))),
                new GenericResponseType().getType(),
                ServiceEndpoint.CARD_TRANSACTION_INQUIRY.getValue()
        );
    }
}
