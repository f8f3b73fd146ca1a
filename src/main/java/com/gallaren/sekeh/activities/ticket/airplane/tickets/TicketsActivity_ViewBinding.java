/*
 * Connects TicketsActivity to its layout. The constructor looks up the title, list and no-data
 * views into the activity's fields. It then attaches one click listener each to the back, print
 * and FAQ buttons, and each listener forwards to onViewClicked. The button views are kept so that
 * unbind can detach their listeners and drop every reference.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class TicketsActivity_ViewBinding implements Unbinder {
  private TicketsActivity target;

  private View printButton;

  private View backButton;

  private View faqButton;

  public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is missing from the layout, rather than leaving a null
    // field.
    target.txtTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.lstItems = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.layoutNoData = butterknife.internal.Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap runs onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btnPrint, "method 'onViewClicked'");
    printButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    faqButton = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.lstItems = null;
    target.layoutNoData = null;

    backButton.setOnClickListener(null);
    backButton = null;
    printButton.setOnClickListener(null);
    printButton = null;
    faqButton.setOnClickListener(null);
    faqButton = null;
  }
}
