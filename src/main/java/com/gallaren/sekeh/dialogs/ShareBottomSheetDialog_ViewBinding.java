/*
 * Looks up ShareBottomSheetDialog's two share buttons, stores them on its fields and sends their
 * taps through debouncing listeners to onViewClicked, which tells the buttons apart by id. Each
 * view is also kept here so that unbind can remove its listener. ShareBottomSheetDialog keeps the
 * Unbinder returned by ButterKnife.bind and calls unbind in onDestroyView. unbind nulls the target
 * and both fields, detaches both listeners, and throws on a repeated call.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareBottomSheetDialog_ViewBinding implements Unbinder {
  private ShareBottomSheetDialog target;

  private View shareBt1View;

  private View shareBt2View;

  public ShareBottomSheetDialog_ViewBinding(final ShareBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.share_bt1, "field 'share_bt1' and method 'onViewClicked'");
    // castView throws, naming the field, if the view with this id is not a TextView.
    target.share_bt1 = Utils.castView(view, R.id.share_bt1, "field 'share_bt1'", TextView.class);
    shareBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_bt2, "field 'share_bt2' and method 'onViewClicked'");
    target.share_bt2 = Utils.castView(view, R.id.share_bt2, "field 'share_bt2'", TextView.class);
    shareBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBottomSheetDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.share_bt1 = null;
    target.share_bt2 = null;

    shareBt1View.setOnClickListener(null);
    shareBt1View = null;
    shareBt2View.setOnClickListener(null);
    shareBt2View = null;
  }
}
