/*
 * Lists purchased bus tickets and handles the print, refund and rules actions. onCreate reads one
 * ticket, a tracking code and a reference number from the intent and wraps the ticket in a
 * one-item list. It then builds TicketPresenterImpl, which sets the title and calls showItems to
 * fill the list or show the no-data layout. Print asks the presenter for a PDF address built from
 * the tracking code. Each row's refund button sends the reference number to the presenter's refund
 * inquiry, and dismissing the resulting bottom sheet calls clearRefundStatus to reset the row's
 * status.
 */
package com.gallaren.sekeh.activities.ticket.bus.ticket;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charity.extras.RequestParams;
import app.databinding.BusTicketBinding2;
import app.ticket.bus2.BusResultCallback;
import busticket.BusTicketView;
import app.ui.LoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketInfo;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

public class Activity extends androidx.appcompat.app.AppCompatActivity implements BusTicketView {

    @BindView(R.id.main_title)
    TextView txtTitle;

    @BindView(R.id.lstItems)
    RecyclerView lstItems;

    @BindView(R.id.layoutNoData)
    View layoutNoData;

    /**
     * Null until showItems receives a non-empty list.
     */
    private TicketAdapter adapter;
    Dialog waitDialog;
    BusResultCallback presenter;
    BusTicketInfo ticket;

    /**
     * Screen-level values rather than per-ticket ones: print uses trackingCode, and every row's
     * buttons use referenceNumber.
     */
    String trackingCode;
    String referenceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This layout must contain every id bound by Activity_ViewBinding, including btnPrint.
        setContentView(R.layout.activity_airplane_tickets);

        ButterKnife.bind(this);

        waitDialog = new LoadingDialog(this);
        List<BusTicketInfo> tickets = new ArrayList<>();
        ticket = (BusTicketInfo) getIntent().getSerializableExtra(RequestParams.ParamKey.BUS_TICKETS.name());
        // Read as Serializable and cast, so a non-String extra under this key throws
        // ClassCastException.
        trackingCode = (String) getIntent().getSerializableExtra(RequestParams.ParamKey.TRACKING_CODE.name());
        referenceNumber = (String) getIntent().getSerializableExtra(RequestParams.ParamKey.REFERENCE_NUMBER.name());

        // tickets holds exactly this one entry when it is handed to the presenter.
        tickets.add(ticket);

        // Must come after ButterKnife.bind, since the constructor calls setTitle and showItems at
        // once.
        presenter = new TicketPresenterImpl(this, tickets);

    }

    @OnClick({R.id.btn_back, R.id.btnPrint})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.btnPrint:
                // The storage lets the presenter fetch the client key that goes into the address.
                presenter.openTicketPdf(new AppStorage(getApplicationContext()), String.valueOf(trackingCode));
                return;
        }
    }

    // Opens the given URL in an external viewer
    @Override
    public void openTicketPdf(String address) {
        // The address must parse as a URI. The presenter passes the ticket PDF address here.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        startActivity(browserIntent);
    }

    @Override
    public void clearRefundStatus() {
        adapter.clearRefundStatus();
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
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void showBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment) {
        // Shown on the support fragment manager with an empty tag.
        bottomSheetDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showItems(List items) {

        // A null or empty list shows the no-data layout and leaves adapter unset.
        if (items == null || items.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            lstItems.setVisibility(View.GONE);
            return;
        }

        // The row callbacks send refund taps to the presenter and rules taps to the rules screen.
        adapter = new TicketAdapter(items, this::refundTicket, this::openRules);
        lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        lstItems.setAdapter(adapter);

        layoutNoData.setVisibility(View.GONE);
        lstItems.setVisibility(View.VISIBLE);
    }

    /**
     * The refund button passes the reference number. The presenter's inquireRefund starts the refund
     * inquiry with it.
     */
    private void refundTicket(String s) {
        presenter.inquireRefund(s);
    }

    /**
     * The string is ignored, and the rules screen is started without extras.
     */
    private void openRules(String s) {
        startActivity(new Intent(this, com.gallaren.sekeh.activities.ticket.bus.rules.Activity.class));
    }


    /**
     * Binds BusTicketInfo items to data-bound rows. Both row buttons report the activity's
     * referenceNumber, not a value taken from the row's own ticket.
     */
    public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

        private List<BusTicketInfo> tickets;
        private ItemClickListener<String> refundListener;
        private ItemClickListener<String> rulesListener;

        TicketAdapter(List<BusTicketInfo> items, ItemClickListener<String> refundListener, ItemClickListener<String> rulesListener) {
            this.tickets = items;
            this.refundListener = refundListener;
            this.rulesListener = rulesListener;
        }

        class TicketViewHolder extends RecyclerView.ViewHolder {

            BusTicketBinding2 binding;

            TicketViewHolder(BusTicketBinding2 detailBinding) {
                super(detailBinding.getRoot());
                this.binding = detailBinding;
            }
        }

        @Override
        public TicketAdapter.TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            BusTicketBinding2 binding = androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.row_bus_ticket_info, parent, false);
            return new TicketViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(TicketAdapter.TicketViewHolder holder, int position) {
            // Data binding fills the row from the ticket, and the button listeners are set again
            // on every bind because holders are reused.
            holder.binding.setBusModel(tickets.get(position));

            holder.itemView.findViewById(R.id.btnRefund).setOnClickListener(this::onRefundClicked);
            holder.itemView.findViewById(R.id.btnRules).setOnClickListener(this::onRulesClicked);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return tickets != null ? tickets.size() : 0;
        }

        public void clearRefundStatus() {
            // Empties the first ticket's status and redraws every row; it needs an element at
            // index 0, which the single-ticket list built in onCreate provides.
            tickets.get(0).setStatus("");
            notifyDataSetChanged();
        }

        private void onRefundClicked(View view) {
            refundListener.onItemClick(referenceNumber);
        }

        private void onRulesClicked(View view) {
            rulesListener.onItemClick(referenceNumber);
        }
    }

}
