/*
 * Walks the WAV's RIFF chunks to find the sample rate and the start and length of the sample data.
 * It then writes a fresh 44-byte header and fills the samples by linear interpolation at the 16000
 * Hz grid. writeHeader must run first, while the output buffer's position is still zero, so the
 * samples land after the header.
 */
package codec;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Turns a recorded 16-bit mono PCM WAV into the voice assistant's format: a 16-bit mono PCM WAV
 * at 16000 Hz, resampled linearly from the recording's own rate.
 */
public class AudioEncoder {
    public static final int SAMPLE_RATE = 16000;
    private static final int HEADER_SIZE = 44;

    public byte[] encode(byte[] wav) {
        ByteBuffer in = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // These defaults assume a bare 44-byte header at 16000 Hz; they stay in force when no "fmt
        // " or "data" chunk is found.
        int sourceRate = SAMPLE_RATE;
        int dataStart = HEADER_SIZE;
        int dataSize = Math.max(0, wav.length - HEADER_SIZE);
        // Walks the RIFF chunks after "RIFF....WAVE" to find the rate in "fmt " and the samples
        // in "data".
        int position = 12;
        while (position + 8 <= wav.length) {
            String id = new String(wav, position, 4, java.nio.charset.StandardCharsets.US_ASCII);
            int size = in.getInt(position + 4);
            if (id.equals("fmt ")) {
                // The rate sits 4 bytes into the fmt body (after format and channel count), so 8
                // header bytes plus 4 gives position + 12.
                sourceRate = in.getInt(position + 12);
            } else if (id.equals("data")) {
                dataStart = position + 8;
                // A negative size (an unsigned length above 2^31) counts as unbounded, and either
                // way the size is clipped to the bytes actually present.
                dataSize = Math.min(size < 0 ? Integer.MAX_VALUE : size, wav.length - dataStart);
                break;
            }
            // Chunks are padded to even length: a 17-byte chunk at 12 moves position to 12 + 8 +
            // 17 + 1 = 38.
            position += 8 + size + (size & 1);
        }
        int sourceCount = dataSize / 2;
        // The long math avoids overflow. Two seconds at 44100 Hz is 88200 samples, and 88200 *
        // 16000 / 44100 gives 32000 output samples.
        int count = (int) ((long) sourceCount * SAMPLE_RATE / sourceRate);
        ByteBuffer out = ByteBuffer.allocate(HEADER_SIZE + count * 2).order(ByteOrder.LITTLE_ENDIAN);
        writeHeader(out, count * 2);
        for (int i = 0; i < count; i++) {
            // At 44100 Hz, output 1 maps to 2.75625, so first is 2 and fraction is 0.75625.
            double at = (double) i * sourceRate / SAMPLE_RATE;
            int first = (int) at;
            // The neighbour is clamped to the last source sample so interpolation never reads past
            // the data.
            int second = Math.min(first + 1, sourceCount - 1);
            double fraction = at - first;
            short a = in.getShort(dataStart + first * 2);
            short b = in.getShort(dataStart + second * 2);
            out.putShort((short) Math.round(a + (b - a) * fraction));
        }
        return out.array();
    }

    private static void writeHeader(ByteBuffer out, int dataSize) {
        out.put("RIFF".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        // The RIFF size excludes its own 8 bytes: 36 header bytes plus the data.
        out.putInt(36 + dataSize);
        out.put("WAVEfmt ".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        // fmt body: 16 bytes, PCM format 1, one channel, byte rate 16000 * 2, block align 2, 16
        // bits per sample.
        out.putInt(16);
        out.putShort((short) 1);
        out.putShort((short) 1);
        out.putInt(SAMPLE_RATE);
        out.putInt(SAMPLE_RATE * 2);
        out.putShort((short) 2);
        out.putShort((short) 16);
        out.put("data".getBytes(java.nio.charset.StandardCharsets.US_ASCII));
        out.putInt(dataSize);
    }
}
