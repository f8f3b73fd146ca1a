package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * btnAccept has no field. It is bound only so its clicks reach onViewClicked.
 */
public class ServiceCallbackDialog_ViewBinding implements Unbinder {
  private ServiceCallbackDialog target;

  private View acceptButtonView;

  public ServiceCallbackDialog_ViewBinding(final ServiceCallbackDialog target, View source) {
    this.target = target;

    target.txtMessage = c_2.d(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    View view;
    view = c_2.c(source, R.id.btnAccept, "method 'onViewClicked'");
    acceptButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCallbackDialog target = this.target;
    // Throws if unbind is called twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtMessage = null;

    acceptButtonView.setOnClickListener(null);
    // Dropping the listener removes the view's reference to the dialog.
    acceptButtonView = null;
  }
}
