// Stand-in for the OmRecorder library's AudioRecordConfig (not served by any registry): the
// microphone source, sample encoding, channel mask and sample rate that a recording uses.
package omrecorder;

import android.media.AudioFormat;

public interface AudioRecordConfig {
    int source();

    int audioEncoding();

    int channelPositionMask();

    int frequency();

    /** Bits per sample written to the WAV header: 8 for 8-bit PCM, else 16. */
    int bitsPerSample();

    /** Channels written to the WAV header: 2 for a stereo mask, else 1. */
    int channels();

    class Default implements AudioRecordConfig {
        private final int source;
        private final int audioEncoding;
        private final int channelPositionMask;
        private final int frequency;

        public Default(int source, int audioEncoding, int channelPositionMask, int frequency) {
            this.source = source;
            this.audioEncoding = audioEncoding;
            this.channelPositionMask = channelPositionMask;
            this.frequency = frequency;
        }

        @Override
        public int source() {
            return source;
        }

        @Override
        public int audioEncoding() {
            return audioEncoding;
        }

        @Override
        public int channelPositionMask() {
            return channelPositionMask;
        }

        @Override
        public int frequency() {
            return frequency;
        }

        @Override
        public int bitsPerSample() {
            return audioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }

        @Override
        public int channels() {
            return channelPositionMask == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }
    }
}
