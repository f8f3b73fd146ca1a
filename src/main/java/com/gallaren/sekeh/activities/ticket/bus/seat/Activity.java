/*
 * Lets the user pick bus seats and reserve them. onCreate reads the trip detail and passenger from
 * intent extras and builds SeatPresenterImpl. The presenter calls back into this activity through
 * the BillHistoryListener methods to set the title and build the seat grid. The adapter reports
 * the selected count through onSeatSelected, and the presenter answers with the text shown under
 * the grid. The next button hands the selected seats to the presenter for reservation, and the
 * remaining callbacks show waits, errors and messages or start other screens for the presenter.
 */
package com.gallaren.sekeh.activities.ticket.bus.seat;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.bill.callbacks.BillHistoryListener;
import app.bill.callbacks.TicketBusListener;
import app.charity.extras.RequestParams;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import seats.BusSeatAdapter;

import java.util.List;

public class Activity extends androidx.appcompat.app.AppCompatActivity implements BillHistoryListener {

    @BindView(R.id.rclPassengers)
    RecyclerView rclPassengers;

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.txtSelectedSeatCount)
    TextView txtSelectedSeatCount;

    /**
     * Filled from the launching intent in onCreate; getSerializableExtra yields null when an extra
     * is absent.
     */
    BusTripDetail busResult;
    Passenger2 passenger;
    Dialog waitDialog;
    /**
     * Created in showSeatMap; the next button reads the selected seats from it.
     */
    BusSeatAdapter seatAdapter;
    TicketBusListener presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bus_seat);

        // Fills the bound fields and attaches both click handlers, so it must follow
        // setContentView, which creates the views.
        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);

        // Extras are keyed by the enum constant's name, so the sender must put them under the same
        // ParamKey names.
        busResult = (BusTripDetail) getIntent().getSerializableExtra(RequestParams.ParamKey.DETAIL_BUS_RESULT.name());
        passenger = (Passenger2) getIntent().getSerializableExtra(RequestParams.ParamKey.PASSENGER.name());

        // The presenter constructor calls setTitle and showSeatMap right away, so the views
        // must be bound and the extras read before this line.
        presenter = new SeatPresenterImpl(this, busResult);
    }

    @OnClick({R.id.btn_back, R.id.buttonNext})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.buttonNext:
                // seatAdapter exists only after showSeatMap, which runs during the presenter's
                // construction in onCreate.
                presenter.onTicketSelected(busResult.serviceId, passenger, seatAdapter.getSelectedSeats());
                return;
        }
    }

    @Override
    public void showSeatMap(List seats, int maxColumn, int maxRow) {
        // onSeatSelected is the adapter's callback, so every change in selection reaches the
        // presenter with the new count.
        seatAdapter = new BusSeatAdapter(seats, maxColumn, maxRow, this::onSeatSelected);
        // The span count is maxColumn, which the presenter fills from getMaxColumn(). With 4, each
        // grid row holds four cells.
        rclPassengers.setLayoutManager(new StaggeredGridLayoutManager(maxColumn, StaggeredGridLayoutManager.VERTICAL));
        rclPassengers.setAdapter(seatAdapter);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable cancel) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, cancel);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        new BpSmartSnackBar(this).show(msg, type);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void startActivity(Class c, Bundle bundle) {
        Intent intent = new Intent(this, c);
        if (bundle != null)
            intent.putExtras(bundle);

        startActivity(intent);
    }

    /**
     * Receives the current number of selected seats, and the presenter turns it into the status
     * text; for example, 0 produces the none-selected message and 2 produces the formatted
     * sentence.
     */
    private void onSeatSelected(Integer selectedCount) {
        presenter.onIndexSelected(selectedCount);
    }

    @Override
    public void showSelectedSeatCount(String msg) {
        txtSelectedSeatCount.setText(msg);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource and reuses the text overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent for the action with the given MIME type; the result comes back
        // to this activity under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        // A null extras bundle starts the target with no extras, as in startActivity above.
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
