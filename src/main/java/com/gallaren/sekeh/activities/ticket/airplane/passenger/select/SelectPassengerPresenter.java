/*
 * Lets the user pick the passengers for a flight booking, working through the BillTicketView it
 * receives. Saved entries are fetched from the server and filtered to one type. Those equal to a
 * passenger already in selectedPassengers are marked selected, then all are handed to the view.
 * Booking reads the flights, the passenger counts and the earlier search request and response from
 * the arguments Bundle, checks the selection and posts a book request. On success it opens the
 * card payment screen with a payment command built from the response. Both network paths show a
 * wait indicator on start and offer a retry on failure.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.select;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirplaneBookResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirplanePaymentCommand;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirplanePaymentParams;
import com.gallaren.sekeh.activities.ticket.airplane.models.BookModel;
import com.gallaren.sekeh.activities.ticket.airplane.models.BookRequestParams;
import com.gallaren.sekeh.activities.ticket.airplane.models.ContactInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchRequest;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.activities.ticket.airplane.passenger.add.AirPlaneAddPassengerActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.contract.AirplaneTicketView;
import app.contract.BillTicketView;

import app.charity.extras.RequestParams;

import app.transaction.TransactionType2;

import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import network.ApiCaller;
import network.ServiceEndpoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the passenger selection screen through the contract's methods. bookSelectedPassengers
 * validates and submits the booking, openAddPassenger opens the add-passenger screen,
 * setSelectedPassengers stores the selection, loadSavedPassengers loads saved passengers, and
 * showTotalPrice shows the total.
 */
class SelectPassengerPresenter implements AirplaneTicketView {


    /**
     * Every UI effect goes through this view; it also supplies the Context and Activity used for
     * storage and strings.
     */
    BillTicketView view;
    /**
     * Bundle given at construction; bookSelectedPassengers reads counts, flights and the search
     * request and response from it.
     */
    private Bundle arguments;
    /**
     * The constructor sets this to an empty list, so showTotalPrice and the selected-passenger
     * check in fetchMostUsed work before any selection arrives.
     */
    private List<Passenger2> selectedPassengers;
    /**
     * Set by initMostUsed just before each fetch; onSuccess saves the response through it.
     */
    private AppStorage userStorage;


    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        // requestCode is not checked, so any result with data is treated as an added passenger; a
        // null data is ignored.
        if (data != null) {
            Passenger2 passenger = (Passenger2) data.getSerializableExtra(RequestParams.ParamKey.PASSENGER.name());
            this.view.showTicketDetails(passenger);
        }
    }

    @Override
    public void bookSelectedPassengers() {
        List<Passenger2> selectedPassengerList = this.selectedPassengers;
        String mobileNumber = new AppStorage(view.getContext()).getPhoneNumber();
        UserProfileModel profile = new AppStorage(view.getContext()).getUserProfile();
        // Read by isPassengerCountMatched as adult, child and infant counts at indexes 0, 1 and 2,
        // so it needs at least three entries.
        int[] passengerCount = arguments.getIntArray(RequestParams.ParamKey.PASSENGER_COUNT.name());
        FlightInfo departingFlight = (FlightInfo) arguments.getSerializable(RequestParams.ParamKey.DEPARTING_FLIGHT.name());
        FlightInfo returningFlight = (FlightInfo) arguments.getSerializable(RequestParams.ParamKey.RETURNING_FLIGHT.name());
        GenericRequestModel searchRequest = (GenericRequestModel) arguments.getSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_REQUEST.name());
        SearchResponse searchResponse = (SearchResponse) arguments.getSerializable(RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name());
        // All route fields come from the search request's params, and the search id from the
        // search response.
        String fromAirportCode = ((SearchRequest) searchRequest.commandParams).fromAirPort,
                toAirportCode = ((SearchRequest) searchRequest.commandParams).toAirPort,
                fromDate = ((SearchRequest) searchRequest.commandParams).fromDate,
                retDate = ((SearchRequest) searchRequest.commandParams).returnDate,
                searchId = searchResponse.searchId,
                type = ((SearchRequest) searchRequest.commandParams).zoneType;

        try {
            // Checks run in order; the first failure shows its message as a warning and ends the
            // call, so nothing is sent.
            new TrueValidator("مسافری انتخاب نشده است").requireTrue(selectedPassengerList != null && !selectedPassengerList.isEmpty());
            new TrueValidator("تعداد مسافران، با مسافران انتخاب شده مطابقت ندارد.(نوزاد در تعداد مسافران محاسبه نمی گردد)").requireTrue(isPassengerCountMatched(selectedPassengerList, passengerCount));
            new TrueValidator("ایمیل در صفحه پروفایل وارد نشده است").requireTrue(profile != null && profile.email != null && !profile.email.isEmpty());
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }

        // The departing flight is always first and any returning flight second; onSuccess relies
        // on this when it reads positions 0 and 1.
        List<FlightInfo> flightsToBook = new ArrayList<>();
        flightsToBook.add(departingFlight);
        if (returningFlight != null) {
            flightsToBook.add(returningFlight);
        }
        // profile is non-null here because the email check above passed.
        submitBooking(selectedPassengerList, new ContactInfo(profile.email, mobileNumber), flightsToBook, fromAirportCode, toAirportCode, fromDate, retDate, searchId, type);
    }


    @Override
    public void openAddPassenger() {
        // The result comes back through handleActivityResult, which does not compare this request
        // code.
        this.view.startActivityForResult2(AirPlaneAddPassengerActivity.class, 1654, null);
    }

    @Override
    public void setSelectedPassengers(List<Passenger2> passengers) {
        // showTotalPrice reports the size of this list, so it reflects the last call here.
        this.selectedPassengers = passengers;
    }

    @Override
    public void loadSavedPassengers() {
        this.initMostUsed(MostUsedType.PASSENGER);
    }

    @Override
    public void showTotalPrice(long priceSum) {
        // Shows priceSum as given by the caller with the rial label appended; the price is not
        // recomputed here.
        this.view.showTotalAmount(FormatUtils.formatLongAmount(priceSum) + " " + this.view.getActivity().getString(R.string.main_rial), this.selectedPassengers.size());
    }


    public SelectPassengerPresenter(BillTicketView view, Bundle args) {
        this.view = view;
        arguments = args;
        // Sets the screen title during construction, so the view must already reach its Activity.
        this.view.setTitle(view.getActivity().getString(R.string.passengerList));
        selectedPassengers = new ArrayList<>();
    }

    /**
     * Counts down the expected number for each type. With counts {2, 1, 0}, two adults and one
     * child bring every counter to zero and pass; one more infant leaves infant at -1 and fails.
     * Types outside the three cases change no counter.
     */
    private boolean isPassengerCountMatched(List<Passenger2> selectedPassengers, int[] passengerCount) {
        int adultPCnt = passengerCount[0],
                childPCnt = passengerCount[1],
                infantPCnt = passengerCount[2];
        for (Passenger2 passenger : selectedPassengers) {
            switch (passenger.calculatePassengerType()) {
                case ADULT:
                    adultPCnt -= 1;
                    break;
                case CHILD:
                    childPCnt -= 1;
                    break;
                case INFANT:
                    infantPCnt -= 1;
                    break;
            }
        }
        return adultPCnt == 0 && childPCnt == 0 && infantPCnt == 0;
    }

    private void initMostUsed(MostUsedType train) {
        // userStorage must be set before fetchMostUsed, whose onSuccess writes through it.
        userStorage = new AppStorage(view.getContext());
        fetchMostUsed(train);
    }

    private void submitBooking(List<Passenger2> passengers, ContactInfo contactInfo, List<FlightInfo> flightInfoList, String fromAirportCode, String toAirportCode, String cnvfromDate, String cnvretDate, String searchId, String type) {
        // All arguments go into one request; the callbacks keep the same values so a retry resends
        // them unchanged.
        GenericRequestModel bookRequestModel = new GenericRequestModel<BookRequestParams>
                (new BookRequestParams.Builder()
                        .setBookModel(new BookModel(passengers, contactInfo))
                        .setFlights(flightInfoList)
                        .setFromAirPort(fromAirportCode)
                        .setToAirPort(toAirportCode)
                        .setFromDate(cnvfromDate)
                        .setReturnDate(cnvretDate)
                        .setSearchId(searchId)
                        .setZoneType(type)
                        .build());

        ApiCaller<GenericRequestModel<BookRequestParams>> apiCaller = new ApiCaller();


        apiCaller.sendAirplaneQuery(bookRequestModel, new ApiCallback<AirplaneBookResponse>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onFailed(final ExceptionModel exception, Object... objects) {
                // Retry resubmits the same arguments through callSubmitBooking, which builds and
                // sends a new request.
                view.showError(exception, () -> retry(passengers, contactInfo, flightInfoList, fromAirportCode, toAirportCode, cnvfromDate, cnvretDate, searchId, type));
                view.dismissWait();
            }

            private void retry(List<Passenger2> passengers, ContactInfo contactInfo, List<FlightInfo> flightInfoList, String fromAirportCode, String toAirportCode, String cnvfromDate, String cnvretDate, String searchId, String type) {
                callSubmitBooking(SelectPassengerPresenter.this, passengers, contactInfo, flightInfoList, fromAirportCode, toAirportCode, cnvfromDate, cnvretDate, searchId, type);
            }

            @Override
            public void onSuccess(AirplaneBookResponse response) {
                // The payment is built only from the booked total and the payment code in the
                // response, not from the adapter's price.
                GenericRequestModel paymentRequest = new GenericRequestModel(new AirplanePaymentParams(response.wagedTotalPrice, response.paymentCode));
                PaymentTransactionModel paymentModel = new AirplanePaymentCommand(paymentRequest);

                // Only the exact string DOMESTIC maps to the domestic type; any other zone type is
                // treated as international.
                TransactionType2 transactionType = type.equals("DOMESTIC") ? TransactionType2.AIRPLANE_DOMESTIC : TransactionType2.AIRPLANE_INTERNATIONAL;

                // Ticket count is flights times passengers, so a round trip for three passengers
                // gives 6; a one-way trip leaves the returning time null and the direction ONEWAY.
                paymentModel.additionalData = new AdditionalData.Builder()
                        .setTitle("خرید بلیت هواپیما")
                        .setTransactionType(transactionType.name())
                        .setTicketCount(flightInfoList.size() * passengers.size())
                        .setAirlineName(flightInfoList.get(0).getArrivalAirportCode())
                        .setInvoiceNo(String.valueOf(response.invoiceNumber.intValue()))
                        .setDepartingCity(flightInfoList.get(0).getDepartureCityName())
                        .setDestinationCity(flightInfoList.get(0).getArrivalCityName())
                        .setDepartingTime(flightInfoList.get(0).getDepartureTime())
                        .setReturningTime(flightInfoList.size() > 1 ? flightInfoList.get(1).getDepartureTime() : null)
                        .setDirection(flightInfoList.size() > 1 ? TripType.TWOWAY : TripType.ONEWAY).build();


                // The wait indicator is dismissed before the payment screen opens; the transaction
                // type goes under "code" and the payment model under REQUESTDATA.
                view.dismissWait();
                Bundle bundle = new Bundle();
                bundle.putSerializable("code", transactionType);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), paymentModel);
                view.startActivity(PaymentCardNumberActivity.class, bundle);
            }
        });
    }

    private void fetchMostUsed(MostUsedType mostUsedType) {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        // The request model is built with no arguments; the endpoint passed last selects what is
        // fetched.
        new ApiCaller<GeneralRequestModel>().sendKeyedRequest(new ApiCallback() {

            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                // Retry goes through initMostUsed, which refreshes userStorage and always reloads
                // PASSENGER entries, whatever type was asked for.
                SekehUtils.showErrorDialog(view.getActivity(), exceptionModel, view.getActivity().getSupportFragmentManager(), false, this::retry);
                view.dismissWait();
            }

            private void retry() {
                initMostUsed(MostUsedType.PASSENGER);
            }

            @Override
            public void onSuccess(Object result) {
                view.dismissWait();
                Gson gson = new Gson();
                // Round-trips the untyped result through JSON to get typed MostUsedModel entries.
                GenericResponseModel<MostUsedModel> responseModel = gson.fromJson(gson.toJson(result), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                }.getType());
                // With no data nothing is saved or shown, and the view keeps its earlier items.
                if (responseModel.data.size() != 0) {
                    // All entries are saved before the type filter, so storage also holds entries
                    // of other types.
                    userStorage.saveMostUsed(responseModel.data);
                    ArrayList<MostUsedModel> beforeFilter = new ArrayList<>(responseModel.data);
                    List<MostUsedModel> filtered = new ArrayList<>(CollectionUtils.filter(beforeFilter, model -> matchesType(mostUsedType, model)));
                    for (MostUsedModel model :
                            filtered) {
                        Gson parser = new Gson();
                        Passenger2 passenger = parser.fromJson(model.getValue(), new TypeToken<Passenger2>() {
                        }.getType());
                        // contains relies on Passenger2.equals, so an entry is marked when its
                        // parsed passenger equals one already selected.
                        if (getSelectedPassengersOf(SelectPassengerPresenter.this).contains(passenger)) {
                            model.selected = true;
                        }
                    }
                    view.showItems(filtered);
                }
            }
        }, requestModel, ServiceEndpoint.getMostUsageValue.getValue());
    }

    private static List getSelectedPassengersOf(SelectPassengerPresenter presenter) {
        return presenter.selectedPassengers;
    }

    private static boolean matchesType(MostUsedType mostUsedType, MostUsedModel model) {
        return model.getType() == mostUsedType;
    }

    /**
     * Static wrapper that lets the retry inside the anonymous callback call submitBooking on the
     * presenter.
     */
    private static void callSubmitBooking(SelectPassengerPresenter presenter, List passengers, ContactInfo contactInfo, List flightInfoList, String fromAirportCode, String toAirportCode, String cnvfromDate, String cnvretDate, String searchId, String type) {
        presenter.submitBooking(passengers, contactInfo, flightInfoList, fromAirportCode, toAirportCode, cnvfromDate, cnvretDate, searchId, type);
    }
}
