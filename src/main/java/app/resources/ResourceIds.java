/*
 * Holds three fixed integer identifiers as public compile-time constants.
 */
package app.resources;

public final class ResourceIds {

    public static final int resourceIdOne = 0x7f040030;
    public static final int resourceIdTwo = 0x7f040284;

    public static final int resourceIdThree = 0x7f04039b;

}
