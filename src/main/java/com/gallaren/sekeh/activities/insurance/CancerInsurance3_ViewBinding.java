/*
 * Connects a CancerInsurance3 to the views under a given root. Each field is looked up by id and
 * cast to its type, and a missing view fails at once. Both buttons get debouncing click listeners
 * that forward to onViewClicked. unbind undoes this by nulling the fields and detaching the
 * listeners. It works only once, and a second call throws.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancerInsurance3_ViewBinding implements Unbinder {
  private CancerInsurance3 target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View buttonNextView;
  private View backButtonView;

  public CancerInsurance3_ViewBinding(final CancerInsurance3 target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent or has the
    // wrong type.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", EditText.class);
    target.txtNationalCode = Utils.findRequiredViewAsType(source, R.id.txtNationalCode, "field 'txtNationalCode'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txtPhone, "field 'txtPhone'", EditText.class);
    target.txtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'txtMobile'", EditText.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", EditText.class);
    target.txtPostalCode = Utils.findRequiredViewAsType(source, R.id.txtPostalCode, "field 'txtPostalCode'", EditText.class);
    target.txtAdrs = Utils.findRequiredViewAsType(source, R.id.txtAdrs, "field 'txtAdrs'", EditText.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    buttonNextView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, which helps keep Next from starting
    // payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CancerInsurance3 target = this.target;
    // A cleared target shows that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.txtNationalCode = null;
    target.txtPhone = null;
    target.txtMobile = null;
    target.txtEmail = null;
    target.txtPostalCode = null;
    target.txtAdrs = null;
    target.mainTitle = null;

    // Detaching the listeners stops a late click from reaching an activity whose fields are now
    // null.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
