package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

/**
 * Binds TicketsActivity's fields and sends clicks on the back, print and FAQ buttons to
 * onViewClicked.
 */
public class TicketsActivity_ViewBinding implements Unbinder {
  private TicketsActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View printButton;

  private View backButton;

  private View faqButton;

  public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = l1.c_2.d(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.lstItems = l1.c_2.d(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.layoutNoData = l1.c_2.c(source, R.id.layoutNoData, "field 'layoutNoData'");
    view = l1.c_2.c(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new l1.b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
    view = l1.c_2.c(source, R.id.btnPrint, "method 'onViewClicked'");
    printButton = view;
    view.setOnClickListener(new l1.b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
    view = l1.c_2.c(source, R.id.btn_faq, "method 'onViewClicked'");
    faqButton = view;
    view.setOnClickListener(new l1.b_2() {
      @Override
      public void b(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TicketsActivity target = this.target;
    // A second unbind throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast.
    this.target = null;

    target.txtTitle = null;
    target.lstItems = null;
    target.layoutNoData = null;

    // Removing the listeners stops the views from reaching the activity after unbinding.
    backButton.setOnClickListener(null);
    backButton = null;
    printButton.setOnClickListener(null);
    printButton = null;
    faqButton.setOnClickListener(null);
    faqButton = null;
  }
}
