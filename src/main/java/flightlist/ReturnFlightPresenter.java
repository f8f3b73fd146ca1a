/*
 * Shows the return leg from an existing search response without a new network call. The
 * constructor displays the request's returnDate with its weekday title, lists returningFlights and
 * calls onFlightsShown. Choosing a flight opens TicketDetailActivity under request code 1800.
 * onActivityResult joins the returned flight with the departing flight, request, response, trip
 * type and passenger counts, then opens SelectPassengerActivity.
 */
package flightlist;

import android.os.Bundle;

import com.gallaren.sekeh.activities.raja.models.DayOfWeek;
import com.gallaren.sekeh.activities.ticket.airplane.detail.TicketDetailActivity;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchRequest;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.activities.ticket.airplane.passenger.select.SelectPassengerActivity;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.utils.JalaliDate;

import app.charity.extras.RequestParams;
import listener.ItemClickListener;

/**
 * لیست پرواز های برگشت در این کلاس مدیریت میشوند<br>
 * مثلا فرض کنید که مرحله رفت انتخاب پرواز مشهد به تهران <br>
 * در تاریخ مشخص برای کاربر محرز شده باشد و حالا در این مرحله<br>
 * باید مسیر برگشت کاربر مشخص شود
 */
class ReturnFlightPresenter implements FlightSearchPresenter {
    private FlightListView view;
    private GenericRequestModel<SearchRequest> request;
    /**
     * Response from the outbound search, carried in from the previous screen; its returningFlights
     * fill this list, and it is forwarded unchanged.
     */
    SearchResponse searchResponse;
    TripType tripType;
    int[] passengerCounts;
    /**
     * Outbound flight chosen earlier, kept only to be forwarded with the returning one.
     */
    FlightInfo departingFlight;

    ReturnFlightPresenter(FlightListView view, SearchResponse searchResponse, GenericRequestModel<SearchRequest> request, TripType tripType, int[] passengerCounts, FlightInfo departingFlight) {
        this.view = view;
        this.request = request;
        this.searchResponse = searchResponse;
        this.tripType = tripType;
        this.passengerCounts = passengerCounts;
        this.departingFlight = departingFlight;

        JalaliDate jd = new JalaliDate();
        // Assumes returnDate is set on the request and parseable by setIranianFromString.
        jd.setIranianFromString(request.commandParams.returnDate);
        view.showDate(request.commandParams.returnDate, DayOfWeek.values()[jd.getWeekdayIndex()].getTitle());

        view.showFlightList(searchResponse.returningFlights, (ItemClickListener<FlightInfo>) (FlightInfo flight) -> openFlightDetail(searchResponse, view, flight));
        view.onFlightsShown();
    }

    /**
     * Static, so the click handler holds only the response and view. Unlike the outbound detail it
     * passes no response or trip type, and the flight goes under both FLIGHT and RETURNING_FLIGHT.
     */
    private static void openFlightDetail(SearchResponse searchResponse, FlightListView view, FlightInfo flight) {
        Bundle args = new Bundle();
        args.putSerializable(RequestParams.ParamKey.FLIGHT.name(), flight);
        args.putSerializable(RequestParams.ParamKey.RETURNING_FLIGHT.name(), flight);
        args.putString(RequestParams.ParamKey.SEARCH_ID.name(), searchResponse.searchId);
        view.startActivityForResult2(TicketDetailActivity.class, 1800, args);
    }

    /**
     * Does nothing: the return list is fixed by the response already received, so the date is not
     * moved here.
     */
    @Override
    public void selectPreviousDay() {
    }

    /**
     * Also empty, for the same reason as selectPreviousDay.
     */
    @Override
    public void selectNextDay() {
    }

    @Override
    public void onActivityResult(int requestCode, Bundle data) {
        // The detail screen must return the chosen flight under RETURNING_FLIGHT. Trip type is not
        // checked, and the next screen is always SelectPassengerActivity.
        if (requestCode == 1800) {
            FlightInfo returningFlight = (FlightInfo) data.getSerializable(RequestParams.ParamKey.RETURNING_FLIGHT.name());
            Bundle args = new Bundle();
            args.putIntArray(RequestParams.ParamKey.PASSENGER_COUNT.name(), passengerCounts);
            args.putSerializable(RequestParams.ParamKey.TURN.name(), tripType);
            args.putSerializable(RequestParams.ParamKey.DEPARTING_FLIGHT.name(), departingFlight);
            args.putSerializable(RequestParams.ParamKey.RETURNING_FLIGHT.name(), returningFlight);
            args.putSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_REQUEST.name(), request);
            args.putSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name(), searchResponse);
            view.startActivity(SelectPassengerActivity.class, args);
        }
    }
}
