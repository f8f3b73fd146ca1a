/*
 * Numbers three message kinds 0 to 2; valueOf(int) indexes values() by position, which matches
 * those numbers, and returns null outside that range, as for valueOf(3).
 */
package com.gallaren.sekeh.model.enumerate;

public enum MessageType {
    TEXT(0), SUBTITLE(1), BANNER(2);
    private int value;

    MessageType(int value) {
        this.value = value;
    }

    public static MessageType valueOf(int value) {
        try {
            return MessageType.values()[value];
        } catch (ArrayIndexOutOfBoundsException ex) {
            return null;
        }
    }

    public int getValue() {
        return value;
    }
}
