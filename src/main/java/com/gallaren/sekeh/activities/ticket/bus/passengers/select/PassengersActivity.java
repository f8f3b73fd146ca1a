/*
 * A list of passengers in a RecyclerView, where tapping one asks the BusPassengerPresenter to
 * reserve the bus trip with the trip detail and seat list carried in this activity's launching
 * intent. The add button asks the presenter to open another screen. Those launches go through
 * passengerLauncher, and an OK result carrying a serialized Passenger2 is handed to
 * presenter.showPassenger. onPassengerSelected appends a passenger to the existing adapter, or
 * reloads the whole list from storage when showItems has not yet created an adapter. Waits,
 * errors, messages and navigation come back from the presenter through the BusPassengerView
 * methods.
 */
package com.gallaren.sekeh.activities.ticket.bus.passengers.select;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusTicketCardBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTripDetail;
import com.gallaren.sekeh.activities.ticket.bus.models.Passenger2;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

import app.ticket.bus.BusPassengerPresenter;
import app.ticket.bus.BusPassengerPresenterImpl;
import app.ticket.bus.BusPassengerView;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class PassengersActivity extends DisposableActivity implements BusPassengerView {

    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.lstItems)
    RecyclerView rclPassengers;
    @BindView(R.id.ticket_count)
    View layoutTicketAmount;
    @BindView(R.id.buttonNext)
    View buttonNext;
    Dialog waitDialog;

    BusPassengerPresenter presenter;
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * AndroidX requires. Any result other than RESULT_OK is ignored.
     */
    androidx.activity.result.ActivityResultLauncher<Intent> passengerLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
                @Override
                public void onActivityResult(androidx.activity.result.ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {
                        // The passenger comes back under the name of the PASSENGER enum key, and
                        // an OK result is expected to carry data.
                        Passenger2 model = (Passenger2) result.getData().getSerializableExtra(RequestParams.ParamKey.PASSENGER.name());
                        presenter.showPassenger(model);
                    }
                }
    });

    PassengerAdapter2 adapter;

    /**
     * Each call builds a new adapter that replaces the previous one. The raw list is treated as a
     * list of Passenger2.
     */
    @Override
    public void showItems(List items) {
        adapter = new PassengerAdapter2(items, this::addSelectedPassenger);
        rclPassengers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclPassengers.setAdapter(adapter);
    }

    /**
     * The trip detail and seats are read from the intent on every tap, and whatever is there
     * (including null) is passed to reserveBus.
     */
    private void addSelectedPassenger(Passenger2 model) {
        BusTripDetail busTripDetail = (BusTripDetail) getIntent().getSerializableExtra(RequestParams.ParamKey.DETAIL_BUS_RESULT.name());
        ArrayList seats = (ArrayList) getIntent().getSerializableExtra(RequestParams.ParamKey.BUS_SEATS.name());

        presenter.reserveBus(busTripDetail, model, seats);
    }


    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    /**
     * requestCode is not used, so every launch lands in passengerLauncher's single callback.
     */
    @Override
    public void startActivityForResult2(Class activityToOpen, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, activityToOpen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        passengerLauncher.launch(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_passengers);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);

        presenter = new BusPassengerPresenterImpl(this, new AppStorage(this));

        // The ticket count and next button are always hidden on this screen.
        layoutTicketAmount.setVisibility(View.GONE);
        buttonNext.setVisibility(View.GONE);
    }


    @OnClick({R.id.btn_back, R.id.buttonAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.buttonAdd:
                presenter.openPassengerAdd();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable tryAgainAction) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, null);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    /**
     * Wraps a target class and an optional bundle in an explicit intent, and a null bundle adds no
     * extras.
     */
    @Override
    public void startActivity(Class activityToOpen, Bundle bundle) {
        Intent intent = new Intent(this, activityToOpen);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * When no list has been shown yet, the presenter reloads the full list instead of adding the
     * single passenger.
     */
    @Override
    public void onPassengerSelected(Passenger2 passenger) {
        if(adapter != null)
            adapter.addItem(passenger);
        else {
            presenter.loadPassengers(new AppStorage(this));
        }

    }


    /**
     * An inner adapter that keeps the list it was given and adds to it in place, and it reports
     * taps through the item click listener.
     */
    public class PassengerAdapter2 extends RecyclerView.Adapter<PassengerAdapter2.PassengerViewHolder> {
        ItemClickListener<Passenger2> itemClickListener;
        List<Passenger2> passengers;

        PassengerAdapter2(List<Passenger2> list, ItemClickListener<Passenger2> itemClickListener) {
            this.passengers = list;
            this.itemClickListener = itemClickListener;
        }

        /**
         * The position is captured at bind time and used to look up the passenger who was tapped.
         */
        private void onItemClick(int position, View view) {
            itemClickListener.onItemClick(passengers.get(position));
        }

        /**
         * A null list is replaced by a new empty list on the first add. The insert is reported at
         * the passenger's indexOf position in the list.
         */
        public synchronized void addItem(Passenger2 passenger) {
            if(passengers == null)
                passengers = new ArrayList<>();

            passengers.add(passenger);
            notifyItemInserted(passengers.indexOf(passenger));
        }

        class PassengerViewHolder extends RecyclerView.ViewHolder {
            BusTicketCardBinding binding;

            PassengerViewHolder(BusTicketCardBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(PassengerViewHolder holder, int position) {
            holder.binding.setTicket(passengers.get(position));
            // The click lambda keeps the position from when the row was bound.
            holder.binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
        }

        @Override
        public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The row layout is inflated through data binding, and setTicket in onBindViewHolder
            // fills it.
            BusTicketCardBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.row_passenger_select, parent, false);
            return new PassengerViewHolder(viewDataBinding);
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows instead of throwing.
            return passengers != null ? passengers.size() : 0;
        }
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the resource id and then uses the string overload, so both overloads show the
        // same snack bar.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent with an action and MIME type through the older
        // startActivityForResult, not through passengerLauncher.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }
}
