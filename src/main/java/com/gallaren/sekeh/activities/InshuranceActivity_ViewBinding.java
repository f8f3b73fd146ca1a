/*
 * Attaches InshuranceActivity's views and click handling. The constructor looks up the back
 * button, title, FAQ button and list, all of which are required, and routes clicks on both buttons
 * to onViewClicked through debouncing listeners. It keeps the two button views so unbind can
 * remove their listeners. unbind clears every field and throws if called a second time.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InshuranceActivity_ViewBinding implements Unbinder {
  private InshuranceActivity target;

  /**
   * Held only so unbind can detach the click listener from the back button.
   */
  private View closeButtonView;

  private View faqButtonView;

  public InshuranceActivity_ViewBinding(InshuranceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'buttonClose' and method 'onViewClicked'");
    target.buttonClose = Utils.castView(view, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    closeButtonView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled on the main
    // thread, so a quick double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'buttonFaq' and method 'onViewClicked'");
    target.buttonFaq = Utils.castView(view, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    faqButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InshuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.recyclerView = null;

    // Listeners are removed from the kept views so the buttons no longer call into the cleared
    // activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    faqButtonView.setOnClickListener(null);
    faqButtonView = null;
  }
}
