/*
 * Connects a TicketListActivity to its inflated layout. The constructor finds each required view
 * in source by id, casts it where a typed field needs it and stores it on the target. It also
 * hooks five clickable views to the target's single onViewClicked. The private view fields exist
 * only so unbind can later detach those listeners, and unbind may run only once.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketListActivity_ViewBinding implements Unbinder {
  private TicketListActivity target;

  private View viewNext;

  private View viewBack;

  private View viewBtnBack;

  private View viewBtnFilter;

  private View viewBtnFaq;

  public TicketListActivity_ViewBinding(final TicketListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error quoting the description string when the id is absent or the
    // view has another type, so a layout change shows up at bind time rather than as a later null
    // field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'txtDate'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.dayName, "field 'txtDay'", TextView.class);
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
    // All five click handlers call the same onViewClicked, which has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.next, "field 'btnNextDay' and method 'onViewClicked'");
    target.btnNextDay = Utils.castView(view, R.id.next, "field 'btnNextDay'", TextView.class);
    viewNext = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'btnPrevDay' and method 'onViewClicked'");
    target.btnPrevDay = Utils.castView(view, R.id.back, "field 'btnPrevDay'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_back, btn_filter and btn_faq get no field on the target; only the local reference is
    // kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    viewBtnFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of touching the activity
    // again.
    TicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtDay = null;
    target.lstItems = null;
    target.layoutNoData = null;
    target.btnNextDay = null;
    target.btnPrevDay = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnFilter.setOnClickListener(null);
    viewBtnFilter = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
  }
}
