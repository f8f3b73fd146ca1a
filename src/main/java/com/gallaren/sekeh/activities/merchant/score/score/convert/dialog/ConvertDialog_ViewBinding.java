/*
 * Binds the title, description and score field of ConvertDialog and routes taps on buttonNext to
 * onViewClicked with the tapped view, undoing both in unbind.
 */
package com.gallaren.sekeh.activities.merchant.score.score.convert.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConvertDialog_ViewBinding implements Unbinder {
  private ConvertDialog target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View buttonNext;

  public ConvertDialog_ViewBinding(ConvertDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.edtScore = Utils.findRequiredViewAsType(source, R.id.edtScore, "field 'edtScore'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    buttonNext = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, limiting
    // rapid taps to one convertScore call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertDialog target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.edtScore = null;

    // Removing the listener releases the dialog reference captured by the anonymous listener.
    buttonNext.setOnClickListener(null);
    buttonNext = null;
  }
}
