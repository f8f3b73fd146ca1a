/*
 * Connects ListActivity's annotated fields and click handler to views found under a given root
 * view, and disconnects them again. The constructor looks up each required view by id, casts it
 * where a typed field needs it, and stores it on the activity. The five clickable views each get a
 * debouncing listener that forwards to onViewClicked. Those views are also kept in fields here, so
 * unbind can clear their listeners after releasing the activity's references.
 */
package com.gallaren.sekeh.activities.ticket.bus.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind is detected.
   */
  private ListActivity target;

  private View viewBtnBack;

  private View viewBack;

  private View viewNext;

  private View viewBtnFilter;

  private View viewBtnFaq;

  public ListActivity_ViewBinding(final ListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout and the fields must match.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'txtDate'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.dayName, "field 'txtDay'", TextView.class);
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
    // One lookup serves both the field and the click handler, as the description string says.
    // castView then checks the type.
    view = Utils.findRequiredView(source, R.id.next, "field 'btnNextDay' and method 'onViewClicked'");
    target.btnNextDay = Utils.castView(view, R.id.next, "field 'btnNextDay'", TextView.class);
    viewNext = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks
    // before forwarding to onViewClicked.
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
    // Back, filter and help have no fields in the activity, so they are looked up only to attach
    // the click handler.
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
    ListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDate = null;
    target.txtDay = null;
    target.lstItems = null;
    target.layoutNoData = null;
    target.btnNextDay = null;
    target.btnPrevDay = null;

    // Listeners are removed so the views no longer hold references back to the activity.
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
