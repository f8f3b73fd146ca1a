/*
 * Stand-in for SwipeRevealLayout's ViewBinderHelper (com.chauthai.swipereveallayout), which no
 * registry here serves: it holds whether only one swipe row may be open at a time. Only the
 * members the app calls.
 */
package com.chauthai.swipereveallayout;

public class ViewBinderHelper {
    private boolean openOnlyOne;

    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }
}
