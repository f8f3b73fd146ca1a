/*
 * Finds the title, time, date and logo views of a gift row inside the given root view and stores
 * them in the holder. Unbind clears them and may run only once per binding.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class GiftUserAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private GiftUserAdapter.GiftViewHolder target;

  @UiThread
  public GiftUserAdapter$GiftViewHolder_ViewBinding(GiftUserAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or wrongly typed view makes the constructor throw, naming the field it was
    // filling.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txtTime, "field 'txtTime'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftUserAdapter.GiftViewHolder target = this.target;
    // Calling unbind again finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtTime = null;
    target.txtDate = null;
    target.imgLogo = null;
  }
}
