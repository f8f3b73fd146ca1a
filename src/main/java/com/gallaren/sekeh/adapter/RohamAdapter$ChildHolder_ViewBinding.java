/*
 * Attaches a RohamAdapter.ChildHolder to its row view. The constructor finds the number and title
 * text views by id and stores them in the holder, and unbind clears them again.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class RohamAdapter$ChildHolder_ViewBinding implements Unbinder {
  private RohamAdapter.ChildHolder holder;

  public RohamAdapter$ChildHolder_ViewBinding(RohamAdapter.ChildHolder holder, View source) {
    this.holder = holder;

    holder.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    holder.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RohamAdapter.ChildHolder holder = this.holder;
    // The holder reference is nulled on the first unbind, so a second unbind throws instead of
    // running again.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textNumber = null;
    holder.textTitle = null;
  }
}
