/*
 * Binds a NewsAdapter.BannerViewHolder's logo image to the view with that id in its row, and
 * clears it on unbind, which may run only once.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class NewsAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.BannerViewHolder target;

  @UiThread
  public NewsAdapter$BannerViewHolder_ViewBinding(NewsAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // An optional lookup: a layout without this id leaves imgLogo null instead of failing.
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
  }
}
