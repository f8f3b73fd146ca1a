/*
 * Maps a MessageType to its enum constant name and back. A null value or an unknown name throws
 * instead of returning null.
 */
package app.converter;

import com.gallaren.sekeh.model.enumerate.MessageType;

public class MessageTypeConverter {
    public static String toName(MessageType value) {
        return value.name();
    }

    public static MessageType fromName(String value) {
        return MessageType.valueOf(value);
    }
}
