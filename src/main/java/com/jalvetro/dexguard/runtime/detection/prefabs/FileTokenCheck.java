/*
 * Returns 1 when the first delimiter-separated token of a regular file contains a given substring.
 * It returns 0 otherwise, including for a missing path, a directory or a read failure. The
 * delimiter comes from decryptString, which runs a string literal in two-char blocks through 16
 * rounds keyed by four static char fields. While it holds a lock, it steps a counter field of
 * CheckCondition that TelephonyManagerCheck shares.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

import android.view.ViewConfiguration;

import com.jalvetro.dexguard.runtime.CheckCondition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Scanner;

public class FileTokenCheck {

    public static int checkFileToken(String fname, String tokenString) {

        File file = new File(fname);
        if (!file.exists()) {
            return 0;
        } else {
            if (file.isFile()) {
                String keyString = "";
                Scanner s;
                try {
                    // i is passed to decryptString as the number of decoded chars to keep for the
                    // delimiter.
                    int i = 2 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);

                    s = new Scanner(new FileInputStream(file)).useDelimiter(decryptString(keyString, i));
                    // Only the first token is read. An empty file yields "", which contains
                    // tokenString only when tokenString is also empty.
                    String token = s.hasNext() ? s.next() : "";

                    s.close();

                    if (token.contains(tokenString)) {
                        return 1;
                    }
                } catch (IOException e) {

                    return 0;
                }
            }
            return 0;
        }
    }

    // Decrypts an obfuscated string constant, two chars per block over 16 rounds.
    private static String decryptString(String input, int arrayLength) {

        char[] cArray = input == null ? null : input.toCharArray();
        char[] buffer;
        // Holding this lock keeps this method and TelephonyManagerCheck's copy of it from stepping
        // the shared counter at the same time.
        synchronized (CheckCondition.checkCertificate) {
            buffer = new char[cArray.length];
            CheckCondition.CertificateChecker = 0;

            char[] temp = new char[2];
            int sum;
            char c1, c2;
            while (CheckCondition.CertificateChecker < cArray.length) {
                // The char at counter + 1 is also read, so the input length must be even.
                temp[0] = (char) cArray[CheckCondition.CertificateChecker];
                temp[1] = (char) cArray[CheckCondition.CertificateChecker + 1];
                c1 = temp[0];
                c2 = temp[1];
                sum = (char) 58224;

                // Each round changes c2 from c1, then c1 from the new c2, using shifts of 4 and 5,
                // the round sum and two keys. The char casts wrap all of this math at 16 bits.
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

        // arrayLength may not exceed the input length, or the String constructor throws.
        return new String(buffer, 0, arrayLength);

    }

    /**
     * keyThree and keyFour feed the c2 update, and keyOne and keyTwo feed the c1 update.
     */
    private static char keyFour = (char) 55605;
    private static char keyOne = (char) 46008;
    private static char keyThree = (char) 46406;
    private static char keyTwo = (char) 10224;

    public static native int checkfiletokennative(String fname, String tokenString);

}
