/*
 * Holds one int dimension identifier, set in a static block, so other classes read it at run time.
 */
package app.res.ids2;

public final class DimenIds {
    public static final int PADDING_DIMEN_ID;

    static {
        PADDING_DIMEN_ID = 2131165944;
    }
}
