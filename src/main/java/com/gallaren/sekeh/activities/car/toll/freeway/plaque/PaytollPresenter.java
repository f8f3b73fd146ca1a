/*
 * Holds the toll amount and the two button callbacks. It sets the dialog's not-paid button text
 * and enabled state once, in the constructor, and forwards each button press to the matching
 * callback with a null argument.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import com.gallaren.sekeh.utils.SekehUtils;

import java.io.Serializable;

public class PaytollPresenter implements TollPaymentListener, Serializable {

    PaytollView view;
    long amount;
    TollCallback prePaidCallback;
    TollCallback notPaidCallback;

    /**
     * Parameter order is not-paid callback, then pre-paid callback. The view is used at once, so
     * it must already have its buttons bound.
     */
    public PaytollPresenter(PaytollView view, long amount, TollCallback notPaidCallback, TollCallback prepaidCallback) {
        this.view = view;
        this.amount = amount;
        this.notPaidCallback = notPaidCallback;
        this.prePaidCallback = prepaidCallback;
        String buttonText;
        // A zero amount disables the not-paid button and shows fixed text. Any other amount is
        // shown formatted by SekehUtils.formatWithCommas followed by fixed text.
        if (amount != 0) {
            view.setNotPaidEnabled(true);
            buttonText = String.format("%s \u0631\u064a\u0627\u0644", SekehUtils.formatWithCommas(String.valueOf(amount)));
        } else {
            view.setNotPaidEnabled(false);
            buttonText = "\u062a\u0633\u0648\u06cc\u0647 \u0634\u062f\u0647";
        }
        view.setButtonText(buttonText);
    }


    @Override
    public void onPrePaidClicked() {
        // The callback is called with a null argument. A null callback would make this press
        // throw.
        prePaidCallback.invoke(null);
    }

    @Override
    public void onNotPaidClicked() {
        notPaidCallback.invoke(null);
    }
}
