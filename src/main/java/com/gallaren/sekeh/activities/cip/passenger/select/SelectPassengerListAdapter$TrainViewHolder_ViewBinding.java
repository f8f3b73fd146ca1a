/*
 * Binds a passenger row's name, age and check-mark views into TrainViewHolder's fields, failing at
 * construction if any id is missing or has another type; unbind clears them and throws if called
 * twice.
 */
package com.gallaren.sekeh.activities.cip.passenger.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SelectPassengerListAdapter$TrainViewHolder_ViewBinding implements Unbinder {
  private SelectPassengerListAdapter.TrainViewHolder target;

  /**
   * source is the row's root view, which the holder's constructor passes to ButterKnife.bind.
   */
  public SelectPassengerListAdapter$TrainViewHolder_ViewBinding(
      SelectPassengerListAdapter.TrainViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.imageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'imageCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectPassengerListAdapter.TrainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.age = null;
    target.imageCheck = null;
  }
}
