/*
 * Scans a file one byte at a time, keeping a rolling hash of the most recent bytes. It returns the
 * 1-based position of the first target value that hash equals, or 0. A native method with the same
 * parameters is declared beside it.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileContainsHash {

    // Returns the 1-based index of the first hash matched by a rolling hash over the file's bytes, or 0.
    public static int fileContainsSuffixHash(String fname, int bitLength, long hashMask, long[] hashes) {
        long hash = 0L;
        int readByte;
        InputStream in;

        try {
            in = new BufferedInputStream(new FileInputStream(fname));
            while ((readByte = in.read()) != -1) {
                // Each byte shifts earlier bytes left by bitLength bits and the mask drops the
                // oldest ones. For example, bitLength 8 with mask 0xFFFF keeps the last two bytes,
                // so reading 0x41 and then 0x42 gives 0x4142.
                hash = (((hash << bitLength) ^ readByte) & hashMask);

                for (int i = 0; i < hashes.length; i++) {
                    if (hash == hashes[i]) {
                        return i + 1;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return 0;

    }

    public static native int fileContainsSuffixHashNative(String fname, int bitLength, long hashMask, long[] hashes);

}
