/*
 * Connects CarInsuranceActivity's form fields to the views found by id under source, and sends
 * taps on three buttons (next, back, FAQ) to the activity's single onViewClicked handler. The
 * constructor fills the fields and attaches listeners. unbind reverses both steps and may run only
 * once per binding.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CarInsuranceActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View viewButtonNext;

  private View viewBtnBack;

  private View viewBtnFaq;

  public CarInsuranceActivity_ViewBinding(final CarInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // Each id is looked up in source and cast to the field's type. The required lookup throws if
    // the id is absent or holds another view class, so these ids must stay in step with the
    // layout. Note that several "spn" ids feed fields named "txt".
    target.txtCarBrand = Utils.findRequiredViewAsType(source, R.id.spnCarBrand, "field 'txtCarBrand'", EditText.class);
    target.txtCarModel = Utils.findRequiredViewAsType(source, R.id.spnCarModel, "field 'txtCarModel'", EditText.class);
    target.txtAnnualRebate = Utils.findRequiredViewAsType(source, R.id.spnAnnualRebate, "field 'txtAnnualRebate'", EditText.class);
    target.txtFinancialCoverage = Utils.findRequiredViewAsType(source, R.id.spnFinancialCoverage, "field 'txtFinancialCoverage'", EditText.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.spnEndDate, "field 'txtEndDate'", EditText.class);
    target.txtCarUsage = Utils.findRequiredViewAsType(source, R.id.spnCarUsage, "field 'txtCarUsage'", EditText.class);
    target.edtYearOfConstruction = Utils.findRequiredViewAsType(source, R.id.spnYearOfConstruction, "field 'edtYearOfConstruction'", EditText.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    // The debouncing listener merges rapid repeated taps into one onViewClicked call, so a double
    // tap on next does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CarInsuranceActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind fail fast
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarBrand = null;
    target.txtCarModel = null;
    target.txtAnnualRebate = null;
    target.txtFinancialCoverage = null;
    target.txtEndDate = null;
    target.txtCarUsage = null;
    target.edtYearOfConstruction = null;
    target.mainTitle = null;

    // Removing the listeners drops the anonymous classes that refer to the activity, so the views
    // no longer keep it reachable.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
  }
}
