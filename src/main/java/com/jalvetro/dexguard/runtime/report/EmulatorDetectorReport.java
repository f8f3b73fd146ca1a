/*
 * Result of an emulator check: an int ok status, an int return value and two string lists, one of
 * properties and one of telephony checks. The two AsString methods join a list's elements with a
 * decoded separator and wrap the result in a decoded prefix and suffix. They read the lists
 * through the getters, so each read also steps the static counters. The decode helper turns code
 * arrays into text through a static lookup table under a shared lock.
 */
package com.jalvetro.dexguard.runtime.report;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.jalvetro.dexguard.runtime.TableDecodeState;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;

public class EmulatorDetectorReport {
    // Counters that only drive the opaque branch checks below.
    private static int stateCounter = 1;
    /**
     * decodeBytes and decodeChars choose which input decode reads. table and tableOffset supply
     * the lookup and the amount subtracted from each result.
     */
    private static boolean decodeChars = true;
    private static int counter;
    private static char[] table = {};
    private static boolean decodeBytes = true;
    private static int tableOffset = 64;
    private final List<String> properties;
    private final List<String> telephonyChecks;
    private final int returnValue;
    private final int ok;

    /**
     * Both lists are stored by reference, so later changes by the caller show up in the getters
     * and the AsString output.
     */
    public EmulatorDetectorReport(int ok, int returnValue, List<String> properties, List<String> telephonyChecks) {
        this.ok = ok;
        this.returnValue = returnValue;
        this.properties = properties;
        this.telephonyChecks = telephonyChecks;
    }

    // Decodes an embedded string by reverse lookup in the character table.
    private static String decode(int offset, int[] codes, String chars, String bytes) throws UnsupportedEncodingException {
        char[] lookup;
        int shift;
        char[] result;
        char[] charCodes = chars != null ? chars.toCharArray() : null;
        // ISO-8859-1 maps each char to one byte. Java bytes are signed, so codes above 127 are
        // negative before the offset is applied.
        byte[] byteCodes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
        synchronized (TableDecodeState.lock) {
            lookup = table;
            shift = tableOffset;
            // The byte path is tried first and adds the offset to each code. The char and int
            // paths subtract it instead.
            if (decodeBytes) {
                char[] decoded = new char[byteCodes.length];
                TableDecodeState.length = decoded.length;
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    decoded[TableDecodeState.index] = (char) (lookup[byteCodes[(TableDecodeState.length - 1) - TableDecodeState.index] + offset] - shift);
                    TableDecodeState.index++;
                }
                result = decoded;
            } else if (decodeChars) {
                char[] decoded = new char[charCodes.length];
                TableDecodeState.length = decoded.length;
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    decoded[TableDecodeState.index] = (char) (lookup[charCodes[(TableDecodeState.length - 1) - TableDecodeState.index] - offset] - shift);
                    TableDecodeState.index++;
                }
                result = decoded;
            } else {
                char[] decoded = new char[codes.length];
                TableDecodeState.length = decoded.length;
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    decoded[TableDecodeState.index] = (char) (lookup[codes[(TableDecodeState.length - 1) - TableDecodeState.index] - offset] - shift);
                    TableDecodeState.index++;
                }
                result = decoded;
            }
            return new String(result);
        }
    }

    public int getOK() {
        int next = stateCounter + 41;
        counter = next % 128;
        if (next % 2 == 0) {
            return this.ok;
        }
        throw null;
    }

    public List<String> getProperties() {
        int next = stateCounter + 79;
        int current = counter = next % 128;
        int parity = next % 2;
        List<String> list = this.properties;
        int next2 = current + 69;
        stateCounter = next2 % 128;
        if (next2 % 2 == 0) {
            int i = 89 / 0;
        }
        return list;
    }

    /**
     * A null list gives just the prefix and suffix. The separator goes only between elements, so a
     * one-element list has none.
     */
    public String getPropertiesAsString() throws UnsupportedEncodingException {
        int next = stateCounter + 121;
        counter = next % 128;
        int parity = next % 2;
        String str = "";
        // getProperties is called twice here, and each call steps the counters again.
        if (getProperties() != null) {
            int next2 = stateCounter + 63;
            counter = next2 % 128;
            int parity2 = next2 % 2;
            Iterator<String> iterator = getProperties().iterator();
            int next3 = stateCounter + 113;
            counter = next3 % 128;
            int parity3 = next3 % 2;
            while (iterator.hasNext()) {
                str = str + iterator.next();
                if (iterator.hasNext()) {
                    str = str + decode(127 - Drawable.resolveOpacity(0, 0), null, null, "");
                }
            }
        }
        // The same offset expression is used for the prefix and the suffix.
        return decode(Color.argb(0, 0, 0, 0) + 127, null, null, "") + str + decode(Color.argb(0, 0, 0, 0) + 127, null, null, "");
    }

    public int getReturnValue() {
        int next = stateCounter + 65;
        int current = next % 128;
        counter = current;
        int value;
        if (next % 2 != 0) {
            value = this.returnValue;
            int i = 0 / 0;
        } else {
            value = this.returnValue;
        }
        // Continues from the value stored in counter, not from stateCounter.
        current += 71;
        stateCounter = current % 128;
        int parity = current % 2;
        return value;
    }

    public List<String> getTelephonyChecks() {
        int next = counter + 19;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return this.telephonyChecks;
        }
        throw null;
    }

    /**
     * Same shape as getPropertiesAsString: a null list yields only the wrapper, and elements are
     * joined with a decoded separator.
     */
    public String getTelephonyChecksAsString() throws UnsupportedEncodingException {
        boolean missing = getTelephonyChecks() == null;
        String str = "";
        if (!missing) {
            int next = stateCounter + 85;
            counter = next % 128;
            int parity = next % 2;
            Iterator<String> iterator = getTelephonyChecks().iterator();
            int next2 = stateCounter + 91;
            counter = next2 % 128;
            int parity2 = next2 % 2;
            str = "";
            while (iterator.hasNext()) {
                str = str + iterator.next();
                if (iterator.hasNext()) {
                    str = str + decode(127 - TextUtils.indexOf("", ""), null, null, "");
                }
            }
        }
        // The offsets come from platform timeouts shifted right by 16, then 127 is added.
        return decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 127, null, null, "") + str + decode((ViewConfiguration.getLongPressTimeout() >> 16) + 127, null, null, "");
    }
}
