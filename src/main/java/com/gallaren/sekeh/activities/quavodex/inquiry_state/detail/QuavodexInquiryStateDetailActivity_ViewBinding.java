/*
 * Connects QuavodexInquiryStateDetailActivity's three view fields to its layout and sends
 * back-button clicks to onViewClicked. unbind undoes both.
 */
package com.gallaren.sekeh.activities.quavodex.inquiry_state.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuavodexInquiryStateDetailActivity_ViewBinding implements Unbinder {
  private QuavodexInquiryStateDetailActivity target;

  private View btnBackView;

  public QuavodexInquiryStateDetailActivity_ViewBinding(final QuavodexInquiryStateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change fails here at bind time instead of later as a null field.
    target.txtTile = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTile'", TextView.class);
    target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not start HomeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuavodexInquiryStateDetailActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTile = null;
    target.rclPairs = null;
    target.imgLogo = null;

    // Removing the listener stops the button from reaching the activity through the anonymous
    // listener that captures it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
