/*
 * Holds a single theme resource id as a compile-time integer constant.
 */
package app.ids.primary;

public final class PrimaryResourceIds {
    public static final int themeResId = 2132018235;
}
