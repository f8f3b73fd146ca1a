/*
 * Binds the description activity's title and web view fields and sends back and next clicks
 * through debounced listeners to onViewClicked. unbind may run only once: it nulls the fields,
 * detaches both listeners and drops the stored button views.
 */
package com.gallaren.sekeh.activities.emdadkhodro.description;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class EmdadKhodroDescriptionActivity_ViewBinding implements Unbinder {
  private EmdadKhodroDescriptionActivity target;

  /**
   * The buttons have no activity field; they are kept only so that unbind can remove their
   * listeners.
   */
  private View viewBtnBack;

  private View viewButtonNext;

  public EmdadKhodroDescriptionActivity_ViewBinding(final EmdadKhodroDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.webDesc = Utils.findRequiredViewAsType(source, R.id.web_desc, "field 'webDesc'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmdadKhodroDescriptionActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.webDesc = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
