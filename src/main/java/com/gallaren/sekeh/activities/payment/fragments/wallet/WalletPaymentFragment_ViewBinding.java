/*
 * Binds the wallet fragment's amount text and Next button from the inflated view and forwards
 * debounced Next clicks to onViewClicked. unbind is allowed only once; it clears both fields and
 * removes the listener.
 */
package com.gallaren.sekeh.activities.payment.fragments.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class WalletPaymentFragment_ViewBinding implements Unbinder {
    private WalletPaymentFragment target;

    /**
     * Held only so unbind can remove the Next button's listener.
     */
    private View buttonNextView;

    public WalletPaymentFragment_ViewBinding(final WalletPaymentFragment target, View source) {
        this.target = target;

        View view;
        // A missing id throws here, so the layout must define both amount1 and buttonNext.
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'txtAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = view;
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    
    @Override
    public void unbind() {
        WalletPaymentFragment target = this.target;
        // A second unbind call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtAmount = null;
        target.btnNext = null;

        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
