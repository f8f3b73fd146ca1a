/*
 * Finds an insurance row's logo, title, amount and description views inside the given root view
 * and stores them in the holder. Unbind clears them and may run only once.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class InsuranceServiceAdapter$InsuranceViewHolder_ViewBinding implements Unbinder {
  private InsuranceServiceAdapter.InsuranceViewHolder target;

  @UiThread
  public InsuranceServiceAdapter$InsuranceViewHolder_ViewBinding(
      InsuranceServiceAdapter.InsuranceViewHolder target, View source) {
    this.target = target;

    // The field names differ from their ids here: imgBackground comes from R.id.img and txtDesc
    // from R.id.text. Each lookup throws if the id is missing or has the wrong type.
    target.imgBackground = Utils.findRequiredViewAsType(
            source, R.id.img, "field 'imgBackground'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(
            source, R.id.title_insurance, "field 'txtTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(
            source, R.id.amount_inshurance, "field 'txtAmount'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(
            source, R.id.text, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    InsuranceServiceAdapter.InsuranceViewHolder target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackground = null;
    target.txtTitle = null;
    target.txtAmount = null;
    target.txtDesc = null;
  }
}
