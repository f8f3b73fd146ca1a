/*
 * Looks up the four child views of a drawer row inside the given root view, stores them in the
 * holder's fields, and clears them again on unbind. The constructor has to run before the holder's
 * views are used, and each binding can be unbound only once.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DrawerMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawerMenuAdapter.ViewHolder target;

  @UiThread
  public DrawerMenuAdapter$ViewHolder_ViewBinding(DrawerMenuAdapter.ViewHolder target, View source
  ) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. So a row layout without all four ids can't be bound.
    target.rowImage = Utils.findRequiredViewAsType(
            source, R.id.row_image, "field 'rowImage'", ImageView.class);
    target.circleAnime = Utils.findRequiredViewAsType(
            source, R.id.circleAnime, "field 'circleAnime'", AVLoadingIndicatorView.class);
    target.rowTitle = Utils.findRequiredViewAsType(
            source, R.id.row_title, "field 'rowTitle'", TextView.class);
    target.rowBadge = Utils.findRequiredViewAsType(
            source, R.id.row_badge, "field 'rowBadge'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawerMenuAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowImage = null;
    target.circleAnime = null;
    target.rowTitle = null;
    target.rowBadge = null;
  }
}
