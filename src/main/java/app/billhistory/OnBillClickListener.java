/*
 * Callback receiving the purchased ticket entry that was tapped.
 */
package app.billhistory;

import app.ticket.IsfahanPurchasedResponse;

public interface OnBillClickListener {
    void onItemClick(IsfahanPurchasedResponse item);
}
