/*
 * Wires RegisterActivity's title field and click handlers from a source view by id, and undoes
 * that wiring in unbind. The constructor attaches debouncing listeners to the back and pay buttons
 * and keeps both views so unbind can detach them. unbind may run only once per instance.
 */
package com.gallaren.sekeh.activities.sign.zoomid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnBackView;

  private View btnPayView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the layout lacks this id or the view is not a
    // TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // A debouncing listener ignores repeat clicks until the main thread re-enables it, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
