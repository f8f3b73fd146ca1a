/*
 * Builds the presenter for a flight list screen from its extras bundle. It picks the return-leg
 * presenter when a search response is already present and the outbound presenter otherwise.
 */
package flightlist;

import android.os.Bundle;

import app.charity.extras.RequestParams;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;

/**
 * ایجاد شی مناسب برای نمایش لیست پرواز ها<br>
 * تشخیص رفت یا برگشت<br>
 * و عمل متناسب با نتیجه بازگشتی
 */
public abstract class FlightPresenterFactory {
    /**
     * If the bundle holds only the request, counts and trip type, searchResponse is null and a
     * DepartureFlightPresenter starts a new search. The bundle that
     * DepartureFlightPresenter.onActivityResult builds adds the response and departing flight, so
     * it yields a ReturnFlightPresenter.
     */
    public static FlightSearchPresenter createPresenter(FlightListView view, Bundle args) {
        GenericRequestModel request =
                (GenericRequestModel) args.getSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_REQUEST.name());
        SearchResponse searchResponse =
                (SearchResponse) args.getSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name());
        int[] passengerCount = args.getIntArray(RequestParams.ParamKey.PASSENGER_COUNT.name());
        TripType tripType = (TripType) args.getSerializable(RequestParams.ParamKey.TURN.name());
        FlightInfo departingFlight = (FlightInfo) args.getSerializable(RequestParams.ParamKey.DEPARTING_FLIGHT.name());

        return (searchResponse != null)
                ? new ReturnFlightPresenter(view, searchResponse, request, tripType, passengerCount, departingFlight)
                : new DepartureFlightPresenter(view, request, tripType, passengerCount);
    }
}
