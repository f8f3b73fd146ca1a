// Stand-in for the OmRecorder library's AudioChunk (not served by any registry): one block of
// little-endian PCM bytes read from the microphone.
package omrecorder;

public final class AudioChunk {
    private final byte[] bytes;
    private final int length;
    private final int bitsPerSample;

    AudioChunk(byte[] bytes, int length, int bitsPerSample) {
        this.bytes = bytes;
        this.length = length;
        this.bitsPerSample = bitsPerSample;
    }

    public byte[] toBytes() {
        return bytes;
    }

    public int readCount() {
        return length;
    }

    /**
     * Peak level of the chunk in decibels above one quantisation step: 20·log10 of the largest
     * sample magnitude, so digital silence gives 0 and a full-scale 16-bit peak about 90.
     */
    public double maxAmplitude() {
        int peak = 0;
        if (bitsPerSample == 8) {
            for (int i = 0; i < length; i++) {
                peak = Math.max(peak, Math.abs((bytes[i] & 0xFF) - 128));
            }
        } else {
            for (int i = 0; i + 1 < length; i += 2) {
                short sample = (short) ((bytes[i] & 0xFF) | (bytes[i + 1] << 8));
                peak = Math.max(peak, Math.abs((int) sample));
            }
        }
        return peak <= 1 ? 0 : 20 * Math.log10(peak);
    }
}
