/*
 * Connects RefundBottomSheetDialog's fields to views in the inflated content view and routes taps
 * on buttonNext to onViewClicked. Each lookup throws if the id is missing or the view has the
 * wrong type, and unbind clears the fields and the listener once.
 */
package com.gallaren.sekeh.activities.ticket.bus.refund;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefundBottomSheetDialog_ViewBinding implements Unbinder {
  private RefundBottomSheetDialog target;

  /**
   * The same view is stored both in the dialog's btnNext field and here, so unbind can still
   * detach its listener after clearing that field.
   */
  private View buttonNextView;

  public RefundBottomSheetDialog_ViewBinding(final RefundBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'txtDesc'", TextView.class);
    target.txtRefoundFee = Utils.findRequiredViewAsType(source, R.id.txtRefoundFee, "field 'txtRefoundFee'", TextView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.imgNext, "field 'imgNext'", ImageView.class);
    target.prgWait = Utils.findRequiredViewAsType(source, R.id.prgWait, "field 'prgWait'", CircularProgressView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = view;
    buttonNextView = view;
    // Debounced like the preview buttons, so a fast double tap sends one refund request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundBottomSheetDialog target = this.target;
    // Throws on a second call, because the cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.txtRefoundFee = null;
    target.imgNext = null;
    target.prgWait = null;
    target.btnNext = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
