/*
 * Handles one step of the receiver inquiry chain started by IdentityPresenter.submitReceivers,
 * holding the whole list, the current index and everything needed for the next request. A success
 * before the last receiver schedules the next inquiry. A success on the last receiver ends the
 * wait and opens the register screen with the cheque data and the receivers, and any failure ends
 * the chain with a warning.
 */
package quavodex.identity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.gallaren.sekeh.activities.quavodex.model.ChequeInquiryResponse;
import com.gallaren.sekeh.activities.quavodex.model.PersonInfo;
import com.gallaren.sekeh.activities.quavodex.register.register.QuavodexRegisterActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.charity.extras.RequestParams;

import app.callback3.ApiCallback;

public final class ReceiverInquiryCallback implements ApiCallback<PersonInfo> {
    final long amount;
    final String chequeId;
    final ArrayList<Identity> identities;
    final int index;
    final String maskedPan;
    final String pan;
    final IdentityPresenter presenter;
    final String requestId;
    final String secretKey;
    final ChequeInquiryResponse staticResponse;

    ReceiverInquiryCallback(ArrayList<Identity> identities, int index, IdentityPresenter presenter, String chequeId, String maskedPan, String pan, long amount, ChequeInquiryResponse staticResponse, String secretKey, String requestId) {
        this.identities = identities;
        this.index = index;
        this.presenter = presenter;
        this.chequeId = chequeId;
        this.maskedPan = maskedPan;
        this.pan = pan;
        this.amount = amount;
        this.staticResponse = staticResponse;
        this.secretKey = secretKey;
        this.requestId = requestId;
    }

    /**
     * Advances to index plus one through the presenter, which sends the next request with a fresh
     * callback.
     */
    private static final void inquireNext(IdentityPresenter presenter, ChequeInquiryResponse staticResponse, ArrayList identities, String secretKey, String chequeId, String requestId, String pan, String maskedPan, int index, long amount) {
        IdentityPresenter.callInquireReceiver(presenter, staticResponse, identities, secretKey, chequeId, requestId, pan, maskedPan, index + 1, amount);
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        // With three identities, index 0 and index 1 pass this check because 2 is greater than
        // both, and index 2 is the last step. The reply content is not read.
        if (this.identities.size() - 1 > this.index) {
            // Inquire the next receiver after a short delay.
            new Handler(Looper.getMainLooper()).postDelayed(() -> inquireNext(this.presenter, this.staticResponse, this.identities, this.secretKey, this.chequeId, this.requestId, this.pan, this.maskedPan, this.index, this.amount), 500);
            return;
        }
        this.presenter.getView().dismissWait();
        Bundle bundle = new Bundle();
        // These bundle keys are what QuavodexRegisterActivity is started with. Note that pan goes
        // under the key "token".
        bundle.putString("chequeId", this.chequeId);
        bundle.putString("maskedPan", this.maskedPan);
        bundle.putString("token", this.pan);
        bundle.putLong(RequestParams.ParamKey.AMOUNT.name(), this.amount);
        bundle.putSerializable(RequestParams.ParamKey.ChequeStaticDataInquiryByDrawerResponse.name(), this.staticResponse);
        // The receivers go in as the ArrayList of Identity objects, in the order they were
        // submitted.
        bundle.putSerializable(RequestParams.ParamKey.ReceiverInfoInquiryByDrawerResponse.name(), this.identities);
        this.presenter.getView().startActivity(QuavodexRegisterActivity.class, bundle);
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... args) {
        Intrinsics.checkNotNullParameter(exceptionModel, "exception");
        Intrinsics.checkNotNullParameter(args, "args");
        // Receivers after the failing one are not inquired, and no screen is opened.
        this.presenter.getView().dismissWait();
        this.presenter.getView().showMsg(exceptionModel.messages.get(0), SnackMessageType.WARN);
    }

    @Override
    public void onStart() {
    }
}
