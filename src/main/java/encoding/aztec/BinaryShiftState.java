package encoding.aztec;

import com.google.zxing.common.BitArray;

/**
 * Represents a contiguous sequence of bytes to be encoded in binary/shift mode
 */
final class BinaryShiftState extends TerminalListBase {

    /**
     * These are stored as short, so start or length values above 32767 wrap when cast.
     */
    private final short start;
    private final short length;

    BinaryShiftState(TerminalListBase previousState,
                     int start,
                     int length) {
        super(previousState);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public void appendTo(BitArray bits, byte[] text) {
        for (int i = 0; i < length; i++) {
            // && binds tighter than ||. A run of 62 bytes or fewer is split into two runs, the
            // first of 31 bytes and the second holding the rest.
            if (i == 0 || i == 31 && length <= 62) {
                // We need a header before the first character, and before character 31 when
                // the total byte code is <= 62
                bits.appendBits(31, 5);  // Begin BinaryShift mode
                if (length > 62) {
                    // This writes a 5-bit zero and then an 11-bit count. For example, length 100
                    // writes 69, so length minus 31 must stay below 2048.
                    bits.appendBits(length - 31, 16);
                } else if (i == 0) {
                    // length of the first run, at most 31 bytes
                    bits.appendBits(Math.min(length, 31), 5);
                } else {
                    // length of the bytes left after the first 31
                    bits.appendBits(length - 31, 5);
                }
            }
            bits.appendBits(text[start + i], 8);
        }
    }

    @Override
    public String toString() {
        // The printed end index is inclusive. For example, start 4 with length 3 prints <4::6>.
        return "<" +
                start +
                "::" +
                (start + length - 1) +
                '>';
    }

}
