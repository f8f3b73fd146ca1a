/*
 * The form keeps the picked origin and destination City objects and one cached city list, fetched
 * on the first city click. It stores each pick as a recent city. The constructor fills in the
 * title and today's Jalali date. The search checks that both cities are picked and differ and that
 * a date is set. It then sends the city codes and date, and starts the list screen with the trips,
 * the request and both city names.
 */
package businfo;

import android.os.Bundle;

import com.gallaren.sekeh.activities.ticket.bus.info.picker.CityPickerActivity;
import com.gallaren.sekeh.activities.ticket.bus.list.ListActivity;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTrip;
import com.gallaren.sekeh.activities.ticket.bus.models.TripSearchParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.JalaliDate;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import io.reactivex.disposables.Disposable;
import listener.ItemClickListener;
import network.ApiClient;
import network.ServiceEndpoint;

/**
 * The bus ticket search form: origin and destination picked from the bus service's cities (recent
 * picks offered first), a travel date from today on, then the trips of that day, which the list
 * screen opens with.
 */
public class InfoPresenterImpl implements InfoPresenter {

    /**
     * openCityPicker shows the origin title only for this code. Any other request code gets the
     * destination title.
     */
    private static final int FROM_CITY_REQUEST = 2600;

    private final InfoView view;
    private final AppStorage storage;
    /**
     * This stays null until the first successful fetch. After that it is reused for every later
     * click, for either city.
     */
    private ArrayList<City> cities;
    /**
     * Both cities stay null until setFromCity or setToCity runs, and onNextClicked refuses to
     * search until then.
     */
    private City fromCity;
    private City toCity;

    public InfoPresenterImpl(InfoView view, AppStorage storage) {
        this.view = view;
        this.storage = storage;
        // The title and the default date are shown at construction, before any user action.
        view.setTitle("خرید بلیت اتوبوس");
        view.showFromDate(today());
    }

    private static String today() {
        // The same today string is the initial departure date and the picker's minDate, so the
        // picker starts from today.
        return new JalaliDate().toIranianString();
    }

    @Override
    public void onCityClicked(int requestCode) {
        view.hideKeyboard();
        // If the list is cached, the picker opens at once with no request.
        if (cities != null) {
            openCityPicker(requestCode);
            return;
        }
        new ApiClient<GenericResponseModel<City>>().sendWithType(new RequestCallback<GenericResponseModel<City>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel<City> response) {
                view.dismissWait();
                // Null data becomes an empty list, so cities is set even then. A later click opens
                // an empty picker rather than fetching again.
                cities = response.data != null ? new ArrayList<>(response.data) : new ArrayList<>();
                openCityPicker(requestCode);
            }

            @Override
            public void onError(ExceptionModel exception) {
                view.dismissWait();
                // The retry calls onCityClicked again with the same code. Because cities is still
                // null after a failure, the fetch is repeated.
                view.showError(exception, () -> onCityClicked(requestCode));
            }
        }, new GeneralRequestModel(), new TypeToken<GenericResponseModel<City>>() {
        }.getType(), ServiceEndpoint.GetBusCities.getValue());
    }

    private void openCityPicker(int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString(RequestParams.ParamKey.PAGE_TITLE.name(), requestCode == FROM_CITY_REQUEST ? "شهر مبدا" : "شهر مقصد");
        bundle.putSerializable(RequestParams.ParamKey.PICKER_DATA.name(), cities);
        // The picker gets the full list and the recent cities from storage as two separate extras.
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_LIST.name(), storage.getCities());
        view.openActivity(CityPickerActivity.class, requestCode, bundle);
    }

    @Override
    public void setFromCity(City city) {
        fromCity = city;
        // Each pick, origin or destination, is added to the recent cities that later pickers
        // receive.
        storage.addRecentCity(city);
        view.showFromCity(city.name);
    }

    @Override
    public void setToCity(City city) {
        toCity = city;
        storage.addRecentCity(city);
        view.showToCity(city.name);
    }

    @Override
    public void onDateClicked(String currentDate) {
        // The chosen date goes straight to the view. The presenter keeps no date and reads it back
        // from the date argument of onNextClicked.
        view.showDatePicker(today(), currentDate, (ItemClickListener<String>) view::showFromDate);
    }

    @Override
    public void onNextClicked(String from, String to, String date) {
        // Both the picked City and the text on screen must be present. A set city whose field text
        // is empty still fails. The checks run in order, so only the first missing item is
        // reported.
        if (fromCity == null || from.isEmpty()) {
            view.showMsg("شهر مبدا را انتخاب کنید", SnackMessageType.WARN);
            return;
        }
        if (toCity == null || to.isEmpty()) {
            view.showMsg("شهر مقصد را انتخاب کنید", SnackMessageType.WARN);
            return;
        }
        // Equality is decided by City.equals on the two picked objects, not by the displayed
        // names.
        if (fromCity.equals(toCity)) {
            view.showMsg("شهر مبدا و مقصد نمی توانند یکسان باشند", SnackMessageType.WARN);
            return;
        }
        if (date.isEmpty()) {
            view.showMsg("تاریخ حرکت را انتخاب کنید", SnackMessageType.WARN);
            return;
        }
        // The search sends the city codes and the date string exactly as the view passed them.
        GenericRequestModel<TripSearchParams> request = new GenericRequestModel<>(new TripSearchParams.TripSearchParamsBuilder()
                .setFrom(fromCity.getCode())
                .setTo(toCity.getCode())
                .setDate(date)
                .build());
        new ApiClient<GenericResponseModel<BusTrip>>().sendWithType(new RequestCallback<GenericResponseModel<BusTrip>>() {
            @Override
            public void onSubscribe(Disposable d) {
                view.showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel<BusTrip> response) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                // Null data becomes an empty list, so the list screen always receives a list,
                // possibly empty.
                bundle.putSerializable(RequestParams.ParamKey.SEARCH_BUS_RESULT.name(),
                        response.data != null ? new ArrayList<>(response.data) : new ArrayList<BusTrip>());
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.name(), request);
                // The names come from the picked City objects, not from the text fields.
                bundle.putString(RequestParams.ParamKey.FROM_CITY.name(), fromCity.name);
                bundle.putString(RequestParams.ParamKey.TO_CITY.name(), toCity.name);
                view.startActivity(ListActivity.class, bundle);
            }

            @Override
            public void onError(ExceptionModel exception) {
                view.dismissWait();
                // The retry repeats the search with the same three strings. fromCity and toCity
                // are read again when it runs.
                view.showError(exception, () -> onNextClicked(from, to, date));
            }
        }, request, new TypeToken<GenericResponseModel<BusTrip>>() {
        }.getType(), ServiceEndpoint.SEARCH_BUS.getValue());
    }
}
