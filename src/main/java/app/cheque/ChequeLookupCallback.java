/*
 * Handles the result of the static cheque inquiry that ChequePresenter.submitCheque starts, and
 * carries the submitted form values to the next step. On success it schedules a RegisterRunnable
 * for the receiver inquiry, which RegisterCallback answers. The wait indicator shown in onStart
 * stays up until RegisterCallback or onFailed dismisses it.
 */
package app.cheque;

import android.os.Handler;

import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;

import app.callback3.ApiCallback;

class ChequeLookupCallback implements ApiCallback<ChequeInquiryResponse> {
    final ChequePresenter presenter;
    final String securityKey;
    final String chequeId;
    final String nationalCode;
    final CardModel card;
    /**
     * Holds the card text the user submitted, which may be a masked number or a full 16-digit
     * number.
     */
    final String maskedPan;

    ChequeLookupCallback(ChequePresenter presenter,
                         String securityKey,
                         String chequeId,
                         String nationalCode,
                         CardModel card,
                         String maskedPan) {
        this.presenter = presenter;
        this.securityKey = securityKey;
        this.chequeId = chequeId;
        this.nationalCode = nationalCode;
        this.card = card;
        this.maskedPan = maskedPan;
    }

    @Override
    public void onSuccess(ChequeInquiryResponse response) {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one; the receiver inquiry starts about 100 ms later.
        new Handler().postDelayed(new RegisterRunnable(this, response), 100);
    }


    @Override
    public void onFailed(ExceptionModel expModel, Object... args) {
        ChequePresenter.getView(presenter).dismissWait();
        ChequePresenter.getView(presenter).showError(expModel, null);
    }

    @Override
    public void onStart() {
        ChequePresenter.getView(presenter).showWait();
    }
}
