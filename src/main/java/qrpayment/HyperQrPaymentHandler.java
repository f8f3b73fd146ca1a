/*
 * Drives a QR payment screen through BillHistoryView. A payment code given at construction is
 * shown and submitted at once, and a scan result arriving through onActivityResult goes to either
 * payment-link parsing or a warning. Submitting validates the code, splits it into a two-character
 * type and a terminal id, and asks PaymentService about the terminal. On success it opens the
 * card-number screen with a payment command and its extra data.
 */
package qrpayment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;

import app.validation.NonEmptyValidator;
import app.validation.ValidationException;
import app.charity.extras.RequestParams;
import app.payment.qr.HyperQrPaymentCommand;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.transaction.TransactionType2;
import app.callback3.ApiCallback;
import app.taxi.TaxiPaymentParams;
import app.taxi.TaxiResponse;
import app.taxi.TaxiServiceType;
import app.payment.PaymentService;

import java.util.Objects;

public class HyperQrPaymentHandler implements ActivityResultListener {
    private final BillHistoryView view;


    public HyperQrPaymentHandler(BillHistoryView view, String paymentCode, String amount, String desc) {
        this.view = view;

        // An empty or null code reloads the view instead of submitting.
        if (!TextUtils.isEmpty(paymentCode)) {
            view.setPaymentCode(paymentCode);
            view.setAmount(amount);
            submitPayment(paymentCode, amount);
        } else onInvalidInput();
    }

    private void handleQrUri(String qrContent, String[] shortCodeMatch) {
        Uri paymentUri = Uri.parse(qrContent);
        String terminal = paymentUri.getQueryParameter("t");
        String amount = paymentUri.getQueryParameter("c");
        String barcode = paymentUri.getQueryParameter("i");
        // Only "rapsa" links carrying both the "i" and "t" parameters are accepted
        if (paymentUri.toString().toLowerCase().contains("rapsa")
                && !TextUtils.isEmpty(barcode)
                && !TextUtils.isEmpty(terminal)) {
            // For i=AB and t=1234 the shown code becomes "AB1234", with the barcode placed before
            // the terminal.
            view.setPaymentCode(barcode + terminal);
            return;
        }
        // Any other link ends in an IllegalStateException carrying a user-facing message.
        throw new IllegalStateException("بارکد معتبر نمی باشد");
    }

    private void showScanError(String[] description) {
        if (description != null) {
            // Only the first description entry is shown. A null array falls back to a string
            // resource.
            view.showMsg(description[0], SnackMessageType.WARN);
        } else {
            view.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.WARN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // A null intent throws a NullPointerException. requestCode is not checked, so every result
        // is treated as a scan.
        Objects.requireNonNull(data);
        final String qrContent = data.getStringExtra(RequestParams.ParamKey.SCAN_RESULT.getValue());
        ScanDispatcher dispatcher = new ScanDispatcher();
        // The router registers two handlers. The payment-link handler parses the scanned text with
        // handleQrUri, and the short handler shows a warning through showScanError.
        dispatcher.withRouter(new ScanRouter.ScanRouterBuilder().withPaymentLinkHandler(shortCodeMatch -> {
            handleQrUri(qrContent, shortCodeMatch);
        }).withShortHandler(description -> {
            showScanError(description);
        }).build()).dispatch(qrContent);
    }

    public void onInvalidInput() {
        view.reload();
    }

    public void submitPayment(String barcode, String amount) {
        try {
            new NonEmptyValidator("شماره ترمینال را وارد کنید").validate(barcode);
            new NonEmptyValidator("مبلغ را وارد کنید").validate(barcode);
        } catch (ValidationException validationException) {
            // A failed check shows its message as a warning and stops before any request is made.
            this.view.showMsg(validationException.getMessage(), SnackMessageType.WARN);
            return;
        }
        String barcodeType;
        String terminalId;
        try {
             // For a code "AB1234", "AB" selects the type and "1234" becomes the terminal id. A
             // code shorter than two characters, or any other exception here, shows a read-error
             // warning and stops.
             barcodeType = TaxiServiceType.by(barcode.substring(0, 2)).name();
             terminalId = barcode.substring(2);
        } catch (Exception e) {
            view.showMsg("خطا در خواندن بارکد", SnackMessageType.WARN);
            return;
        }
        // Both outcome branches dismiss the wait indicator that onStart shows.
        PaymentService.inquireTerminal(barcodeType, terminalId, new ApiCallback<TaxiResponse>() {
            @Override
            public void onSuccess(TaxiResponse taxiResponse) {
                try {
                    view.dismissWait();
                    // A null or non-numeric amount makes Long.valueOf throw, and the catch below
                    // turns that into a generic warning.
                    TaxiPaymentParams params = new TaxiPaymentParams.Builder()
                            .barcodeType(barcodeType)
                            .terminalId(terminalId)
                            .amount(Long.valueOf(amount))
                            .build();

                    PaymentTransactionModel billModel = new HyperQrPaymentCommand(params);

                    billModel.additionalData = new AdditionalData.Builder()
                            .setTransactionType(TransactionType2.HYPER_QR_PAYMENT.name())
                            .setDescription(TransactionType2.HYPER_QR_PAYMENT.getTitle())
                            .setTitle(TransactionType2.HYPER_QR_PAYMENT.getTitle())
                            .setTerminal(barcode)
                            .build();
                    Bundle bundle = new Bundle();
                    // The transaction type goes under "code" and the command under the REQUESTDATA
                    // key. The card-number screen is then started with request code 1602.
                    bundle.putSerializable("code", TransactionType2.HYPER_QR_PAYMENT);
                    bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), billModel);
                    view.startActivityForResult2(PaymentCardNumberActivity.class, 1602, bundle);
                } catch (Exception e) {
                    view.showMsg("متاسفانه خطایی رخ داده است", SnackMessageType.WARN);
                }
            }

            @Override
            public void onFailed(ExceptionModel e, Object... params) {
                view.dismissWait();
                view.showError(e, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        });
    }
}
