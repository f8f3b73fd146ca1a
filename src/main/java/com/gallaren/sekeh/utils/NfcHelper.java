/*
 * Queries NFC capability through the system NfcManager. One method reports whether an adapter
 * exists and host card emulation is declared as a system feature; the other reports whether NFC is
 * switched on. Both throw NullPointerException when the NFC system service is absent, because
 * requireNonNull guards the manager.
 */
package com.gallaren.sekeh.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import java.util.Objects;

public class NfcHelper {
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public static boolean isHceSupported(Context context) {
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        Objects.requireNonNull(manager);
        NfcAdapter adapter = manager.getDefaultAdapter();
        boolean hceSupported = false;

        // check for system level nfc feature
        try {
            // If the feature lookup fails, the error is printed and hceSupported stays false.
            hceSupported = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Support needs both conditions: an adapter must be present and the feature must be
        // declared.
        return adapter != null && hceSupported;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcManager manager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        Objects.requireNonNull(manager);
        NfcAdapter adapter = manager.getDefaultAdapter();

        // No adapter counts as disabled: getDefaultAdapter returns null on devices without NFC hardware.
        return adapter != null && adapter.isEnabled();
    }

}
