/*
 * Abstract bottom-sheet base that holds an item-click listener and a button label; the setters
 * return the same instance, so a subclass can be configured in one chained expression.
 */
package com.gallaren.sekeh.dialogs;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import listener.ItemClickListener;

public abstract class ButtonSheetDialog<T> extends BottomSheetDialogFragment {
    ItemClickListener<T> listener ;
    String buttonText = "تایید و بعدی" ;


    public ButtonSheetDialog<T> setListener(ItemClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    String getButtonText() {
        return buttonText;
    }

    public ButtonSheetDialog<T> setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }
}
