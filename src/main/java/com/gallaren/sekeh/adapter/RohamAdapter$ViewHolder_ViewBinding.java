/*
 * Fills a RohamAdapter.ViewHolder from its row view by id: the three message text views and the
 * nested RecyclerView. unbind nulls the stored holder before clearing its fields, so a second
 * unbind throws IllegalStateException.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class RohamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RohamAdapter.ViewHolder holder;

  public RohamAdapter$ViewHolder_ViewBinding(RohamAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the inflated view or the view is not of the
    // given class, so row_roham must contain all four ids.
    holder.textOriginal = Utils.findRequiredViewAsType(source, R.id.text_original, "field 'textOriginal'", TextView.class);
    holder.textWelcome = Utils.findRequiredViewAsType(source, R.id.text_welcome, "field 'textWelcome'", TextView.class);
    holder.textMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textMessage'", TextView.class);
    holder.recyclerRoham = Utils.findRequiredViewAsType(source, R.id.recycler_roham, "field 'recyclerRoham'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RohamAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.textOriginal = null;
    holder.textWelcome = null;
    holder.textMessage = null;
    holder.recyclerRoham = null;
  }
}
