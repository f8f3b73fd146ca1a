/*
 * Shows the saved passengers for the flights being booked, lets the user pick and add passengers,
 * and shows the running total. init reads the departing and returning flights and the search
 * request from the launching Intent. It publishes the search's zone type in the static flightType
 * for other screens, then asks the presenter to load passengers. showItems builds the list; each
 * click toggles an item, re-sorts the list and pushes the selection and total to the presenter.
 * Screens opened through startActivityForResult2 report back through resultLauncher, which
 * refreshes the list.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.select;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charity.extras.RequestParams;
import app.contract.BillTicketView;
import app.contract.AirplaneTicketView;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.Passenger2;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchRequest;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;
import listener.ItemClickListener;

public class SelectPassengerActivity extends AppCompatActivity implements BillTicketView {
    AirplaneTicketView presenter;
    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.buttonAdd)
    CardView buttonAdd;

    @BindView(R.id.amount)
    TextView amount;

    @BindView(R.id.amount_title)
    TextView amountTitle;


    @BindView(R.id.lstItems)
    RecyclerView lstItems;

    Dialog waitDialog;

    private FlightInfo departingFlight;
    private FlightInfo returningFlight;
    /**
     * A static field shared across screens and read by AddPassengerPresenter. It holds the last
     * value written by init, whichever activity instance wrote it.
     */
    public static String flightType;
    private BpSmartSnackBar snackBar;

    /**
     * Compares second against first, so selected items sort first. For first unselected and second
     * selected, Boolean.compare(true, false) is 1, which places first after second.
     */
    private static int compareBySelected(Object first, Object second) {
        return Boolean.compare(((MostUsedModel) second).selected, ((MostUsedModel) first).selected);
    }

    private void toggleSelection(final SelectPassengerListAdapter adapter, MostUsedModel item) {
        // The flag is flipped on the model itself; the sort and the presenter calls all read it
        // afterwards.
        item.selected = !item.selected;
        // re-sort items so that selected ones come first
        adapter.sort(SelectPassengerActivity::compareBySelected);
        presenter.setSelectedPassengers(adapter.getSelectedPassengers());
        presenter.showTotalPrice(adapter.calculateTotalPrice());

    }

    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:02100000000"));
        startActivity(intent);
    }

    /**
     * The steps run in order: the wait dialog and presenter exist before loadSavedPassengers can
     * show a wait or deliver items. The flights are read before showItems hands them to the
     * adapter. The search request extra must be present, since its commandParams are dereferenced
     * directly.
     */
    private void init() {

        waitDialog = new LoadingDialog(this);
        presenter = new SelectPassengerPresenter(this, getIntent().getExtras());

        departingFlight = (FlightInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.DEPARTING_FLIGHT.name());
        returningFlight = (FlightInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.RETURNING_FLIGHT.name());

        GenericRequestModel<SearchRequest> searchRequest = (GenericRequestModel<SearchRequest>) getIntent().getSerializableExtra(RequestParams.ParamKey.SEARCH_FLIGHT_REQUEST.name());
        flightType = searchRequest.commandParams.zoneType;
        presenter.loadSavedPassengers();
    }

    @Override
    public void showTicketDetails(Passenger2 passenger) {
        amount.setText("100");

    }

    @Override
    public void showItems(List items) {

        // A new adapter is created on each call, so every reload replaces the list and its click
        // listener. This also drops any selection flags held only by the previous item objects.
        final SelectPassengerListAdapter adapter = new SelectPassengerListAdapter<>(R.layout.select_passenger_row, items, departingFlight, returningFlight, this);
        lstItems.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        lstItems.setAdapter(adapter);

        adapter.setItemListener((ItemClickListener<Object>) item -> {
            toggleSelection(adapter, (MostUsedModel) item);


        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super, which lets the framework forward results to fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showTotalAmount(String totalAmount, int count) {
        // count is placed into the label in front of the amount.
        amount.setText(totalAmount);
        amountTitle.setText("مجموع مبلغ " + count + " بلیت (بزرگسال): ");
    }

    /**
     * Registered as a field initializer, which runs before onCreate. Result launchers must be
     * registered before the activity is started. After a result the list is refreshed through
     * loadSavedPassengers.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            presenter.handleActivityResult(activityResult.getResultCode(), activityResult.getData());
            presenter.loadSavedPassengers();
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_passengers);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * The request code is not used; every launch goes through resultLauncher, so results arrive in
     * its callback rather than onActivityResult.
     */
    @Override
    public void startActivityForResult2(Class clazz, int requstcode, Bundle bundle) {
        Intent i = new Intent(this, clazz);
        if (bundle != null) i.putExtras(bundle);
        resultLauncher.launch(i);
    }

    /**
     * All four views are wired to this single handler, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.buttonAdd, R.id.btn_back, R.id.btn_faq, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                presenter.bookSelectedPassengers();
                break;
            case R.id.buttonAdd:
                presenter.openAddPassenger();
                break;
            case R.id.btn_faq:

                showSupportSnack(R.string.label_airplane_trip_support, R.string.label_call, this::callSupport, SnackMessageType.INFORMATION);
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    public void showSupportSnack(int title, int btnTitle, Runnable runnable, SnackMessageType type) {
        // A single snackbar is created lazily and reused, and it is not shown again while it is
        // already added, so repeated taps do not stack copies.
        if (snackBar == null)
            snackBar = new BpSmartSnackBar(this);
        if (!snackBar.isAdded())
            snackBar.show(getString(title), getString(btnTitle), runnable, type);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        // Unlike the support snack, each message gets a new BpSmartSnackBar.
        new BpSmartSnackBar(SelectPassengerActivity.this).show(msg, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent i = new Intent(this, clazz);
        if (bundle != null) i.putExtras(bundle);
        startActivity(i);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit Intent for the given action and MIME type through the older result
        // API, so its result reaches onActivityResult instead of resultLauncher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
