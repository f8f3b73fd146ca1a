/*
 * Reads a named property by reflectively calling a static String-taking method of a class. The
 * class and method names come from decryptString. decryptString starts from a buffer made by
 * onAttack.values and XORs everything past the first four chars, under a lock on a field of
 * onAttack. Any failure returns null.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.jalvetro.dexguard.runtime.onAttack;

import java.lang.reflect.Method;

public class Props {

    // Decrypts an obfuscated string constant; the first four chars serve as key and are dropped.
    private static String decryptString(String input, int arrayLength) {

        char[] cArray = input == null ? null : input.toCharArray();
        char[] buffer;

        synchronized (onAttack.values) {
            // The buffer must hold at least four chars, because the returned string starts at
            // index 4.
            buffer = onAttack.values(keyOne, cArray, arrayLength);
            onAttack.checkCertificate = 4;
            while (onAttack.checkCertificate < buffer.length) {
                onAttack.valueOf = onAttack.checkCertificate - 4;
                // For index k, the key char is buffer[k % 4], one of the untouched first four
                // chars, and the multiplier is k - 4. For example, k = 5 XORs with buffer[1] and
                // with keyOne once.
                buffer[onAttack.checkCertificate] = (char) (buffer[onAttack.checkCertificate] ^
                        buffer[onAttack.checkCertificate % 4] ^ onAttack.valueOf * keyOne);
                onAttack.checkCertificate++;
            }
        }

        return new String(buffer, 4, buffer.length - 4);

    }

    private static long keyOne = -769443163504284686L;

    public static String getPropertyJava(String propertyName) {
        String method = "";
        String key = "";

        String propertyValue;
        try {
            Class property = Class.forName(method = decryptString(method, KeyEvent.getDeadChar(0, 0)));
            Method getProp = property.getDeclaredMethod(key = decryptString(key,
                    ExpandableListView.getPackedPositionChild(0) + 1), String.class);
            // getDeclaredMethod can return non-public methods of that class only, and
            // setAccessible makes such a method callable.
            getProp.setAccessible(true);
            // The null receiver means the method must be static. A non-String result throws, is
            // caught and gives null.
            propertyValue = (String) getProp.invoke(null, propertyName);
        } catch (Exception e) {
            return null;
        }

        return propertyValue;
    }

    public static native String getPropertyNative(String propertyName);

}
