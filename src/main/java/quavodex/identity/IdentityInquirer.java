/*
 * Looks up a person by identity code for a given cheque. fetchIdentity returns a lazy Single, and
 * each subscription sends one receiver inquiry through ChequeService with the stored public key,
 * cheque id, request id and pan. The reply goes to IdentityInquiryCallback, which emits the
 * Identity and also reports it to the presenter's view.
 */
package quavodex.identity;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.identity.IdentityService;

import quavodex.api.ChequeService;

public final class IdentityInquirer implements IdentityService {
    final String publicKey;
    final String chequeId;
    final String chequeInquiryRequestId;
    final String pan;
    final IdentityPresenter presenter;

    IdentityInquirer(String publicKey, String chequeId, String chequeInquiryRequestId, String pan, IdentityPresenter presenter) {
        this.publicKey = publicKey;
        this.chequeId = chequeId;
        this.chequeInquiryRequestId = chequeInquiryRequestId;
        this.pan = pan;
        this.presenter = presenter;
    }

    /**
     * Argument order matters here: inquireReceiver takes cheque id, request id, receive type,
     * identity code and pan. IdentityPresenter uses the same call shape for submitted receivers.
     */
    private static final void inquire(String publicKey, String chequeId, String chequeInquiryRequestId, int receiveType, String identityCode, String pan, IdentityPresenter presenter, SingleEmitter emitter) {
        Intrinsics.checkNotNullParameter(publicKey, "$publicKey");
        Intrinsics.checkNotNullParameter(chequeId, "$chequeId");
        Intrinsics.checkNotNullParameter(chequeInquiryRequestId, "$chequeInquiryRequestId");
        Intrinsics.checkNotNullParameter(identityCode, "$identityCode");
        Intrinsics.checkNotNullParameter(pan, "$pan");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        ChequeService.withToken(publicKey).inquireReceiver(chequeId, chequeInquiryRequestId, receiveType, identityCode, pan, new IdentityInquiryCallback(identityCode, emitter, presenter));
    }

    @Override
    public Single<Identity> fetchIdentity(String identityCode, int receiveType) {
        Intrinsics.checkNotNullParameter(identityCode, "identityCode");
        // Nothing is sent when fetchIdentity is called; subscribing twice sends two requests.
        Single<Identity> single = Single.create(emitter -> inquire(this.publicKey, this.chequeId, this.chequeInquiryRequestId, receiveType, identityCode, this.pan, this.presenter, emitter));
        Intrinsics.checkNotNullExpressionValue(single, "create { emitter: Single…      )\n                }");
        return single;
    }
}
