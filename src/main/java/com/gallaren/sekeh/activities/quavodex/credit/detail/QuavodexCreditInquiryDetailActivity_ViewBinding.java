/*
 * Binds QuavodexCreditInquiryDetailActivity's view fields to their layout views and routes
 * back-button clicks to its onViewClicked. unbind undoes both. The constructor must run after the
 * layout is set, because every lookup is required and fails when a view is absent or has another
 * type.
 */
package com.gallaren.sekeh.activities.quavodex.credit.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuavodexCreditInquiryDetailActivity_ViewBinding implements Unbinder {
  private QuavodexCreditInquiryDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener later.
   */
  private View viewBtnBack;

  public QuavodexCreditInquiryDetailActivity_ViewBinding(
      final QuavodexCreditInquiryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTile'", TextView.class);
    target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuavodexCreditInquiryDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTile = null;
    target.rclPairs = null;
    target.imgLogo = null;

    // The listener captures the activity, so it is detached before the view handle is dropped.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
