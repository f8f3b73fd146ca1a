/*
 * Connects RecordCarInshuranceActivity's annotated fields and click handler to the views under a
 * given root, and undoes that on unbind. The constructor looks up each required view by id and
 * casts it to its type, failing at once if one is missing. It also attaches debouncing click
 * listeners to the back and next buttons, which both call onViewClicked. unbind clears the
 * target's view fields and detaches those listeners, and can run only once.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class RecordCarInshuranceActivity_ViewBinding implements Unbinder {
  private RecordCarInshuranceActivity target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View backButtonView;

  /**
   * The next button has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View nextButtonView;

  public RecordCarInshuranceActivity_ViewBinding(final RecordCarInshuranceActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.spnState, "field 'txtState'", EditText.class);
    target.txtCity = Utils.findRequiredViewAsType(source, R.id.spnCity, "field 'txtCity'", EditText.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backButtonView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still pending, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecordCarInshuranceActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtNationalCode = null;
    target.edtPhone = null;
    target.edtMobile = null;
    target.edtEmail = null;
    target.edtPostalCode = null;
    target.edtAddress = null;
    target.txtState = null;
    target.txtCity = null;
    target.scroll = null;
    target.btnBack = null;
    target.mainTitle = null;

    // Listeners are detached so the views no longer hold references back to the activity through
    // these callbacks.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
