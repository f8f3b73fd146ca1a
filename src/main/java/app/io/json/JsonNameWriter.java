/*
 * Chainable contract that writes a name, then a boolean value, and may throw IOException.
 */
package app.io.json;

import java.io.IOException;

public interface JsonNameWriter {
    JsonNameWriter writeName(String name) throws IOException;

    JsonNameWriter writeValue(boolean value) throws IOException;
}
