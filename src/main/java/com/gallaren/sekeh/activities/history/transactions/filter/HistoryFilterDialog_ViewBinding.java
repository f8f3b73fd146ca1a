/*
 * Connects the filter dialog's fields to views in its layout and routes clicks to its
 * onViewClicked. The constructor finds each required view by id, stores it in the dialog, and
 * attaches a click listener to the from, to, reset, next and back views. unbind undoes all of this
 * and may run only once per binding.
 */
package com.gallaren.sekeh.activities.history.transactions.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class HistoryFilterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private HistoryFilterDialog target;

  /**
   * Clickable views are kept here so unbind can still remove their listeners after the dialog's
   * fields are cleared.
   */
  private View viewResetFilter;

  private View viewButtonNext;

  private View viewBtnBack;

  private View viewFrom;

  private View viewTo;

  public HistoryFilterDialog_ViewBinding(HistoryFilterDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the layout lacks that id or the view has
    // another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclTypeList = Utils.findRequiredViewAsType(source, R.id.rcl_type_transaction, "field 'rclTypeList'", RecyclerView.class);
    // The from and to views are both a field and a click target, so each is found once, then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.from, "field 'txtFromDate' and method 'onViewClicked'");
    target.txtFromDate = Utils.castView(view, R.id.from, "field 'txtFromDate'", TextView.class);
    viewFrom = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // rapid taps do not open two pickers or filter twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.to, "field 'txtToDate' and method 'onViewClicked'");
    target.txtToDate = Utils.castView(view, R.id.to, "field 'txtToDate'", TextView.class);
    viewTo = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swtchSuccess = Utils.findRequiredViewAsType(source, R.id.switchExcelent1, "field 'swtchSuccess'", SwitchCompat.class);
    target.swtchFailed = Utils.findRequiredViewAsType(source, R.id.switchExcelent2, "field 'swtchFailed'", SwitchCompat.class);
    // Reset, next and back have no field in the dialog; only their listener is set.
    view = Utils.findRequiredView(source, R.id.reset_filter, "method 'onViewClicked'");
    viewResetFilter = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeat call fail at the check above.
    this.target = null;

    target.txtTitle = null;
    target.rclTypeList = null;
    target.txtFromDate = null;
    target.txtToDate = null;
    target.swtchSuccess = null;
    target.swtchFailed = null;

    // Removing the listeners stops later clicks from calling into a dialog whose fields are now
    // null.
    viewFrom.setOnClickListener(null);
    viewFrom = null;
    viewTo.setOnClickListener(null);
    viewTo = null;
    viewResetFilter.setOnClickListener(null);
    viewResetFilter = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
