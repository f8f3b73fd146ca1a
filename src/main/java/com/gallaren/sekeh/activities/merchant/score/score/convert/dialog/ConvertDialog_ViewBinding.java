package com.gallaren.sekeh.activities.merchant.score.score.convert.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

public class ConvertDialog_ViewBinding implements Unbinder {
  private ConvertDialog target;

  private View buttonNext;

  /**
   * All three fields and the next button must exist in the dialog layout.
   */
  public ConvertDialog_ViewBinding(ConvertDialog target, View source) {
    this.target = target;

    View view;
    target.txtTitle = c_2.d(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = c_2.d(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.edtScore = c_2.d(source, R.id.edtScore, "field 'edtScore'", EditText.class);
    view = c_2.c(source, R.id.buttonNext, "method 'onViewClicked'");
    buttonNext = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        // The clicked view is passed on so onViewClicked can check its id.
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ConvertDialog target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDescription = null;
    target.edtScore = null;

    // Removing the click listener lets the button stop referencing the dialog.
    buttonNext.setOnClickListener(null);
    buttonNext = null;
  }
}
