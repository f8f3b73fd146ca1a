/*
 * Hosts the airplane tickets screen and implements TicketView for AirplaneTicketPresenter.
 * onCreate binds the views and creates the loading dialog, then the presenter, which sets the
 * title and loads tickets for the payment code taken from the launching intent. The presenter
 * calls back into the listing, dialog, wait and message methods. In the other direction, print
 * clicks go to the presenter, while back and FAQ are handled here.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.activities.ticket.airplane.models.TicketInfoAdapter;
import com.gallaren.sekeh.activities.ticket.airplane.tickets.refound.RefoundBottomSheetDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.charity.extras.RequestParams;

import java.util.List;

import listener.ItemClickListener;

public class TicketsActivity extends AppCompatActivity implements TicketView {


    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.lstItems)
    RecyclerView lstItems;
    @BindView(R.id.layoutNoData)
    View layoutNoData;
    /**
     * Typed as the interface, so the activity can reach only print; all other presenter work comes
     * from callbacks the presenter hands to the view.
     */
    TicketPresenter presenter;
    Dialog dialog;
    private BpSmartSnackBar snackBar;

    /**
     * Opens the support phone number through an ACTION_VIEW intent with a tel URI.
     */
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("tel:02155501234"));
        startActivity(intent);
    }

    @Override
    public void showTickets(List tickets, ItemClickListener listener) {
        // A null or empty list shows the no-data layout and hides the list, so only one of the two
        // is visible after this call.
        if (tickets == null || tickets.size() == 0) {
            layoutNoData.setVisibility(View.VISIBLE);
            lstItems.setVisibility(View.GONE);
        } else {
            TicketInfoAdapter adapter = new TicketInfoAdapter(tickets, listener);
            // A new adapter and layout manager are set on each call, replacing any earlier list.
            lstItems.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
            lstItems.setAdapter(adapter);
            layoutNoData.setVisibility(View.GONE);
            lstItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRefundDialog(Integer amount, TollCallback callback) {
        // String.valueOf turns the boxed amount into text, so a null amount becomes the text null.
        RefoundBottomSheetDialog dialog =
                new RefoundBottomSheetDialog.Builder()
                        .setAmount(String.valueOf(amount))
                        .setListener(callback)
                        .build();
        dialog.show(getSupportFragmentManager(), "");
    }

    public void showSnack(int title, int message, Runnable callback, SnackMessageType type) {
        // The FAQ snack bar is created once and reused, and is not shown again while already
        // added, so repeated taps don't stack copies. showMsg, by contrast, builds a new one for
        // each message.
        if (snackBar == null) {
            snackBar = new BpSmartSnackBar(this);
        }
        if (!snackBar.isAdded()) {
            snackBar.show(getString(title), getString(message), callback, type);
        }
    }

    @Override
    public void dismissWait() {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airplane_tickets);
        // Order matters here. txtTitle must be bound and the loading dialog must exist before the
        // presenter is built, because its constructor calls setTitle and starts a request whose
        // callbacks show and dismiss this dialog.
        ButterKnife.bind(this);
        dialog = new LoadingDialog(this);
        // The payment code is read from the extra keyed by the PAYMENT_CODE enum name and is used
        // for loading, printing and every refund call.
        presenter = new AirplaneTicketPresenter(this, getIntent().getStringExtra(RequestParams.ParamKey.PAYMENT_CODE.name()));
    }

    @OnClick({R.id.btn_back, R.id.btnPrint, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnPrint: {
                presenter.print();
                break;
            }
            case R.id.btn_faq: {
                showSnack(R.string.label_airplane_trip_support, R.string.label_call, this::callSupport, SnackMessageType.INFORMATION);
                break;
            }
        }
    }

    @Override
    public void openUrl(String url) {
        SekehUtils.openUrl(this, url);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showMsg(String message, SnackMessageType messageType) {
        new BpSmartSnackBar(this).show(message, messageType);
    }

    @Override
    public void showWait() {
        dialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }
}
