/*
 * Assigns SingleEventDialog's title, description and button fields from the inflated layout, and
 * throws if any id is missing or has another view type. No click handler is bound here, because
 * SingleEventDialog wires the button in init. unbind nulls the three fields and throws on a second
 * call.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class SingleEventDialog_ViewBinding implements Unbinder {
  private SingleEventDialog target;

  public SingleEventDialog_ViewBinding(SingleEventDialog target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    SingleEventDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.btnAction = null;
  }
}
