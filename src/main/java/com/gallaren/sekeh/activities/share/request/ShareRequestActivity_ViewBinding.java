/*
 * Connects ShareRequestActivity's layout to its fields and click handler. The constructor looks up
 * the national code input and the title, then attaches a debouncing listener to the back, next and
 * profile buttons, and each listener forwards to onViewClicked. unbind reverses all of this by
 * nulling the activity fields and detaching every listener.
 */
package com.gallaren.sekeh.activities.share.request;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ShareRequestActivity_ViewBinding implements Unbinder {
  private ShareRequestActivity target;

  /**
   * Holds the back button so unbind can detach its listener; the next two fields do the same for
   * the next and profile buttons.
   */
  private View view7f0a0066;

  private View view7f0a0079;

  private View view7f0a007b;

  public ShareRequestActivity_ViewBinding(final ShareRequestActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so layout edits
    // must keep these ids and types.
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edit_national_code, "field 'edtNationalCode'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0a0066 = view;
    // The debouncing listener ignores a repeat click that comes before it resets, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f0a0079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
    view7f0a007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareRequestActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNationalCode = null;
    target.txtTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
    view7f0a007b.setOnClickListener(null);
    view7f0a007b = null;
  }
}
