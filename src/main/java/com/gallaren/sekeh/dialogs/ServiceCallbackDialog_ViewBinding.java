/*
 * Binds ServiceCallbackDialog's message field and sends taps on the accept button through a
 * debouncing listener to onViewClicked. The button view is kept here rather than on the target, so
 * that unbind can remove its listener. unbind clears the field and the listener, and it throws if
 * called a second time.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceCallbackDialog_ViewBinding implements Unbinder {
  private ServiceCallbackDialog target;

  private View acceptButtonView;

  public ServiceCallbackDialog_ViewBinding(final ServiceCallbackDialog target, View source) {
    this.target = target;

    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    View view;
    // The button has no field on the target, so only this lookup can fail, not a cast.
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'onViewClicked'");
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCallbackDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtMessage = null;

    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
