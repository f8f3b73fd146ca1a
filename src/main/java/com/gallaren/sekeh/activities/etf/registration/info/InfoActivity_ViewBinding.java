/*
 * Connects InfoActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required id in source and fails at once if the view is absent or of
 * the wrong type. It stores each view in the matching activity field and gives the six clickable
 * views a debouncing listener that forwards to onViewClicked. Those six views are also kept here
 * so unbind can detach their listeners. unbind may run only once, and it nulls every field it set.
 */
package com.gallaren.sekeh.activities.etf.registration.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View birthDateView;

  private View backView;

  private View nextView;

  private View myPhoneView;

  private View favoritesView;

  private View contactView;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtNameFa, "field 'edtName'", EditText.class);
    target.edtFamily = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtFamily'", EditText.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    // txtBirthDate is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txtBirthDate, "field 'txtBirthDate' and method 'onViewClicked'");
    target.txtBirthDate = Utils.castView(view, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
    birthDateView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtFathersName = Utils.findRequiredViewAsType(source, R.id.edtFathersName, "field 'edtFathersName'", EditText.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
    // The back button is only a click target, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageButtonMyPhone, "method 'onViewClicked'");
    myPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
    favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtPhone = null;
    target.edtName = null;
    target.edtFamily = null;
    target.edtNationalCode = null;
    target.txtBirthDate = null;
    target.edtFathersName = null;
    target.edtPostalCode = null;

    // Removing the listeners drops the anonymous classes that hold the activity through target.
    birthDateView.setOnClickListener(null);
    birthDateView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    myPhoneView.setOnClickListener(null);
    myPhoneView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    contactView.setOnClickListener(null);
    contactView = null;
  }
}
