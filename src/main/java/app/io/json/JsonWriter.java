package app.io.json;

import java.io.IOException;

/**
 * Each write returns a JsonWriter so calls can be chained.
 */
public interface JsonWriter {
    JsonWriter writeBoolean(String str, boolean z) throws IOException;

    JsonWriter writeLong(String str, long j) throws IOException;

    JsonWriter writeInt(String str, int i) throws IOException;

    JsonWriter writeObject(String str, Object obj) throws IOException;
}
