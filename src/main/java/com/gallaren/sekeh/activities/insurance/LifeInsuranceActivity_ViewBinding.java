/*
 * Connects a LifeInsuranceActivity to the views inside a source view, and later undoes that. The
 * constructor looks up seven views by id and stores each one in a field of the activity. It then
 * gives three buttons debounced click listeners, and all three call the activity's single
 * onViewClicked method. unbind must run only once after construction: it clears the activity's
 * fields, detaches the listeners, and throws if it is called again.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LifeInsuranceActivity_ViewBinding implements Unbinder {
  private LifeInsuranceActivity target;

  /**
   * Holds the clicked views only so that unbind can detach their listeners, because the activity
   * has no fields for these buttons.
   */
  private View btnBackView;

  private View btnFaqView;

  private View buttonNextView;

  public LifeInsuranceActivity_ViewBinding(final LifeInsuranceActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since each is only needed long enough to store it
    // and attach its listener.
    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", EditText.class);
    target.edtInsuranceTerm = Utils.findRequiredViewAsType(source, R.id.edtInsuranceTerm, "field 'edtInsuranceTerm'", EditText.class);
    target.edtAverageAmount = Utils.findRequiredViewAsType(source, R.id.edtAverageAmount, "field 'edtAverageAmount'", EditText.class);
    target.spnPaymentMethod = Utils.findRequiredViewAsType(source, R.id.spnPaymentMethod, "field 'spnPaymentMethod'", EditText.class);
    target.spnIncreaseRate = Utils.findRequiredViewAsType(source, R.id.spnIncreaseRate, "field 'spnIncreaseRate'", EditText.class);
    target.edtInsuranceAmount = Utils.findRequiredViewAsType(source, R.id.edtInsuranceAmount, "field 'edtInsuranceAmount'", EditText.class);
    // The description string is used in the error message if a required view is missing from the
    // source.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // Each listener passes the clicked view to onViewClicked, so the activity must switch on the
    // view id to tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind call hits the
    // null check and throws instead of clearing twice.
    LifeInsuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtBirthDate = null;
    target.edtInsuranceTerm = null;
    target.edtAverageAmount = null;
    target.spnPaymentMethod = null;
    target.spnIncreaseRate = null;
    target.edtInsuranceAmount = null;

    // Detaches each listener before dropping the reference, so the views no longer hold listeners
    // that refer back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
