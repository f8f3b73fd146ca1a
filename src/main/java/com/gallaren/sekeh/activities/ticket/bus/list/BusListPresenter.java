/*
 * Drives the bus search results screen. It holds the current search request and the last list of
 * trips, and reacts to the screen's day, filter and trip actions through the BusListView it was
 * given. The constructor fills the title, the date and weekday, and the list from results the
 * caller hands in, so nothing is fetched at start. Changing the day rewrites the request's date,
 * updates the date label and runs a new search whose results replace busList. Picking a trip
 * fetches its details and opens the preview screen with them in a Bundle.
 */
package com.gallaren.sekeh.activities.ticket.bus.list;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.gallaren.sekeh.activities.raja.models.DayOfWeek;
import com.gallaren.sekeh.activities.ticket.bus.models.BusServiceParams;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.models.TripSearchParams;
import com.gallaren.sekeh.activities.ticket.bus.preview.Activity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.JalaliDate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import network.ApiClient;
import network.ServiceEndpoint;
import app.callback3.RequestCallback;
import app.busticket.BusTicketActions;
import app.charity.extras.RequestParams;

import io.reactivex.disposables.Disposable;

import com.google.gson.reflect.TypeToken;

public class BusListPresenter implements BusTicketActions {

    /**
     * Last full result set. Each filter starts from it, and only a successful search replaces it.
     */
    private List<BusTrip> busList;
    private BusListView view;
    /**
     * The search request shared by every day change. Its date is rewritten in place before each
     * new search.
     */
    private GenericRequestModel<TripSearchParams> requestModel;

    BusListPresenter(BusListView view, GenericRequestModel<TripSearchParams> model, List<BusTrip> busList, String fromCity, String toCity, LifecycleOwner lifecycleOwner) {
        this.view = view;
        requestModel = model;
        view.setTitle(String.format("بلیت های %s به %s", fromCity, toCity));
        // The weekday index picks a DayOfWeek constant by ordinal, so it must lie within that
        // enum's range. The same lookup is used on each day change.
        view.showDateAndDay(model.commandParams.getDate(), DayOfWeek.values()[new JalaliDate(model.commandParams.getDate()).getWeekdayIndex()].getTitle());
        this.busList = busList;
        view.showItems(busList);
    }

    /**
     * Shows a filtered list without storing it, so the next filter dialog still receives the
     * unfiltered busList.
     */
    private void updateList(List<BusTrip> busList) {
        view.showItems(busList);
    }

    private void searchBuses(GenericRequestModel<TripSearchParams> requestModel) {
        // A fresh tracking code is set on every search, including repeated searches for the same
        // date.
        requestModel.commandParams.refreshTrackingCode();
        ApiClient<GenericResponseModel<BusTrip>> service = new ApiClient<>();
        // sendWithType takes a Type built from a Gson TypeToken because the generic response type
        // cannot be given as a Class, unlike the plain Class passed to send in showTicket.
        service.sendWithType(new RequestCallback<GenericResponseModel<BusTrip>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel<BusTrip> response) {
                view.dismissWait();
                busList = response.data;
                view.showItems(busList);
            }

            @Override
            public void onError(ExceptionModel exception) {
                // On failure the wait dialog is closed and the error is shown, and busList keeps
                // the previous results.
                view.dismissWait();
                view.showError(exception, null);
            }
        }, requestModel, new TypeToken<GenericResponseModel<BusTrip>>() {
        }.getType(), ServiceEndpoint.SEARCH_BUS.getValue());
    }

    @Override
    public void showFilter() {
        view.showFilterDialog(busList, changedList -> updateList(changedList));
    }

    @Override
    public void showPreviousDay() throws IllegalStateException {
        // Today's device date is formatted as yyyy/MM/dd with Locale.ENGLISH, which keeps Western
        // digits whatever the device locale is, and handed to JalaliDate as the lower limit.
        Calendar currentDateTime = Calendar.getInstance();
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        String today = df.format(currentDateTime.getTime());

        JalaliDate todayJalali = new JalaliDate(today);

        JalaliDate current = new JalaliDate();
        // The current day is read back from the date label rather than from requestModel. After
        // each change both hold the same value.
        current.setIranianFromString(view.getSelectedDate());

        // Example: if the label shows today, previous is yesterday, which is on or before today
        // minus one, so the step is refused. If the label shows tomorrow, previous is today and
        // the search runs.
        JalaliDate previous = current.plusDays(-1);
        // Stepping back is refused when the previous day is before today. In that case
        // neither the request nor the screen changes.
        if (previous.isBeforeOrEqual(todayJalali.plusDays(-1))) {
            view.showMsg("امکان رزرو بلیت قبل از امروز وجود ندارد", SnackMessageType.WARN);
        } else {
            String newDate = previous.toIranianString();
            String newDateInString = DayOfWeek.values()[previous.getWeekdayIndex()].getTitle();
            // The date goes into the request and the label before the search. After a failed
            // search both therefore show the new day, while the list still shows the earlier day's
            // trips.
            requestModel.commandParams.setDate(newDate);
            view.showDateAndDay(newDate, newDateInString);
            searchBuses(requestModel);
        }
    }

    @Override
    public void showNextDay() {
        JalaliDate current = new JalaliDate();
        current.setIranianFromString(view.getSelectedDate());

        // Moves forward one day with no limit check, then follows the same steps as the accepted
        // branch of showPreviousDay.
        JalaliDate future = current.plusDays(1);
        String newDate = future.toIranianString();
        String newDateInString = DayOfWeek.values()[future.getWeekdayIndex()].getTitle();
        requestModel.commandParams.setDate(newDate);
        view.showDateAndDay(newDate, newDateInString);
        searchBuses(requestModel);
    }

    @Override
    public void showTicket(BusTrip item) {
        // Zero or negative seat counts stop here with a warning, and no request is sent.
        if (item.availableSeats <= 0) {
            view.showMsg("ظرفیت اتوبوس پر شده است", SnackMessageType.WARN);
        } else {
            // A local raw-typed request built only from the trip's serviceId. It shadows the
            // search request field, which is left untouched.
            GenericRequestModel requestModel = new GenericRequestModel<>(new BusServiceParams(item.serviceId));
            new ApiClient<BusTripDetail>()
                    .send(new RequestCallback<BusTripDetail>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            view.showWait();
                        }

                        @Override
                        public void onSuccess(BusTripDetail data) {
                            view.dismissWait();

                            Bundle bundle = new Bundle();
                            // The detail travels as a Serializable under the DETAIL_BUS_RESULT key
                            // name.
                            bundle.putSerializable(RequestParams.ParamKey.DETAIL_BUS_RESULT.name(), data);
                            view.startActivity(Activity.class, bundle);
                        }

                        @Override
                        public void onError(ExceptionModel exception) {
                            view.dismissWait();
                            view.showError(exception, null);
                        }
                    }, requestModel, BusTripDetail.class, ServiceEndpoint.BUS_DETAIL.getValue());
        }
    }

    /**
     * Callback the filter dialog uses to hand back its filtered list, which showFilter routes to
     * updateList.
     */
    public interface ChangeListener<T> {
        void onChanged(T changedList);
    }
}
