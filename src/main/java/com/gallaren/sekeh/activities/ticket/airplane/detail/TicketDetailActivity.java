/*
 * Shows a flight's booking details and serves as the view side of a booking presenter. onCreate
 * reads the trip type, flight, departing flight and search id from the launching intent and hands
 * them to a FlightBookingPresenter. The presenter then calls back through the FlightBookingView
 * methods to fill the header stub, the list of stops with their price rows, the notice text, the
 * wait dialog and messages. Taps on the next area and on the last stop's action button go to the
 * presenter. finishActivity sends the incoming flight and search extras back as the result.
 */
package com.gallaren.sekeh.activities.ticket.airplane.detail;

import flight.booking.FlightBookingActions;
import flight.booking.FlightBookingPresenter;
import flight.booking.FlightBookingView;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AirplaneTicketBinding;
import app.databinding.AirplaneTicketListBinding;

import app.keyvalue.KeyValueAdapter;
import app.keyvalue.KeyValuePair;

import app.charity.extras.RequestParams;

import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightInfo2;
import com.gallaren.sekeh.activities.ticket.airplane.models.SearchResponse;
import com.gallaren.sekeh.activities.ticket.airplane.models.TripType;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.gallaren.sekeh.utils.SekehUtils;

import java.util.List;

public class TicketDetailActivity extends AppCompatActivity implements FlightBookingView {

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.rclStops)
    RecyclerView rclStops;

    @BindView(R.id.topLayout)
    ViewStub topView;

    @BindView(R.id.txtNext)
    TextView txtNext;

    /**
     * Created in onCreate; the click handlers and the adapter's footer button call it, so they
     * rely on onCreate having run.
     */
    FlightBookingActions presenter;
    Dialog progressDialog;

    /**
     * Created on first use by showSnack and then reused; showMsg builds its own snack bars and
     * does not touch this one.
     */
    private BpSmartSnackBar snackBar;

    /**
     * An inner, non-static class, so it can reach the activity's presenter. It shows one row per
     * stop, and the extra key-value rows are added only to the last row.
     */
    public class TicketStopAdapter extends RecyclerView.Adapter<TicketStopAdapter.StopViewHolder> {

        List<FlightInfo2> stops;
        KeyValuePair[] stopArray;

        public TicketStopAdapter(List<FlightInfo2> stops, KeyValuePair[] extraData) {
            this.stops = stops;
            this.stopArray = extraData;
        }

        @NonNull
        @Override
        public TicketStopAdapter.StopViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {
            // Inflated with the parent but not attached to it, because RecyclerView attaches row
            // views itself.
            AirplaneTicketListBinding binding = (AirplaneTicketListBinding)
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_stop,
                            parent, false);
            return new StopViewHolder(binding);
        }

        /**
         * Compares with the last index: with 3 stops only position 2 is last. An empty list gives
         * -1, which matches no position.
         */
        final boolean isLastStop(int position) {
            return stops.size() - 1 == position;
        }

        private void onFooterClicked(View view) {
            presenter.onConfirm();
        }

        @Override
        public void onBindViewHolder(@NonNull StopViewHolder holder, int position) {

            holder.binding.setAirplaneTicket(stops.get(position));
            // Each bind gives the nested list a new layout manager and a new adapter, built from
            // that stop's detail rows.
            holder.binding.ticketList.setLayoutManager(
                    new LinearLayoutManager(holder.itemView.getContext(),
                            RecyclerView.VERTICAL, false));

            // only the last stop shows the extra rows
            KeyValuePair[] keyValuePairs =
                    isLastStop(position) ? stopArray : null;

            KeyValueAdapter keyValueAdapter = new KeyValueAdapter(
                    stops.get(position).buildDetailRows(keyValuePairs)
            );
            holder.binding.ticketList.setAdapter(keyValueAdapter);

            // The divider and the action button are made visible only here, and the button's taps
            // reach presenter.onConfirm through onFooterClicked.
            if (isLastStop(position)) {
                holder.binding.actionButton.setOnClickListener(this::onFooterClicked);
                holder.binding.dividerView.setVisibility(View.VISIBLE);
                holder.binding.actionButton.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return this.stops.size();
        }

        class StopViewHolder extends RecyclerView.ViewHolder {

            AirplaneTicketListBinding binding;

            public StopViewHolder(AirplaneTicketListBinding itemView) {
                super(itemView.getRoot());
                this.binding = itemView;
            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_ticket_detail);
        ButterKnife.bind(this);

        progressDialog = new LoadingDialog(this);

        // getSerializableExtra returns null when a key is absent, and casting null succeeds, so
        // any of these values may be null.
        TripType tripType = (TripType) getIntent().getSerializableExtra(
                RequestParams.ParamKey.TURN.name()
        );

        FlightInfo departingFlight =
                (FlightInfo) getIntent().getSerializableExtra(
                        RequestParams.ParamKey.DEPARTING_FLIGHT.name()
                );

        String searchId = getIntent().getStringExtra(RequestParams.ParamKey.SEARCH_ID.name());

        FlightInfo flight = (FlightInfo) getIntent().getSerializableExtra(
                RequestParams.ParamKey.FLIGHT.name()
        );

        // The boolean is true only when the intent carried a departing flight.
        presenter = new FlightBookingPresenter(this, flight, tripType, departingFlight != null, searchId);
    }

    @OnClick({R.id.layoutNext, R.id.btn_back, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layoutNext:
                // The next area calls presenter.onBack, not onConfirm.
                presenter.onBack();
                break;
            case R.id.btn_back:
                // Back returns RESULT_CANCELED with no data, unlike finishActivity, which returns
                // the trip extras.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_faq:
                // The snack bar's action runs dialPhone, so the support number is offered only
                // after the user taps the action.
                showSnack(R.string.label_airplane_trip_support, R.string.label_call,
                        this::dialPhone, SnackMessageType.INFORMATION);
                break;
        }
    }

    private void dialPhone() {
        // ACTION_VIEW with a tel: URI passes the number to whichever app handles phone links; it
        // does not place the call itself.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:02155550100"));
        startActivity(intent);
    }

    @Override
    public void showNotice(String message) {
        txtNext.setText(message);
    }

    @Override
    public void showFlight(FlightInfo flightInfo) {
        // An anonymous TopRecieptViewHolder is used only to inflate the detail layout into the top
        // stub and bind the flight to it. A ViewStub can inflate only once, so this method must
        // run at most once per activity.
        new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {

                viewStub.setLayoutResource(R.layout.inquery_airplane_detail);
                View view = viewStub.inflate();
                AirplaneTicketBinding binding = DataBindingUtil.bind(view);

                binding.setTicket(flightInfo);

                return viewStub;
            }
        }.paymentReceipt(topView);
    }

    @Override
    public void showPriceDetails(List airTripStops, KeyValuePair[] extraData) {
        TicketStopAdapter adapter = new TicketStopAdapter(airTripStops, extraData);
        rclStops.setLayoutManager(
                new LinearLayoutManager(
                        getApplicationContext(),
                        RecyclerView.VERTICAL, false)
        );

        rclStops.setAdapter(adapter);
    }

    @Override
    public void showPrice(String htmlTerm) {
        SekehUtils.openWebViewWithContent(this, htmlTerm, "قوانین استرداد");
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel exceptionModel, Runnable callback) {
        SekehUtils.showErrorDialog(this, exceptionModel, getSupportFragmentManager(), false, callback);
    }


    public void showSnack(int title, int actionLabel, Runnable onActionClickListener,
                          SnackMessageType messageType) {

        if (snackBar == null) {
            snackBar = new BpSmartSnackBar(this);
        }

        // Skips showing when the snack bar is already added, so repeated FAQ taps don't show it
        // twice.
        if (!snackBar.isAdded()) {
            snackBar.show(getString(title), getString(actionLabel), onActionClickListener,
                    messageType);
        }
    }

    @Override
    public void showWait() {
        progressDialog.show();
    }

    @Override
    public void dismissWait() {
        progressDialog.dismiss();
    }

    @Override
    public void finishActivity(int resultCode) {
        // The result extras are read again from the launching intent rather than from presenter
        // state, so the caller gets back the same values it sent. Absent keys are put back as
        // null.
        FlightInfo departingFlight = (FlightInfo)
                getIntent().getSerializableExtra(
                        RequestParams.ParamKey.DEPARTING_FLIGHT.name()
                );

        FlightInfo returningFlight = (FlightInfo)
                getIntent().getSerializableExtra(
                        RequestParams.ParamKey.RETURNING_FLIGHT.name()
                );

        SearchResponse searchResponse = (SearchResponse)
                getIntent().getSerializableExtra(
                        RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name()
                );

        Intent intent = new Intent();
        intent.putExtra(
                RequestParams.ParamKey.DEPARTING_FLIGHT.name(), departingFlight
        );
        intent.putExtra(
                RequestParams.ParamKey.RETURNING_FLIGHT.name(), returningFlight
        );
        intent.putExtra(
                RequestParams.ParamKey.SEARCH_FLIGHT_RESPONSE.name(),
                searchResponse
        );

        // The result is set before finish so that the caller receives it.
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        // Resolves the string resource, then delegates to the String overload.
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        // Each message gets a new snack bar, separate from the cached snackBar field.
        new BpSmartSnackBar(this).show(message, type);
    }
}
