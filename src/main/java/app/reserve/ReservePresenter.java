/*
 * Drives an airport-services reservation screen: construction sets the title from the intent and
 * fetches the locations, and submitReserve validates the passenger form before fetching services
 * for the chosen location and national code. Both network calls follow one pattern: onStart shows
 * a wait indicator, and both success and failure dismiss it. On success the view either receives
 * the locations or opens the services activity with the response and passenger in a bundle. On
 * failure the view shows the error with a retry action that repeats the same call. A validation
 * failure shows a warning message and stops before any request.
 */
package app.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.cip.model.pages.PassengerModel;
import com.gallaren.sekeh.activities.cip.service.DralaDorActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.cip.CipApi;
import app.cip.model.CipServicesResponse;
import app.cip.model.LocationNationalCodeParams;
import app.location.LocationHolder;
import app.validation.CallbackValidator;
import app.validation.NonEmptyRegexValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

public class ReservePresenter implements ReservePresenterContract {

    private final ReserveView view;

    /**
     * A non-empty title extra wins, otherwise the fixed Persian default is used. loadInitialData
     * runs inside the constructor, so the view must already handle showWait and the other
     * callbacks when the presenter is created.
     */
    public ReservePresenter(ReserveView view, Intent intent) {
        this.view = view;
        this.view.setTitle(!TextUtils.isEmpty(intent.getStringExtra("title")) ? intent.getStringExtra("title") : "رزرو خدمات فرودگاهی");
        loadInitialData();
    }

    /**
     * Static accessor the anonymous callbacks use to reach the view, equivalent to reading the
     * field directly.
     */
    static ReserveView getView(ReservePresenter reservePresenter) {
        return reservePresenter.view;
    }

    /**
     * Delegates to SekehUtils.isValidNationalCode and serves as the callback checked by
     * CallbackValidator.
     */
    private static boolean isValidInput(PassengerModel passengerModel) throws ValidationException {
        return SekehUtils.isValidNationalCode(passengerModel.getNationalCode());
    }

    @Override
    public void submitReserve(PassengerModel passengerModel) {
        // Checks run in order and only the first failing validator's message is shown, so an empty
        // national code is reported before a malformed one, and the same holds for the mobile
        // number.
        try {
            new NonEmptyValidator("کد ملی وارد نشده است").validate(passengerModel.getNationalCode());
            new CallbackValidator("کد ملی صحیح نمی باشد").validateWith(() -> ReservePresenter.isValidInput(passengerModel));
            new NonEmptyValidator("تاریخ تولد نمی تواند خالی باشد").validate(passengerModel.getBirthDate());
            new NonEmptyValidator("شماره موبایل وارد نشده است").validate(passengerModel.getMobileNumber());
            // The pattern takes a prefix of +989, 989, 09 or 00989 followed by nine digits, e.g.
            // 09121234567 is 09 plus 121234567.
            new NonEmptyRegexValidator("شماره موبایل صحیح نمی باشد").setPattern("(\\+989|989|09|00989)[0-9]{9}").validate(passengerModel.getMobileNumber());
            // The passenger must carry a location, since only its key is checked for emptiness.
            new NonEmptyValidator("نام فرودگاه نمی تواند خالی باشد").validate(passengerModel.getLocation().getKey());
            new NonEmptyValidator("نوع پرواز نمی نمی تواند خالی باشد").validate(passengerModel.getFlightType());
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // Reached only after every validator passed; the location key and the national code form
        // the request parameters.
        CipApi.fetchServices(
                new ApiCallback<CipServicesResponse>() {
                    // Retry goes back through submitReserve, so validation runs again before the
                    // request is repeated.
                    private void retry(PassengerModel passengerModel) {
                        ReservePresenter.this.submitReserve(passengerModel);
                    }

                    @Override
                    public void onSuccess(CipServicesResponse cipServicesResponse) {
                        ReservePresenter.getView(ReservePresenter.this).dismissWait();
                        // The services response and the passenger go under the keys response and
                        // reserveModel, so both must be Serializable.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("response", cipServicesResponse);
                        bundle.putSerializable("reserveModel", passengerModel);
                        view.startActivity(DralaDorActivity.class, bundle);
                    }

                    @Override
                    public void onFailed(ExceptionModel exceptionModel, Object... args) {
                        ReservePresenter.getView(ReservePresenter.this).dismissWait();
                        ReservePresenter.getView(ReservePresenter.this).showError(exceptionModel, () -> retry(passengerModel));
                    }

                    @Override
                    public void onStart() {
                        ReservePresenter.getView(ReservePresenter.this).showWait();
                    }
                }, new LocationNationalCodeParams(passengerModel.getLocation().getKey(), passengerModel.getNationalCode())
        );

    }

    /**
     * Public so it can be called again: it fetches the location list and passes it to
     * showReserveResult, and each retry from the error view calls it anew.
     */
    public void loadInitialData() {
        CipApi.fetchLocations(new ApiCallback<LocationHolder>() {
            private void retry() {
                ReservePresenter.this.loadInitialData();
            }

            @Override
            public void onSuccess(LocationHolder locationHolder) {
                ReservePresenter.getView(ReservePresenter.this).dismissWait();
                ReservePresenter.getView(ReservePresenter.this).showReserveResult(locationHolder);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                ReservePresenter.getView(ReservePresenter.this).dismissWait();
                ReservePresenter.getView(ReservePresenter.this).showError(exceptionModel, () -> retry());
            }

            @Override
            public void onStart() {
                ReservePresenter.getView(ReservePresenter.this).showWait();
            }
        });
    }


}
