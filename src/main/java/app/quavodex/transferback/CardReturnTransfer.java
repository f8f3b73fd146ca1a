/*
 * Sends a ChequeReversal for one cheque through ChequeService, using a token for the service code.
 * onClear looks up the card by its masked pan and builds the reversal. It then sends the reversal
 * with that card's pan and the cheque amount. The inherited view shows a wait indicator on start
 * and dismisses it on success or failure, showing a success message or the error.
 */
package app.quavodex.transferback;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.quavodex.model.ChequeDynamicData;
import com.gallaren.sekeh.activities.quavodex.model.ChequeReversal;
import com.gallaren.sekeh.activities.quavodex.model.ResultResponse;
import com.gallaren.sekeh.activities.quavodex.model.ChequeTransfer;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.CardModel;

import app.bill.payment.BillHistoryView;
import app.bill.payment.QuavodexPaymentPresenter;
import app.callback3.ApiCallback;
import app.dao.CardDao;
import kotlin.jvm.internal.Intrinsics;
import quavodex.api.ChequeService;

public final class CardReturnTransfer extends QuavodexPaymentPresenter {

    private final CardDao cardDao;
    private final String maskedPan;

    /**
     * The same fixed label string is passed to the superclass and reused as the transfer
     * description in onClear.
     */
    public CardReturnTransfer(BillHistoryView view, ChequeDynamicData addInfo, String publicKey, String serviceCode, String maskedPan, String chequeNumber, CardDao cardDao) {
        super(view, addInfo, "\u0639\u0648\u062f\u062a \u0627\u0646\u062a\u0642\u0627\u0644", publicKey, serviceCode, chequeNumber, maskedPan);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(publicKey, "publicKey");
        Intrinsics.checkNotNullParameter(cardDao, "cardDao");
        this.cardDao = cardDao;
        this.maskedPan = maskedPan;
    }

    @Override
    public void onClear() {
        // The lookup must find a card. A null result fails the not-null check with an exception
        // before any request is sent.
        CardModel cardModel = cardDao.findByCode(maskedPan);
        Intrinsics.checkNotNullExpressionValue(cardModel, "cardDao.findByCode(maskedPan)");

        // Chequenumber comes from the constructor. The request id and amount come from the cheque
        // held by the superclass.
        ChequeReversal chequeReversal = new ChequeReversal(true, new ChequeTransfer(chequeNumber
                , null
                , "\u0639\u0648\u062f\u062a \u0627\u0646\u062a\u0642\u0627\u0644"
                , true
                , null, cheque.requestId));


        // serviceCode and cheque are inherited, and cheque must already be set when onClear runs.
        // No wait indicator appears until onStart fires.
        ChequeService.withToken(serviceCode)
                .transferCheque(chequeReversal, cardModel.pan
                        , cheque.amount
                        , new ApiCallback<ResultResponse>() {
                            @Override
                            public void onSuccess(ResultResponse data) {
                                view.dismissWait();
                                view.showMsg(R.string.label_success, SnackMessageType.SUCCESS);
                            }

                            @Override
                            public void onFailed(ExceptionModel exception, Object... args) {
                                // The extra args are required to be non-null but are not otherwise
                                // used. Only the exception reaches the view.
                                Intrinsics.checkNotNullParameter(exception, "exception");
                                Intrinsics.checkNotNullParameter(args, "args");
                                view.dismissWait();
                                view.showError(exception, null);
                            }

                            @Override
                            public void onStart() {
                                view.showWait();
                            }
                        });
    }
}
