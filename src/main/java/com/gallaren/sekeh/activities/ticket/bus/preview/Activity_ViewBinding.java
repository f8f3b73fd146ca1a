/*
 * Connects the preview Activity's fields to the views in its layout and routes all four button
 * clicks to onNextClicked. The constructor looks up each view by id and fails if a view is absent
 * or of the wrong type. The button views are kept so unbind can detach their listeners, and unbind
 * clears everything and can run only once per instance.
 */
package com.gallaren.sekeh.activities.ticket.bus.preview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private Activity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnNextView;

  private View btnBackView;

  private View btnRulesView;

  private View btnFaqView;

  public Activity_ViewBinding(final Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclPassengers = Utils.findRequiredViewAsType(source, R.id.rclPassengers, "field 'rclPassengers'", RecyclerView.class);
    target.txtOriginTerminal = Utils.findRequiredViewAsType(source, R.id.txtOriginTerminal, "field 'txtOriginTerminal'", TextView.class);
    target.txtDestinationTerminal = Utils.findRequiredViewAsType(source, R.id.txtDestinationTerminal, "field 'txtDestinationTerminal'", TextView.class);
    target.txtDepartureDate = Utils.findRequiredViewAsType(source, R.id.txtDepartureDate, "field 'txtDepartureDate'", TextView.class);
    target.txtCompany = Utils.findRequiredViewAsType(source, R.id.txtCompany, "field 'txtCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    btnNextView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onNextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    // All four buttons share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onNextClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRules, "method 'onNextClicked'");
    btnRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onNextClicked'");
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity target = this.target;
    // A second call to unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclPassengers = null;
    target.txtOriginTerminal = null;
    target.txtDestinationTerminal = null;
    target.txtDepartureDate = null;
    target.txtCompany = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRulesView.setOnClickListener(null);
    btnRulesView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
  }
}
