/*
 * Shows a titled confirmation that reports clicks to a listener, and hides it.
 */
package com.gallaren.sekeh.activities.bill.history;

import listener.ItemClickListener;

public interface BillActionListener {
    void showConfirmation(String title, String description, ItemClickListener listener);

    void hideConfirmation();
}
