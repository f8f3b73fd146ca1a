/*
 * Finds the container, icon and text views of an inquiry grid cell inside the given root view and
 * stores them in the holder. Unbind clears all three and may run only once.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class InquiryAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private InquiryAdapter.MenuViewHolder target;

  @UiThread
  public InquiryAdapter$MenuViewHolder_ViewBinding(InquiryAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or is not of the expected
    // view class.
    target.gridRelative = Utils.findRequiredViewAsType(
            source, R.id.gridRelative, "field 'gridRelative'", LinearLayout.class);
    target.gridIcon = Utils.findRequiredViewAsType(
            source, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
    target.gridText = Utils.findRequiredViewAsType(
            source, R.id.gridText, "field 'gridText'", TextView.class);
  }

  @Override
  public void unbind() {
    InquiryAdapter.MenuViewHolder target = this.target;
    // A repeated unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridRelative = null;
    target.gridIcon = null;
    target.gridText = null;
  }
}
