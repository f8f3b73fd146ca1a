/*
 * Shows a received cheque for the user to accept or reject. onCreate inflates the layout, binds
 * the views, then init reads the cheque data and card strings from the launching Intent and hands
 * them to a QuavodexPaymentPresenter. The presenter drives the screen through the BillHistoryView
 * callbacks implemented here: wait dialog, title, key-value details, snackbars, errors and
 * navigation. Accept calls the presenter's onClear, while reject opens ChequeRejectDialog and
 * forwards the chosen reason ids to the presenter's onItemsSelected.
 */
package com.gallaren.sekeh.activities.quavodex.receive.recieve;

import android.content.Intent;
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
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.activities.quavodex.receive.recieve.dialog.ChequeRejectDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;

import app.bill.payment.BillHistoryView;
import app.bill.payment.QuavodexPaymentPresenter;
import app.bill.payment.SelectionListener;

import app.charity.extras.RequestParams;

import app.keyvalue.KeyValueAdapter;

import java.util.List;

public class QuavodexReceiveActivity extends AppCompatActivity implements BillHistoryView {
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    @BindView(R.id.rclPairs)
    RecyclerView rclPairs;

    /**
     * Created in init, so showWait and dismissWait depend on init having run first.
     */
    private LoadingDialog waitDialog;

    /**
     * Typed as SelectionListener, but holds the QuavodexPaymentPresenter built in init; it is null
     * until onCreate has run.
     */
    private SelectionListener presenter;

    /**
     * Callback handed to ChequeRejectDialog; it receives the ids of one to three checked reasons
     * and passes them on unchanged.
     */
    private void onRejectReasonsSelected(List<Integer> selectedPositions) {
        presenter.onItemsSelected(selectedPositions);
    }

    /**
     * Reads the extras stored under the REQUESTDATA name and the keys title, maskPan, pan, pk and
     * chequeId. A missing string extra arrives as null and is passed to the presenter as null.
     * Uses imgLogo, so it must run after view binding.
     */
    private void init() {
        waitDialog = new LoadingDialog(this);
        ChequeDynamicData dynamicData = (ChequeDynamicData) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.name());
        String billType = getIntent().getStringExtra("title");
        String maskPan = getIntent().getStringExtra("maskPan");
        String pan = getIntent().getStringExtra("pan");
        String pk = getIntent().getStringExtra("pk");
        String chequeId = getIntent().getStringExtra("chequeId");
        presenter = new QuavodexPaymentPresenter(this, dynamicData, billType, pk, pan, chequeId, maskPan);

        // The bank logo is chosen from the masked card number, not the full pan.
        MerchantHistoryActivity.TransactionItem.loadBankIcon(imgLogo, maskPan);
    }

    @Override
    public void showDetails(List pairs) {
        KeyValueAdapter adapter = new KeyValueAdapter(pairs);
        // Each call installs a fresh adapter, laying the pairs out as a vertical, non-reversed
        // list.
        rclPairs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclPairs.setAdapter(adapter);
    }

    public void goToHome() {
        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP closes any activities stacked above an existing HomeActivity in this task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void dismissWait() {
        waitDialog.dismiss();
    }

    @Override
    public void showWait() {
        waitDialog.show();
    }

    @Override
    public void setTitle(String title) {
        mainTitle.setText(title);
    }

    @Override
    public void showMsg(int message, SnackMessageType type) {
        // Passes goToHome as the snackbar's callback, unlike the String overload below, which
        // passes none.
        BpSmartSnackBar snack = new BpSmartSnackBar(this, () -> goToHome());
        snack.show(getString(message), type);
    }

    @Override
    public void showError(ExceptionModel error, Runnable onRetry) {
        // The false flag and the retry Runnable are passed through unchanged to the shared error
        // dialog helper.
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, onRetry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quavodex_receive);

        // Binding must come before init, because init reads imgLogo.
        ButterKnife.bind(this);

        init();
    }

    @OnClick({R.id.btn_back, R.id.btn_accept, R.id.btn_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_reject:
                // The method reference sends the dialog's result to this activity's presenter; the
                // tag is the dialog's simple class name.
                new ChequeRejectDialog(this::onRejectReasonsSelected)
                        .show(getSupportFragmentManager(), ChequeRejectDialog.class.getSimpleName());
                break;
            case R.id.btn_accept:
                presenter.onClear();
                break;
        }
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        new BpSmartSnackBar(this).show(message, type);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Builds an implicit Intent filtered by MIME type; the result returns to this activity
        // under requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this, target);
        // Extras are optional; a null Bundle yields an Intent with no extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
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
