/*
 * Connects a transaction row's four text views to the fields of SpecialServiceActivity's
 * TransactionViewHolder, and detaches them again. The constructor fills the fields from the row
 * view, and unbind sets them back to null once.
 */
package com.gallaren.sekeh.activities.card;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SpecialServiceActivity$LastTransactionAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
    private SpecialServiceActivity.LastTransactionAdapter.TransactionViewHolder target;

    public SpecialServiceActivity$LastTransactionAdapter$TransactionViewHolder_ViewBinding(SpecialServiceActivity.LastTransactionAdapter.TransactionViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the row has no view with that id or the view is not a TextView.
        // The quoted field name appears in the message.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialServiceActivity.LastTransactionAdapter.TransactionViewHolder target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.date = null;
        target.time = null;
        target.price = null;
    }
}
