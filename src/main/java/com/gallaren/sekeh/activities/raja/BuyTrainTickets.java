/*
 * Collects a train ticket search (trip type, origin and destination stations, run and back dates,
 * passenger group, seat count, compartment flag), validates it, and opens TrainTicketListActivity.
 * Station lists come from StationTask through two callbacks, which show a loading dialog and then
 * open CityPickerActivity. One result launcher serves both city pickers and the ticket list. It
 * tells the results apart by pendingRequestCode, which is set just before each launch and kept
 * across recreation through saved state. Date pickers keep the run date after today and the back
 * date after the run date.
 */
package com.gallaren.sekeh.activities.raja;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.raja.models.OrderInfo;
import com.gallaren.sekeh.activities.raja.models.StationTask;
import com.gallaren.sekeh.dialogs.DatePickerBottomSheetDialog;
import com.gallaren.sekeh.dialogs.ListPickerBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.model.generals.StationsModel;
import com.gallaren.sekeh.model.generals.TicketInfoModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.train.TrainCommandParams;
import com.gallaren.sekeh.utils.JalaliDate;
import com.gallaren.sekeh.utils.SekehUtils;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import app.ui.LoadingDialog;
import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class BuyTrainTickets extends AppCompatActivity {


    /**
     * Each constant carries the label shown in edtSex. toEnum maps that label back, and the
     * constant's name() is what goes into TrainCommandParams.sexType.
     */
    enum PassengerSex {

        FAMILY("مسافرین عادی"), WOMAN("ویژه خواهران"), MAN("ویژه برادران");

        String sex;

        PassengerSex(String sex) {
            this.sex = sex;
        }

        /**
         * Scans values() in declaration order, comparing labels with equals. Any text that is not
         * one of the three labels, including an empty string, gives null.
         */
        public static PassengerSex toEnum(String sex) {

            for (PassengerSex _sex : PassengerSex.values()) {
                if (_sex.getSex().equals(sex))
                    return _sex;
            }
            return null;
        }

        public String getSex() {
            return sex;
        }
    }

    /**
     * Adapts a PassengerSex to the SimpleData items that ListPickerBottomSheetDialog lists.
     * getData returns the label, so the picker shows and returns labels. As an inner class it
     * holds a reference to the activity.
     */
    class PassengerItem extends SimpleData {
        PassengerSex sex;

        PassengerItem(PassengerSex sex) {

            this.sex = sex;
        }

        @Override
        public String getData() {
            return sex.getSex();

        }
    }

    @BindView(R.id.btnOneWay)
    Button btnOneWay;
    @BindView(R.id.btnTwoWay)
    Button btnTwoWay;
    @BindView(R.id.edtOrigin)
    EditText edtOrigin;
    @BindView(R.id.edtDestination)
    EditText edtDestination;
    @BindView(R.id.edtRunDate)
    EditText edtRunDate;
    @BindView(R.id.edtBackDate)
    EditText edtBackDate;
    @BindView(R.id.tilBackDate)
    View tilBackDate;
    @BindView(R.id.inc)
    ImageView inc;
    @BindView(R.id.dec)
    ImageView dec;
    int defaultSeatCount = 1;

    @BindView(R.id.edtSex)
    EditText edtSex;
    @BindView(R.id.edtSeatCount)
    EditText edtSeatCount;
    @BindView(R.id.switchExcelent)
    SwitchCompat switchExcelent;
    @BindView(R.id.txtExcelent)
    View txtExcelent;
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    /**
     * Holds "ONEWAY" or "TWOWAY", set only by the two trip buttons. The callOnClick in onCreate
     * makes it non-null before buttonNext can compare it.
     */
    String ticketType;
    int tripIndex = 0, sexIndex = 0, cityIndex = 0;

    int maxSeatCount = 14;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Index 0 is the origin and index 1 the destination. An entry is written only from a picker
     * result, and always before its edit text is filled. So non-empty station text means the
     * matching entry is non-null.
     */
    private StationsModel[] selectedStations = new StationsModel[2];

    /**
     * Holds the TransactionType2 value of the launch in flight. onSaveInstanceState writes it and
     * onCreate restores it, so a result that arrives after the activity is recreated is still
     * routed to the right case.
     */
    private int pendingRequestCode;

    // Handles the results of the city pickers and of the ticket list
    ActivityResultLauncher<Intent> cityPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    // The stored int is mapped back to a TransactionType2 so the switch can branch
                    // on constants.
                    TransactionType2 requestCode = TransactionType2.getByValue(pendingRequestCode);
                    // Only RESULT_OK is handled. A cancelled picker or ticket list leaves every
                    // field as it was.
                    if (result.getResultCode() == RESULT_OK) {
                        switch (requestCode) {
                            case REQUEST_CODE_RAJA_DIRECTPAYMENT:
                                // Finishing with RESULT_OK passes a successful ticket-list result
                                // back to whatever started this screen.
                                setResult(RESULT_OK);
                                finish();
                                break;
                            case PICK_CITY_SOURCE:
                                // Stores the picked station before comparing, so the ID check
                                // below sees the new origin against the current destination.
                                selectedStations[0] = (StationsModel) result.getData().getSerializableExtra(RequestParams.ParamKey.PICKER_DATA.name());
                                edtOrigin.setText(selectedStations[0].getStation());
                                if (selectedStations[1] != null) {
                                    // When both ends have the same id, the warning is shown and
                                    // the origin text is cleared. The next button's non-empty
                                    // check then blocks the search until another origin is picked.
                                    if (selectedStations[0].getId() == selectedStations[1].getId()) {
                                        new BpSnackBar(BuyTrainTickets.this).showBpSnackbarWarning(getString(R.string.locationError1));
                                        edtOrigin.setText("");

                                    }
                                }
                                break;
                            case PICK_CITY_DESTINATION:
                                // Mirrors the origin case. The new destination is stored first,
                                // then compared with the origin by id.
                                selectedStations[1] = (StationsModel) result.getData().getSerializableExtra(RequestParams.ParamKey.PICKER_DATA.name());
                                edtDestination.setText(selectedStations[1].getStation());
                                if (selectedStations[0] != null) {
                                    if (selectedStations[0].getId() == selectedStations[1].getId()) {
                                        new BpSnackBar(BuyTrainTickets.this).showBpSnackbarWarning(getString(R.string.locationError1));
                                        edtDestination.setText("");
                                    }
                                }

                                break;

                        }
                    }
                }
            }
    );

    /**
     * Shown by the station callbacks' onStart and dismissed on both success and failure.
     */
    private LoadingDialog progressDialog;
    /**
     * Static, so it belongs to the class rather than an instance. onResume sets it to false.
     */
    public static boolean shouldReload;
    /**
     * Static. Each onCreate replaces it with a new empty list.
     */
    public static ArrayList<TicketInfoModel> ticketInfoList;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_train_tickets);
        // With ADJUST_PAN, the window pans to keep the focused field visible instead of resizing
        // when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Fills the @BindView fields and wires the @OnClick handler through
        // BuyTrainTickets_ViewBinding. The bound fields are null until this runs, so it must come
        // before the listener setup below.
        ButterKnife.bind(this);
        ticketInfoList = new ArrayList<>();

        mainTitle.setText(getString(R.string.buy_train_ticket));
        btnOneWay.setOnClickListener(this::onOneWaySelected);
        btnTwoWay.setOnClickListener(this::onTwoWaySelected);
        // Runs onOneWaySelected, so the screen starts one-way with ticketType set and the
        // back-date field hidden.
        btnOneWay.callOnClick();
        edtOrigin.setOnClickListener(this::onOriginClicked);
        edtRunDate.setOnClickListener(this::onRunDateClicked);
        edtDestination.setOnClickListener(this::onDestinationClicked);
        edtBackDate.setOnClickListener(this::onBackDateClicked);
        edtSex.setOnClickListener(this::onSexClicked);
        txtExcelent.setOnClickListener(this::onExcellentToggled);

        progressDialog = new LoadingDialog(BuyTrainTickets.this);
        // Restores the code saved in onSaveInstanceState, so the launcher callback can still route
        // a result delivered after recreation.
        if (savedInstanceState != null) {
            pendingRequestCode = savedInstanceState.getInt("pendingRequestCode");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("pendingRequestCode", pendingRequestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        shouldReload = false;


    }

    /**
     * Single handler for back, next and the seat-count buttons. The generated binding calls it
     * through debounced listeners.
     */
    @OnClick({R.id.btn_back, R.id.buttonNext, R.id.inc, R.id.dec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonNext:


                // Each validator throws ValidationException carrying its message. The order is
                // origin, run date, destination, back date (two-way only) and passenger group.
                // Only the first failure is shown, and the method returns without launching.
                try {
                    new NonEmptyValidator("شهر مبدا را انتخاب کنید").validate(edtOrigin.getText().toString());
                    new NonEmptyValidator("تاریخ رفت را مشخص کنید").validate(edtRunDate.getText().toString());
                    new NonEmptyValidator("شهر مقصد را انتخاب کنید").validate(edtDestination.getText().toString());
                    if (ticketType.equals("TWOWAY")) {
                        new NonEmptyValidator("تاریخ برگشت را مشخص کنید").validate(edtBackDate.getText().toString());
                    }
                    new NonEmptyValidator("جنسیت مشخص نشده است").validate(edtSex.getText().toString());
                } catch (ValidationException exception) {
                    new BpSnackBar(this).showBpSnackbarWarning(exception.getMessage());
                    return;
                }
                TrainCommandParams trainCommandParams = new TrainCommandParams();
                trainCommandParams.fromDate = edtRunDate.getText().toString();
                trainCommandParams.toDate = edtBackDate.getText().toString();
                // Safe to dereference: the origin and destination texts passed validation, and the
                // texts are only set after the array entries.
                trainCommandParams.fromStation = selectedStations[0].getId();
                trainCommandParams.toStation = selectedStations[1].getId();
                // edtSex only ever receives a label from onSexPicked, so toEnum finds a constant.
                // For example, the WOMAN label yields "WOMAN".
                trainCommandParams.sexType = PassengerSex.toEnum(edtSex.getText().toString()).name();
                trainCommandParams.ticketType = ticketType;
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.stations = selectedStations;
                orderInfo.compartment = switchExcelent.isChecked();
                // Drops every non-digit before parsing. For example, " 3نفر" becomes "3", which
                // becomes 3.
                orderInfo.seatCount = Integer.valueOf(edtSeatCount.getText().toString().replaceAll("\\D+", ""));
                Intent TrainList = new Intent(this, TrainTicketListActivity.class);
                TrainList.putExtra("data", trainCommandParams);
                TrainList.putExtra(RequestParams.ParamKey.ORDER_INFO.name(), orderInfo);
                TrainList.putExtra("mode", "TURN");
                // Passes on this activity's own "code" extra unchanged.
                TrainList.putExtra("code", this.getIntent().getSerializableExtra("code"));
                // Marks the ticket-list launch. It is resolved through TransactionType2.getByValue
                // when the result arrives.
                pendingRequestCode = 305;
                cityPickerLauncher.launch(TrainList);


                break;
            case R.id.inc:
                // Reads the current count the same way as above and raises it by one only below
                // 18. So 17 becomes 18, and at 18 the tap does nothing.
                int itemCount = Integer.valueOf(edtSeatCount.getText().toString().replaceAll("\\D+", ""));
                if (itemCount < 18) {
                    itemCount++;
                    edtSeatCount.setText(String.format(" %sنفر", itemCount));
                }
                break;
            case R.id.dec:
                int itemCount1 = Integer.valueOf(edtSeatCount.getText().toString().replaceAll("\\D+", ""));
                // Lowers the count by one only above 1, so the count never drops below one
                // passenger.
                if (itemCount1 > 1) {
                    itemCount1--;
                    edtSeatCount.setText(String.format("%sنفر", itemCount1));
                }
                break;
        }
    }

    private void onOneWaySelected(View view) {
        ticketType = "ONEWAY";
        // Hides the back-date field but keeps its text. The next button checks the back date only
        // for TWOWAY.
        tilBackDate.setVisibility(View.GONE);
        btnOneWay.setSelected(true);
        btnTwoWay.setSelected(false);
    }

    private void onTwoWaySelected(View view) {
        ticketType = "TWOWAY";
        // The back date is cleared so a fresh one must be picked. Since ticketType was just set to
        // TWOWAY, the ternary below yields VISIBLE.
        edtBackDate.setText("");
        tilBackDate.setVisibility(ticketType.equals("ONEWAY") ? View.GONE : View.VISIBLE);
        btnOneWay.setSelected(false);
        btnTwoWay.setSelected(true);
    }

    private void onOriginClicked(View view) {
        // Fetches the station list asynchronously. OriginStationsCallback opens the picker once it
        // arrives.
        StationTask.getStations(new OriginStationsCallback(this));
    }


    private void onRunDateClicked(View v) {
        JalaliDate today = new JalaliDate();
        JalaliDate jalaliDate = new JalaliDate();

        if (!edtRunDate.getText().toString().isEmpty())
            jalaliDate.setIranianFromString(edtRunDate.getText().toString());
        // Builds the upper bound from today's Gregorian fields plus one year. The picker range is
        // therefore today to one year ahead.
        JalaliDate maxDate = new JalaliDate(today.getGregorianYear() + 1, today.getGregorianMonth(), today.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(today.toIranianString(), maxDate.toIranianString())
                .setCurrentDate(edtRunDate.getText().toString().isEmpty() ? today.toIranianString() : jalaliDate.toIranianString())
                .setButtonText("پایان")
                .setListener((o) -> validateRunDate(today, o))
                .show(getSupportFragmentManager(), "");
    }

    private void onDestinationClicked(View view) {
        StationTask.getStations(new DestinationStationsCallback(this));
    }

    private void onBackDateClicked(View view) {
        JalaliDate today = new JalaliDate();
        JalaliDate jalaliDate = new JalaliDate();
        // The stored date is parsed only when a run date exists. It uses the back date if one is
        // set, otherwise the run date.
        if (!edtRunDate.getText().toString().isEmpty())
            jalaliDate.setIranianFromString(edtBackDate.getText().toString().isEmpty() ? edtRunDate.getText().toString() : edtBackDate.getText().toString());
        JalaliDate maxDate = new JalaliDate(today.getGregorianYear() + 1, today.getGregorianMonth(), today.getGregorianDay());

        new DatePickerBottomSheetDialog()
                .setRange(today.toIranianString(), maxDate.toIranianString())
                .setCurrentDate(edtBackDate.getText().toString().isEmpty() ? today.toIranianString() : jalaliDate.toIranianString())
                .setButtonText("پایان")
                .setListener((o) -> validateBackDate(o)).show(getSupportFragmentManager(), "");
    }


    private void onSexClicked(View view) {

        // Offers one item per PassengerSex constant, in declaration order.
        List<PassengerItem> passengerItemList = new ArrayList<>();

        for (PassengerSex sex : PassengerSex.values()) {
            passengerItemList.add(new PassengerItem(sex));
        }

        new ListPickerBottomSheetDialog<PassengerItem>()
                .setItems(passengerItemList)
                .setListener((item) -> onSexPicked((PassengerItem) item))
                .show(getSupportFragmentManager(), "جنسیت");
    }

    private void onExcellentToggled(View view) {
        // Tapping the label text flips the compartment switch, just like tapping the switch
        // itself.
        switchExcelent.toggle();
    }


    /**
     * A picked date fails when isBeforeOrEqual(today) is true. On failure the warning is shown and
     * edtRunDate keeps its old value.
     */
    private void validateRunDate(JalaliDate today, Object pickedDate) {

        try {
            JalaliDate fromDate = new JalaliDate();
            fromDate.setIranianFromString(pickedDate.toString());

            new TrueValidator("تاریخ رفت نباید قبل از امروز باشد.")
                    .requireTrue(!fromDate.isBeforeOrEqual(today));

        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }
        edtRunDate.setText(pickedDate.toString());
        // A back date that no longer falls after the new run date is cleared so it is picked again.
        if (!edtBackDate.getText().toString().isEmpty()) {
            JalaliDate runDate = new JalaliDate();
            runDate.setIranianFromString(pickedDate.toString());
            JalaliDate backDate = new JalaliDate();
            backDate.setIranianFromString(edtBackDate.getText().toString());
            if (backDate.isBeforeOrEqual(runDate))
                edtBackDate.setText("");
        }
    }

    /**
     * Requires a run date before a back date can be set. The picked back date passes only when it
     * is not before or equal to the run date. On failure edtBackDate is left unchanged.
     */
    private void validateBackDate(Object pickedDate) {

        try {

            new NonEmptyValidator("تاربخ رفت مشخص نشده است.").validate(edtRunDate.getText().toString());
            JalaliDate now = new JalaliDate();
            JalaliDate runDate = new JalaliDate();
            runDate.setIranianFromString(edtRunDate.getText().toString());
            JalaliDate backDate = new JalaliDate();
            backDate.setIranianFromString(pickedDate.toString());
            new TrueValidator("تاریخ برگشت نباید قبل از تاریخ رفت باشد.").requireTrue(!backDate.isBeforeOrEqual(runDate));
        } catch (ValidationException e) {
            new BpSnackBar(this).showBpSnackbarWarning(e.getMessage());
            return;
        }
        edtBackDate.setText(pickedDate.toString());
    }


    private void onSexPicked(PassengerItem item) {

        // Writes the label, not the enum. buttonNext turns it back into a constant through toEnum.
        edtSex.setText(item.sex.getSex());
    }

    private void openCityPicker(String title, ArrayList<StationsModel> dataModels, int requestCode) {
        Intent intent = new Intent(this, CityPickerActivity.class);
        intent.putExtra(RequestParams.ParamKey.PAGE_TITLE.name(), title);
        intent.putExtra(RequestParams.ParamKey.PICKER_DATA.name(), dataModels);
        // Must be set before launch, because the shared launcher callback uses it to decide which
        // station slot the result fills.
        this.pendingRequestCode = requestCode;
        cityPickerLauncher.launch(intent);
        // Replaces the default transition with the bottom_up animation for the picker and no_anim
        // for this screen.
        overridePendingTransition(R.anim.bottom_up, R.anim.no_anim);
    }

    /**
     * Static nested class that reaches the activity only through its owner field. onStart shows
     * the loading dialog. On success it dismisses the dialog and opens the picker tagged
     * PICK_CITY_SOURCE. On failure it dismisses the dialog and shows an error dialog.
     */
    private static class OriginStationsCallback implements ApiCallback<ArrayList<StationsModel>> {
        final BuyTrainTickets owner;

        OriginStationsCallback(BuyTrainTickets owner) {
            this.owner = owner;
        }

        @Override
        public void onStart() {
            owner.progressDialog.show();
        }

        @Override
        public void onSuccess(ArrayList<StationsModel> result) {
            owner.progressDialog.dismiss();
            owner.openCityPicker(owner.getString(R.string.origin_city), result, TransactionType2.PICK_CITY_SOURCE.getValue());
        }

        @Override
        public void onFailed(ExceptionModel exceptionModel, Object... errorArgs) {
            owner.progressDialog.dismiss();
            SekehUtils.showErrorDialog(owner, exceptionModel, owner.getSupportFragmentManager(), false, null);
        }
    }

    /**
     * Same flow as OriginStationsCallback, but it titles the picker as the destination and tags
     * the launch PICK_CITY_DESTINATION, so the result fills selectedStations[1].
     */
    private static class DestinationStationsCallback implements ApiCallback<ArrayList<StationsModel>> {
        final BuyTrainTickets owner;

        DestinationStationsCallback(BuyTrainTickets owner) {
            this.owner = owner;
        }

        @Override
        public void onStart() {
            owner.progressDialog.show();
        }

        @Override
        public void onSuccess(ArrayList<StationsModel> result) {
            owner.progressDialog.dismiss();
            owner.openCityPicker(owner.getString(R.string.destination_city), result, TransactionType2.PICK_CITY_DESTINATION.getValue());
        }

        @Override
        public void onFailed(ExceptionModel exceptionModel, Object... errorArgs) {
            owner.progressDialog.dismiss();
            SekehUtils.showErrorDialog(owner, exceptionModel, owner.getSupportFragmentManager(), false, null);
        }
    }
}
