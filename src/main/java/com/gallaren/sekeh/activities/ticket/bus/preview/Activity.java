/*
 * Shows a bus trip's details and seat map, lets the user pick seats, and forwards each choice to a
 * presenter that decides what happens next. onCreate binds the views with ButterKnife before it
 * creates BusPreviewPresenterImpl, because that constructor immediately calls back into the show
 * methods. The trip detail arrives in the launching Intent under the DETAIL_BUS_RESULT key and is
 * read again when Next is pressed. Seat taps reach the presenter through the adapter's callback,
 * and the presenter asks this class to start the next activity with a Bundle.
 */
package com.gallaren.sekeh.activities.ticket.bus.preview;

import static app.charity.extras.RequestParams.ParamKey.DETAIL_BUS_RESULT;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import seats.BusSeatAdapter;

import java.util.List;

import ticket.bus.BusSeatListener;
import ticket.bus.BusTicketView;

public class Activity extends AppCompatActivity implements BusTicketView {

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.rclPassengers)
    RecyclerView rclPassengers;

    @BindView(R.id.txtOriginTerminal)
    TextView txtOriginTerminal;

    @BindView(R.id.txtDestinationTerminal)
    TextView txtDestinationTerminal;

    @BindView(R.id.txtDepartureDate)
    TextView txtDepartureDate;

    @BindView(R.id.txtCompany)
    TextView txtCompany;

    /**
     * Created in showSeatMap, which the presenter constructor calls during onCreate; onNextClicked
     * reads the selected seats from it.
     */
    BusSeatAdapter passengerAdapter;
    BusSeatListener presenter;
    /**
     * Reused by showSnackAction, so pressing the FAQ button again does not stack a second snack
     * bar while one is added; showMsg builds a new one each time instead.
     */
    private BpSmartSnackBar snackBar;

    /**
     * Adapter callback that passes the seat count reported by the adapter on to the presenter.
     */
    private void onSeatCountSelected(Integer item) {
        presenter.onPassengerCountChanged(item);
    }

    /**
     * One handler serves four buttons, and the switch picks the action by view id.
     */
    @OnClick({R.id.btnNext, R.id.btn_back, R.id.btnRules, R.id.btn_faq})
    public void onNextClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // The trip detail is read again from the launching Intent rather than kept in a
                // field, and it is passed along with the adapter's selection so the presenter can
                // validate the seats and bundle both for the passenger screen.
                presenter.onSeatsSelected((BusTripDetail) getIntent().getSerializableExtra(DETAIL_BUS_RESULT.name()), passengerAdapter.getSelectedSeats());
                break;
            case R.id.btn_faq:
                showSupportSnack();
                break;
            case R.id.btnRules:
                // Opens the rules screen without extras.
                startActivity(new Intent(Activity.this, com.gallaren.sekeh.activities.ticket.bus.rules.Activity.class));
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void showSupportSnack() {

        // The action label and the callSupport runnable are passed together, so tapping the snack
        // bar action dials support.
        showSnackAction(R.string.label_bus_support, R.string.label_call, this::callSupport, SnackMessageType.INFORMATION);
    }

    private void callSupport() {
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in; it does not
        // place the call itself.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:5550100"));
        startActivity(intent);
    }

    @Override
    public void setTitle(String s) {
        txtTitle.setText(s);
    }

    @Override
    public void showMsg(String s, SnackMessageType type) {
        BpSmartSnackBar newSnackBar = new BpSmartSnackBar(this);
        newSnackBar.show(s, type);
    }

    @Override
    public void showToast(String s) {
    }

    @Override
    public void showSeatMap(List seats, int maxColumn, int maxRow) {
        passengerAdapter = new BusSeatAdapter(seats, maxColumn, maxRow, this::onSeatCountSelected);
        // The grid span equals maxColumn, so each row of the list lines up with one row of the bus
        // layout; maxRow is used only by the adapter.
        rclPassengers.setLayoutManager(new GridLayoutManager(getApplicationContext(), maxColumn));
        rclPassengers.setAdapter(passengerAdapter);
    }

    @Override
    public void startActivity(Class target, Bundle bundle) {
        // The presenter uses this to move to the passenger screen; a null bundle starts the target
        // without extras.
        Intent intent = new Intent(Activity.this, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showSnackAction(int message, int actionLabel, Runnable runnable, SnackMessageType messageType) {
        // The snack bar is created on first use and shown only when it is not already added, so
        // calls made while it is showing are ignored.
        if (snackBar == null)
            snackBar = new BpSmartSnackBar(this);
        if (!snackBar.isAdded())
            snackBar.show(getString(message), getString(actionLabel), runnable, messageType);
    }

    @Override
    public void showCompany(String busType) {
        txtCompany.setText(String.format(getString(R.string.busType), busType));
    }

    @Override
    public void showDepartureDate(String text) {
        txtDepartureDate.setText(String.format(getString(R.string.departureTime), text));
    }

    @Override
    public void showOriginTerminal(String text) {
        txtOriginTerminal.setText(String.format(getString(R.string.originTerminal), text));
    }

    @Override
    public void showDestinationTerminal(String terminal) {
        // A null terminal hides the row rather than showing the format with an empty value;
        // nothing here makes the row visible again.
        if (terminal != null) {
            txtDestinationTerminal.setText(String.format(getString(R.string.destinationTerminal), terminal));
        } else
            txtDestinationTerminal.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_preview);
        // Binding must happen before the presenter is created, because its constructor writes to
        // these views.
        ButterKnife.bind(this);
        presenter = new BusPreviewPresenterImpl(this, (BusTripDetail) getIntent().getSerializableExtra(DETAIL_BUS_RESULT.name()));
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit Intent for the given action, filtered by MIME type; the result comes
        // back to onActivityResult under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // Explicit-target counterpart of showDialog; extras are attached only when they are
        // non-null.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
