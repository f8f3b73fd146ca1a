/*
 * Drives a payment screen. The constructor wires the view, inflates the transaction's receipt
 * header, and sets the title and most-used visibility. onPaymentReady runs submitPayment with a
 * callback that updates the view. submitPayment builds a placeholder receipt, calls the model's
 * pay, then maps the raw answer or failure code into a TransactionHistoryItem or an error with a
 * back-result flag.
 */
package receipt;

import android.app.Activity;
import android.os.Bundle;

import com.gallaren.sekeh.activities.payment.PaymentPagerAdapter;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.PaymentResponseModel;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;
import com.gallaren.sekeh.utils.AppStorage;
import com.google.gson.Gson;

import app.callback3.ApiCallback;
import app.mostused.MostUsedRepository;
import receipt2.ReceiptBuilder;
import app.transaction.history.TransactionHistoryItem;

public class PaymentReceiptPresenter implements ReceiptView {

    PaymentHistoryView view;
    private final AppStorage mostUsedUpdater;
    private final MostUsedModel mostUsedModel;

    /**
     * Inflates the receipt header into the view's stub, so one presenter should be built per
     * screen. The most-used option shows only when mostUsedModel is non-null.
     */
    public PaymentReceiptPresenter(PaymentHistoryView view, PaymentPagerAdapter paymentPagerAdapter, PaymentTransactionModel paymentTransactionModel, AppStorage mostUsedUpdater, MostUsedModel mostUsedModel) {
        this.view = view;
        this.mostUsedUpdater = mostUsedUpdater;
        this.mostUsedModel = mostUsedModel;
        view.setFragmentManager(paymentPagerAdapter);
        view.setReceiptStub(paymentTransactionModel.getTopReceiptViewHolder().paymentReceipt(view.getReceiptStub()));
        view.setTitle(paymentTransactionModel.additionalData.title);
        view.setMostUsedVisible(mostUsedModel != null);
    }

    public static void submitPayment(PaymentTransactionModel transactionModel, ApiCallback<TransactionHistoryItem> transactionHistoryViewHolderApiCallback) {
        // A model that keeps an empty response of its own type builds its placeholder from that one.
        TransactionHistoryItem receipt = ReceiptBuilder.buildReceipt(transactionModel.buildReceipt(transactionModel.responseModel != null ? transactionModel.responseModel : new ResponseModel()));
        // The placeholder is stored as payload before pay, so it exists even if payment fails.
        transactionModel.setPayload(receipt);
        transactionModel.pay(new ApiCallback() {
            @Override
            public void onStart() {
                transactionHistoryViewHolderApiCallback.onStart();
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... objects) {
                // Every failure gets a fresh tracking code before the code is routed, so a retry
                // doesn't reuse the old one.
                transactionModel.refreshTrackingCode();
                switch (exceptionModel.code) {

                    // These three codes pass true as the extra argument, which onPaymentReady
                    // reads as withBackResult; every other code except 1001 passes false.
                    case 560:
                    case 564:
                    case 565:
                        transactionHistoryViewHolderApiCallback.onFailed(exceptionModel, true);
                        break;

                    case 1001:
                        // still reported as a receipt, carrying the first server message as its error
                        receipt.setError(exceptionModel.messages.get(0));
                        // exceptionModel.messages must hold at least one entry. The placeholder
                        // receipt built before payment goes to onSuccess.
                        transactionHistoryViewHolderApiCallback.onSuccess(receipt);

                        break;

                    default:
                        transactionHistoryViewHolderApiCallback.onFailed(exceptionModel, false);
                }
            }

            @Override
            public void onSuccess(Object response) {

                // Round-trips the untyped response through JSON to parse it as a
                // WalletResponseModel or a PaymentResponseModel, chosen by isWallet. The result is
                // kept on the model for later receipts.
                ResponseModel paymentResponseModel = new Gson().fromJson(new Gson().toJson(response), transactionModel.isWallet() ? WalletResponseModel.class : PaymentResponseModel.class);
                transactionModel.responseModel = paymentResponseModel;
                TransactionHistoryItem receipt = ReceiptBuilder.buildReceipt(transactionModel.buildReceipt(paymentResponseModel));
                receipt.setTrackingCode(transactionModel.getTrackingCode());
                receipt.setScore(paymentResponseModel.score != null ? paymentResponseModel.score : 0);
                // Code "202" marks the receipt PENDING; any other code, or none, gives SUCCESS. A
                // missing score becomes 0.
                receipt.setStatus(paymentResponseModel.code != null && paymentResponseModel.code.equals("202") ? "PENDING" : "SUCCESS");
                transactionHistoryViewHolderApiCallback.onSuccess(receipt);
            }
        });
    }

    @Override
    public void onPaymentReady(PaymentTransactionModel transactionModel) {
        submitPayment(transactionModel, new ApiCallback<TransactionHistoryItem>() {
            @Override
            public void onSuccess(TransactionHistoryItem data) {
                view.dismissWait();
                // A receipt carrying an error, such as the one from code 1001, doesn't count as a
                // most-used entry.
                if (mostUsedModel != null && !data.hasError()) {
                    MostUsedRepository.addMostUsed(mostUsedModel, mostUsedUpdater);
                }
                Bundle bundle = new Bundle();
                // The detail screen gets the receipt as JSON under the key "transaction"; then
                // this screen finishes with RESULT_OK.
                bundle.putString("transaction", new Gson().toJson(data));


                view.startActivity(ShowDetailHistoryActivity.class, bundle);
                view.finishActivity(Activity.RESULT_OK);
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                view.dismissWait();
                // submitPayment always passes one Boolean. A null args array counts as true, while
                // an empty one would throw on args[0].
                boolean withBackResult = args == null || (Boolean) args[0];
                view.showPaymentError(exceptionModel, null, withBackResult);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }


}
