/*
 * Wires the views of the credit service list screen to its fields and routes back-button clicks to
 * onViewClicked. Every view here is required, so a missing one fails at construction. The click
 * goes through a debouncing listener that ignores rapid repeat taps. unbind clears all fields and
 * detaches that listener so the button no longer points at the activity.
 */
package com.gallaren.sekeh.activities.credit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CreditSelectServiceActivity_ViewBinding implements Unbinder {
  private CreditSelectServiceActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnBackView;

  public CreditSelectServiceActivity_ViewBinding(final CreditSelectServiceActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    // btnFaq is bound but gets no click handler here.
    target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    target.rclItems = Utils.findRequiredViewAsType(source, R.id.rclItems, "field 'rclItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditSelectServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.btnFaq = null;
    target.rclItems = null;

    // Detaching the listener drops the anonymous class's reference to the cleared target.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
