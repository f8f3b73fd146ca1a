/*
 * Lets the user pick a station from a list passed in the launching intent, with a text filter and
 * a short panel of recent picks, and returns the choice as an activity result. onCreate normalizes
 * the incoming list and posts it to the view model's data LiveData. The observer copies every
 * posted list into the main adapter, and typing posts a filtered list through the same path. The
 * recents panel is built from the view model's cached data, matched against the full list. A pick
 * from the main list is saved to preferences before the result is set, while a pick from recents
 * returns directly.
 */
package com.gallaren.sekeh.activities.raja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.StationsModel;
import com.gallaren.sekeh.model.viewmodels.CitiesViewModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;

import app.charity.extras.RequestParams;
import listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CityPickerActivity extends AppCompatActivity {

    /**
     * Main list adapter, created in init; its filteredItems list is what updateCityList replaces
     * on each posted value.
     */
    SimpleAdapter adapter;
    CitiesViewModel citiesViewModel;

    @BindView(R.id.rclCities)
    RecyclerView rclCities;

    @BindView(R.id.layoutRecents)
    View rclRecentsLayout;

    @BindView(R.id.rclRecents)
    RecyclerView rclRecents;

    @BindView(R.id.edtFilter)
    EditText edtFilter;

    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * The generated binding wires this only to the back button; it cancels with no result data and
     * plays the same slide-down exit as a main-list pick.
     */
    @OnClick(R.id.btn_back)
    public void OnViewClicked(View view){
        switch (view.getId()){
            case R.id.btn_back:
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
                break;
        }
    }

    public int dpToPx(int dp) {
        // Scales by the horizontal physical dpi over the 160 baseline rather than the logical
        // density; with xdpi 320, dp 2 gives 2 × 2 = 4 px.
        float px = dp * (getApplicationContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    private void init() {
        mainTitle.setText(getIntent().getStringExtra(RequestParams.ParamKey.PAGE_TITLE.name()));
        LinearLayoutManager rclLocationLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rclCities.setLayoutManager(rclLocationLayoutManager);
        rclCities.addItemDecoration(new VerticalSpaceItemDecoration(dpToPx(2)));
        // Starts empty; rows arrive through the LiveData observer registered in onCreate.
        adapter = new SimpleAdapter<StationsModel>(R.layout.row_city, new ArrayList<>());
        adapter.selectionEnabled = true;
        rclCities.setAdapter(adapter);
        adapter.setItemListener((ItemClickListener<StationsModel>) data -> pickAndFinish(data));
    }

    private void showRecentCities(List<StationsModel> stationsModels , List<? extends SimpleData> cachedData){
        // A null cache hides the panel; otherwise each cached entry is matched by getData equality
        // against the full list, so recents keep the cached order but show the list's own objects.
        if (cachedData != null) {
            List<StationsModel> cachedStationsModel = new ArrayList<>();
            for (SimpleData cachedStation : cachedData) {
                for (StationsModel stationsModel : stationsModels) {
                    if (cachedStation.getData().equals(stationsModel.getData()))
                        cachedStationsModel.add(stationsModel);
                }
            }

            // No cached entry matched a current station, so the panel is hidden.
            if (cachedStationsModel.size() == 0) {
                rclRecentsLayout.setVisibility(View.GONE);
                return;
            }

            rclRecentsLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager rclCachedLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            rclRecents.setLayoutManager(rclCachedLayoutManager);
            rclRecents.addItemDecoration(new VerticalSpaceItemDecoration(dpToPx(2)));
            BaseListAdapter<StationsModel> cachedAdapter = new SimpleAdapter<>(R.layout.row_city, cachedStationsModel);
            rclRecents.setAdapter(cachedAdapter);
            // Recent picks return at once, without being saved again and without the exit
            // animation used by the main list.
            cachedAdapter.setItemListener((ItemClickListener<StationsModel>) data -> returnSelectedCity(data));
        }else {
            rclRecentsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the pick to the recent list first, then returns it under the PICKER_DATA key with
     * RESULT_OK.
     */
    private void pickAndFinish(StationsModel data) {
        saveRecentStation(data);
        Intent intent = new Intent();
        intent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), data);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
    }

    private void returnSelectedCity(StationsModel stationsModel) {
        Intent intent = new Intent();
        intent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), stationsModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Keeps at most three recent stations; a missing stored list starts a new one.
    private void saveRecentStation(StationsModel city) {
        boolean isNew = true;
        List<StationsModel> stationsStrings = AppPreferences.getFavoriteCities(getApplicationContext());
        try {
            // The oldest entry at index 0 is dropped before the duplicate check below, so with
            // three stored the first one goes even when the pick is already present.
            if (stationsStrings.size() >= 3) {
                stationsStrings.remove(0);
            }
        } catch (Exception e) {
            stationsStrings = new ArrayList<>();
        }
        // Duplicates are found by station name; a match leaves preferences unchanged.
        for (StationsModel s : stationsStrings) {
            if (s.getStation().equals(city.getStation())) {
                isNew = false;
                break;
            }
        }

        if (isNew) {
            stationsStrings.add(city);
            AppPreferences.setFavoriteCities(getApplicationContext(), stationsStrings);
        }
    }

    private void updateCityList(List<StationsModel> stationsModels) {
        // Replaces the adapter's shown rows in place; a null list posted to the LiveData throws
        // here.
        adapter.filteredItems.clear();
        adapter.filteredItems.addAll(Objects.requireNonNull(stationsModels));
        adapter.notifyDataSetChanged();
    }

    public List<StationsModel> filterStations(String text, List<StationsModel> stations) {
        List<StationsModel> filterdNames = new ArrayList<>();
        // Empty text returns a copy of every station; otherwise the test is a case-sensitive
        // substring match on the station name, e.g. text "ab" keeps "xaby" but not "Ab".
        if (text.length() == 0) {
            filterdNames.addAll(stations);
        } else {
            for (StationsModel s : stations) {
                if (s.getStation().contains(text))
                    filterdNames.add(s);
            }
        }
        return filterdNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        ButterKnife.bind(this);

        // Draws an opaque status bar in the app's status colour instead of a translucent one.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        citiesViewModel = ViewModelProviders.of(this).get(CitiesViewModel.class);
        // The observer is registered before any data is set; LiveData only delivers once the
        // activity is started, and by then init has created the adapter.
        citiesViewModel.getData().observe(this, this::updateCityList);

        // The caller must pass the full station list here; a missing extra makes the loop below
        // throw.
        List<StationsModel> stationsModels = (List<StationsModel>) getIntent().getSerializableExtra(RequestParams.ParamKey.PICKER_DATA.name());
        int i = 0;
        // Replaces each entry in place with a copy holding its id and Arabic-normalized data, so
        // both the list and the recents matching see normalized data.
        for (StationsModel s : stationsModels) {
            stationsModels.set(i++, new StationsModel(s.getId(), SekehUtils.normalizeArabicCharacters(s.getData())));
        }
        citiesViewModel.getData().setValue(stationsModels);
        // Recents are recomputed against the normalized full list each time the cached data
        // changes.
        citiesViewModel.getCachedData().observe(this ,simpleData -> showRecentCities(stationsModels ,simpleData));
        init();

        edtFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the full normalized list rather than the previous result, so
                // deleting characters widens the match again.
                citiesViewModel.getData().setValue(filterStations(editable.toString(), stationsModels));
                // The recents panel shows only while the filter is empty and a stored recent list
                // exists.
                rclRecentsLayout.setVisibility((editable.length() == 0 && AppPreferences.getFavoriteCities(getApplicationContext()) != null) ? View.VISIBLE : View.GONE);
            }
        });

    }
}
