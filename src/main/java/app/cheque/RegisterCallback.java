/*
 * Handles the receiver inquiry that RegisterRunnable starts. On success it opens
 * QuavodexRegisterActivity with everything gathered so far: the form values, the static inquiry
 * response kept in the runnable, and the receiver info. Failures dismiss the wait indicator and
 * show the error.
 */
package app.cheque;

import android.os.Bundle;

import com.gallaren.sekeh.activities.quavodex.model.PersonInfo;
import com.gallaren.sekeh.activities.quavodex.register.register.QuavodexRegisterActivity;
import com.gallaren.sekeh.model.ExceptionModel;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;

class RegisterCallback implements ApiCallback<PersonInfo> {
    private final RegisterRunnable runnable;

    RegisterCallback(RegisterRunnable runnable) {this.runnable = runnable;}

    @Override
    public void onSuccess(PersonInfo data) {
        ChequePresenter.getView(this.runnable.lookup.presenter).dismissWait();

        Bundle extras = new Bundle();
        extras.putString("nationalCode", runnable.lookup.nationalCode);
        extras.putString("chequeId", runnable.lookup.chequeId);
        extras.putString("maskedPan", runnable.lookup.maskedPan);
        // The token is the stored card's pan when a card was found, otherwise the card text the
        // user typed.
        extras.putString("token", runnable.lookup.card != null ? runnable.lookup.card.pan : runnable.lookup.maskedPan);
        extras.putSerializable(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name(), runnable.response);
        extras.putSerializable(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name(), data);

        ChequePresenter.getView(runnable.lookup.presenter).startActivity(QuavodexRegisterActivity.class, extras);
    }

    @Override
    public void onFailed(ExceptionModel expModel, Object... args) {
        ChequePresenter.getView(runnable.lookup.presenter).dismissWait();
        ChequePresenter.getView(runnable.lookup.presenter).showError(expModel, null);
    }

    /**
     * Left empty because ChequeLookupCallback.onStart already showed the wait indicator for the
     * whole chain.
     */
    @Override
    public void onStart() {}
}
