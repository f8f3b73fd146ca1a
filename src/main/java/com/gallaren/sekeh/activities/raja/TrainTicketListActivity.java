/*
 * Shows the wagons available on one travel date for either the outbound leg ("TURN") or the return
 * leg ("RETURN"), as set by the "mode" extra. onCreate reads the intent extras, sets the date
 * bounds and day buttons, and pushes the start date into a DateViewModel. Each date emission runs
 * onDateChanged, which writes the date into the shared TrainCommandParams and calls fetchTrains.
 * Results go through bindTrainAdapter, which builds a fresh adapter. A bottom sheet holds filter
 * switches and sort options that act on that current adapter. Picking a wagon checks its seats and
 * opens the return list or the passenger list with request code 305.
 */
package com.gallaren.sekeh.activities.raja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.raja.models.DayOfWeek;
import com.gallaren.sekeh.activities.raja.models.OrderInfo;
import com.gallaren.sekeh.activities.raja.models.Wagon;
import com.gallaren.sekeh.adapter.RajaTrainAdapter;
import com.gallaren.sekeh.adapter.SimpleAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.raja.DateViewModel;
import com.gallaren.sekeh.model.train.TrainCommandParams;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.Predicate;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.LoadingDialog;

import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.callback3.ApiCallback;

import app.charity.extras.RequestParams;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

import listener.ItemClickListener;

import network.ApiCaller;

public class TrainTicketListActivity extends AppCompatActivity {

    @BindView(R.id.main_title)
    TextView main_title;

    @BindView(R.id.btn_back)
    ImageButton btn_back;

    @BindView(R.id.rclTrains)
    RecyclerView rclTrains;

    @BindView(R.id.txtDateTitle)
    TextView txtDateTitle;
    @BindView(R.id.txtDateDayName)
    TextView txtDateDayName;


    /**
     * Created in setupBottomSheet, so the panel toggles only work after onCreate has run that
     * step.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    @BindView(R.id.layoutNoData)
    RelativeLayout layoutNoData;

    LoadingDialog loadingDialog;
    /**
     * Search parameters from the "data" extra. onDateChanged changes them in place, every fetch
     * sends them, and the return screen receives them as they stand.
     */
    TrainCommandParams commandParams;
    /**
     * The latest search result. It starts from the "train" extra, which is only set when the
     * departure screen opens the return screen, and each successful fetch replaces it.
     */
    TrainListResponse trainResponse;

    // dateView
    @BindView(R.id.btnNextDay)
    TextView btnNextDay;
    @BindView(R.id.btnPrevDay)
    TextView btnPrevDay;
    /**
     * Holds the selected date. Every setValue on its data runs onDateChanged, which refetches.
     */
    DateViewModel dateViewModel;

    // skips one fetch when the returning list was handed over with the intent
    boolean ignoreNextDateChange = false;


    //region :sheet Filter
    @BindView(R.id.viewBottomSheet)
    NestedScrollView viewBottomSheet;

    @BindView(R.id.txtFilter)
    TextView txtFilter;
    @BindView(R.id.txtSort)
    TextView txtSort;
    //endregion

    @BindView(R.id.layoutFilter)
    RelativeLayout layoutFilter;
    @BindView(R.id.layoutSort)
    RelativeLayout layoutSort;

    @BindView(R.id.btnFilter)
    View btnFilter;
    @BindView(R.id.btnSort)
    View btnSort;

    @BindView(R.id.btnCompartment)
    View btnCompartment;
    @BindView(R.id.swCompartment)
    SwitchCompat swCompartment;
    @BindView(R.id.btnSeatCount)
    View btnSeatCount;
    @BindView(R.id.swSeatCount)
    SwitchCompat swSeatCount;

    @BindView(R.id.rclSort)
    RecyclerView rclSort;


    /**
     * Null until setupBottomSheet runs. It is kept so resetFilters can clear the chosen sort row.
     */
    SimpleAdapter sortAdapter;
    /**
     * Replaced on every bind, so filters and sorting apply only to the list currently shown.
     */
    RajaTrainAdapter trainAdapter;
    /**
     * Wagons picked so far. It holds one wagon after the outbound pick and two after the return
     * pick.
     */
    ArrayList<Wagon> selectedWagons;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from the 305 chain is passed up and closes this screen, so the whole
        // chain closes. A cancelled result closes only the return screen, which leaves the user
        // back on the departure list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode != 305) {
                return;
            }
            setResult(Activity.RESULT_OK);
        } else if (!getIntent().getStringExtra("mode").equals("RETURN")) {
            return;
        }
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_ticket_train);
        ButterKnife.bind(this);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        loadingDialog = new LoadingDialog(this);
        commandParams = (TrainCommandParams) getIntent().getSerializableExtra("data");
        trainResponse = (TrainListResponse) getIntent().getSerializableExtra("train");
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.ORDER_INFO.name());
        String mode = getIntent().getStringExtra("mode");


        btn_back.setOnClickListener(this::onBackClick);

        rclTrains.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        // One mutable date object is shared by the day buttons and the observer. nextDay and
        // previousDay change it in place, and the same object is emitted each time.
        JalaliDate currentDate = new JalaliDate();
        if (mode.equals("RETURN")) {

            // The stations are swapped for the return leg, so the title reads from the second
            // station to the first.
            main_title.setText(String.format("قطارهای %s به %s (برگشت)", orderInfo.stations[1].getData(), orderInfo.stations[0].getData()));

            Calendar c = Calendar.getInstance();
            // The English locale keeps the digits ASCII before the string goes to the JalaliDate
            // string constructor.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            String formattedDate = df.format(c.getTime());
            JalaliDate today = new JalaliDate(formattedDate);
            // The return list starts on the requested return date, can go back no earlier than the
            // departure date, and can go forward up to today plus 365 days.
            currentDate.setIranianFromString(commandParams.getToDate());
            JalaliDate startDate = new JalaliDate();
            startDate.setIranianFromString(commandParams.getFromDate());

            JalaliDate maxDate = today.plusDays(365);

            //btn click
            btnNextDay.setOnClickListener(v -> onNextDayReturn(currentDate, maxDate, v));
            btnPrevDay.setOnClickListener(v -> onPrevDayReturn(currentDate, startDate, v));

            // The departure screen's response already includes the returning wagons. They are
            // shown at once, and the flag makes the first date emission skip the extra fetch.
            if (trainResponse != null) {
                bindTrainAdapter(trainResponse.returningWagons);
                ignoreNextDateChange = true;
            }
        } else if (mode.equals("TURN")) {
            main_title.setText(String.format("قطارهای %s به %s (رفت)", orderInfo.stations[0].getData(), orderInfo.stations[1].getData()));

            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            String formattedDate = df.format(c.getTime());
            JalaliDate today = new JalaliDate(formattedDate);
            currentDate.setIranianFromString(commandParams.getFromDate());

            JalaliDate endDate = new JalaliDate();
            // endDate is only filled for two-way trips. For one-way trips maxDate is today plus
            // 365 days, so the unfilled endDate is never used.
            if (commandParams.getTicketType().equals("TWOWAY"))
                endDate.setIranianFromString(commandParams.getToDate());

            // On a two-way trip the departure date cannot pass the chosen return date.
            JalaliDate maxDate;
            if (commandParams.getTicketType().equals("TWOWAY"))
                maxDate = endDate;
            else
                maxDate = today.plusDays(365);

            //btn click
            btnNextDay.setOnClickListener(v -> onNextDayDeparture(currentDate, maxDate, v));
            // The departure date can go back no earlier than today.
            btnPrevDay.setOnClickListener(v -> onPrevDayDeparture(currentDate, today, v));

        }

        dateViewModel = ViewModelProviders.of(this).get(DateViewModel.class);
        // The lambda ignores the emitted value and uses currentDate. Because setValue always
        // passes that same object, the two are the same.
        dateViewModel.getData().observe(this, shortDate -> onDateChanged(currentDate, mode, shortDate));
        // This first value reaches the observer once the activity is started, so the first search
        // runs without any user action.
        dateViewModel.getData().setValue(currentDate);

        setupBottomSheet();
    }


    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(viewBottomSheet);
        bottomSheetBehavior.setHideable(false);
        // With a 48dp peek height and hiding turned off, the header row with the filter and sort
        // buttons stays on screen.
        bottomSheetBehavior.setPeekHeight(SekehUtils.dpToPx(48));
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);


        //expand-collapse sort and filter panels
        btnFilter.setOnClickListener(this::toggleFilterPanel);
        btnSort.setOnClickListener(this::toggleSortPanel);

        // filter
        btnCompartment.setOnClickListener(this::onCompartmentClick);
        swCompartment.setOnCheckedChangeListener(this::filterByCompartment);
        btnSeatCount.setOnClickListener(this::onSeatCountClick);
        swSeatCount.setOnCheckedChangeListener(this::filterBySeatCount);

        // sort
        String[] sortOptions = getResources().getStringArray(R.array.sort_items);
        List<SimpleData> sortItems = new ArrayList<>();
        sortItems.add(new SortOption(sortOptions[0], (Comparator<Wagon>) (x, y) ->
                Integer.compare(y.getCost(), x.getCost())));
        sortItems.add(new SortOption(sortOptions[1], (Comparator<Wagon>) (x, y) ->
                Integer.compare(x.getCost(), y.getCost())));
        // Exit times are parsed as HH:mm:ss. For example, "08:30:00" compares before "14:05:00". A
        // time that cannot be parsed makes the pair count as equal.
        sortItems.add(new SortOption(sortOptions[2], (Comparator<Wagon>) (x, y) -> {
            try {
                DateFormat df = new SimpleDateFormat("HH:mm:ss");
                return df.parse(x.getExitTime()).compareTo(df.parse(y.getExitTime()));
            } catch (ParseException e) {
                return 0;
            }
        }));
        sortItems.add(new SortOption(sortOptions[3], (Comparator<Wagon>) (x, y) -> {
            try {
                DateFormat df = new SimpleDateFormat("HH:mm:ss");
                return df.parse(y.getExitTime()).compareTo(df.parse(x.getExitTime()));
            } catch (ParseException e) {
                return 0;
            }
        }));
        rclSort.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sortAdapter = new SimpleAdapter(R.layout.row_simple, sortItems);
        rclSort.setAdapter(sortAdapter);
        // Selecting a row hands its comparator to whichever train adapter is bound at that moment.
        sortAdapter.setItemListener((ItemClickListener<SortOption>) this::applySort);
    }

    private void applySort(SortOption sort) {
        trainAdapter.setComparator(sort.comparator);
    }


    private void toggleSortPanel(View v) {
        // A second tap on the open sort panel closes it. Any other state first collapses the
        // sheet, switches to the sort panel, and expands again after 250 ms, so the sheet
        // collapses before the new content expands.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && layoutSort.getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            layoutSort.setVisibility(View.GONE);
            txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            layoutFilter.setVisibility(View.GONE);
            layoutSort.setVisibility(View.VISIBLE);

            new Handler().postDelayed(this::expandSortPanel, 250);
        }
    }

    private void expandSortPanel() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The sort button shows a close icon while its panel is open, and the filter icon goes
        // back to normal.
        txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_gray, 0);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter, 0);
    }

    private void toggleFilterPanel(View v) {
        // This mirrors toggleSortPanel: a second tap closes the open filter panel, and any other
        // state swaps to the filter panel and then expands after a 250 ms delay.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED && layoutFilter.getVisibility() == View.VISIBLE) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            layoutFilter.setVisibility(View.GONE);
            txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_filter, 0);
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            layoutSort.setVisibility(View.GONE);
            layoutFilter.setVisibility(View.VISIBLE);

            new Handler().postDelayed(this::expandFilterPanel, 250);
        }
    }

    private void expandFilterPanel() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        txtFilter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_close_gray, 0);
        txtSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sort, 0);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onNextDayDeparture(JalaliDate date, JalaliDate lastDate, View v) {
        // The bound is checked before the date moves, so the date stops on lastDate and never
        // passes it. The warning text depends on whether lastDate is the return date (two-way) or
        // the 365-day limit.
        if (!date.isAfterOrEqual(lastDate)) {
            date.nextDay();
            dateViewModel.getData().setValue(date);
        } else {
            String message = commandParams.getTicketType().equals("TWOWAY") ? getString(R.string.error_date_after_return_date) : getString(R.string.error_date_after_365);
            new BpSnackBar(this).showBpSnackbarWarning(message);
        }
    }

    private void onPrevDayDeparture(JalaliDate date, JalaliDate today, View v) {
        // The date stops on today, so searches for past dates cannot be made.
        if (!date.isBeforeOrEqual(today)) {
            date.previousDay();
            dateViewModel.getData().setValue(date);
        } else
            new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.error_date_befor_today));
    }

    private void onNextDayReturn(JalaliDate date, JalaliDate maxDate, View v) {
        // This is the same bound check as the departure case, with only the 365-day message.
        if (!date.isAfterOrEqual(maxDate)) {
            date.nextDay();
            dateViewModel.getData().setValue(date);
        } else {
            new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.error_date_after_365));
        }
    }

    private void onPrevDayReturn(JalaliDate date, JalaliDate startDate, View v) {

        // The return date stops on the departure date, so the return cannot come before it.
        if (!date.isBeforeOrEqual(startDate)) {
            date.previousDay();
            dateViewModel.getData().setValue(date);
        } else
            new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.error_date_after_turn_date));
    }


    private void onDateChanged(JalaliDate date, String ticketMode, JalaliDate dateChanged) {
        // DayOfWeek.values() is indexed by getWeekdayIndex, so that index has to fall within the
        // enum's constants.
        txtDateTitle.setText(date.toIranianString());
        txtDateDayName.setText(DayOfWeek.values()[date.getWeekdayIndex()].getTitle());

        // TURN writes the from date. Any other mode writes the to date and may skip this one
        // fetch, after the labels and the parameters have been updated.
        if (ticketMode.equals("TURN"))
            commandParams.setFromDate(date.toIranianString());
        else {
            commandParams.setToDate(date.toIranianString());
            if (ignoreNextDateChange) {
                ignoreNextDateChange = false;
                return;
            }
        }


        fetchTrains(commandParams);
    }


    private void bindTrainAdapter(List<Wagon> wagons) {
        // Orders and mode are read again from the intent instead of fields, so each bind uses the
        // same extras that onCreate used.
        OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.ORDER_INFO.name());
        String mode = getIntent().getStringExtra("mode");

        //reset Filters
        resetFilters();

        // The station arguments are swapped for the return leg, in the same way as the title in
        // onCreate.
        if (mode.equals("RETURN"))
            trainAdapter = new RajaTrainAdapter<>(R.layout.row_train, wagons, orderInfo.stations[1].getData(), orderInfo.stations[0].getData());
        else
            trainAdapter = new RajaTrainAdapter<>(R.layout.row_train, wagons, orderInfo.stations[0].getData(), orderInfo.stations[1].getData());

        rclTrains.setAdapter(trainAdapter);

        trainAdapter.setItemListener((ItemClickListener<Wagon>) wagon -> {
            onWagonSelected(orderInfo, mode, wagon);
        });
    }

    private void resetFilters() {
        swCompartment.setChecked(false);
        swSeatCount.setChecked(false);
        SimpleAdapter sortAdapter = this.sortAdapter;
        if (sortAdapter != null) {
            // Clears the highlighted sort row, since the new adapter starts unsorted.
            sortAdapter.deselectPosition(sortAdapter.getSelectedPosition());
        }
    }

    private void onWagonSelected(OrderInfo orderInfo, String mode, Wagon wagon) {

        //validation remaining wagon count and user request seat count
        try {
            // The first check rejects a full wagon. The second rejects a request larger than what
            // is left; for example, 3 seats requested with 2 remaining fails with the second
            // message.
            new TrueValidator("متاسفانه ظرفیت قطار تکمیل شده است.")
                    .requireTrue(wagon.getRemainSeatCount() > 0);
            new TrueValidator("تعداد صندلی های باقی مانده کمتر از میزان درخواست شماست")
                    .requireTrue(orderInfo.seatCount <= wagon.getRemainSeatCount());
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }

        String ticketType = commandParams.getTicketType();

        Intent intent = null;
        // On the outbound leg a new list starts with this wagon. One-way trips go straight to
        // passengers, while two-way trips reopen this activity in RETURN mode with the current
        // response and parameters.
        if (mode.equals("TURN")) {
            selectedWagons = new ArrayList<>();
            selectedWagons.add(wagon);

            if (ticketType.equals("ONEWAY")) {
                //goto passenger list
                intent = new Intent(this, TrainPassengerListActivity.class);
            } else if (ticketType.equals("TWOWAY")) {
                // goto return train list
                intent = new Intent(this, TrainTicketListActivity.class);
                intent.putExtra("train", trainResponse);
                intent.putExtra("data", commandParams);
                intent.putExtra("mode", "RETURN");
            }
            // Order info, the wagons picked so far, and the "code" extra are passed on to
            // whichever screen comes next.
            intent.putExtra(RequestParams.ParamKey.ORDER_INFO.name(), orderInfo);
            intent.putExtra(RequestParams.ParamKey.WAGONS.name(), selectedWagons);
            intent.putExtra("code", getIntent().getSerializableExtra("code"));

        } else if (mode.equals("RETURN")) {
            //return wagons is chosen,now choose passengers
            selectedWagons = (ArrayList<Wagon>) getIntent().getSerializableExtra(RequestParams.ParamKey.WAGONS.name());
            selectedWagons.add(wagon);

            intent = new Intent(this, TrainPassengerListActivity.class);

            intent.putExtra(RequestParams.ParamKey.ORDER_INFO.name(), orderInfo);
            intent.putExtra(RequestParams.ParamKey.WAGONS.name(), selectedWagons);
            intent.putExtra("code", getIntent().getSerializableExtra("code"));

        }

        //request return and finish THIS page
        startActivityForResult(intent, 305);

    }

    private void filterByCompartment(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            try {
                // The key "Compartment" lets the same filter be removed when the switch is turned
                // off. The predicate keeps only wagons whose compartment flag is true.
                trainAdapter.addFilter("Compartment", (Predicate<Wagon>) wagon -> wagon.compartment);
            } catch (Exception ex) {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.canNotFilter));
            }
        } else {
            try {
                trainAdapter.removeFilter("Compartment");
            } catch (Exception ex) {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.canNotFilter));
            }
        }
    }

    private void onCompartmentClick(View view) {
        // Tapping the row flips the switch, which fires filterByCompartment through the change
        // listener.
        swCompartment.toggle();
    }


    private void filterBySeatCount(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            try {
                // Keeps wagons whose remaining seat count is not zero. It is added and removed
                // under the key "Capacity".
                trainAdapter.addFilter("Capacity", (Predicate<Wagon>) wagon -> wagon.getRemainSeatCount() != 0);
            } catch (Exception ex) {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.canNotFilter));
            }
        } else {
            try {
                trainAdapter.removeFilter("Capacity");
            } catch (Exception ex) {
                new BpSnackBar(this).showBpSnackbarWarning(getString(R.string.canNotFilter));
            }
        }
    }

    private void onSeatCountClick(View view) {
        swSeatCount.toggle();
    }

    private void fetchTrains(TrainCommandParams trainParams) {
        // every request is sent with a fresh tracking code
        trainParams.reNewTrackingCode();

        new ApiCaller<TrainListResponse>().getTrainTickets(new ApiCallback<TrainListResponse>() {

            @Override
            public void onStart() {
                loadingDialog.show();
            }

            @Override
            public void onSuccess(TrainListResponse result) {

                trainResponse = result;

                // The no-data layout depends only on the list for the current leg. For example, a
                // RETURN screen shows it when returningWagons is empty, even if departingWagons
                // has entries.
                layoutNoData.setVisibility((TrainTicketListActivity.this.getIntent().getStringExtra("mode").equals("TURN") ? result.departingWagons : result.returningWagons).size() > 0 ? View.GONE : View.VISIBLE);
                loadingDialog.hide();

                String mode = TrainTicketListActivity.this.getIntent().getStringExtra("mode");

                bindTrainAdapter(mode.equals("TURN") ? trainResponse.departingWagons : trainResponse.returningWagons);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... args) {
                // The retry action runs the same search again with the same parameters object,
                // including any date changes made since.
                SekehUtils.showErrorDialog(TrainTicketListActivity.this, e, getSupportFragmentManager(), false, () -> retry(trainParams));
                loadingDialog.hide();

                // Binding an empty list clears the wagons from the previous date and resets the
                // filters.
                bindTrainAdapter(new ArrayList<>());
                layoutNoData.setVisibility(View.VISIBLE);
            }

            private void retry(TrainCommandParams params) {
                fetchTrains(params);
            }

        }, new TrainListRequest(trainParams));
    }


    /**
     * Gson fills the two lists from the "departing" and "returning" JSON fields. The same object
     * is later passed to the return screen through the intent.
     */
    public class TrainListResponse extends ResponseModel {
        @SerializedName("departing")
        public List<Wagon> departingWagons;

        @SerializedName("returning")
        public List<Wagon> returningWagons;


    }

    /**
     * A sort row: getData supplies the row text, and the comparator is applied to Wagon items by
     * the train adapter.
     */
    public class SortOption extends SimpleData {
        Comparator comparator;
        String title;

        public SortOption(String title, Comparator comparator) {
            this.title = title;
            this.comparator = comparator;
        }

        @Override
        public String getData() {
            return title;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public class TrainListRequest extends RequestModel {
        @SerializedName("commandParams")
        TrainCommandParams params;

        TrainListRequest(TrainCommandParams params) {
            this.params = params;
        }
    }
}
