package com.gallaren.sekeh.activities.quavodex.inquiry_state.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

public class QuavodexInquiryStateDetailActivity_ViewBinding implements Unbinder {
  private QuavodexInquiryStateDetailActivity target;

  private View btnBackView;

  /**
   * Looks up the three views and routes only the back button to onViewClicked. That method ignores
   * any other id.
   */
  public QuavodexInquiryStateDetailActivity_ViewBinding(final QuavodexInquiryStateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTile = c_2.d(source, R.id.main_title, "field 'txtTile'", TextView.class);
    target.rclPairs = c_2.d(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
    target.imgLogo = c_2.d(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    view = c_2.c(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of clearing twice.
    QuavodexInquiryStateDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTile = null;
    target.rclPairs = null;
    target.imgLogo = null;

    // Removing the listener stops the button from keeping the activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
