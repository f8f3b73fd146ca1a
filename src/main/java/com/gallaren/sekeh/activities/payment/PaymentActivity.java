/*
 * Screen that hosts a two-page payment flow, card or wallet. onCreate binds the views, then reads
 * the transaction type, payment model, favorite model and payer flag from the launching Intent. It
 * builds a PaymentReceiptPresenter around a PaymentPagerAdapter, an AppStorage and the favorite
 * model. The presenter drives the screen through the PaymentHistoryView methods: it attaches the
 * pager, sets the title, toggles the favorite layer, shows errors and starts other activities. The
 * pages deliver a prepared payment through onPaymentReady, which is forwarded to the same
 * presenter.
 */
package com.gallaren.sekeh.activities.payment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.tabs.TabLayout;

import app.charity.extras.RequestParams;
import app.payment.navigation.PaymentReadyCallback;
import app.transaction.TransactionType2;
import receipt.PaymentHistoryView;
import receipt.PaymentReceiptPresenter;
import receipt.ReceiptView;

import android.content.Intent;
public class PaymentActivity extends androidx.appcompat.app.AppCompatActivity implements PaymentHistoryView, PaymentReadyCallback {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Although declared as ReceiptView, this field holds the PaymentReceiptPresenter built in
     * onCreate. It is the target of onPaymentReady.
     */
    ReceiptView presenter;
    @BindView(R.id.tabPayment)
    TabLayout tabPayment;
    @BindView(R.id.inqueryView)
    ViewStub topReceiptViewStub;
    @BindView(R.id.switch_layer)
    View layoutFavorite;
    @BindView(R.id.rbFavorite)
    RadioButton rbFavorite;
    @BindView(R.id.main_title)
    TextView txtTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_activity);
        // Binding has to follow setContentView so the ids resolve. It also comes before the
        // presenter is built, so the bound fields already exist if the presenter calls back into
        // this view.
        ButterKnife.bind(this);

        // The transaction type is read under the literal key "code". A missing extra yields null
        // here and false for isPayer. PAYERID is looked up by name() while the other keys use
        // toString().
        TransactionType2 requestTransactionType = (TransactionType2) getIntent().getSerializableExtra("code");
        PaymentTransactionModel model = (PaymentTransactionModel) getIntent().getSerializableExtra(RequestParams.ParamKey.REQUESTDATA.toString());
        MostUsedModel favoriteModel = (MostUsedModel) getIntent().getSerializableExtra(RequestParams.ParamKey.FAVORITEPACKAGE.toString());
        boolean isPayer = getIntent().getBooleanExtra(RequestParams.ParamKey.PAYERID.name(), false);
        getIntent().getBooleanExtra("walletMode", false);
        presenter = new PaymentReceiptPresenter(this,
                new PaymentPagerAdapter(getSupportFragmentManager(), requestTransactionType, model, isPayer),
                model,
                new AppStorage(getApplicationContext()),
                favoriteModel);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    @Override
    public void showWait() {

    }

    @Override
    public void dismissWait() {

    }

    /**
     * A null extras bundle starts the target with a plain explicit Intent.
     */
    @Override
    public void startActivity(Class activityClass, Bundle extras) {
        Intent intent = new Intent(this, activityClass);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * The result is set before finish() so the launching screen receives resultCode.
     */
    @Override
    public void finishActivity(int resultCode) {
        setResult(resultCode);
        finish();
    }

    /** The card and wallet pages hand their prepared payment here; the presenter pays and opens the receipt. */
    @Override
    public void onPaymentReady(PaymentTransactionModel model) {
        presenter.onPaymentReady(model);
    }

    @Override
    public void setReceiptStub(ViewStub receiptStub) {
    }

    /**
     * Returns the stub bound from the inqueryView id, whatever was passed to setReceiptStub.
     */
    @Override
    public ViewStub getReceiptStub() {
        return topReceiptViewStub;
    }

    @Override
    public void showPaymentError(ExceptionModel ex, Runnable retryRunnable, boolean finish) {
        // The finish flag is passed straight to the error dialog helper, together with the
        // optional retry action.
        SekehUtils.showErrorDialog(this, ex, getSupportFragmentManager(), finish, retryRunnable);
    }

    @Override
    public void setFragmentManager(FragmentPagerAdapter paymentPagerAdapter) {
        viewPager.setAdapter(paymentPagerAdapter);
        tabPayment.setupWithViewPager(viewPager);
    }

    @Override
    public void setMostUsedVisible(boolean isVisible) {
        // The favorite radio button is checked exactly when the favorite layer is visible.
        layoutFavorite.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rbFavorite.setChecked(isVisible);
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        // Unlike showPaymentError, this always passes false for the finish flag.
        SekehUtils.showErrorDialog(this, error, getSupportFragmentManager(), false, retry);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an implicit Intent for the given action and MIME type, with the result returned
        // under requestCode.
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
