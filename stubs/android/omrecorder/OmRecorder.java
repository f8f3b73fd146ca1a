// Stand-in for the OmRecorder library's OmRecorder factory (not served by any registry): a
// recorder that writes the pulled PCM audio to a WAV file.
package omrecorder;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * The WAV recorder writes a 44-byte RIFF header with zero sizes at start and pulls audio on its
 * own thread. Errors on that thread are only logged. On stop it waits at most two seconds for the
 * thread, closes the file and rewrites the header from the file length less 44. For example, a
 * 32,044-byte file gets data size 32000 and RIFF size 32036.
 */
public final class OmRecorder {
    private OmRecorder() {
    }

    public static Recorder wav(PullTransport transport, File file) {
        return new WavRecorder(transport, file);
    }

    /** Pulls on its own thread; the RIFF header's sizes are filled in when recording stops. */
    private static final class WavRecorder implements Recorder {
        private static final int HEADER_SIZE = 44;
        private final PullTransport transport;
        private final File file;
        private OutputStream out;
        private Thread worker;

        WavRecorder(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        @Override
        public void startRecording() {
            try {
                out = new BufferedOutputStream(new FileOutputStream(file));
                out.write(header(0));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot write " + file, e);
            }
            final OutputStream target = out;
            worker = new Thread(() -> {
                try {
                    transport.start(target);
                } catch (IOException | RuntimeException e) {
                    // Also an AudioRecord that could not open the microphone.
                    Log.e("OmRecorder", "recording failed", e);
                }
            }, "OmRecorder");
            worker.start();
        }

        @Override
        public void stopRecording() throws IOException {
            transport.stop();
            if (worker != null) {
                try {
                    worker.join(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                worker = null;
            }
            if (out == null) {
                return;
            }
            out.close();
            out = null;
            try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
                wav.seek(0);
                wav.write(header(wav.length() - HEADER_SIZE));
            }
        }

        private byte[] header(long dataLength) {
            AudioRecordConfig config = transport.source().config();
            int channels = config.channels();
            int bits = config.bitsPerSample();
            int rate = config.frequency();
            int byteRate = rate * channels * bits / 8;
            byte[] h = new byte[HEADER_SIZE];
            ascii(h, 0, "RIFF");
            int32(h, 4, dataLength + 36);
            ascii(h, 8, "WAVE");
            ascii(h, 12, "fmt ");
            int32(h, 16, 16);
            int16(h, 20, 1);
            int16(h, 22, channels);
            int32(h, 24, rate);
            int32(h, 28, byteRate);
            int16(h, 32, channels * bits / 8);
            int16(h, 34, bits);
            ascii(h, 36, "data");
            int32(h, 40, dataLength);
            return h;
        }

        private static void ascii(byte[] h, int at, String s) {
            for (int i = 0; i < 4; i++) {
                h[at + i] = (byte) s.charAt(i);
            }
        }

        private static void int16(byte[] h, int at, int v) {
            h[at] = (byte) v;
            h[at + 1] = (byte) (v >> 8);
        }

        private static void int32(byte[] h, int at, long v) {
            for (int i = 0; i < 4; i++) {
                h[at + i] = (byte) (v >> (8 * i));
            }
        }
    }
}
