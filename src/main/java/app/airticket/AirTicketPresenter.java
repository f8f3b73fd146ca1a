/*
 * Holds the flight-search form state and drives an AirTicketView from it. The constructor pushes
 * the title, the international flag and the starting passenger counts to the view. Airport pickers
 * are launched as activities, and their results come back through onPickerResult. Dates are picked
 * through a confirmation shown by the view and are kept only in the view. searchFlights reads
 * airports and counts from the presenter and dates from the view, validates them, and hands a
 * SearchRequest, the counts and the trip type to the ticket list screen.
 */
package app.airticket;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.sekeh.activities.ticket.airplane.info.airports.AirportPickerActivity;
import com.gallaren.sekeh.activities.ticket.airplane.list.TicketListActivity;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirportCity;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchRequest;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.model.enumerate.PassengerType;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.utils.JalaliDate;

import app.charity.extras.RequestParams.ParamKey;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

public class AirTicketPresenter implements AirTicketActions {
    /**
     * Passenger counts start at one adult. changePassengerCount keeps adults at 1 or more and
     * children and infants at 0 or more, with no upper limit.
     */
    private int adultCount = 1;
    private int childCount = 0;
    private int infantCount = 0;
    private TripType tripType = TripType.ONEWAY;
    /**
     * Set only from airport picker results, and null until the user picks one, which searchFlights
     * rejects.
     */
    AirportCity departure;
    AirportCity destination;
    AirTicketView view;
    /**
     * Selects the screen title and whether a return date is required, and is passed on to the
     * airport picker and the search request.
     */
    private FlightScope zone;

    /**
     * Calls into the view right away, so the view must be ready to take updates when the presenter
     * is built.
     */
    public AirTicketPresenter(AirTicketView view, FlightScope zone) {

        this.view = view;
        this.zone = zone;
        view.setTitle(zone.equals(FlightScope.DOMESTIC) ? "پروازهای داخلی" : "پروازهای خارجی");
        view.setInternational(!zone.equals(FlightScope.DOMESTIC));

        view.setAdultCount(adultCount);
        view.setChildCount(childCount);
        view.setInfantCount(infantCount);
    }

    private void onReturnDateSelected(Object date) {
        view.setReturnDate(date.toString());
    }

    /**
     * The picked date is kept only as text in the view; searchFlights reads it back with
     * getDepartureDate.
     */
    private void onDepartureDateSelected(Object date) {
        view.setDepartureDate(date.toString());
    }

    private void onOriginSelected(AirportCity airportCity) {
        departure = airportCity;
        view.setOrigin(airportCity.getTitleWithCode());
    }

    private void onDestinationSelected(AirportCity airportCity) {
        destination = airportCity;
        view.setDestination(airportCity.getTitleWithCode());
    }

    @Override
    public void onPickerResult(int requestCode, Intent data) {
        // 2600: origin airport picker, 2601: destination airport picker
        switch (requestCode) {
            // Unknown request codes fall through and are ignored; for known codes the extra is
            // cast to AirportCity, so the picker must return one under PICKER_DATA.
            case 2600:
                onOriginSelected((AirportCity) data.getSerializableExtra(ParamKey.PICKER_DATA.name()));
                break;
            case 2601:
                onDestinationSelected((AirportCity) data.getSerializableExtra(ParamKey.PICKER_DATA.name()));
                break;
        }

    }

    @Override
    public void searchFlights() {
        try {
            // Checks run in order, and the first failure ends the method with its message shown as
            // a warning. The null check on destination comes before the equality check, so that
            // check never dereferences null.
            new TrueValidator("فرودگاه مبداء انتخاب نشده است").requireTrue(departure != null);

            new NonEmptyValidator("تاریخ رفت مشخص نشده است").validate(view.getDepartureDate());

            new TrueValidator("فرودگاه مقصد انتخاب نشده است").requireTrue(destination != null);

            new TrueValidator("فرودگاه مبداء و مقصد نمی تواند یکی باشد").requireTrue(!destination.equals(departure));

            new TrueValidator("انتخاب حداقل یک مسافر الزامیست").requireTrue(adultCount + childCount + infantCount > 0);

            // A return date is required only for international round trips; domestic round trips
            // and one-way trips pass without one.
            if (zone.equals(FlightScope.INTERNATIONAL) && tripType.equals(TripType.TWOWAY)) {
                new NonEmptyValidator("تاریخ برگشت انتخاب نشده است").validate(view.getReturnDate());

            }
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        // The return date is copied from the view whatever the trip type; the trip type itself
        // travels separately under the TURN key.
        GenericRequestModel<SearchRequest> request = new GenericRequestModel<>();
        request.commandParams = new SearchRequest.Builder()
                .setAdult(adultCount).setChild(childCount).setInfant(infantCount)
                .setFromAirPort(departure.getCode()).setFromAirportPlaceId(departure.getPlaceId())
                .setFromDate(view.getDepartureDate())
                .setToAirPort(destination.getCode()).setToAirportPlaceId(destination.getPlaceId())
                .setReturnDate(view.getReturnDate())
                .setZoneType(zone).build();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKey.SEARCH_FLIGHT_REQUEST.name(), request);
        // Counts are packed in the order adult, child, infant, so the receiving screen must read
        // them in that order.
        bundle.putIntArray(ParamKey.PASSENGER_COUNT.name(), new int[]{adultCount, childCount, infantCount});
        bundle.putSerializable(ParamKey.TURN.name(), tripType);

        view.startActivity(TicketListActivity.class, bundle);
    }

    @Override
    public void pickDepartureDate() {
        // The same string from a new JalaliDate is passed as both of the first two arguments,
        // after hideConfirmation. The callback passes the chosen value to onDepartureDateSelected.
        String exitDate = new JalaliDate().toIranianString();
        view.hideConfirmation();
        view.showConfirmation(exitDate, exitDate, date -> onDepartureDateSelected(date));
    }

    @Override
    public void pickOrigin() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKey.ZONE.name(), zone);
        // The scope goes to the picker under the ZONE key; the picked airport comes back to
        // onPickerResult with code 2600.
        view.startActivityForResult2(AirportPickerActivity.class, 2600, bundle);
    }

    @Override
    public void pickReturnDate() {
        String exitDate = new JalaliDate().toIranianString();
        view.hideConfirmation();
        view.showConfirmation(exitDate, exitDate, date -> onReturnDateSelected(date));
    }

    @Override
    public void setTripType(TripType tripType) {
        // Only the stored type and the view's round-trip flag change; any return date already in
        // the view stays and is still sent by searchFlights.
        this.tripType = tripType;
        view.setRoundTrip(tripType.equals(TripType.TWOWAY));
    }

    @Override
    public void changePassengerCount(boolean isIncrement, PassengerType type) {
        switch (type) {
            case ADULT:
                // The count is changed first and undone if it falls below the floor. For example,
                // with one adult a decrement gives 0, both values are bumped back to 1, and the
                // view shows 1.
                int newAdultCount = isIncrement ? ++adultCount : --adultCount;
                if (newAdultCount < 1) {
                    newAdultCount++;
                    adultCount++;
                }
                view.setAdultCount(newAdultCount);
                break;
            case INFANT:
                // Same pattern with a floor of 0: decrementing 0 infants gives -1, which is reset
                // to 0.
                int newInfantCount = isIncrement ? ++infantCount : --infantCount;
                if (newInfantCount < 0) {
                    newInfantCount++;
                    infantCount++;
                }
                view.setInfantCount(newInfantCount);
                break;
            case CHILD:
                int newChildCount = isIncrement ? ++childCount : --childCount;
                if (newChildCount < 0) {
                    newChildCount++;
                    childCount++;
                }
                view.setChildCount(newChildCount);
                break;
        }
    }

    @Override
    public void pickDestination() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ParamKey.ZONE.name(), zone);
        // Same as pickOrigin but with code 2601, so the result is stored as the destination.
        view.startActivityForResult2(AirportPickerActivity.class, 2601, bundle);
    }
}
