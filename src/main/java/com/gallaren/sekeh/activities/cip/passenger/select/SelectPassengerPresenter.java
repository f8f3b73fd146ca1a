/*
 * Drives passenger selection and reservation. It reads the reservation details from the launch
 * bundle, loads the user's saved entries from the server and shows those of PASSENGER type, and
 * keeps the selection the view pushes in. On next it builds a ReservationRequest and asks CipApi
 * for an invoice; a successful invoice is wrapped in a CipPaymentTransaction and sent to the
 * payment screen through navigateTo. Each server call shows the wait dialog on start and dismisses
 * it on success or failure, and a failure offers a retry that repeats the call. The view's title
 * and amount views must be bound before construction, because the constructor writes to them.
 */
package com.gallaren.sekeh.activities.cip.passenger.select;

import android.content.Intent;
import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.cip.model.pages.CipInfoModel;
import com.gallaren.sekeh.activities.cip.model.pages.FlightModel;
import com.gallaren.sekeh.activities.cip.model.pages.PassengerModel;
import com.gallaren.sekeh.activities.cip.passenger.add.CipAddPassengerActivity;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.raja.Passenger;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.callback3.ApiCallback;
import app.cip.CipApi;
import app.cip.FlightInfo;
import app.cip.PassengerInfo;
import app.cip.model.CipSubService;
import network.ApiCaller;
import network.ServiceEndpoint;
import app.charity.extras.RequestParams;
import cip.CipPaymentTransaction;
import app.flight.model.InvoiceResponse;
import app.flight.model.ReservationRequest;
import app.flight.model.SuiteSchedule;
import app.transaction.TransactionType2;

import contract.PassengerContract;
import contract.PassengerView;

class SelectPassengerPresenter implements PassengerContract {
    PassengerView view;
    /**
     * Built by sendReserveRequest and read by goToPayment for the main passenger's national code,
     * so goToPayment depends on the request from the same invoice call.
     */
    private ReservationRequest request;
    /**
     * Replaced as a whole by setPassengers on each tap. It starts empty, so pressing next with
     * nothing selected sends an empty list.
     */
    private List<Passenger2> passengers;
    private Bundle arguments;
    private PassengerModel reserveModel;
    private FlightModel flight;
    /**
     * Created anew on each fetch and used only to store the latest non-empty response.
     */
    private AppStorage loader;
    private CipInfoModel cipServices;

    /**
     * arguments must contain reserveModel, because it is dereferenced right away; flight may be
     * absent, since sendReserveRequest checks it for null.
     */
    public SelectPassengerPresenter(PassengerView view, Bundle arguments) {
        this.view = view;
        this.arguments = arguments;
        this.view.setTitle(view.getActivity().getString(R.string.passengerList));
        passengers = new ArrayList<>();
        reserveModel = (PassengerModel) arguments.getSerializable("reserveModel");
        flight = (FlightModel) arguments.getSerializable("flight");
        cipServices = (CipInfoModel) arguments.getSerializable("cipServices");
        showMainPassengerNationalCode((reserveModel).getNationalCode());
    }

    private void sendReserveRequest(List<Passenger2> selectedPassengers) {

        request = new ReservationRequest();
        request.setDescription("");
        // Sub-services and the suite are optional and set only when present, while the location
        // always comes from reserveModel.
        if (cipServices.getCipSubServices() != null)
            request.setSubServices(cipServices.getCipSubServices());
        request.setLocationId(reserveModel.getLocation().getKey());
        // Flight details are attached only when a flight was passed in the bundle; the service id
        // is set only when getDralaDor returns a value.
        if (flight != null) {
            FlightInfo info = new FlightInfo();
            info.setAirLineCode(flight.getAirline());
            info.setCityCode(flight.getAirport());
            info.setFlightDate(flight.getFlightDate());
            info.setFlightType(reserveModel.getFlightType());
            info.setFlightNumber(flight.getFlightNumber());
            if (cipServices.getDralaDor() != null)
                info.setServiceId(cipServices.getDralaDor().getId());
            info.setFlightDate(flight.getFlightDate());
            // The time is joined as hours, a colon, then minutes, so "09" and "30" give "09:30";
            // nothing is padded here, so "9" and "5" give "9:5".
            info.setFlightTime(flight.getHours().concat(":").concat(flight.getMinutes()));
            request.setFlightInfo(info);
        }

        PassengerInfo passenger = new PassengerInfo(reserveModel.getBirthDate(),
                FormatUtils.normalizeMobileTo989(reserveModel.getMobileNumber()),
                reserveModel.getNationalCode());

        request.setMainPassenger(passenger);

        request.setPassengers((ArrayList) selectedPassengers);

        if (cipServices.getSuites() != null) {
            SuiteSchedule schedule = new SuiteSchedule(cipServices.getSuites().getPage().getEstimateRestTime(),
                    cipServices.getSuites().getPage().getStartTime(),
                    cipServices.getSuites().getPage().getSuiteDate(),
                    cipServices.getSuites().getId());

            request.setSuite(schedule);
        }

        // The call is asynchronous. On failure the retry calls sendReserveRequest again with the
        // same selection, which builds a fresh request.
        CipApi.calculateInvoice(new ApiCallback<InvoiceResponse>() {
            @Override
            public void onSuccess(InvoiceResponse model) {
                view.dismissWait();
                goToPayment(model);
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... params) {
                view.dismissWait();
                view.showError(exception, () -> sendReserveRequest(selectedPassengers));
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, request);
    }

    private void fetchPassengers(MostUsedType type) {
        loader = new AppStorage(view.getContext());
        loadMostUsed(type);
    }

    private void loadMostUsed(final MostUsedType type) {

        GeneralRequestModel requestModel = new GeneralRequestModel();

        new ApiCaller<>().sendKeyedRequest(new ApiCallback() {
            @Override
            public void onSuccess(Object model) {

                // The callback receives an untyped Object, so it is serialized to JSON and parsed
                // back as GenericResponseModel<MostUsedModel>.
                GenericResponseModel<MostUsedModel> holder = new Gson().fromJson(new Gson().toJson(model),
                        new TypeToken<GenericResponseModel<MostUsedModel>>() {
                        }.getType());

                // An empty result leaves the current list on screen and skips storing, but the
                // dialog below is still dismissed.
                if (holder.data.size() != 0) {

                    // The whole response, with every type, is stored before filtering.
                    loader.saveFavorites(new Gson().toJson(holder));

                    ArrayList<MostUsedModel> list = new ArrayList<>(holder.data);

                    // keep only the models of the requested type
                    ArrayList<MostUsedModel> mostModel = new ArrayList<>(CollectionUtils.filter(list, a -> a.getType() == type));

                    view.showPassengers(mostModel);
                }
                view.dismissWait();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... params) {
                // This error dialog is shown directly instead of through view.showError. The retry
                // always reloads PASSENGER entries, whatever type was requested.
                SekehUtils.showErrorDialog(view.getActivity(), exception, view.getActivity().getSupportFragmentManager(), false,
                        () -> retryPassengers());
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }

            private void retryPassengers() {
                fetchPassengers(MostUsedType.PASSENGER);
            }
        }, requestModel, ServiceEndpoint.getMostUsageValue.getValue());
    }

    private void goToPayment(InvoiceResponse model) {

        CipPaymentTransaction cipPaymentTransaction = new CipPaymentTransaction();

        cipPaymentTransaction.request.commandParams =
                new CipPaymentTransaction.CipPaymentParams.CipPaymentParamsBuilder()
                        .setAmount(model.getInvoice().getFinalAmount())
                        .setReserveId(model.getInvoice().getReserveId())
                        .build();

        cipPaymentTransaction.additionalData =
                new AdditionalData.Builder()
                        .setTitle("رزرو خدمات cip فرودگاه")
                        .setLocation(reserveModel.getLocation().getValue())
                        .setTicketCount((int) (model.getInvoice().getAdultCount() +
                                model.getInvoice().getChildCount() +
                                model.getInvoice().getInfantCount()))
                        .setDescription(calculateDescription())
                        .setService(cipServices.getDralaDor() != null ?
                                cipServices.getDralaDor().getTitle() : "")
                        .setFineType(cipServices.getSuites() != null ?
                                cipServices.getSuites().getTitle() : "")
                        .setNationalCode(request.getMainPassenger().getNationalCode())
                        .setDiscount(model.getInvoice().getDiscountAmount())
                        .build();

        Bundle data = new Bundle();
        data.putSerializable("code", TransactionType2.CIP_PAYMENT);
        data.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), cipPaymentTransaction);

        // The payment result comes back through the activity's launcher with this request code.
        view.navigateTo(PaymentCardNumberActivity.class, 1400, data);
    }

    /**
     * Each title is followed by " , ", so sub-services A and B give "A , B , " with a trailing
     * separator; none gives "".
     */
    private String calculateDescription() {
        String t = "";
        if (cipServices.getCipSubServices() == null)
            return t;
        for (CipSubService subService : cipServices.getCipSubServices()) {
            t = t.concat(subService.getTitle()).concat(" , ");
        }
        return t;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // Only a non-null result intent is read. The request code is not checked, so a payment
        // result is also looked up for a PASSENGER extra.
        if (data != null) {
            Passenger passenger = (Passenger) data.getSerializableExtra(RequestParams.ParamKey.PASSENGER.name());
            view.onPassengerReceived(passenger);
        }
    }

    @Override
    public void start() {
        // Called at creation and again after each OK result, so the list is reloaded each time.
        fetchPassengers(MostUsedType.PASSENGER);
    }

    @Override
    public void onNextClicked() {
        sendReserveRequest(this.passengers == null ? new ArrayList<>() : passengers);
    }

    @Override
    public void onAddClicked() {
        // No bundle is passed to the add screen; its result is read in onActivityResult.
        view.navigateTo(CipAddPassengerActivity.class, 1654, null);
    }

    @Override
    public void setPassengers(List<Passenger2> models) {
        passengers = models;
    }

    public void showMainPassengerNationalCode(String nationalCode) {
        view.showMainPassengerNationalCode(nationalCode);
    }
}
