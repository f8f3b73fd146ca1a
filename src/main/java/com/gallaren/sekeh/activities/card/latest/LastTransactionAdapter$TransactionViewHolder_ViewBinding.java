/*
 * Binds a transaction row holder's four text views to their ids and clears them again; the
 * constructor fills the holder's fields from the row view, and unbind empties them and may run
 * only once.
 */
package com.gallaren.sekeh.activities.card.latest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class LastTransactionAdapter$TransactionViewHolder_ViewBinding implements Unbinder {
  private LastTransactionAdapter.TransactionViewHolder target;

  public LastTransactionAdapter$TransactionViewHolder_ViewBinding(
      LastTransactionAdapter.TransactionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a bad
    // layout fails when the holder is built.
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'textViewTitle'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    LastTransactionAdapter.TransactionViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.date = null;
    target.time = null;
    target.price = null;
  }
}
