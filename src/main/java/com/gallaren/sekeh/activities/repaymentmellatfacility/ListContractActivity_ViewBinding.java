/*
 * Wires the contract-list screen's six header, list and empty-state view fields to views in its
 * content layout, and releases them on unbind. Lookups happen once in the constructor, so the
 * layout must already be set and each ID must resolve to the stated widget type, else the required
 * lookup throws.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ListContractActivity_ViewBinding implements Unbinder {
  private ListContractActivity target;

  public ListContractActivity_ViewBinding(ListContractActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    target.rclDevice = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'rclDevice'", RecyclerView.class);
    target.txtc = Utils.findRequiredViewAsType(source, R.id.txtc, "field 'txtc'", TextView.class);
    target.l1_charity = Utils.findRequiredViewAsType(source, R.id.l1_charity, "field 'l1_charity'", LinearLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ListContractActivity target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call; after that,
    // the screen's view fields are all null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.btnFaq = null;
    target.rclDevice = null;
    target.txtc = null;
    target.l1_charity = null;
    target.btn_back = null;
  }
}
