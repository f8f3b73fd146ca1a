/*
 * Binds a TrafficHolder's time, amount and check views by looking each up by id in the row view,
 * and unbind nulls them again so the holder drops those references.
 */
package com.gallaren.sekeh.activities.traffic.pollution.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class TrafficListActivity$TrafficAdapter$TrafficHolder_ViewBinding implements Unbinder {
  private TrafficListActivity.TrafficAdapter.TrafficHolder target;

  public TrafficListActivity$TrafficAdapter$TrafficHolder_ViewBinding(TrafficListActivity.TrafficAdapter.TrafficHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so the row layout must contain all three ids.
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrafficListActivity.TrafficAdapter.TrafficHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTime = null;
    target.textAmount = null;
    target.imageCheck = null;
  }
}
