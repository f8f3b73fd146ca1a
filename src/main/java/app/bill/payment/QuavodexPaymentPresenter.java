/*
 * Shows one cheque's details and sends the user's accept-or-reject decision for it. The
 * constructor does all display work at once: it sets the title and pushes a flat list of labelled
 * rows to the view, so the view must be ready when the presenter is created. After that, the
 * presenter only reacts to SelectionListener calls, and both route into submitPayment. That method
 * builds a ChequeAcceptance and sends it through ChequeService, whose callback drives the view's
 * wait indicator, success message and error-with-retry.
 */
package app.bill.payment;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.quavodex.model.BankName;
import com.gallaren.sekeh.activities.quavodex.model.ChequeAcceptance;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.activities.quavodex.model.ChequePerson;
import com.gallaren.sekeh.activities.quavodex.model.EmptyModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

import app.callback3.ApiCallback;
import app.keyvalue.KeyValueListBuilder;
import quavodex.api.ChequeLookup;
import quavodex.api.ChequeService;

public class QuavodexPaymentPresenter implements SelectionListener {

    /**
     * Receives the initial details and every later wait, message and error update.
     */
    protected final BillHistoryView view;
    protected final ChequeDynamicData cheque;
    /**
     * Passed to ChequeService.withToken on each submission.
     */
    protected final String serviceCode;
    protected final String requestId;
    /**
     * Sent with every confirmation; separate from originalDestination, which is only used as the
     * title.
     */
    protected final String destination;
    /**
     * Becomes the cheque id of each ChequeAcceptance as well as the first displayed row.
     */
    protected final String chequeNumber;

    public QuavodexPaymentPresenter(BillHistoryView view,
                                  ChequeDynamicData cheque,
                                  String originalDestination,
                                  String serviceCode,
                                  String destination,
                                  String chequeNumber,
                                  String requestId) {
        this.view = view;
        this.cheque = cheque;
        this.serviceCode = serviceCode;
        this.requestId = requestId;
        this.destination = destination;
        this.chequeNumber = chequeNumber;

        view.setTitle(originalDestination);

        // Rows keep insertion order; the entries keyed "seperator" with value "line" sit between
        // the cheque, receiver and amount groups.
        KeyValueListBuilder detailsBuilder = new KeyValueListBuilder()
                .addEntry("شماره چک", chequeNumber)
                .addEntry("شماره سریال", cheque.serialNo)
                .addEntry("شماره شبا", cheque.fromIban)
                .addEntry("نام بانک", BankName.getNameByCode(cheque.bankCode))
                .addEntry("کد شعبه", cheque.branchCode)
                .addEntry("وضعیت چک", ChequeLookup.getInstance().getStatusText(cheque.chequeStatus))
                .addEntry("seperator", "line");

        // Adds one id row and one name row per receiver; an empty list leaves the two separator
        // entries adjacent, and a null list throws NullPointerException here.
        for (ChequePerson receiver : cheque.chequeReceivers) {
            detailsBuilder
                    .addEntry("کد/شناسه ملی دریافت کننده", receiver.getNationalId())
                    .addEntry("نام دریافت کننده", receiver.getFullName());
        }

        detailsBuilder
                .addEntry("seperator", "line")
                .addEntry("تاریخ وصول", cheque.getDueDate().toPersianString())
                .addEntry("مبلغ چک", FormatUtils.formatRialBigDecimal(cheque.amount))
                .addEntry("بابت", cheque.description);

        // The finished list goes to the view once; later submissions do not refresh it.
        view.showDetails(detailsBuilder.getEntryList());
    }

    /**
     * isAccept false with declinedCheques as rejection reasons rejects the cheque; true with null
     * accepts it. Each call builds a new request and a new callback, so retries share no state
     * with the failed attempt.
     */
    private void submitPayment(boolean isAccept, List<Integer> declinedCheques) {
        ChequeAcceptance chequeAcceptance = new ChequeAcceptance();
        chequeAcceptance.setAccepted(isAccept);
        chequeAcceptance.setChequeId(chequeNumber);
        chequeAcceptance.setChequeInquiryRequestId(cheque.requestId);
        chequeAcceptance.setRejectionReasons(declinedCheques);

        ChequeService
                .withToken(serviceCode)
                .confirmCheque(
                        chequeAcceptance,
                        destination,
                        cheque.amount,
                        new ApiCallback<EmptyModel>() {
                            // Retry resubmits the same decision and rejection reasons as the
                            // failed call.
                            private void retry() {
                                // Calls submitPayment again, which creates a new ChequeAcceptance
                                // and a new callback object.
                                submitPayment(isAccept, declinedCheques);
                            }

                            @Override
                            public void onSuccess(EmptyModel message) {
                                // The wait indicator is cleared before the success message
                                // appears.
                                view.dismissWait();
                                view.showMsg(R.string.label_success, SnackMessageType.SUCCESS);
                            }

                            @Override
                            public void onFailed(ExceptionModel exception, Object... args) {
                                // The retry action is handed to the error view, so the user
                                // decides whether to resend.
                                view.showError(exception, () -> retry());
                                view.dismissWait();
                            }

                            @Override
                            public void onStart() {
                                // Fires when the request begins, so the wait indicator covers the
                                // whole round trip.
                                view.showWait();
                            }
                        }
                );
    }

    @Override
    public void onItemsSelected(List<Integer> selectedItems) {
        // Selected items are passed straight through as rejection reasons, with acceptance set to
        // false.
        submitPayment(false, selectedItems);
    }

    @Override
    public void onClear() {
        // Acceptance carries no rejection reasons, so null is sent here rather than an empty list.
        submitPayment(true, null);
    }
}
