/*
 * Finds RenlaVioActivity's six views by id, checks their types and assigns them to its fields.
 * unbind clears those fields once and throws IllegalStateException on a second call. No click
 * handling is set here; the activity attaches its own listeners in onCreate.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class RenlaVioActivity_ViewBinding implements Unbinder {
  private RenlaVioActivity target;

  public RenlaVioActivity_ViewBinding(RenlaVioActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the view is missing or has another type, naming the field in
    // the error.
    target.editViewPayerId = Utils.findRequiredViewAsType(source, R.id.editViewPayerId, "field 'editViewPayerId'", EditText.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.infoExchange = Utils.findRequiredViewAsType(source, R.id.info_exchange, "field 'infoExchange'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RenlaVioActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind fail at the null check.
    this.target = null;

    target.editViewPayerId = null;
    target.buttonNext = null;
    target.point = null;
    target.infoExchange = null;
    target.btnBack = null;
    target.mainTitle = null;
  }
}
