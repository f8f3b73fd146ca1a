/*
 * Generic callback that takes two untyped arguments and may fail with IOException.
 */
package app.io.json;

import java.io.IOException;

public interface ObjectWriter<T> {
    void write(Object obj, Object obj2) throws IOException;
}
