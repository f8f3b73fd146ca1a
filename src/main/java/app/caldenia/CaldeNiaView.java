/*
 * Merchant screen that hosts bottom sheets and shows the chosen reason.
 */
package app.caldenia;

import app.merchant.terminal.MerchantView;

import com.gallaren.sekeh.activities.bill.history.BottomSheetHost;

public interface CaldeNiaView extends MerchantView, BottomSheetHost {

    void showSelectedReason(String item);
}
