/*
 * Binds and releases the four TextViews of a last-transaction row holder using ButterKnife. The
 * constructor looks up each view in the row's root by id and assigns it to the holder, and unbind
 * nulls those fields and its own reference.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CardStatmentActivity$LastTransactionAdapter$LastTransactionViewHolder_ViewBinding implements Unbinder
{
    private CardStatmentActivity.LastTransactionAdapter.LastTransactionViewHolder target;

    public CardStatmentActivity$LastTransactionAdapter$LastTransactionViewHolder_ViewBinding(CardStatmentActivity.LastTransactionAdapter.LastTransactionViewHolder target, View source)
    {
        this.target = target;
        // Each lookup throws if the row lacks the id or the view is not a TextView, and the quoted
        // name identifies the field in that error.
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    }

    @Override
    public void unbind()
    {
        CardStatmentActivity.LastTransactionAdapter.LastTransactionViewHolder target = this.target;

        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            this.target = null;
            target.textViewTitle = null;
            target.date = null;
            target.time = null;
            target.price = null;
        }
    }
}
