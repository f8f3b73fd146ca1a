/*
 * Holds two int identifiers for colours, set once in a static initializer.
 */
package app.res.ids2;

public final class ColorIds {
    public static final int PRIMARY_COLOR_ID;
    public static final int SECONDARY_COLOR_ID;

    static {
        PRIMARY_COLOR_ID = 2131034114;
        SECONDARY_COLOR_ID = 2131034115;
    }
}
