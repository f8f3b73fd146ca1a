/*
 * Hosts a form bound to CreditViewModel and, once the view model emits a PelrorexChargeCommand,
 * forwards it to PaymentCardNumberActivity for card payment. onCreate calls init only after
 * super.onCreate has returned. Snackbar results and charge commands arrive through two separate
 * observers, and each acts only on non-null values.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.charge.view;

import android.content.Intent;
import android.os.Bundle;

import app.pelrorex.model.PelrorexChargeCommand;
import app.charity.extras.RequestParams;
import app.credit.CreditViewModel;
import app.databinding.FormBinding3;
import app.transaction.TransactionType2;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.databining.BaseActivity;

/**
 * Screen that collects a charge request through CreditViewModel and passes the resulting
 * PelrorexChargeCommand on to card payment.
 */
public final class PelrorexChargeActivity extends BaseActivity<FormBinding3, CreditViewModel> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pelrorex_charge;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.label_pelrorex_wallet_charge);
    }

    @Override
    public Class<CreditViewModel> getViewModelClass() {
        return CreditViewModel.class;
    }

    @Override
    public Void getViewModelFactory() {
        return null;
    }

    private void init() {

        // The toolbar view model and the form view model go into two separate binding variables,
        // state and selection.
        getBinding().setState(getToolbarViewModel());
        getBinding().setSelection(getViewModel());

        // Observers are tied to this activity's lifecycle, so they stop when it is destroyed; a
        // null snackbar resource is ignored.
        getViewModel().getResult().observe(this, snackbarResource -> {
            if (snackbarResource != null)
                getSnackBar().show(snackbarResource.getMessage(), snackbarResource.getSnackMessageType());
        });

        // Each non-null command opens a new payment screen, and this activity stays on the back
        // stack because it is never finished.
        getViewModel().getResultLiveData().observe(this, pelrorexChargeCommand -> {
            if (pelrorexChargeCommand != null)
                openPaymentCardNumber(pelrorexChargeCommand);
        });

    }

    /**
     * The transaction type is always PELROREX_CHARGE_WALLET. The command travels as serializable
     * request data in the same extras bundle.
     */
    private void openPaymentCardNumber(PelrorexChargeCommand model) {
        Intent intent = new Intent(this, PaymentCardNumberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.TRANSACTION_TYPE.getValue(), TransactionType2.PELROREX_CHARGE_WALLET);
        bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), model);

        intent.putExtras(bundle);
        startActivity(intent);
    }
}
