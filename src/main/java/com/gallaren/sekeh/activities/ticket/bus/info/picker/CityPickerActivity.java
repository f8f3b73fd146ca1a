/*
 * Full-screen list from which the user picks one City and hands it back to the launching activity
 * as an OK result under PICKER_DATA. onCreate reads the full list, a history list and a title from
 * the launching intent and gives them to a ListFilterPresenter. That presenter calls back through
 * the ListFilterView methods to build the main adapter, hook up the filter field and show recent
 * items. Tapping a city in either list finishes with that City, while the back button finishes
 * with a cancelled result. Both exits play the same closing animation.
 */
package com.gallaren.sekeh.activities.ticket.bus.info.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

import app.filter.FilterListener;
import app.filter.ListFilterPresenter;
import app.filter.ListFilterView;
import app.charity.extras.RequestParams;

import listener.ItemClickListener;

public class CityPickerActivity extends DisposableActivity
        implements
        ListFilterView {

    @BindView(R.id.rclCities)
    RecyclerView rclCities;
    @BindView(R.id.layoutRecents)
    View rclRecentsLayout;
    @BindView(R.id.rclRecents)
    RecyclerView rclRecents;
    @BindView(R.id.edtFilter)
    EditText edtFilter;
    @BindView(R.id.main_title)
    TextView mainTitle;
    /**
     * Set in onCreate; the filter text watcher calls it on each text change.
     */
    FilterListener presenter;

    @OnClick(R.id.btn_back)
    public void OnViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            // A cancelled result makes the caller keep its current cities.
            setResult(Activity.RESULT_CANCELED);
            finish();
            // Called right after finish so the slide-down exit animation replaces the default
            // transition.
            overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
        }
    }


    @Override
    public SimpleAdapter createAdapter(List conditions) {
        LinearLayoutManager citiesLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        rclCities.setLayoutManager(citiesLayoutManager);
        rclCities.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));

        SimpleAdapter adapter = new SimpleAdapter(R.layout.row_city, conditions);
        adapter.selectionEnabled = true;
        rclCities.setAdapter(adapter);
        adapter.setItemListener((ItemClickListener<City>) item -> returnSelectedCity(item));
        return adapter;
    }

    @Override
    public void bindAdapter(final SimpleAdapter adapter, final boolean containsItemDetection) {
        edtFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onFilter(adapter, s, containsItemDetection);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void setSearchEnabled(boolean searchEnabled) {
        // Only toggles the visibility of the recents section; the filter field is left as it is.
        rclRecentsLayout.setVisibility(searchEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showItems(List favItems) {
        // A null or empty history hides the recents section, and no recents adapter is created.
        if (favItems == null || favItems.size() == 0) {
            rclRecentsLayout.setVisibility(View.GONE);
        } else {
            rclRecentsLayout.setVisibility(View.VISIBLE);

            LinearLayoutManager recentsLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

            rclRecents.setLayoutManager(recentsLayoutManager);
            rclRecents.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));

            // Recent items use the same row layout as the main list and return the tapped city in
            // the same way.
            BaseListAdapter recentsAdapter = new SimpleAdapter(R.layout.row_city, favItems);
            rclRecents.setAdapter(recentsAdapter);
            recentsAdapter.setItemListener((ItemClickListener<City>) item -> {
                returnCityResult(item);
            });
        }

    }

    private void returnSelectedCity(City item) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), item);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        ButterKnife.bind(this);

        // Both lists are read as raw List, and the click listeners treat their elements as City.
        List conditions = (List) getIntent().getSerializableExtra(RequestParams.ParamKey.PICKER_DATA.name());
        List itemHistory = (List) getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITE_LIST.name());
        String title = getIntent().getStringExtra(RequestParams.ParamKey.PAGE_TITLE.name());

        // Built after ButterKnife.bind so the bound views are in place for the presenter's
        // callbacks.
        presenter = new ListFilterPresenter<City>(this, title, conditions, itemHistory);
    }

    /**
     * Builds the same result intent as returnSelectedCity; used for taps in the recents list.
     */
    private void returnCityResult(City item) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), item);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }
}
