package json;

import com.google.gson.GsonBuilder;

import org.jetbrains.annotations.NotNull;

/**
 * Serializes any object to JSON with default Gson settings.
 */
public final class JsonKt {
    @NotNull
    public static final String toJson(@NotNull Object $this$toJson) {
        String json = new GsonBuilder().create().toJson($this$toJson);
        return json;
    }
}
