/*
 * Answers a contactless reader's command APDUs as a host card emulation service. For each command,
 * processCommandApdu first needs the AppContext. A SELECT carrying expectedAid then sets
 * selectAidFlag, and only after that does a command with CLA 80, INS 01 get buildTokenResponse's
 * token, expiry date and CVV2. CLA 80, INS 02 gets 90 00 whether or not a SELECT came first, and
 * anything else gets 6D 00.
 */
package com.gallaren.sekeh.hce;

import android.annotation.TargetApi;
import android.nfc.cardemulation.HostApduService;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.Logger;

import java.util.Arrays;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ManaApduService extends HostApduService {

    private int statusFlag = 0;
    private int pendingState = 0;
    private byte[] expectedAid =
            new byte[]{(byte) 0xA7, (byte) 0x56, (byte) 0x00, (byte) 0x00, (byte) 0xBE, (byte) 0x20, (byte) 0x01};
    private byte[] err = new byte[]{(byte) 0x6D, (byte) 0x00};
    /**
     * Set by a matching SELECT and not cleared anywhere here, onDeactivated included, so it holds
     * for every later command on this instance.
     */
    boolean selectAidFlag = false;
    boolean dataFlag = false;


    @Override
    public void onDeactivated(int reason) {
        Logger.debugLog("HCE_DEMO", "Deactivated: " + reason);
    }

    @Override
    public byte[] processCommandApdu(byte[] apdu, Bundle extras) {
        AppContext appContext = (AppContext) getApplicationContext();
        if (appContext != null) {

        // Order matters: an INS 01 command before any SELECT fails this test and, not being INS
        // 02, falls through to 6D 00. For example, 80 01 00 00 with no prior SELECT returns 6D 00.
        if (isSelectAidCommand(apdu)) {
            selectAidFlag = true;
            return successResponse();
        } else if (isType1Command(apdu) && selectAidFlag) {
            dataFlag = true;
            return buildTokenResponse(appContext);
        } else if (isType2Command(apdu)) {
            return new byte[]{(byte) 0x90, (byte) 0x00};
        } else {
            return new byte[]{0x6D, 0x00};
        }
        } else {
            return err;
        }
    }

    private boolean isType2Command(byte[] apdu) {
        return apdu.length >= 4 && apdu[0] == (byte) 0x80 && apdu[1] == (byte) 0x02;
    }

    /**
     * Builds the response: tagged token, expiry date and cvv2 fields followed by 90 00.
     */
    private byte[] buildTokenResponse(AppContext appContext) {
        try {
            // Any exception below, such as a NullPointerException from a null activity, card or
            // field, is caught and answered with 69 00.
            CardModel aKeyModel = appContext.getNfcActivity().getCurrentCard();

            String token = aKeyModel.token;
            String expiryDate = aKeyModel.tokenExprDate;
            String cvv2 = aKeyModel.getCvv2();

            int position = 0;

            // Three header bytes per field, then the field bytes, then two status bytes;
            // getBytes() uses the default charset, so lengths count bytes, not chars. For example,
            // a 16-byte token, 4-byte expiry and 3-byte CVV2 give 3+16+3+4+3+3+2 = 34.
            byte[] sel = new byte[3 + token.getBytes().length + 3 + expiryDate.getBytes().length + 3 + cvv2.getBytes().length + 2];
            // Each field is written as tag, 0x00, one length byte, then its bytes. With the sizes
            // above, the expiry starts at 19, the CVV2 at 26, and 90 00 fills 32 and 33.
            sel[position++] = 0x1d;
            sel[position++] = 0x00;
            sel[position++] = (byte) token.getBytes().length;
            System.arraycopy(token.getBytes(), 0, sel, position, token.getBytes().length);
            position = position + token.getBytes().length;

            sel[position++] = 0x2d;
            sel[position++] = 0x00;
            sel[position++] = (byte) expiryDate.getBytes().length;
            System.arraycopy(expiryDate.getBytes(), 0, sel, position, expiryDate.getBytes().length);
            position = position + expiryDate.getBytes().length;

            sel[position++] = 0x3d;
            sel[position++] = 0x00;
            sel[position++] = (byte) cvv2.getBytes().length;
            System.arraycopy(cvv2.getBytes(), 0, sel, position, cvv2.getBytes().length);
            position = position + cvv2.getBytes().length;

            sel[position++] = (byte) 0x90;
            sel[position++] = (byte) 0x00;

            return sel;

        } catch (Exception e) {
            return new byte[]{0x69, 0x00};
        }
    }

    private boolean isType1Command(byte[] apdu) {
        return apdu.length >= 4 && apdu[0] == (byte) 0x80 && apdu[1] == (byte) 0x01;
    }

    private byte[] successResponse() {
        return new byte[]{(byte) 0x90, (byte) 0x00};
    }

    /**
     * Checks for a SELECT command (00 A4) whose data from offset 5 is the expected AID.
     */
    private boolean isSelectAidCommand(byte[] apdu) {
        if (apdu.length < 5) {
            return false;
        }
        // Lc at index 4 is read unsigned and the copy stops at the array's end. So 00 A4 04 00 07,
        // seven AID bytes and an Le byte give aid = bytes 5 to 11, with the Le left out.
        byte[] aid = Arrays.copyOfRange(apdu, 5, Math.min(apdu.length, 5 + (apdu[4] & 0xFF)));

        for (int i = 0; i < aid.length; i++) {
            Log.e("HCE_DEMO", "0x2x" + (int) aid[i]);
        }

        // P1 and P2 are not checked.
        return (apdu.length >= 2 && apdu[0] == (byte) 0x00 && apdu[1] == (byte) 0xA4) &&
                Arrays.equals(aid, expectedAid);
    }

    private byte[] defaultAid =
            new byte[]{(byte) 0xA7, (byte) 0x56, (byte) 0x00, (byte) 0x00, (byte) 0xBE, (byte) 0x20, (byte) 0x01
            };
}
