/*
 * Connects the activity's view fields and its click handler to views found under a given root, and
 * releases them again on unbind. The constructor finds each required view by id and type and
 * assigns it to the matching field. It then gives both buttons a debouncing listener that forwards
 * to onViewClicked. unbind nulls the fields and detaches those listeners.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordFireInshuranceActivity_ViewBinding implements Unbinder {
  private RecordFireInshuranceActivity target;

  /**
   * The buttons are kept so unbind can remove their listeners.
   */
  private View viewButtonNext;

  private View viewBtnBack;

  public RecordFireInshuranceActivity_ViewBinding(final RecordFireInshuranceActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or has another type. The
    // quoted description names the field in that error.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'editName'", EditText.class);
    target.txtRegionalMunicipality = Utils.findRequiredViewAsType(source, R.id.edtRegionalMunicipality, "field 'txtRegionalMunicipality'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'txtState'", EditText.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'txtCity'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on Next starts the
    // payment screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordFireInshuranceActivity target = this.target;
    // A second unbind call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.txtRegionalMunicipality = null;
    target.edtEmail = null;
    target.edtPostalCode = null;
    target.edtMobile = null;
    target.edtPhone = null;
    target.txtState = null;
    target.txtCity = null;
    target.edtAddress = null;
    target.edtNationalCode = null;
    target.scroll = null;
    target.mainTitle = null;

    // Detaching the listeners stops them from holding the cleared activity.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
