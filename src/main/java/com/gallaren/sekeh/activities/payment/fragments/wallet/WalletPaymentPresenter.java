/*
 * Drives the wallet payment screen. Construction starts a wallet balance load whose result is
 * stored in SekehUtils.walletBalance and shown on the view. When a transaction is selected, it
 * checks that the transaction allows the wallet and that the stored balance covers the amount,
 * then opens the PIN sheet. A PIN of at least five characters is attached to the transaction
 * before it is reported as done.
 */
package com.gallaren.sekeh.activities.payment.fragments.wallet;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.utils.SekehUtils;

import network.ApiCaller;

import app.callback3.ApiCallback;

import app.bill.view2.BillHistoryView;
import app.bill.view2.TransactionSelectListener;

public class WalletPaymentPresenter implements TransactionSelectListener {
    BillHistoryView view;

    WalletPaymentPresenter(BillHistoryView billView) {
        this.view = billView;
        loadWalletBalance();
    }

    /**
     * params[0] is the PIN from the bottom sheet: "1234" is rejected with a warning and false,
     * while "12345" passes. The PIN goes in as the card data, with two empty strings and an empty
     * CardAuthenticateData.
     */
    private boolean validatePassAndPay(PaymentTransactionModel transaction, Object[] params) {
        if (params[0].toString().length() < 5) {
            view.showMsg(R.string.wallet_pass, SnackMessageType.WARN);
            return false;
        }
        transaction.setCardData(params[0].toString(), "", "", new CardAuthenticateData());

        view.onPaymentDone(transaction);
        return true;
    }

    @Override
    public void onTransactionSelected(PaymentTransactionModel transaction) {
        if (!transaction.hasWallet()) {
            view.showMsg(R.string.raja_wallet, SnackMessageType.WARN);
            return;
        }

        // SekehUtils.walletBalance holds the last loaded balance. With a balance of 40000 and an amount
        // of 50000, the charge dialog opens with "50000".
        if (SekehUtils.walletBalance < transaction.getAmount()) {

            view.showMessage(String.valueOf(transaction.getAmount()));
            return;
        }

        // Marks the transaction as a wallet payment before the sheet opens, so the payment
        // reported later carries the flag.
        transaction.setWallet(true);

        // The lambda captures this transaction, so the PIN entered in the sheet is attached to the
        // one that passed the checks above.
        view.showBillList(o -> validatePassAndPay(transaction, o));
    }

    public void loadWalletBalance() {
        // An empty request model; nothing is set on it before the call.
        GeneralRequestModel model = new GeneralRequestModel();

        ApiCaller apiCaller = new ApiCaller();
        apiCaller.getWallet(new ApiCallback<WalletResponseModel>() {
            @Override
            public void onSuccess(WalletResponseModel response) {
                view.dismissWait();
                // Stored before showBillId runs, since that method displays this static value, and
                // onTransactionSelected compares amounts against it.
                SekehUtils.walletBalance = response.balance;
                view.showBillId(response.balance);
            }

            @Override
            public void onFailed(ExceptionModel e, Object... params) {
                // On failure the stored balance keeps its previous value, so a later balance check
                // uses whatever was loaded before.
                view.showException(e);
                view.dismissWait();
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, model);
    }
}
