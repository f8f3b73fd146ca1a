/*
 * Shows the details of one bill as a list of key-value rows and passes each button press to a
 * presenter that decides what happens next. onCreate reads the bill amount, the bill id and the
 * row list from the launching intent, then builds the presenter. The presenter's constructor
 * immediately calls back into setTitle, setIcon and showItems. After that, the presenter drives
 * the screen only through the MessageView callbacks here: opening a link, showing a snack-bar
 * message or starting another activity with a bundle.
 */
package com.gallaren.sekeh.activities.bill.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.payment.BillPaymentModel;

import app.charity.extras.RequestParams;
import app.keyvalue.KeyValueAdapter;
import keyvalue.MessageView;
import app.keyvalue.ScreenView;

import java.util.List;

public class BillDetailActivity extends AppCompatActivity implements MessageView {

    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;
    @BindView(R.id.main_title)
    TextView txtTitle;
    ScreenView presenter;

    /**
     * Installs a fresh vertical layout manager and a new adapter on every call, so a later call
     * replaces the rows rather than adding to them.
     */
    @Override
    public void showItems(List items) {
        rclPairs.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        KeyValueAdapter adapter = new KeyValueAdapter(items);
        rclPairs.setAdapter(adapter);
    }

    /**
     * Returns the application context rather than this activity; the presenter uses it to read the
     * client key from preferences.
     */
    @Override
    public Context getContext() {
        return getApplicationContext();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        // Binding must come before the presenter is built, because the presenter's constructor
        // writes to txtTitle, imgLogo and rclPairs at once.
        ButterKnife.bind(this);
        Intent intent = getIntent();

        // The amount and the bill id both come from the same REQUESTDATA extra. The object stored
        // there must therefore be castable to both PaymentTransactionModel and BillPaymentModel,
        // or a ClassCastException ends onCreate.
        long amount = ((PaymentTransactionModel) intent.getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString())).getAmount();
        String billId = ((BillPaymentModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString())).getBillId();
        // The row list travels under the separate "data" key and goes to the presenter unchanged.
        presenter = new BillDetailPresenter(this, (List) getIntent().getSerializableExtra("data"), amount, billId);
    }

    @OnClick({R.id.btnNext, R.id.btn_back, R.id.btnHistory, R.id.btnPDF})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // Passes all intent extras through; if the presenter accepts the amount, they
                // become the extras of the payment activity.
                presenter.restoreState(getIntent().getExtras());
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btnHistory:
                presenter.init();
                break;
            case R.id.btnPDF:
                presenter.refresh();
                break;
        }
    }

    @Override
    public void showText(String text) {
        // Treats the text as a URI and asks the system to view it; the presenter uses this to open
        // the bill document link. startActivity throws if no installed app handles the URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(text));
        startActivity(intent);

    }

    @Override
    public void setIcon(int res) {
        imgLogo.setImageResource(res);
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showMsg(String msg, SnackMessageType type) {
        BpSmartSnackBar snackBar = new BpSmartSnackBar(this);
        snackBar.show(msg, type);

    }

    @Override
    public void startActivity(Class page, Bundle bundle) {
        Intent intent = new Intent(this, page);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
