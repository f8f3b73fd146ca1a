/*
 * Shows the passenger entries from the most-used list, read from locally stored JSON when it is
 * present and fetched from the server otherwise. fetchMostUsed picks the source: the cache path
 * parses the stored string directly. The server path first stores the raw response, and an
 * operator list derived from it, in AppPreferences before displaying, so the next call reads from
 * the cache. showMostUsed narrows the list by type, reverses it and hands it to the RecyclerView.
 * Pulling to refresh clears the stored favorites first, which forces a new server request.
 */
package com.gallaren.sekeh.activities.favorites;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callback3.RequestCallback;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.MostUsedAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import network.ApiClient;
import network.ServiceEndpoint;

import java.util.Collections;
import java.util.List;

@Deprecated
public class FavoritePassenger extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.btn_faq)
    View btn_faq;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;


    /**
     * Read from the "code" intent extra in onCreate, and -1 when the extra is absent.
     */
    int requestCode;

    /**
     * Typed copy of the last server response, assigned only in the success callback.
     */
    GenericResponseModel<MostUsedModel> mostUsedResponse;
    LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_mobile);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor below to take effect.
        // The translucent flag is cleared so the solid color is drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        btn_faq.setVisibility(View.GONE);
        main_title.setText(getString(R.string.drawer_passenger));
        dialog = new LoadingDialog(this);
        requestCode = getIntent().getIntExtra("code", -1);
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorScheme(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimaryDark
        );

        // Initial load, which takes the cached path if favorites were stored earlier.
        fetchMostUsed(MostUsedType.PASSENGER);


    }


    /**
     * Keeps only entries whose type equals the given one.
     */
    private List<MostUsedModel> filterByType(List<MostUsedModel> data, MostUsedType type) {
        // For example, entries typed PASSENGER, other, PASSENGER yield the first and the third.
        return CollectionUtils.filter(data, model -> matchesType(type, model));
    }

    private static boolean matchesType(MostUsedType type, MostUsedModel model) {
        // Enum constants are singletons, so identity comparison is exact; a model whose type is
        // null never matches.
        return model.getType() == type;
    }

    /**
     * moduleType drives the cache-path filter and the retry after an error, while the success path
     * filters by PASSENGER.
     */
    private void fetchMostUsed(MostUsedType moduleType) {
        // cached favorites are used when present, otherwise they are requested from the server
        if (!AppPreferences.getFavorites(this).equals("")) {
            String jsonFav = AppPreferences.getFavorites(this);
            // Gson needs the TypeToken to rebuild the generic GenericResponseModel<MostUsedModel>;
            // only its data list is kept.
            showMostUsed(filterByType(new Gson().<GenericResponseModel<MostUsedModel>>fromJson(jsonFav, new TypeToken<GenericResponseModel<MostUsedModel>>() {
            }.getType()).data, moduleType));
        } else {
            GeneralRequestModel requestModel = new GeneralRequestModel();
            ApiClient<GenericResponseModel> apiClient = new ApiClient<>();

            RequestCallback<GenericResponseModel> requestCallback = new RequestCallback<GenericResponseModel>() {
                // Retries by calling fetchMostUsed again, which re-checks the cache before going
                // to the server.
                private void reloadForType(MostUsedType type) {
                    fetchMostUsed(type);
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(GenericResponseModel result) {

                    // The untyped result is written back to JSON and re-read as a
                    // ChargeDataResponse, so that its chargeData can be stored as the operators
                    // list.
                    GetChargeData.ChargeDataResponse chargeData = new Gson().fromJson(new Gson().toJson(result), GetChargeData.ChargeDataResponse.class);
                    AppPreferences.setOperators(getApplicationContext(), new Gson().toJson(chargeData.chargeData));
                    swipeContainer.setRefreshing(false);


                    // Same JSON round trip, this time into the typed most-used response.
                    mostUsedResponse = new Gson().fromJson(new Gson().toJson(result), new TypeToken<GenericResponseModel<MostUsedModel>>() {
                    }.getType());
                    // Storing the raw response makes later fetchMostUsed calls take the cache path
                    // until onRefresh clears it.
                    AppPreferences.setFavorites(getApplicationContext(), new Gson().toJson(result));
                    List<MostUsedModel> models = filterByType(mostUsedResponse.data, MostUsedType.PASSENGER);
                    showMostUsed(models);
                }

                @Override
                public void onError(ExceptionModel errorMessage) {
                    // The error dialog's retry action repeats the fetch with the same type.
                    SekehUtils.showErrorDialog(FavoritePassenger.this, errorMessage, getSupportFragmentManager(), false, () -> reloadForType(moduleType));
                    // Shows the empty-state layout, so a failed load looks the same as an empty
                    // one.
                    findViewById(R.id.layoutNoData).setVisibility(View.VISIBLE);
                    swipeContainer.setRefreshing(false);
                }
            };

            apiClient.send(requestCallback, requestModel, GenericResponseModel.class, ServiceEndpoint.getMostUsageValue.getValue());

        }
    }


    private void showMostUsed(List<MostUsedModel> mostUsed) {
        // A null list changes nothing on screen, and an empty one shows the empty-state layout.
        if (mostUsed != null) {
            if (mostUsed.size() == 0) {
                findViewById(R.id.layoutNoData).setVisibility(View.VISIBLE);
            } else {
                lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                // The list is narrowed to PASSENGER entries here, whatever the caller already
                // filtered by.
                List<MostUsedModel> passenger = filterByType(mostUsed, MostUsedType.PASSENGER);

                findViewById(R.id.layoutNoData).setVisibility(mostUsed.size() != 0 ? View.GONE : View.VISIBLE);
                // Reversal puts the last stored entry first: A, B, C is shown as C, B, A.
                Collections.reverse(passenger);
                lstItems.setAdapter(new MostUsedAdapter<>(R.layout.row_favorite_mobile, passenger, null));
            }
        }
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Returns RESULT_CANCELED to the caller that started this activity.
                setResult(RESULT_CANCELED);
                this.finish();
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Clearing the stored favorites makes fetchMostUsed skip the cache and request fresh data.
        AppPreferences.setFavorites(this, "");
        fetchMostUsed(MostUsedType.PASSENGER);
    }
}
