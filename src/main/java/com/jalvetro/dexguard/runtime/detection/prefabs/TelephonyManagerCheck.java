/*
 * Finds which entry of a list matches a string value read from an object that is reached through
 * reflection. A static no-argument call yields a receiver. Calling a String-taking method on that
 * receiver with a derived argument yields the instance. The method named methodname is then called
 * on that instance. decryptString repeats FileTokenCheck's 16-round scheme with different keys and
 * shares its lock and counter. The result is "" when setup fails, the matching entry when one is
 * found, and null when nothing matches or the final call fails.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.jalvetro.dexguard.runtime.CheckCondition;

public class TelephonyManagerCheck {

    // Decrypts an obfuscated string constant, two chars per block over 16 rounds.
    private static String decryptString(String input, int arrayLength) {

        char[] cArray = input == null ? null : input.toCharArray();
        char[] buffer;

        // This shares FileTokenCheck's lock and counter field, so the two copies never step the
        // counter at the same time.
        synchronized (CheckCondition.checkCertificate) {
            buffer = new char[cArray.length];
            CheckCondition.CertificateChecker = 0;

            char[] temp = new char[2];
            int sum;
            char c1, c2;
            while (CheckCondition.CertificateChecker < cArray.length) {
                temp[0] = (char) cArray[CheckCondition.CertificateChecker];
                temp[1] = (char) cArray[CheckCondition.CertificateChecker + 1];
                c1 = temp[0];
                c2 = temp[1];
                sum = (char) 58224;

                // The rounds wrap at 16 bits, with keyThree and keyFour feeding the c2 update and
                // keyOne and keyTwo the c1 update.
                for (int i = 0; i < 16; i++) {
                    c2 = (char) (c2 - (((c1 << 4) + keyThree) ^ (c1 + sum) ^ ((c1 >>> 5) + keyFour)));
                    temp[1] = (char) c2;
                    c1 = (char) (c1 - (((c2 << 4) + keyOne) ^ (c2 + sum) ^ ((c2 >>> 5) + keyTwo)));
                    temp[0] = (char) c1;
                    sum = (char) (sum - (char) 40503);
                }
                buffer[CheckCondition.CertificateChecker] = temp[0];
                buffer[CheckCondition.CertificateChecker + 1] = temp[1];
                CheckCondition.CertificateChecker += 2;
            }
        }

        // arrayLength may not exceed the input length.
        return new String(buffer, 0, arrayLength);

    }

    private static char keyFour = (char) 38154;
    private static char keyOne = (char) 55302;
    private static char keyThree = (char) 33032;
    private static char keyTwo = (char) 54645;

    public static String checkTelephonyManager(String methodname, String[] declaredNumbers) {

        Object receiver;
        String argument;
        Object telephoneManagerInstance = null;
        try {
            receiver = Class.forName(decryptString("", View.getDefaultSize(0, 0) + 26))
                    .getMethod(decryptString("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 18))
                    .invoke(null, new Object[0]);
            // Addition binds tighter than the shift, so the length is ((priority + 20) >> 6) + 5.
            argument = decryptString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5);
        } catch (Exception e) {
            return "";
        }

        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // The keep-length is 24 minus the sign of uptimeMillis, which gives 23 for any
            // positive uptime.
            telephoneManagerInstance = Class.forName(decryptString("", 24 - (uptimeMillis < 0 ? -1 : uptimeMillis == 0 ? 0 : 1)))
                    .getMethod(decryptString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16), String.class)
                    .invoke(receiver, new Object[]{argument});
        } catch (Throwable throwable) {
            // Reflection failures are unwrapped; any exception yields "", anything else is rethrown.
            Throwable cause = throwable.getCause();
            Throwable thrown = cause != null ? cause : throwable;
            if (thrown instanceof Exception) {
                return "";
            }
            throw TelephonyManagerCheck.<RuntimeException>rethrow(thrown);
        }

        // A null instance is treated like a setup failure and returns "".
        if (telephoneManagerInstance == null) return "";
        try {
            // methodname must name a public no-argument method returning a String. A null result,
            // a null list or any reflection failure reaches the catch, and the method returns
            // null.
            String SDKString = (String) telephoneManagerInstance.getClass().getMethod(methodname)
                    .invoke(telephoneManagerInstance);
            // Entries are tried in order. The first entry that equals the value ignoring case, or
            // ends it with exact case, is returned, so the value "12345" matches the entry "45".
            for (String s : declaredNumbers) {
                if (SDKString.equalsIgnoreCase(s)) {
                    return s;
                } else if (SDKString.endsWith(s)) {
                    return s;
                }
            }
        } catch (Exception e) {
        }
        // null means no entry matched or the final call failed, which is distinct from "" for
        // setup failures.
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static native String checktelephonymanagernative(String methodname, String[] declaredNumbers);

}
