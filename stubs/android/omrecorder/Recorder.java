// Stand-in for the OmRecorder library's Recorder (not served by any registry).
package omrecorder;

import java.io.IOException;

public interface Recorder {
    void startRecording();

    /** Stops pulling audio and completes the output file. */
    void stopRecording() throws IOException;
}
