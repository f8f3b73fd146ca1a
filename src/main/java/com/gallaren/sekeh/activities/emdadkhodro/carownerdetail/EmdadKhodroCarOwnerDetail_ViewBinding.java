/*
 * Connects the owner detail activity's fields and click handler to views in its layout, and undoes
 * that on unbind. The constructor finds each view by id with ButterKnife's required lookups and
 * assigns it, typed, to the matching activity field. The three clickable views get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept here so that unbind
 * can detach those listeners after nulling the fields.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carownerdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class EmdadKhodroCarOwnerDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private EmdadKhodroCarOwnerDetail target;

  /**
   * These views are kept only so that unbind can clear their listeners.
   */
  private View viewBtnBack;

  private View viewButtonNext;

  private View viewTxtCenterLetter;

  public EmdadKhodroCarOwnerDetail_ViewBinding(final EmdadKhodroCarOwnerDetail target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.edit_last_name, "field 'editLastName'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.editNationalCode = Utils.findRequiredViewAsType(source, R.id.edit_national_code, "field 'editNationalCode'", EditText.class);
    target.switchSubscribe = Utils.findRequiredViewAsType(source, R.id.switch_subscribe, "field 'switchSubscribe'", SwitchCompat.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.textCarModel = Utils.findRequiredViewAsType(source, R.id.text_car_model, "field 'textCarModel'", TextView.class);
    target.textCarColor = Utils.findRequiredViewAsType(source, R.id.text_car_color, "field 'textCarColor'", TextView.class);
    target.textBuildYear = Utils.findRequiredViewAsType(source, R.id.text_build_year, "field 'textBuildYear'", TextView.class);
    target.textSubscribePrice = Utils.findRequiredViewAsType(source, R.id.text_subscribe_price, "field 'textSubscribePrice'", TextView.class);
    target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
    // txtCenterLetter is both a field and a click source, so its view is fetched once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.txtCenterLetter, "field 'txtCenterLetter' and method 'onViewClicked'");
    target.txtCenterLetter = Utils.castView(view, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
    viewTxtCenterLetter = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
    // The next button has no activity field; it is looked up only to attach its listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmdadKhodroCarOwnerDetail target = this.target;
    // A second unbind throws IllegalStateException instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editLastName = null;
    target.editMobile = null;
    target.editNationalCode = null;
    target.switchSubscribe = null;
    target.mainTitle = null;
    target.textCarModel = null;
    target.textCarColor = null;
    target.textBuildYear = null;
    target.textSubscribePrice = null;
    target.edtLeftNumber = null;
    target.txtCenterLetter = null;
    target.edtRightNumber = null;
    target.edtCountryCode = null;

    // Detaching the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    viewTxtCenterLetter.setOnClickListener(null);
    viewTxtCenterLetter = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
