package com.gallaren.sekeh.activities.invitation;

import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;

import contract.InvitationContract;
import contract.InvitationView;

import com.google.zxing.WriterException;

class InvitationPresenter implements InvitationContract {

    InvitationView view;
    private AppStorage userSession;

    /**
     * Loading runs inside the constructor, so the view must already be able to display results.
     */
    InvitationPresenter(InvitationView view, AppStorage userSession) {
        this.view = view;
        this.userSession = userSession;
        loadInvitationCode();
    }

    private void loadInvitationCode() {
        view.showInvitationCode(userSession.getConfig().myInvitationCode);

        // The QR content is invitationCodePrefix followed by the code. On WriterException the
        // image stays unset while the text code is still shown.
        try {
            view.showQrCode(SekehUtils.toBitmap
                    (SekehUtils.invitationCodePrefix
                            .concat(userSession.getConfig().myInvitationCode)));
        } catch (WriterException ex) {
            ex.printStackTrace();
        }
    }
}
