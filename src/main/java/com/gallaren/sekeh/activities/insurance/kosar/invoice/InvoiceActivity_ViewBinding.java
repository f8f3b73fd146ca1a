/*
 * Connects an InvoiceActivity to its layout. The constructor looks up three required views, stores
 * them in the activity's fields, and routes btn_back clicks to onViewClicked through a debouncing
 * listener. unbind reverses all of this, once.
 */
package com.gallaren.sekeh.activities.insurance.kosar.invoice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InvoiceActivity_ViewBinding implements Unbinder {
    private InvoiceActivity target;

    /**
     * Kept so unbind can detach the click listener from the back button.
     */
    private View view;

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.txtLoanNumber = Utils.findRequiredViewAsType(source, R.id.txtLoanNumber, "field 'txtLoanNumber'", TextView.class);
        target.txtCashDeskId = Utils.findRequiredViewAsType(source, R.id.txtCashDeskId, "field 'txtCashDeskId'", TextView.class);
        target.rclItems = Utils.findRequiredViewAsType(source, R.id.rclItems, "field 'rclItems'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        // After the first unbind, target is null, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtLoanNumber = null;
        target.txtCashDeskId = null;
        target.rclItems = null;

        view.setOnClickListener(null);
        view = null;
    }
}
