/*
 * Drives the outbound flight list. On construction it shows the request's fromDate with its
 * weekday title and sends the search, and every day change rewrites fromDate on the same request
 * before searching again. Results go to the view with a click handler that opens
 * TicketDetailActivity under request code 1800. onActivityResult takes the departing flight and
 * search response from the returned bundle and forwards them, with the request, passenger counts
 * and trip type, to TicketListActivity for a two-way trip or straight to SelectPassengerActivity
 * otherwise.
 */
package flightlist;

import android.os.Bundle;

import com.gallaren.sekeh.activities.raja.models.DayOfWeek;
import com.gallaren.sekeh.activities.ticket.airplane.detail.TicketDetailActivity;
import com.gallaren.sekeh.activities.ticket.airplane.list.TicketListActivity;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchRequest;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.activities.ticket.airplane.passenger.select.SelectPassengerActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.utils.JalaliDate;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import listener.ItemClickListener;
import network.ApiCaller;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * سروکار ما در کلاس های زیر با نمایش لیست پرواز های رفت است<br>
 * مثلا ممکن است لیست پرواز های رفت تهران به مشهد <br>
 * در مرحله بعد لیست پرواز ها را انتخاب کرده باشیم و بخواهیم<br>
 * لیست پرواز های برگشت مشهد به تهران را ملاحظه کنیم
 *
 */
class DepartureFlightPresenter implements FlightSearchPresenter {
    private FlightListView view;
    /**
     * Shared search request; date changes mutate its commandParams in place, and the same object
     * is passed on to the next screen.
     */
    private GenericRequestModel<SearchRequest> request;
    TripType tripType;
    /**
     * Passenger counts received from the factory; this class only forwards them in
     * onActivityResult.
     */
    int[] passengerCounts;

    /**
     * Assumes request.commandParams.fromDate is a string that setIranianFromString can parse. The
     * weekday title comes from indexing DayOfWeek.values() with getWeekdayIndex, so the enum order
     * must match that index.
     */
    public DepartureFlightPresenter(FlightListView view, GenericRequestModel<SearchRequest> request, TripType tripType, int[] passengerCounts) {
        this.view = view;
        this.request = request;
        this.tripType = tripType;
        this.passengerCounts = passengerCounts;

        JalaliDate jd = new JalaliDate();
        jd.setIranianFromString(request.commandParams.fromDate);
        view.showDate(request.commandParams.fromDate, DayOfWeek.values()[jd.getWeekdayIndex()].getTitle());
        // The search starts inside the constructor, so the view must be ready to show the wait
        // indicator and the list when the presenter is created.
        searchFlights(request);
    }

    /**
     * Sends one search and routes the outcome to the view: onStart shows the wait indicator, and
     * both success and failure dismiss it first.
     */
    private void searchFlights(GenericRequestModel<SearchRequest> requestModel) {
        // The tracking code is refreshed before each send, and retries and day changes all pass
        // through here too.
        requestModel.commandParams.refreshTrackingCode();

        new ApiCaller<>().sendAirplaneOrder(requestModel, new ApiCallback<SearchResponse>() {

            // Retry reuses the same request object, so it searches whatever date the request holds
            // at the moment the user retries.
            private void retry(GenericRequestModel model) {
                searchFlights(model);
            }

            // The chosen flight goes in under both FLIGHT and DEPARTING_FLIGHT. onActivityResult
            // later reads DEPARTING_FLIGHT and SEARCH_FLIGHT_RESPONSE from the returned data, so
            // the detail screen must hand them back.
            private void openDetail(SearchResponse response, FlightInfo flight) {
                Bundle args = new Bundle();
                args.putSerializable(RequestParams.ParamKey.FLIGHT.name(), flight);
                args.putSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name(), response);
                args.putSerializable(RequestParams.ParamKey.DEPARTING_FLIGHT.name(), flight);
                args.putSerializable(RequestParams.ParamKey.TURN.name(), tripType);
                args.putString(RequestParams.ParamKey.SEARCH_ID.name(), response.searchId);
                view.startActivityForResult2(TicketDetailActivity.class, 1800, args);
            }

            @Override
            public void onSuccess(SearchResponse searchResponse) {
                view.dismissWait();
                // Only departingFlights is shown here; the listener captures this response, so the
                // detail screen receives the result set the flight came from.
                view.showFlightList(searchResponse.departingFlights,
                        (ItemClickListener<FlightInfo>) (FlightInfo flight) -> openDetail(searchResponse, flight));
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... objects) {
                view.dismissWait();

                // The error offers a retry of this same request.
                view.showError(ex, () -> retry(requestModel));
                // The list is then given null for both flights and listener, so the view must
                // accept nulls here.
                view.showFlightList(null, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }

    @Override
    public void selectPreviousDay() throws IllegalStateException {
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the yyyy/MM/dd digits and pattern independent of the device locale
        // before the string goes to the JalaliDate constructor.
        String toDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(calendar.getTime());
        // تاریخ امروز
        JalaliDate today = new JalaliDate(toDate);

        JalaliDate selectedDate = new JalaliDate();
        // The current date comes from the view, not from request.commandParams, so both must stay
        // in step through showDate.
        selectedDate.setIranianFromString(view.getSelectedDate());

        // Search runs only if the previous day is today or later. Example: selected is three days
        // ahead, so the previous day is two days ahead and is searched. If the previous day is
        // before today, only a warning is shown and the request keeps its date.
        JalaliDate jd = selectedDate.plusDays(-1);
        // At the boundary, if the selected date is tomorrow, jd is today, which is not on or
        // before yesterday, so it is searched; if the selected date is today, jd is yesterday and
        // the warning is shown.
        if (!jd.isBeforeOrEqual(today.plusDays(-1))) {
            String date = jd.toIranianString();
            String day = DayOfWeek.values()[jd.getWeekdayIndex()].getTitle();
            // fromDate is updated on the shared request before showing and searching, so a later
            // retry or onActivityResult carries the new date.
            request.commandParams.setFromDate(date);
            view.showDate(date, day);
            searchFlights(request);
        } else
            view.showMsg("امکان رزرو بلیت قبل از امروز وجود ندارد", SnackMessageType.WARN);
    }

    @Override
    public void selectNextDay() {
        // Unlike selectPreviousDay there is no upper bound: each call moves one day forward from
        // the view's date and searches.
        JalaliDate selectedDate = new JalaliDate();
        selectedDate.setIranianFromString(view.getSelectedDate());

        JalaliDate nextDate = selectedDate.plusDays(1);
        String date = nextDate.toIranianString();
        String day = DayOfWeek.values()[nextDate.getWeekdayIndex()].getTitle();
        request.commandParams.setFromDate(date);
        view.showDate(date, day);
        searchFlights(request);
    }

    @Override
    public void onActivityResult(int requestCode, Bundle data) {
        // Only request code 1800, used when opening the detail screen, is handled; other codes are
        // ignored.
        if (requestCode == 1800) {
            SearchResponse searchResponse = (SearchResponse) data.getSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name());
            FlightInfo departingFlight = (FlightInfo) data.getSerializable(RequestParams.ParamKey.DEPARTING_FLIGHT.name());
            Bundle args = new Bundle();
            args.putSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_REQUEST.name(), request);
            args.putSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name(), searchResponse);
            args.putIntArray(RequestParams.ParamKey.PASSENGER_COUNT.name(), passengerCounts);
            args.putSerializable(RequestParams.ParamKey.TURN.name(), tripType);
            args.putSerializable(RequestParams.ParamKey.DEPARTING_FLIGHT.name(), departingFlight);
            // A TWOWAY trip goes to TicketListActivity with a non-null SEARCH_FLIGHT_RESPONSE, the
            // value FlightPresenterFactory checks when it builds a ReturnFlightPresenter. Any
            // other trip type goes straight to passenger selection.
            view.startActivity(tripType.equals(TripType.TWOWAY) ? TicketListActivity.class : SelectPassengerActivity.class, args);
        }
    }
}
