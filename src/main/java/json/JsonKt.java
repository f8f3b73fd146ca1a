/*
 * Serializes any object to JSON with a default Gson built on every call.
 */
package json;

import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;

public final class JsonKt {
    @NotNull
    public static final String toJson(@NotNull Object value) {
        return new GsonBuilder().create().toJson(value);
    }
}
