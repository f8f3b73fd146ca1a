/*
 * Turns a person inquiry reply into an Identity for the code that was asked about. It emits that
 * Identity to the waiting Single and shows it on the view as added; a failure emits an error
 * carrying the first message.
 */
package quavodex.identity;

import android.util.Log;

import com.gallaren.sekeh.activities.quavodex.model.PersonInfo;
import com.gallaren.sekeh.model.ExceptionModel;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

import app.callback3.ApiCallback;

public final class IdentityInquiryCallback implements ApiCallback<PersonInfo> {
    final String identityCode;
    final SingleEmitter<Identity> emitter;
    final IdentityPresenter presenter;

    IdentityInquiryCallback(String identityCode, SingleEmitter<Identity> emitter, IdentityPresenter presenter) {
        this.identityCode = identityCode;
        this.emitter = emitter;
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PersonInfo personInfo) {
        Intrinsics.checkNotNullParameter(personInfo, "response");
        // The name and type come from the reply, but the code is the one that was sent. personType
        // must be a decimal string, because parseInt throws otherwise, before anything is emitted.
        Identity identity = new Identity(this.identityCode, personInfo.fullName, PersonType.Companion.fromValue(Integer.parseInt(personInfo.personType)));
        this.emitter.onSuccess(identity);
        this.presenter.getView().showAdded(identity);
    }

    @Override
    public void onFailed(ExceptionModel exceptionModel, Object... args) {
        Intrinsics.checkNotNullParameter(exceptionModel, "exception");
        Intrinsics.checkNotNullParameter(args, "args");
        this.emitter.onError(new Throwable(exceptionModel.messages.get(0)));
    }

    @Override
    public void onStart() {
        Log.e("start", "here we go");
    }
}
