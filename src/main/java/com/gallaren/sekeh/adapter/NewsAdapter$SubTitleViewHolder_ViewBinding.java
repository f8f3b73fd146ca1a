/*
 * Binds a NewsAdapter.SubTitleViewHolder's text, title and logo fields to views found by id in its
 * row, and nulls them again on unbind, which throws if called a second time.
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

public class NewsAdapter$SubTitleViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.SubTitleViewHolder target;

  @UiThread
  public NewsAdapter$SubTitleViewHolder_ViewBinding(NewsAdapter.SubTitleViewHolder target, View source) {
    this.target = target;

    // All three lookups are optional, so a view whose id the layout lacks leaves its field null
    // rather than throwing.
    target.txtText = Utils.findOptionalViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
    target.txtTitle = Utils.findOptionalViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgLogo = Utils.findOptionalViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter.SubTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;
    target.txtTitle = null;
    target.imgLogo = null;
  }
}
