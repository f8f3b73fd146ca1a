// Stand-in for the OmRecorder library's WriteAction (not served by any registry): how a pulled
// chunk is written to the recording's output stream.
package omrecorder;

import java.io.IOException;
import java.io.OutputStream;

public interface WriteAction {
    void execute(AudioChunk chunk, OutputStream out) throws IOException;

    /** Writes the chunk's PCM bytes unchanged. */
    class Default implements WriteAction {
        @Override
        public void execute(AudioChunk chunk, OutputStream out) throws IOException {
            out.write(chunk.toBytes(), 0, chunk.readCount());
        }
    }
}
