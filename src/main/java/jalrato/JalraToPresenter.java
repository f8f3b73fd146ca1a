/*
 * Drives a car-penalty inquiry screen. inquirePenalties checks the serial number read from the
 * view, sends an inquiry, and then either warns that no fines exist or opens a list screen
 * carrying the fines, serial and plaque. Saved vehicles are read from local storage or fetched
 * from the server. When none of them is a vehicle, the view is asked to load vehicle entries, and
 * the chosen entry becomes the plaque. Results from the scanner and the favorites screen come back
 * through onActivityResult. A favorite without a barcode opens a dialog, and the entered barcode
 * is then saved back to the server by updateFavorite. Every UI call goes through the one
 * PenaltyView given to the constructor.
 */
package jalrato;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.penalty.list.CarPenaltyListActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.dialogs.MenuEditBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.inquiry.MultiTypeBillInquiryCommandParams;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.FormatUtils;

import app.validation.LengthValidator;
import app.validation.NonEmptyValidator;
import app.validation.ValidationException;

import app.charity.extras.RequestParams;
import app.mostused.PlaqueInfo;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import bills.CarFine;

import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JalraToPresenter implements PenaltyActions {

    private PenaltyView view;

    public JalraToPresenter(PenaltyView v) {
        view = v;
        view.setTitle("خلافی خودرو");
        loadFavorites();
    }

    /**
     * The plaque is pushed into the view first, because inquirePenalties reads its input back from
     * the view through getVin.
     */
    public JalraToPresenter(PenaltyView view, String plaque) {
        this.view = view;
        this.view.setTitle("خلافی خودرو");
        view.setPlaque(plaque);
        inquirePenalties();
    }

    /**
     * Rewrites the model's title in place with its URL-decoded form. It then sends id, title, type
     * name and the PlaqueInfo serialized as JSON to the update endpoint. On success the barcode
     * becomes the plaque and the whole response is cached as JSON in preferences. On error the
     * error is shown with no retry action.
     */
    private void updateFavorite(final PlaqueInfo info, MostUsedModel mostUsedModel) {

        GenericRequestModel mostUsedRequest = new GenericRequestModel();
        try {
            // If decoding throws UnsupportedEncodingException, the title is sent unchanged.
            mostUsedModel.title = URLDecoder.decode(mostUsedModel.title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        mostUsedRequest.commandParams = new MostUsedModel(mostUsedModel.id, mostUsedModel.title, mostUsedModel.getType().name(), new Gson().toJson(info));
        ApiClient<GenericResponseModel> apiCaller = new ApiClient<>();
        apiCaller.send(new RequestCallback<GenericResponseModel>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                getView().showWait();
            }

            @Override
            public void onSuccess(GenericResponseModel response) {
                getView().dismissWait();
                getView().setPlaque(info.getBarcode());
                AppPreferences.setFavorites(getView().getContext(),
                        new Gson().toJson(response));
            }

            @Override
            public void onError(ExceptionModel error) {
                getView().dismissWait();
                getView().showError(error, null);
            }
        }, mostUsedRequest, GenericResponseModel.class, ServiceEndpoint.updateMostUsageValue.getValue());

    }

    /**
     * A null list from storage means nothing is cached, so the list is fetched from the server. An
     * empty list takes the else branch, finds no vehicle and asks the view to load vehicle
     * entries.
     */
    private void loadFavorites() {
        AppStorage appStorage = new AppStorage(view.getContext());
        List<MostUsedModel> favorites = appStorage.getFavorites();
        if (favorites == null) {
            GeneralRequestModel model = new GeneralRequestModel();
            ApiClient<GenericResponseModel> apiCaller = new ApiClient<>();
            apiCaller.send(new RequestCallback<GenericResponseModel>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    getView().showWait();
                }

                @Override
                public void onSuccess(GenericResponseModel response) {
                    // The raw response is cached first. The round trip through Gson below then
                    // retypes its data as MostUsedModel, because the request was made with the raw
                    // GenericResponseModel class.
                    AppPreferences.setFavorites(getView().getContext(),
                            new Gson().toJson(response));
                    response = new Gson().fromJson(new Gson().toJson(response),
                            new TypeToken<GenericResponseModel<MostUsedModel>>() {
                            }.getType());
                    //find myCar options in favorites
                    if (CollectionUtils.findFirst(response.data, JalraToPresenter::isVehicle) == null) {
                        getView().loadMostUsed(MostUsedType.VEHICLE, new TollCallback<MostUsedModel>() {
                            @Override
                            public void invoke(MostUsedModel result) {
                                getView().setPlaque(result.value);
                            }
                        });
                    }
                    // The wait indicator is dismissed only after the vehicle lookup may already
                    // have been started.
                    getView().dismissWait();
                }

                @Override
                public void onError(ExceptionModel error) {
                    // On failure only the indicator is closed: no error is shown and no vehicle
                    // prompt appears.
                    getView().dismissWait();
                }
            }, model, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());
        } else {
            //find myCar options in favorites
            if (CollectionUtils.findFirst(favorites, JalraToPresenter::isVehicle) == null) {
                view.loadMostUsed(MostUsedType.VEHICLE, new TollCallback<MostUsedModel>() {
                    @Override
                    public void invoke(MostUsedModel result) {
                        getView().setPlaque(result.value);
                    }
                });
            }
        }
    }

    /**
     * The dialog title shows the formatted plaque. Whatever the user enters is passed to
     * onBarcodeEntered together with the same info and model objects.
     */
    private void showPlaqueDialog(MostUsedModel mostUsedModel, PlaqueInfo info) {
        new MenuEditBottomSheetDialog(R.drawable.skh_barcodreader, s -> onBarcodeEntered(info, mostUsedModel, s))
                .setTitle("لطفا بارکد مربوط به این پلاک را وارد کنید: " + FormatUtils.formatPlaque(info.getPlaque()))
                .setDescription("")
                .setHint("بارکد خودرو")
                .show(view.getActivity().getSupportFragmentManager(), "");
    }

    private static boolean isVehicle(MostUsedModel m) {
        return m.getType() == MostUsedType.VEHICLE;
    }

    /**
     * Mutates the caller's PlaqueInfo, so the barcode it sends is the one just entered.
     */
    private void onBarcodeEntered(PlaqueInfo info, MostUsedModel mostUsedModel, String barcode) {
        info.setBarcode(barcode);
        updateFavorite(info, mostUsedModel);
    }

    /**
     * The split parts are ignored, and the plaque is set to the whole scanned string before the
     * inquiry starts.
     */
    private void onScanSuccess(String fineId, String[] values) {
        view.setPlaque(fineId);
        inquirePenalties();
    }

    /**
     * With values present, only the first element is shown as the warning. Null values fall back
     * to a string resource.
     */
    private void onScanError(String[] values) {
        if (values != null)
            view.showMsg(values[0], SnackMessageType.WARN);
        else
            view.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.WARN);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // result of the barcode scanner
        if (requestCode == 49374) {
            // Throws NullPointerException when the result came back without an intent.
            Objects.requireNonNull(data);
            String fineId = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
            // The router is set up with a comma delimiter and field index 1, and the routing
            // choice is made inside ScanRouter. On the success path, onScanSuccess receives the
            // unsplit fineId.
            ScanDispatcher d = new ScanDispatcher()
                    .withRouter(new ScanRouter.ScanRouterBuilder()
                            .withDelimiter(",")
                            .withFieldIndex(1)
                            .withSplitHandler(v -> onScanSuccess(fineId, v))
                            .withShortHandler(this::onScanError)
                            .build());
            d.dispatch(fineId);
        // plaque picked from the favorites list
        } else if (requestCode == 1500) {
            Objects.requireNonNull(data);
            // The favorite's value holds PlaqueInfo as JSON, the same shape that updateFavorite
            // writes with Gson.toJson(info).
            MostUsedModel mostUsedModel = (MostUsedModel) data.getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.getValue());
            PlaqueInfo plaqueInfo = new Gson().fromJson(mostUsedModel.value, PlaqueInfo.class);
            // A known barcode only fills the plaque and starts no inquiry. A missing barcode opens
            // the barcode dialog instead.
            if (!TextUtils.isEmpty(plaqueInfo.getBarcode()))
                view.setPlaque(plaqueInfo.getBarcode());
            else
                showPlaqueDialog(mostUsedModel, plaqueInfo);

        }
    }

    /**
     * Both checks run on view.getVin() before any request is made. For example, a 7-character
     * input passes the non-empty check, fails the 8–9 length range, shows the warning and returns.
     * A null or empty result from the server shows a no-fines warning. Any other result opens
     * CarPenaltyListActivity.
     */
    @Override
    public void inquirePenalties() {
        try {
            new NonEmptyValidator("شماره سریال نمی تواند خالی باشد.").
                    validate(view.getVin());
            new LengthValidator("طول کد وارد شده باید 8 یا 9 عدد باشد")
                    .setLengthRange(8, 9)
                    .validate(view.getVin());
        } catch (ValidationException e) {
            view.showMsg(e.getMessage(), SnackMessageType.WARN);
            return;
        }
        GenericRequestModel<MultiTypeBillInquiryCommandParams> request =
                new GenericRequestModel<>(new MultiTypeBillInquiryCommandParams(null, view.getVin()));
        new ApiCaller<>().sendModelRequest(request, new ApiCallback<PenaltyResponse>() {
            @Override
            public void onSuccess(PenaltyResponse response) {
                getView().dismissWait();
                if (response.data == null || response.data.size() == 0)
                    getView().showMsg("برای خودروی شما جریمه ای ثبت نشده است", SnackMessageType.WARN);
                else {
                    Bundle bundle = new Bundle();
                    // The cast relies on the deserialized list being an ArrayList. These keys use
                    // name() while other extras here use getValue(), so the list screen must read
                    // them with name().
                    bundle.putSerializable(RequestParams.ParamKey.FINES.name(), (ArrayList<CarFine>) response.data);
                    bundle.putString(RequestParams.ParamKey.VIN.name(), getView().getVin());
                    bundle.putString(RequestParams.ParamKey.PLAQUE.name(), response.plaque);
                    getView().startActivity(CarPenaltyListActivity.class, bundle);
                }
            }

            @Override
            public void onStart() {
                getView().showWait();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {
                getView().dismissWait();
                // Retry reruns the whole inquiry, validation included, with the view's current
                // serial.
                getView().showError(error, ()->retry());
            }
        });
    }

    /**
     * Extends the generic fines response with the server's plaqueNumber field, which is forwarded
     * to the list screen as PLAQUE.
     */
    public class PenaltyResponse extends GenericResponseModel<CarFine> {

        @com.google.gson.annotations.SerializedName("plaqueNumber")
        public String plaque;
    }

    private void retry() {
        inquirePenalties();
    }

    /**
     * Opens favorites filtered to vehicles with request code 1500; the chosen entry is handled in
     * onActivityResult.
     */
    @Override
    public void openFavorites() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.VEHICLE);
        view.startActivityForResult2(MostUsedActivity.class, 1500, bundle);
    }

    /**
     * Going back only reloads the view; no presenter state is reset.
     */
    @Override
    public void goBack() {
        view.reload();
    }

    /**
     * Used inside the request callbacks; it returns the same view field the constructor set.
     */
    private PenaltyView getView() {
        return view;
    }
}
