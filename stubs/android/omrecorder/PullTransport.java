// Stand-in for the OmRecorder library's PullTransport (not served by any registry): pulls PCM
// chunks from a PullableSource into an output stream, reports each chunk and, for Noise, a run
// of silence. Listeners are called on the main thread.
package omrecorder;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public interface PullTransport {
    PullableSource source();

    /** Pulls chunks into {@code out} on the calling thread until {@link #stop()} is called. */
    void start(OutputStream out) throws IOException;

    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    interface OnSilenceListener {
        void onSilence(long silenceTime);
    }

    /**
     * Writes every chunk and tells the silence listener, once per quiet stretch, when the audio
     * has stayed below {@link #SILENCE_LEVEL} for the given number of milliseconds (measured in
     * recorded audio, not wall time).
     */
    class Noise implements PullTransport {
        /** Peak level, in the units of {@link AudioChunk#maxAmplitude()}, below which a chunk is quiet. */
        public static final double SILENCE_LEVEL = 50;

        private final PullableSource source;
        private final OnAudioChunkPulledListener chunkListener;
        private final WriteAction writeAction;
        private final OnSilenceListener silenceListener;
        private final long silenceTimeThreshold;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean pulling;

        public Noise(PullableSource source, OnAudioChunkPulledListener chunkListener, WriteAction writeAction,
                     OnSilenceListener silenceListener, long silenceTimeThreshold) {
            this.source = source;
            this.chunkListener = chunkListener;
            this.writeAction = writeAction;
            this.silenceListener = silenceListener;
            this.silenceTimeThreshold = silenceTimeThreshold;
        }

        @Override
        public PullableSource source() {
            return source;
        }

        @Override
        public void start(OutputStream out) throws IOException {
            AudioRecordConfig config = source.config();
            int bytesPerSecond = config.frequency() * config.channels() * config.bitsPerSample() / 8;
            byte[] buffer = new byte[source.bufferSize()];
            long quietBytes = 0;
            long pulledBytes = 0;
            boolean silenceReported = false;
            pulling = true;
            AudioRecord record = source.start();
            long startedAt = System.nanoTime();
            try {
                while (pulling) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        break;
                    }
                    if (read == 0) {
                        pause(5);
                        continue;
                    }
                    // A microphone gives audio no faster than it is spoken: a source that answers
                    // sooner is paced to real time.
                    pulledBytes += read;
                    long ahead = pulledBytes * 1000 / bytesPerSecond - (System.nanoTime() - startedAt) / 1_000_000;
                    if (ahead > 0) {
                        pause(ahead);
                    }
                    final AudioChunk chunk = new AudioChunk(Arrays.copyOf(buffer, read), read, config.bitsPerSample());
                    writeAction.execute(chunk, out);
                    if (chunkListener != null) {
                        mainHandler.post(() -> chunkListener.onAudioChunkPulled(chunk));
                    }
                    if (chunk.maxAmplitude() < SILENCE_LEVEL) {
                        quietBytes += read;
                        final long quietMs = quietBytes * 1000 / bytesPerSecond;
                        if (!silenceReported && quietMs >= silenceTimeThreshold && silenceListener != null) {
                            silenceReported = true;
                            mainHandler.post(() -> silenceListener.onSilence(quietMs));
                        }
                    } else {
                        quietBytes = 0;
                        silenceReported = false;
                    }
                }
            } finally {
                source.release();
            }
        }

        @Override
        public void stop() {
            pulling = false;
        }

        private void pause(long ms) {
            try {
                Thread.sleep(ms);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                pulling = false;
            }
        }
    }
}
