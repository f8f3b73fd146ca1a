/*
 * Lets the user pick an airport for a flight scope and hands it back to the caller as the activity
 * result. onCreate binds the views and reads the scope from the intent. It loads the full airport
 * list and the recent picks for that scope from AppStorage, then builds two lists that share the
 * row adapter. A pick from the full list is saved to recents before it is returned; a pick from
 * recents is returned without being saved. Typing in the filter field goes to
 * AirportSearchWatcher, which rewrites only the main adapter's displayed rows.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info.airports;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charity.extras.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirportCity;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.adapter.BaseListAdapter;
import com.gallaren.sekeh.adapter.BaseViewHolder;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;
import listener.ItemPayload;

public class AirportPickerActivity extends AppCompatActivity {

    @BindView(R.id.rclRecents)
    RecyclerView rclCities, rclRecents;
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.edtFilter)
    EditText edtFilter;
    @BindView(R.id.layoutRecents)
    View layoutRecents;

    /**
     * Set in onCreate from the ZONE extra. It picks which airport and recents lists are loaded and
     * where returnResult saves a pick.
     */
    FlightScope zone;

    /**
     * Both lists use the same two-line row and 2dp spacing. Only the main adapter goes to the
     * watcher, so filtering never changes the recents list.
     */
    private void setupLists(List<AirportCity> all, List<AirportCity> recents) {
        rclCities.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        rclCities.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));
        final AirportAdapter adapter = new AirportAdapter(R.layout.row_two_line, (List<AirportCity>) all);
        adapter.setItemListener((ItemClickListener<AirportCity>) AirportPickerActivity.this::returnResult);
        rclCities.setAdapter(adapter);

        // A null or empty recents list hides the whole block, and rclRecents then gets no adapter.
        if (recents == null || recents.size() == 0) {
            layoutRecents.setVisibility(View.GONE);
        } else {
            layoutRecents.setVisibility(View.VISIBLE);
            rclRecents.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            rclRecents.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(2)));
            final AirportAdapter recentAdapter = new AirportAdapter(R.layout.row_two_line, (List<AirportCity>) recents);
            recentAdapter.setItemListener((ItemClickListener<AirportCity>) AirportPickerActivity.this::returnRecentResult);
            rclRecents.setAdapter(recentAdapter);
        }

        // Registered after the adapter is created, because the watcher's filter task writes
        // straight into that adapter's displayedItems.
        edtFilter.addTextChangedListener(new AirportSearchWatcher(this, all, adapter, recents));
    }

    /**
     * Saving the pick to recents comes first, so it shows at the top of the recents the next time
     * the picker opens for this zone. The caller reads the AirportCity from the PICKER_DATA key.
     */
    private void returnResult(AirportCity selectedItem) {
        new AppStorage(getApplicationContext()).addRecentAirport(selectedItem, zone);
        Intent intent = new Intent();
        intent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), selectedItem);
        setResult(RESULT_OK, intent);
        finish();
        // Called right after finish(), so the exit uses the slide-down animation instead of the
        // default transition.
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
    }

    /**
     * Same result as returnResult, but without addRecentAirport, since the item already came from
     * the recents list.
     */
    private void returnRecentResult(AirportCity selectedItem) {
        Intent intent = new Intent();
        intent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), selectedItem);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.bottom_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        // Must come before setTitle and setupLists, because both write to bound views. Without it
        // they would hit null fields.
        ButterKnife.bind(this);
        // Goes to the setTitle override below, which writes into txtTitle rather than the window
        // title.
        setTitle("انتخاب فرودگاه");
        zone = (FlightScope) getIntent().getSerializableExtra(RequestParams.ParamKey.ZONE.name());
        // Two separate AppStorage instances load the full list and the recents for the same zone.
        setupLists(new AppStorage(getApplicationContext()).loadAirportList(zone), new AppStorage(getApplicationContext()).getRecentAirports(zone));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Does not call super, so only the layout's own title view changes.
     */
    @Override
    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    /**
     * Keeps its own copy of the rows in displayedItems. Binding and the item count read only this copy,
     * which the filter task clears and refills.
     */
    public class AirportAdapter<T> extends BaseListAdapter<T> {
        /**
         * A separate list filled from items, so the filter task can clear and refill it without
         * emptying the list the watcher filters from.
         */
        public ArrayList<T> displayedItems;

        AirportAdapter(int itemId, List<T> items) {
            super(itemId, items);
            this.displayedItems = new ArrayList<>();
            this.displayedItems.addAll(items);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Reads from displayedItems, so positions follow the filtered rows rather than the
            // list given to the base adapter.
            holder.bindListener(displayedItems.get(position), itemListener);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
            return new AirportViewholder(view);
        }

        @Override
        public int getItemCount() {
            // Returns 0 when displayedItems is null.
            return displayedItems != null ? displayedItems.size() : 0;
        }

        /**
         * bindPosition and bindItem are left empty. onBindViewHolder calls only bindListener,
         * which does all the binding.
         */
        class AirportViewholder<K> extends BaseViewHolder<K> {

            @BindView(R.id.txtSubTitle)
            TextView txtTitle, txtSubTitle;

            AirportViewholder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            @Override
            public void bindPosition(K t, int position) {
            }

            @Override
            public void bindItem(K t) {
            }

            @Override
            public void bindListener(K t, ItemPayload itemListener) {
                // The cast assumes every item is an AirportCity, which holds for both adapters
                // built in setupLists.
                AirportCity item = (AirportCity) t;
                txtTitle.setText(item.getDisplayName());
                txtSubTitle.setText(item.getTitleWithCode());

                // The click listener is set again on every bind, so a recycled row reports the
                // item it now shows, not an earlier one.
                itemView.setOnClickListener(view -> onItemClicked(itemListener, t, view));
            }

            /**
             * The payload is the ItemClickListener set in setupLists, so a click runs returnResult
             * or returnRecentResult with the row's item.
             */
            private static void onItemClicked(ItemPayload itemListener, Object t, View view) {
                ((ItemClickListener) itemListener).onItemClick(t);
            }
        }
    }
}
