package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.c_2;

/**
 * Binds fields only. The button's click handler is set in SingleEventDialog.init.
 */
public class SingleEventDialog_ViewBinding implements Unbinder {
  private SingleEventDialog target;

  public SingleEventDialog_ViewBinding(SingleEventDialog target, View source) {
    this.target = target;

    target.txtTitle = c_2.d(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = c_2.d(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.btnAction = c_2.d(source, R.id.btnAction, "field 'btnAction'", Button.class);
  }

  @Override
  public void unbind() {
    SingleEventDialog target = this.target;
    // Throws on a second unbind. target is cleared first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.btnAction = null;
  }
}
