/*
 * Connects a GeneralActivity to its inflated layout. The constructor looks up the title TextView
 * and both top buttons, failing if any id is missing, and routes taps on either button to
 * onTopItemsClicked through debouncing listeners. unbind reverses this and may run only once.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class GeneralActivity_ViewBinding implements Unbinder {
  private GeneralActivity target;

  private View viewBtnBack;

  private View viewBtnFaq;

  public GeneralActivity_ViewBinding(final GeneralActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onTopItemsClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopItemsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onTopItemsClicked'");
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopItemsClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralActivity target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // The listeners are removed so that the views no longer hold the anonymous classes that
    // reference the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
  }
}
