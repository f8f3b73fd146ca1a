/*
 * Binds the logo image and the title and description text fields of a
 * MostUsedAdapter.FavoriteHolder to views found by id in its row, and clears them again on unbind.
 * Each lookup is required, so a row layout without one of these ids fails in the constructor, and
 * unbind may run only once because a second call throws.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MostUsedAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  private MostUsedAdapter.FavoriteHolder target;

  @UiThread
  public MostUsedAdapter$FavoriteHolder_ViewBinding(MostUsedAdapter.FavoriteHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MostUsedAdapter.FavoriteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails the null check above.
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}
