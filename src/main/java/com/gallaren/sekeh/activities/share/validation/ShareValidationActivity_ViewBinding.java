/*
 * Connects ShareValidationActivity's layout to its fields and click handler. The constructor fills
 * the title, validation code input, message text and resend button fields, then attaches a
 * debouncing click listener to the resend, back and next buttons, and each listener forwards the
 * tap to onViewClicked. unbind nulls those four fields and removes every listener, and it may be
 * called only once.
 */
package com.gallaren.sekeh.activities.share.validation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ShareValidationActivity_ViewBinding implements Unbinder {
  private ShareValidationActivity target;

  private View view7f0a0066;

  private View view7f0a0078;

  private View view7f0a0079;

  public ShareValidationActivity_ViewBinding(final ShareValidationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view type differs, so the layout must
    // keep these ids.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtValidationCode = Utils.findRequiredViewAsType(source, R.id.edit_validation_code, "field 'edtValidationCode'", EditText.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'txtMessage'", TextView.class);
    // The resend button is both a field and a click target, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.btn_resend, "field 'btnResend' and method 'onViewClicked'");
    // Throws if the view at btn_resend is not an AppCompatTextView, which is the type the activity
    // field declares.
    target.btnResend = Utils.castView(view, R.id.btn_resend, "field 'btnResend'", AppCompatTextView.class);
    // Kept so unbind can detach its listener; view7f0a0066 and view7f0a0079 hold the back and next
    // buttons the same way.
    view7f0a0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f0a0066 = view;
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
  }

  @Override
  public void unbind() {
    ShareValidationActivity target = this.target;
    // target is cleared before the fields, so any later unbind call fails fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtValidationCode = null;
    target.txtMessage = null;
    target.btnResend = null;

    // Detaching each listener drops that listener's reference to the activity.
    view7f0a0078.setOnClickListener(null);
    view7f0a0078 = null;
    view7f0a0066.setOnClickListener(null);
    view7f0a0066 = null;
    view7f0a0079.setOnClickListener(null);
    view7f0a0079 = null;
  }
}
