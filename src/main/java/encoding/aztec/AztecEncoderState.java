/*
 * Mutable holder for an Aztec encoding: the BitMatrix plus its layer count, codeword count,
 * compact flag and word size, each set through its own setter. Until they are set, the fields keep
 * Java defaults of null, zero and false.
 */
package encoding.aztec;

import com.google.zxing.common.BitMatrix;

public final class AztecEncoderState {
    private BitMatrix encoder;
    private int layers;
    private int codewordCount;
    private boolean compact;
    private int wordSize;

    public BitMatrix getEncoder() {
        return encoder;
    }

    public void setCodewordCount(int codewordCount) {
        this.codewordCount = codewordCount;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public void setWordSize(int wordSize) {
        this.wordSize = wordSize;
    }

    public void setEncoder(BitMatrix encoder) {
        this.encoder = encoder;
    }

    public void setLayers(int layers) {
        this.layers = layers;
    }
}
