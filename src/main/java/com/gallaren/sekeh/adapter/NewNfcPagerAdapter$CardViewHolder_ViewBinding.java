/*
 * Binds a NewNfcPagerAdapter.CardViewHolder's seven fields to views found by id in its card row:
 * six text views and one plain view, layoutTop. The constructor fills the fields and fails if any
 * of the ids is absent from the layout; unbind nulls them all and throws if called a second time.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class NewNfcPagerAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private NewNfcPagerAdapter.CardViewHolder target;

  @UiThread
  public NewNfcPagerAdapter$CardViewHolder_ViewBinding(NewNfcPagerAdapter.CardViewHolder target, View source) {
    this.target = target;

    target.textViewNfcIsEnable = Utils.findRequiredViewAsType(source, R.id.textViewNfcIsEnable, "field 'textViewNfcIsEnable'", TextView.class);
    target.textViewTakeCard = Utils.findRequiredViewAsType(source, R.id.textViewTakeCard, "field 'textViewTakeCard'", TextView.class);
    target.textViewPan = Utils.findRequiredViewAsType(source, R.id.textViewPan, "field 'textViewPan'", TextView.class);
    target.textViewCvv2 = Utils.findRequiredViewAsType(source, R.id.textViewCvv2, "field 'textViewCvv2'", TextView.class);
    target.textViewExprDate = Utils.findRequiredViewAsType(source, R.id.textViewExprDate, "field 'textViewExprDate'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView returns an untyped View, which matches layoutTop's declared type, since
    // only its background is set.
    target.layoutTop = Utils.findRequiredView(source, R.id.layoutTop, "field 'layoutTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNfcPagerAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails the null check before touching the holder.
    this.target = null;

    target.textViewNfcIsEnable = null;
    target.textViewTakeCard = null;
    target.textViewPan = null;
    target.textViewCvv2 = null;
    target.textViewExprDate = null;
    target.title = null;
    target.layoutTop = null;
  }
}
