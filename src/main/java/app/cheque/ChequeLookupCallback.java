package app.cheque;

import android.os.Handler;

import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.CardModel;

import app.callback3.ApiCallback;

class ChequeLookupCallback implements ApiCallback<ChequeInquiryResponse> {
    final ChequePresenter outer;
    final String securityKey;
    final String chequeId;
    final String nationalCode;
    final CardModel card;
    final String maskedPan;

    ChequeLookupCallback(ChequePresenter outer,
                         String securityKey,
                         String chequeId,
                         String nationalCode,
                         CardModel card,
                         String maskedPan) {
        this.outer = outer;
        this.securityKey = securityKey;
        this.chequeId = chequeId;
        this.nationalCode = nationalCode;
        this.card = card;
        this.maskedPan = maskedPan;
    }

    @Override
    public void onSuccess(ChequeInquiryResponse response) {
        new Handler().postDelayed(new RegisterRunnable(this, response), 100);
    }


    @Override
    public void onFailed(ExceptionModel expModel, Object... args) {
        ChequePresenter.getView(outer).dismissWait();
        ChequePresenter.getView(outer).showError(expModel, null);
    }

    @Override
    public void onStart() {
        ChequePresenter.getView(outer).showWait();
    }
}
