/*
 * Connects PaytollActivity to its layout. It looks up the title, the highway field and the toll
 * list by id and stores them on the activity, and it routes clicks from the highway field and the
 * next and back buttons to onViewClicked. It keeps references to the clickable views so unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class PaytollActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private PaytollActivity target;

  private View edtSelectHighwayView;

  private View btnNextView;

  private View btnBackView;

  /**
   * findRequiredView throws when an id is missing from the layout, so a layout that drops one of
   * these ids fails at bind time. The highway field is both a stored field and a click target, so
   * it is looked up once and then cast.
   */
  public PaytollActivity_ViewBinding(final PaytollActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.edtSelectHighway, "field 'edtSelectHighway' and method 'onViewClicked'");
    target.edtSelectHighway = butterknife.internal.Utils.castView(view, R.id.edtSelectHighway, "field 'edtSelectHighway'", EditText.class);
    edtSelectHighwayView = view;
    // A debouncing listener ignores a click that arrives right after another, so a double tap does
    // not call the presenter twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rclTolls = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rclTolls, "field 'rclTolls'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * A second call throws. Listeners are removed and fields set to null so the views no longer hold
   * the activity reachable.
   */
  @Override
  public void unbind() {
    PaytollActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtSelectHighway = null;
    target.rclTolls = null;

    edtSelectHighwayView.setOnClickListener(null);
    edtSelectHighwayView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
