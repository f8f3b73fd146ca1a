/*
 * Holds one view resource id as a compile-time constant.
 */
package app.resourceids;

public final class ViewIds {
    public static final int viewId = 2131363700;
}
