/*
 * Shows the details of a reserved bus ticket as the passive view of BusTicketPresenter. onCreate
 * binds the views, creates the loading dialog and builds the presenter with the BusTicketResponse
 * taken from the intent extra named by RESERVE_BUS_RESULT. From then on the presenter drives the
 * screen through the BusTicketView methods: title, logo image, key-value rows, the ticket block
 * inflated into a ViewStub, wait dialog, snack messages and navigation. The Next button passes the
 * same extra back to the presenter's onTicketChosen.
 */
package com.gallaren.sekeh.activities.ticket.bus.detail;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BusTicketBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.BusTicketResponse;
import com.gallaren.sekeh.model.reciept.TopRecieptViewHolder;
import com.squareup.picasso.Picasso;

import app.ui.LoadingDialog;

import bus.ticket.view.BusTicketCallback;
import bus.ticket.view.BusTicketPresenter;
import bus.ticket.view.BusTicketView;

import java.util.List;

import app.keyvalue.KeyValueAdapter;

import app.charity.extras.RequestParams;

import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
public class Activity extends AppCompatActivity implements BusTicketView {
    @BindView(R.id.main_title)
    TextView txtTitle;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.topLayout)
    ViewStub topView;
    /**
     * Created in onCreate before the presenter exists, so the presenter may call showWait or
     * dismissWait as soon as it is constructed.
     */
    Dialog waitDialog;
    BusTicketCallback presenter;

    @Override
    public void showDescription(String address) {
        // The string is used as an image location and loaded into the logo asynchronously.
        Picasso.with(this).load(address).into(imgLogo);
    }

    @Override
    public void showItems(List keyValues) {
        // Each call builds a fresh adapter and layout manager, replacing whatever list was shown
        // before.
        KeyValueAdapter adapter = new KeyValueAdapter(keyValues);
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false));
        rclPairs.setAdapter(adapter);
    }

    @Override
    public void showTicketDetails(BusTicketResponse ticket) {
        // A ViewStub can be inflated only once because inflating removes it from its parent, so
        // this method must not run twice on the same screen.
        new TopRecieptViewHolder() {
            @Override
            public ViewStub paymentReceipt(ViewStub viewStub) {
                viewStub.setLayoutResource(R.layout.inquery_bus_detail);
                View inflated = viewStub.inflate();
                // The binding's model is the ticket itself, so the inflated layout's expressions
                // read their values straight from it.
                BusTicketBinding binding = DataBindingUtil.bind(inflated);
                binding.setModel(ticket);
                return viewStub;
            }
        }.paymentReceipt(topView);
    }

    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_detail);
        ButterKnife.bind(this);
        waitDialog = new LoadingDialog(this);

        // A missing extra gives a null ticket to the presenter; a value of another type fails this
        // cast.
        presenter = new BusTicketPresenter(this, (BusTicketResponse) getIntent().getSerializableExtra(RequestParams.ParamKey.RESERVE_BUS_RESULT.name()));
    }

    @OnClick({R.id.btn_back, R.id.btnNext, R.id.btn_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Reads the same extra the presenter was built with, rather than keeping it in a
                // field.
                BusTicketResponse busTicketResponse = (BusTicketResponse) getIntent()
                        .getSerializableExtra(RequestParams.ParamKey.RESERVE_BUS_RESULT.name());
                presenter.onTicketChosen(busTicketResponse);
                break;
            // btn_faq is also routed to this method, but no case matches it, so its click does
            // nothing here.
            case R.id.btn_back:
                finish();
                break;
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void startActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle simply starts the target with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit intent chosen by action and MIME type; its result returns tagged with
        // requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
