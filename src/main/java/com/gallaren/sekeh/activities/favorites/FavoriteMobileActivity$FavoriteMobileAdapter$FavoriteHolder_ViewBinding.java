/*
 * Binds a favorites row holder's three views (imgLogo, txtTitle, txtDescription) by looking each
 * up by id in the row view and checking its type, and clears them again on unbind.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FavoriteMobileActivity$FavoriteMobileAdapter$FavoriteHolder_ViewBinding implements Unbinder {
  private FavoriteMobileActivity.FavoriteMobileAdapter.FavoriteHolder target;

  public FavoriteMobileActivity$FavoriteMobileAdapter$FavoriteHolder_ViewBinding(
      FavoriteMobileActivity.FavoriteMobileAdapter.FavoriteHolder target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteMobileActivity.FavoriteMobileAdapter.FavoriteHolder target = this.target;
    // A second unbind throws, since the first call clears target; the holder's view fields are
    // nulled only after the binding lets go of it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.txtDescription = null;
  }
}
