/*
 * Presenter for paying unpaid on-street parking bills, driving a ParkingHostView. searchPlate
 * validates the city and plate, then loads bills through PaymentHelper. It shows a wait indicator
 * while loading and either reports that there are no bills or opens the bill list screen with the
 * results. pickCity loads the cities into a bottom-sheet picker whose selection goes back to the
 * host. payFavorite reads a stored vehicle favorite and fills in the plaque. openMostUsed opens
 * the favorites screen for vehicles. Every network callback dismisses the wait indicator before
 * showing a result or an error.
 */
package app.parking;

import android.os.Bundle;

import com.gallaren.sekeh.activities.car.ralnenix.list.RalneNixListActivity;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixParams;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueLetter;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.dialogs.ButtonSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;
import app.mostused.PlaqueInfo;
import app.charity.extras.RequestParams;

import app.ralnenix.PaymentHelper;

import java.util.ArrayList;
import java.util.List;

public class ParkingPresenter implements ParkingView {

    private final ParkingHostView view;

    public ParkingPresenter(ParkingHostView view) {
        this.view = view;
        // The title is set once, at construction, so the host must be ready to accept it before
        // the presenter is created.
        this.view.setTitle("پرداخت بدهی پارک حاشیه ای");
    }

    @Override
    public void searchPlate(String city, String plate) {
        // The lookup runs before validation, so an empty city name still goes through findCity;
        // its result is only used after the checks pass.
        City selectedCity = PaymentHelper.findCity(city);
        try {
            // The checks run in order and the first failure wins. With an empty plate and an
            // unknown city, only the missing-plate warning appears.
            new NonEmptyValidator("پلاک وارد نشده است")
                    .validate(plate);
            new NonEmptyValidator("شهر مورد نظر را انتخاب کنید")
                    .validate(city);
            new TrueValidator("شهر مورد نظر یافت نشد!")
                    .requireTrue(selectedCity != null);

        } catch (ValidationException ex) {
            view.showMsg(ex.getMessage(), SnackMessageType.WARN);
            // Invalid input stops here, so selectedCity is known to be non-null below.
            return;
        }
        GenericRequestModel<RalneNixParams> request = new GenericRequestModel<>(new RalneNixParams(selectedCity.code, plate));


        PaymentHelper.loadRalneNixBills(request, new ApiCallback<List<RalneNixBill>>() {

            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<RalneNixBill> result) {
                view.dismissWait();
                // A null or empty list counts as success with nothing to pay, shown as a success
                // message rather than an error.
                if (result == null || result.size() == 0) {
                    view.showMsg("برای شما قبض پرداخت نشده یافت نشد", SnackMessageType.SUCCESS);
                    return;
                }
                Bundle bundle = new Bundle();
                // The result is copied into an ArrayList so the bundle gets a Serializable list
                // whatever List type the callback delivered.
                bundle.putSerializable(RequestParams.ParamKey.RESPONSE.name(), new ArrayList<>(result));
                // The request parameters and the city go along with the bills, so the list screen
                // has the same city code and plate that were searched.
                bundle.putSerializable(RequestParams.ParamKey.REQUEST.name(), request.commandParams);
                bundle.putSerializable(RequestParams.ParamKey.CITY.name(), selectedCity);
                view.startActivity(RalneNixListActivity.class, bundle);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... tag) {
                view.dismissWait();
                view.showError(ex, null);
            }
        });
    }

    @Override
    public void openMostUsed() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.VEHICLE);
        // Request code 1500 identifies this call when the favorites screen returns its result to
        // the host.
        view.startActivityForResult2(MostUsedActivity.class, 1500, bundle);
    }

    @Override
    public void openTollPlaque() {
        view.setPlaques(PlaqueLetter.getLetters());
    }

    @Override
    public void payFavorite(MostUsedModel fav) {
        try {
            // fav.value must hold PlaqueInfo JSON. Malformed or empty values are caught here;
            // other exceptions propagate.
            PlaqueInfo vnp = new Gson().fromJson(fav.value,
                    PlaqueInfo.class);
            if (vnp == null) {
                throw new IllegalStateException();
            }

            // Only the plaque from the parsed favorite is used; it fills the host's plaque input
            // and starts no search.
            view.setSelectedCode(vnp.getPlaque());
        } catch (IllegalStateException | JsonParseException ex) {
            ex.printStackTrace();
            view.showMsg("شماره پلاک معتبر نیست", SnackMessageType.WARN);
        }
    }

    @Override
    public void pickCity() {
        PaymentHelper.loadCities(new ApiCallback<List<City>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            // Only the city's name goes to the host, not the City object.
            private void selectCity(City city) {
                view.onCitySelected(city.name);
            }

            @Override
            public void onSuccess(List<City> result) {
                view.dismissWait();
                // The picker lists the cities in the order the server returned them, and tapping
                // one passes it to selectCity.
                ButtonSheetDialog buttonSheetDialog = new ListPickerBottomSheetDialog<City>()
                        .setItems(result)
                        .setListener(city -> selectCity(city));
                view.showBottomSheet(buttonSheetDialog);
            }

            @Override
            public void onFailed(ExceptionModel ex, Object... args) {
                view.dismissWait();
                view.showError(ex, null);
            }
        });
    }

}
