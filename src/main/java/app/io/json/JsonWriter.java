package app.io.json;

import java.io.IOException;

/**
 * Chainable contract for writing named boolean, long, int or object values; each call returns a
 * writer for the next call and may throw IOException.
 */
public interface JsonWriter {
    JsonWriter writeBoolean(String name, boolean value) throws IOException;

    JsonWriter writeLong(String name, long value) throws IOException;

    JsonWriter writeInt(String name, int value) throws IOException;

    JsonWriter writeObject(String name, Object value) throws IOException;
}
