/*
 * Contract for a host that can display a given bottom sheet dialog fragment.
 */
package com.gallaren.sekeh.activities.bill.history;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public interface BottomSheetHost {
    void showBottomSheet(BottomSheetDialogFragment bottomSheetDialogFragment);

}
