/*
 * Shows the flights for one date. A presenter built from the intent extras drives the screen
 * through the FlightListView callbacks: wait dialog, flight list, date and messages. The filter
 * button opens a bottom sheet over the shared filterOptions, and its onApply rebuilds the shown
 * rows from allFlights. Selected options go through sell type, then cabin class, then bookability,
 * and are finally sorted. Moving to the previous or next day goes through the presenter and resets
 * filterOptions to the defaults.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FlightInfoBinding;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.list.filter.FilterBottomSheetDialog;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import flightlist.FlightListView;
import flightlist.FlightPresenterFactory;
import flightlist.FlightSearchPresenter;

import landaza.LandaZa;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import listener.ItemClickListener;

public class TicketListActivity extends AppCompatActivity implements FlightListView, FilterBottomSheetDialog.FilterListener {

    /**
     * Static, so it is shared by every instance. buildFilterOptions replaces it, and the same list
     * is handed to each FilterBottomSheetDialog.
     */
    private static List<LandaZa> filterOptions;

    @BindView(R.id.layoutNoData)
    View layoutNoData;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.dayName)
    TextView txtDay;
    @BindView(R.id.date_title)
    TextView txtDate;
    @BindView(R.id.back)
    TextView btnPrevDay;
    @BindView(R.id.next)
    TextView btnNextDay;
    @BindView(R.id.main_title)
    TextView txtTitle;
    Dialog waitDialog;
    FlightSearchPresenter presenter;

    private FilterBottomSheetDialog filterDialog = null;
    /**
     * Flips on each toggleFilter call that gets past the empty-list check. It tells whether the
     * next tap opens or dismisses.
     */
    private boolean filterShown = false;
    private BpSmartSnackBar snackBar;

    /**
     * Set by showFlightList, including to null or an empty list. Every onApply starts again from
     * it.
     */
    private List<FlightInfo> allFlights;
    private List<FlightInfo> filteredFlights;
    private TicketFlightAdapter flightAdapter;
    /**
     * The group number decides how onApply treats an option: 1 sort, 2 sell type, 3 cabin class, 4
     * bookable only. The boolean is the initial selection. The LandaZa(0) entries are placed
     * between the groups.
     */
    private List<LandaZa> buildFilterOptions() {
        // Makes a new list, so selections made in an earlier dialog are dropped and the initial
        // booleans apply again.
        filterOptions = new ArrayList<>();
        filterOptions.add(new LandaZa("اولین پرواز", 1,
                "FIRST_FLIGHT", false));
        filterOptions.add(new LandaZa("آخرین پرواز", 1,
                "LAST_FLIGHT", false));
        filterOptions.add(new LandaZa("قیمت", 1,
                "BEST_PRICE", true));

        filterOptions.add(new LandaZa(0));

        filterOptions.add(new LandaZa("چارتری", 2,
                "CHARTER", true));
        filterOptions.add(new LandaZa("سیستمی", 2,
                "SYSTEM", true));

        filterOptions.add(new LandaZa(0));

        filterOptions.add(new LandaZa("اکونومی", 3,
                "ECONOMY", true));
        filterOptions.add(new LandaZa("بیزینس کلاس", 3,
                "BUSINESS", true));
        filterOptions.add(new LandaZa("فرست کلاس", 3,
                "FIRST", true));

        filterOptions.add(new LandaZa(0));

        // Starts unselected, so by default unbookable flights are not removed.
        filterOptions.add(new LandaZa(getString(R.string.text_show_only_available_flights), 4,
                "canBOOK", false));

        return filterOptions;
    }

    /**
     * These predicates call equals on the flight's own field, so a flight with a null sellType or
     * flightType throws here.
     */
    private static boolean isCharter(FlightInfo x) {
        return x.sellType.equals("CHARTER");
    }

    private static boolean isSystem(FlightInfo x) {
        return x.sellType.equals("SYSTEM");
    }

    private static boolean isBusiness(FlightInfo x) {
        return x.flightType.equals("BUSINESS");
    }

    private static boolean isEconomy(FlightInfo x) {
        return x.flightType.equals("ECONOMY");
    }

    private static boolean isFirstClass(FlightInfo x) {
        return x.flightType.equals("FIRST");
    }

    /**
     * Used only when the bookable option is selected, so in practice it keeps flights whose
     * canBook is true.
     */
    private static boolean matchesSelected(LandaZa selected, FlightInfo f) {
        return f.canBook == selected.isSelected();
    }

    /**
     * Compares the first leg's departure time, so every flight needs at least one leg.
     */
    private static int compareDepartureAsc(FlightInfo o1, FlightInfo o2) {
        return o1.legModels.get(0).departureTime.compareTo(o2.legModels.get(0).departureTime);
    }

    private static int compareDepartureDesc(FlightInfo o1, FlightInfo o2) {
        return o2.legModels.get(0).departureTime.compareTo(o1.legModels.get(0).departureTime);
    }

    /**
     * Ascending by basePrice. For prices 1200 and 900 it returns 300, so the 900 flight is placed
     * first.
     */
    private static int compareByPrice(FlightInfo o1, FlightInfo o2) {
        return o1.basePrice - o2.basePrice;
    }

    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in; the user still
     * places the call.
     */
    private void callSupport() {
        Intent callIntent = new Intent(Intent.ACTION_VIEW);
        callIntent.setData(Uri.parse("tel:" + "02155501234"));
        startActivity(callIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results reach the presenter. A cancelled pick is ignored, and data is
        // only read on success.
        if (resultCode == this.RESULT_OK)
            presenter.onActivityResult(requestCode, data.getExtras());
    }

    /**
     * Does nothing until a non-empty flight list has been shown. Each opening builds a new dialog
     * over the shared filterOptions, with this activity as its listener.
     */
    private void toggleFilter() {
        if (allFlights == null || allFlights.size() == 0)
            return;

        if (!filterShown) {
            filterDialog = new FilterBottomSheetDialog(filterOptions, this);
            filterDialog.show(getSupportFragmentManager(), "");
        } else {
            filterDialog.dismiss();
        }

        filterShown = !filterShown;
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * allFlights is stored before the empty check, so toggleFilter sees the empty state too. A new
     * adapter is made only for a non-empty list.
     */
    @Override
    public void showFlightList(List<FlightInfo> flights, ItemClickListener itemClickListener) {
        allFlights = flights;
        if (flights == null || flights.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            lstItems.setVisibility(View.GONE);
        } else {
            flightAdapter = new TicketFlightAdapter(flights, itemClickListener);
            lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            lstItems.setAdapter(flightAdapter);
            layoutNoData.setVisibility(View.GONE);
            lstItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFlightsShown() {
        // Both day-step buttons are hidden once a list is shown.
        btnNextDay.setVisibility(View.GONE);
        btnPrevDay.setVisibility(View.GONE);
    }

    /**
     * Applies a freshly built default option list. Price order, both sell types, all three cabin
     * classes and no bookable filter then decide the rows.
     */
    @Override
    public void onConfirm() {
        onApply(buildFilterOptions());
    }

    @Override
    public void showDate(String date, String day) {
        txtDate.setText(date);
        txtDay.setText(day);
    }

    /**
     * Groups 1 to 3 act on every entry passed in, whatever its selection; only group 4 checks
     * isSelected. So the applied list order matters. Sell-type entries must come before class
     * entries, because group 3 filters sellTypeResult. The bookable entry must come after them,
     * because it filters classFilterResult. Example: flights A (CHARTER, ECONOMY) and B (SYSTEM,
     * BUSINESS) with [CHARTER, ECONOMY] give sellTypeResult [A], then classFilterResult [A].
     */
    @Override
    public void onApply(List<LandaZa> applied) {
        filteredFlights = new ArrayList<>();
        // A copy of allFlights. It is only read as the input for the sell-type filters.
        filteredFlights.addAll(allFlights);

        List<FlightInfo> sellTypeResult = new ArrayList<>();
        List<FlightInfo> classFilterResult = new ArrayList<>();
        String sortType = "";

        // group 1: sort order, 2: sell type, 3: cabin class within the sell-type result, 4: bookable only
        for (LandaZa current : applied) {
            switch (current.getGroupType()) {
                case 1:
                    // With several group-1 entries, the last one wins. With the full default list
                    // that is BEST_PRICE.
                    sortType = current.getType();
                    break;
                case 2:
                    List temp;
                    switch (current.getType()) {
                        case "CHARTER":
                            temp = (List) CollectionUtils.filter(filteredFlights, flight -> isCharter(flight));
                            if (temp != null && temp.size() > 0)
                                sellTypeResult.addAll(temp);
                            break;
                        case "SYSTEM":
                            temp = (List) CollectionUtils.filter(filteredFlights, p -> isSystem(p));
                            if (temp != null && temp.size() > 0)
                                sellTypeResult.addAll(temp);
                            break;
                    }
                    break;
                case 3:
                    switch (current.getType()) {
                        case "FIRST":
                            temp = (List) CollectionUtils.filter(sellTypeResult, p -> isFirstClass(p));
                            if (temp != null && temp.size() > 0)
                                classFilterResult.addAll(temp);
                            break;
                        case "BUSINESS":
                            temp = (List) CollectionUtils.filter(sellTypeResult, p -> isBusiness(p));
                            if (temp != null && temp.size() > 0)
                                classFilterResult.addAll(temp);
                            break;
                        case "ECONOMY":
                            temp = (List) CollectionUtils.filter(sellTypeResult, p -> isEconomy(p));
                            if (temp != null && temp.size() > 0)
                                classFilterResult.addAll(temp);
                            break;
                    }
                    break;
                case 4:
                    if (current.isSelected()) {
                        // Replaces classFilterResult with a new filtered list. Any class entries
                        // after this one would add to that new list.
                        classFilterResult = (List) CollectionUtils.filter(classFilterResult, p -> matchesSelected(current, p));
                    }
                    break;
            }
        }

        // An empty or unknown sortType leaves the rows in the order the filters produced.
        switch (sortType) {
            case "FIRST_FLIGHT":
                Collections.sort(classFilterResult, (Comparator<FlightInfo>) (o1, o2) -> compareDepartureAsc(o1, o2));
                break;
            case "LAST_FLIGHT":
                Collections.sort(classFilterResult, (Comparator<FlightInfo>) (o1, o2) -> compareDepartureDesc(o1, o2));
                break;
            case "BEST_PRICE":
                Collections.sort(classFilterResult, (Comparator<FlightInfo>) (o1, o2) -> compareByPrice(o1, o2));
                break;
        }

        // On an empty result the adapter keeps its old rows; only the no-data view hides them.
        if (classFilterResult.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            lstItems.setVisibility(View.GONE);
        } else {
            flightAdapter.replaceItems(classFilterResult);
            layoutNoData.setVisibility(View.GONE);
            lstItems.setVisibility(View.VISIBLE);
        }

        // Relies on filterDialog having been made by toggleFilter before any apply or confirm.
        filterDialog.dismiss();
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Overload for the presenter. It opens the given activity class with the bundle as extras.
     */
    @Override
    public void startActivity(Class className, Bundle bundle) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class className, int reqCode, Bundle bundle) {
        Intent intent = new Intent(this, className);
        intent.putExtras(bundle);
        startActivityForResult(intent, reqCode);
    }

    /**
     * One snack bar is made lazily and reused. While it is still added, new requests are skipped,
     * so repeated FAQ taps do not stack.
     */
    public void showSnack(int message, int actionMessage, Runnable runnable, SnackMessageType type) {
        if (snackBar == null)
            snackBar = new BpSmartSnackBar(this);
        if (!snackBar.isAdded()) {
            snackBar.show(getString(message), getString(actionMessage), runnable, type);
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable okRunnable) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, okRunnable);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        // Uses a fresh snack bar each time, separate from the shared one used by showSnack.
        new BpSmartSnackBar(this).show(message,
                type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_ticket_list);
        ButterKnife.bind(this);
        // The wait dialog is ready before the presenter exists, so any showWait or dismissWait
        // call from it has a dialog to act on.
        waitDialog = new LoadingDialog(this);
        // A String argument picks the setTitle(String) overload, which writes into txtTitle and so
        // needs the binding above.
        setTitle("خرید بلیت هواپیما");
        presenter = FlightPresenterFactory.createPresenter(this, getIntent().getExtras());
        // Fills the static options before the user can open the filter sheet.
        buildFilterOptions();
    }

    @OnClick({R.id.next, R.id.back, R.id.btn_back, R.id.btn_filter, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_faq:
                showSnack(R.string.label_airplane_trip_support, R.string.label_call, () -> callSupport(), SnackMessageType.INFORMATION);
                break;
            case R.id.btn_filter:
                toggleFilter();
                break;
            case R.id.back:
                presenter.selectPreviousDay();
                // A new day means a new flight list, so the filter options go back to their
                // defaults.
                buildFilterOptions();
                break;
            case R.id.next:
                presenter.selectNextDay();
                buildFilterOptions();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * Holds its own copy of the rows. replaceItems swaps in a new copy and redraws every row, so
     * the list passed in is never changed.
     */
    class TicketFlightAdapter extends RecyclerView.Adapter<TicketFlightAdapter.FlightViewHolder> {

        List<FlightInfo> items;
        ItemClickListener itemClickListener;

        TicketFlightAdapter(List<FlightInfo> items, ItemClickListener listener) {
            this.items = new ArrayList<>();
            this.items.addAll(items);
            itemClickListener = listener;
        }

        @Override
        public TicketFlightAdapter.FlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            FlightInfoBinding rowBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_flight, parent, false);
            return new TicketFlightAdapter.FlightViewHolder(rowBinder);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(FlightViewHolder holder, int position) {
            holder.binding.setFlight(items.get(position));
            // The click handler uses the position from bind time. replaceItems calls
            // notifyDataSetChanged, which rebinds the rows, so positions stay matched to items.
            holder.binding.getRoot().setOnClickListener(view -> {
                onItemClicked(position, view);
            });
        }

        private void onItemClicked(int position, View view) {
            itemClickListener.onItemClick(items.get(position));
        }

        public void replaceItems(List<FlightInfo> newFilteredFlights) {
            items = new ArrayList<>();
            items.addAll(newFilteredFlights);
            notifyDataSetChanged();
        }

        class FlightViewHolder extends RecyclerView.ViewHolder {
            FlightInfoBinding binding;

            FlightViewHolder(FlightInfoBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }
        }
    }

    @Override
    public String getSelectedDate() {
        // Returns whatever text showDate last put in txtDate, not a separate date value.
        return txtDate.getText().toString();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Opens an activity that handles the given action and MIME type. Its result comes back
        // through onActivityResult to the presenter with the same request code.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
