package contract;

import android.graphics.Bitmap;

/**
 * The invitation screen, as its presenter fills it: the user's invitation code and its QR image.
 */
public interface InvitationView {
    void showInvitationCode(String invitationCode);

    void showQrCode(Bitmap qrCode);
}
