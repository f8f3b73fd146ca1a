/*
 * Holds a single layout resource id as a compile-time integer constant.
 */
package app.ids.secondary;

public final class SecondaryResourceIds {
    public static final int layoutResId = 2131951760;
}
