/*
 * Wires the merchant info activity's ButterKnife bindings by hand. The constructor looks up each
 * required view in source, assigns the four view fields and attaches debouncing click listeners
 * that all call onViewClicked. The clickable views are kept in fields so unbind can detach their
 * listeners and clear the activity's fields, after which a second unbind throws.
 */
package com.gallaren.sekeh.activities.insurance.fire.merchant.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FireInsuranceMerchantInfoActivity_ViewBinding implements Unbinder {
  private FireInsuranceMerchantInfoActivity target;

  private View viewTxtBirthDate;

  private View viewBtnBack;

  private View viewBtnNext;

  private View viewBtnProfile;

  public FireInsuranceMerchantInfoActivity_ViewBinding(
      final FireInsuranceMerchantInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent from the
    // layout or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    // txtBirthDate is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.txtBirthDate, "field 'txtBirthDate' and method 'onViewClicked'");
    target.txtBirthDate = Utils.castView(view, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
    viewTxtBirthDate = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
    // btn_back, btnNext and btn_profile are bound only for clicks; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
    viewBtnProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FireInsuranceMerchantInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any later unbind hit the guard above.
    this.target = null;

    target.txtTitle = null;
    target.edtNationalCode = null;
    target.txtBirthDate = null;
    target.edtPostalCode = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // classes.
    viewTxtBirthDate.setOnClickListener(null);
    viewTxtBirthDate = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnProfile.setOnClickListener(null);
    viewBtnProfile = null;
  }
}
