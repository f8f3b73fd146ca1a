/*
 * Connects a transaction row's four text views to the holder's fields by resource id, and clears
 * them later. The constructor looks up each view inside the row. findRequiredViewAsType fails if a
 * view is absent or of another type. unbind may run only once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class TransactionInquery$LastTransactionAdapter$LastTransactionViewHolder_ViewBinding implements Unbinder {
  private TransactionInquery.LastTransactionAdapter.LastTransactionViewHolder target;

  public TransactionInquery$LastTransactionAdapter$LastTransactionViewHolder_ViewBinding(
      TransactionInquery.LastTransactionAdapter.LastTransactionViewHolder target, View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  /**
   * A second call throws because target was already set to null. Nulling the fields stops the
   * holder from referencing the row's views.
   */
  @Override
  public void unbind() {
    TransactionInquery.LastTransactionAdapter.LastTransactionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.date = null;
    target.time = null;
    target.price = null;
  }
}
