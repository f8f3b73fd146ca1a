package com.gallaren.sekeh.activities.bill.history;

import android.content.Context;

/**
 * Supplies an Android Context to code that needs one, such as presenters.
 */
public interface ContextProvider {
    Context getContext();
}
