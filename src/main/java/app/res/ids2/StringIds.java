/*
 * Holds one int string identifier, set in a static block, so other classes read it at run time.
 */
package app.res.ids2;

public final class StringIds {
    public static final int TITLE_STRING_ID;

    static {
        TITLE_STRING_ID = 2131099854;
    }
}
