/*
 * Looks up the ViewPager and RecyclerView in the inflated layout, stores them in the fragment's
 * fields, and nulls them again on unbind.
 */
package com.gallaren.sekeh.activities.bill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class BillPaymentFragment_ViewBinding implements Unbinder {
  private BillPaymentFragment target;

  public BillPaymentFragment_ViewBinding(BillPaymentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so a layout change fails here at bind time.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.rclTabs = Utils.findRequiredViewAsType(source, R.id.rclTabs, "field 'rclTabs'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillPaymentFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rclTabs = null;
  }
}
