/*
 * Binds a PayTollAdapter row holder to its views. The constructor finds text_time, text_amount and
 * image_check inside the row view and stores them in the holder's fields. unbind clears those
 * fields again.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class PaytollListActivity$PayTollAdapter$Holder_ViewBinding implements Unbinder {
  private PaytollListActivity.PayTollAdapter.Holder target;

  public PaytollListActivity$PayTollAdapter$Holder_ViewBinding(
      PaytollListActivity.PayTollAdapter.Holder target, View source) {
    this.target = target;

    // A required lookup fails at once if the row layout lacks this id or has a view of another
    // type, rather than leaving the field null.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaytollListActivity.PayTollAdapter.Holder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.textAmount = null;
    target.imageCheck = null;
  }
}
