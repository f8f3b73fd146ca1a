/*
 * Attaches a SimpleAdapter.SimpleViewHolder to its row view. The constructor finds the text view
 * and the image view by id, and unbind nulls the stored holder first, so a second call throws.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SimpleAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private SimpleAdapter.SimpleViewHolder holder;

  public SimpleAdapter$SimpleViewHolder_ViewBinding(SimpleAdapter.SimpleViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // contain txtText and img.
    holder.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
    holder.imgPlaceholder = Utils.findRequiredViewAsType(source, R.id.img, "field 'imgPlaceholder'", ImageView.class);
  }

  @Override
  public void unbind() {
    SimpleAdapter.SimpleViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.txtText = null;
    holder.imgPlaceholder = null;
  }
}
