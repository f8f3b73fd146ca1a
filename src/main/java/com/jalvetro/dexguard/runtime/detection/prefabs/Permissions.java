/*
 * Asks for a permission's status through two chained reflective calls. A static no-argument method
 * supplies a receiver, and a method on that receiver takes the permission string and returns an
 * int. Class and method names come from decryptString, which XORs chars with an index-scaled value
 * under a lock on a field of CertificateChecker. Its counter and multiplier live in that class's
 * static fields. Failures return -1, and errors other than exceptions propagate.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.jalvetro.dexguard.runtime.CertificateChecker;

public class Permissions {

    // Decrypts an obfuscated string constant.
    private static String decryptString(String input, int arrayLength) {

        char[] cArray = input == null ? null : input.toCharArray();
        char[] buffer;

        synchronized (CertificateChecker.valueOf) {
            // The multiplier and the index are stored in shared static fields, so the lock must
            // cover the whole loop.
            CertificateChecker.checkCertificate = (int)arrayLength;
            buffer = new char[cArray.length];
            CertificateChecker.CertificateChecker = 0;
            while (CertificateChecker.CertificateChecker < cArray.length) {
                // Multiplication binds tighter than XOR, so each char becomes char ^ (arrayLength
                // * index) ^ keyOne, cut to 16 bits by the cast. At index 0, only keyOne's low 16
                // bits apply.
                buffer[CertificateChecker.CertificateChecker] = (char) (cArray[CertificateChecker.CertificateChecker]
                        ^ CertificateChecker.checkCertificate * CertificateChecker.CertificateChecker
                        ^ keyOne);
                CertificateChecker.CertificateChecker++;
            }
        }

        return new String(buffer);

    }

    private static long keyOne = 4069342371260100376L;

    public static int checkPermissionJava(String permission) {
        // The decryptString multipliers come from framework values shifted right 16 bits, plus
        // constants.
        int i = 5861 - (ViewConfiguration.getFadingEdgeLength() >> 16);

        String clazz = "";
        String method = "";

        Object object = null;
        try {
            // The result of the first call is kept as the receiver for the second call.
            object = Class.forName(clazz = decryptString(clazz, i))
                    .getMethod(method = decryptString(method, i = 55313 - (ViewConfiguration.getEdgeSlop() >> 16)))
                    .invoke(null, new Object[0]);
        } catch (Exception e) {
            return -1;
        }
        try {
            clazz = "";
            method = "";
            object = Class.forName(clazz = decryptString(clazz, TextUtils.indexOf("", "") + 22501))
                    .getMethod(method = decryptString(method, 27611 - View.getDefaultSize(0, 0)), String.class)
                    .invoke(object, new Object[]{permission});
            // A null or non-Integer result throws here and is caught, so it also yields -1.
            return ((Integer) object).intValue();
        } catch (Throwable throwable) {
            // Reflection failures are unwrapped; any exception yields -1, anything else is rethrown.
            Throwable cause = throwable.getCause();
            Throwable thrown = cause != null ? cause : throwable;
            if (thrown instanceof Exception) {
                return -1;
            }
            throw Permissions.<RuntimeException>rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static native int checkPermissionNative(String permission);

}
