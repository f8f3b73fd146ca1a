/*
 * Gson adapter that writes a MessageType as the int from getValue and reads it back through
 * MessageType.valueOf; a JSON null maps to a Java null in both directions.
 */
package serialization;

import com.gallaren.sekeh.model.enumerate.MessageType;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes a MessageType as the number the server uses for it (MessageType.getValue).
 */
public class MessageTypeAdapter extends TypeAdapter<MessageType> {

    @Override
    public void write(JsonWriter out, MessageType value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getValue());
        }
    }

    @Override
    public MessageType read(JsonReader in) throws IOException {
        // A null token has to be consumed with nextNull, because nextInt throws on it.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return MessageType.valueOf(in.nextInt());
    }
}
