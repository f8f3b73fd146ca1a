/*
 * Assigns CustomActivity's toolbar field from the root view by id and type, failing if it is
 * missing; unbind clears it and throws on a second call.
 */
package com.gallaren.sekeh.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.ui.SekehToolbar;

public class CustomActivity_ViewBinding implements Unbinder {
  private CustomActivity target;

  public CustomActivity_ViewBinding(CustomActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SekehToolbar.class);
  }

  @Override
  public void unbind() {
    CustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbar = null;
  }
}
