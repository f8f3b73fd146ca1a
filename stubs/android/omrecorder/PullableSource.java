// Stand-in for the OmRecorder library's PullableSource (not served by any registry): an
// android.media.AudioRecord opened from an AudioRecordConfig, from which PCM chunks are pulled.
package omrecorder;

import android.media.AudioRecord;

public interface PullableSource {
    AudioRecordConfig config();

    /** Creates and starts the AudioRecord; the caller releases it with {@link #release()}. */
    AudioRecord start();

    /** Size in bytes of one pulled chunk. */
    int bufferSize();

    void release();

    class Default implements PullableSource {
        private final AudioRecordConfig config;
        private final int bufferSize;
        private AudioRecord audioRecord;

        public Default(AudioRecordConfig config) {
            this.config = config;
            int minimum = AudioRecord.getMinBufferSize(
                    config.frequency(), config.channelPositionMask(), config.audioEncoding());
            // A failed query (error codes are negative) falls back to 100 ms of audio.
            int fallback = config.frequency() * config.channels() * config.bitsPerSample() / 8 / 10;
            this.bufferSize = minimum > 0 ? minimum : fallback;
        }

        @Override
        public AudioRecordConfig config() {
            return config;
        }

        @Override
        public AudioRecord start() {
            audioRecord = new AudioRecord(config.source(), config.frequency(),
                    config.channelPositionMask(), config.audioEncoding(), bufferSize);
            audioRecord.startRecording();
            return audioRecord;
        }

        @Override
        public int bufferSize() {
            return bufferSize;
        }

        @Override
        public void release() {
            if (audioRecord != null) {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
                audioRecord.release();
                audioRecord = null;
            }
        }
    }
}
