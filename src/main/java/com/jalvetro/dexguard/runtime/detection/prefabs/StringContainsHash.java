package com.jalvetro.dexguard.runtime.detection.prefabs;

public class StringContainsHash {

    // Returns the 1-based index of the first value matched by a rolling hash over the string's chars, or 0.
    public static int stringContainsHash(String str, int bitLength, long mask, long[] vals) {
        if (str != null) {
            long hash = 0;
            char c;
            for (int i = 0; i < str.length(); i++) {
                c = str.charAt(i);
                hash = (hash << bitLength) ^ c;
                hash &= mask;

                for (int y = 0; y < vals.length; y++) {
                    if (hash == vals[y]) {
                        return y + 1;
                    }
                }
            }
        }
        return 0;

    }

    public static native int stringcontainshash(String str, int bitLength, long mask, long[] vals);

}
