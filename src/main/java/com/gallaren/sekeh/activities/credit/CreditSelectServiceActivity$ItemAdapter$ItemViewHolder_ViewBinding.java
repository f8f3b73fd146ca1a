/*
 * Binds the three views of a credit menu row to its ItemViewHolder and clears them on unbind. The
 * icon and label are required, so a layout lacking either fails at construction, while the
 * description is optional and stays null when absent, which the holder checks for.
 */
package com.gallaren.sekeh.activities.credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CreditSelectServiceActivity$ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CreditSelectServiceActivity.ItemAdapter.ItemViewHolder target;

  public CreditSelectServiceActivity$ItemAdapter$ItemViewHolder_ViewBinding(CreditSelectServiceActivity.ItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.gridIcon = Utils.findRequiredViewAsType(source, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
    target.gridText = Utils.findRequiredViewAsType(source, R.id.gridText, "field 'gridText'", TextView.class);
    target.txtDescription = Utils.findOptionalViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditSelectServiceActivity.ItemAdapter.ItemViewHolder target = this.target;
    // A second unbind fails because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridIcon = null;
    target.gridText = null;
    target.txtDescription = null;
  }
}
