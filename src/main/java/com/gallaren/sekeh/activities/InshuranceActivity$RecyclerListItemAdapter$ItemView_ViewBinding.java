/*
 * Connects one insurance row holder to its row view. The constructor looks up the icon and title
 * views, which must exist, and the description view, which may be absent and then stays null.
 * unbind clears all three references and works only once per binding.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class InshuranceActivity$RecyclerListItemAdapter$ItemView_ViewBinding implements Unbinder {
  private InshuranceActivity.RecyclerListItemAdapter.ItemView target;

  public InshuranceActivity$RecyclerListItemAdapter$ItemView_ViewBinding(InshuranceActivity.RecyclerListItemAdapter.ItemView target,
      View source) {
    this.target = target;

    target.gridIcon = Utils.findRequiredViewAsType(source, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
    target.gridText = Utils.findRequiredViewAsType(source, R.id.gridText, "field 'gridText'", TextView.class);
    target.txtDescription = Utils.findOptionalViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    InshuranceActivity.RecyclerListItemAdapter.ItemView target = this.target;
    // A second unbind call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridIcon = null;
    target.gridText = null;
    target.txtDescription = null;
  }
}
