/*
 * ButterKnife-style binder that fills QuavodexAssignedStateDetailActivity.imgLogo from the given
 * root view and clears it again on unbind. The constructor must run after the layout is set,
 * because the lookup is required.
 */
package com.gallaren.sekeh.activities.quavodex.assigned_state.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class QuavodexAssignedStateDetailActivity_ViewBinding implements Unbinder {
  private QuavodexAssignedStateDetailActivity target;

  public QuavodexAssignedStateDetailActivity_ViewBinding(QuavodexAssignedStateDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if R.id.imgLogo is absent from the layout or is not an
    // ImageView.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuavodexAssignedStateDetailActivity target = this.target;
    // unbind may run only once; a second call fails because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
  }
}
