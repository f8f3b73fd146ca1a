/*
 * Binds AirPlaneAddPassengerActivity's view fields to views found under a source root and routes
 * clicks from eight views to its onViewClicked. The constructor looks up each required view by id,
 * failing when one is missing or has the wrong type. It keeps every clickable view in a field so
 * unbind can later detach that view's listener. unbind clears the activity's view fields and these
 * listeners once; a second call throws.
 */
package com.gallaren.sekeh.activities.ticket.airplane.passenger.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AirPlaneAddPassengerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private AirPlaneAddPassengerActivity target;

  /**
   * Each view field below is kept only so unbind can remove that view's click listener.
   */
  private View txtBirthDateView;

  private View edtSexView;

  private View edtNationalityView;

  private View txtExpireDateView;

  private View btnBackView;

  private View inputSexView;

  private View buttonNextView;

  private View btnFaqView;

  /**
   * The description strings name the field or method in the exception thrown when a required view
   * is not found or cannot be cast, so a layout change shows up at bind time.
   */
  public AirPlaneAddPassengerActivity_ViewBinding(final AirPlaneAddPassengerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.edtNameFa = Utils.findRequiredViewAsType(source, R.id.edtNameFa, "field 'edtNameFa'", EditText.class);
    target.edtNameEn = Utils.findRequiredViewAsType(source, R.id.edtNameEn, "field 'edtNameEn'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.edtLastNameEn = Utils.findRequiredViewAsType(source, R.id.edtLastNameEn, "field 'edtLastNameEn'", EditText.class);
    // Views that are both fields and click targets are found once and then cast to EditText, so
    // one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.txtBirthDate, "field 'txtBirthDate' and method 'onViewClicked'");
    target.txtBirthDate = Utils.castView(view, R.id.txtBirthDate, "field 'txtBirthDate'", EditText.class);
    txtBirthDateView = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtSex, "field 'edtSex' and method 'onViewClicked'");
    target.edtSex = Utils.castView(view, R.id.edtSex, "field 'edtSex'", EditText.class);
    edtSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtNationalCode and edtPassportNumber are typed into only, so they get no click listener.
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edtNationality, "field 'edtNationality' and method 'onViewClicked'");
    target.edtNationality = Utils.castView(view, R.id.edtNationality, "field 'edtNationality'", EditText.class);
    edtNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtExpireDate, "field 'txtExpireDate' and method 'onViewClicked'");
    target.txtExpireDate = Utils.castView(view, R.id.txtExpireDate, "field 'txtExpireDate'", EditText.class);
    txtExpireDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPassportNumber = Utils.findRequiredViewAsType(source, R.id.edtPassportNumber, "field 'edtPassportNumber'", EditText.class);
    // btn_back, inputSex, buttonNext and btn_faq are click targets only, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inputSex, "method 'onViewClicked'");
    inputSexView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirPlaneAddPassengerActivity target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to the views, and any later field
    // access in it sees null.
    target.mainTitle = null;
    target.edtNameFa = null;
    target.edtNameEn = null;
    target.edtLastName = null;
    target.edtLastNameEn = null;
    target.txtBirthDate = null;
    target.edtSex = null;
    target.edtNationalCode = null;
    target.edtNationality = null;
    target.txtExpireDate = null;
    target.edtPassportNumber = null;

    // Each listener captures target, so removing them cuts the reference from the views back to
    // the activity.
    txtBirthDateView.setOnClickListener(null);
    txtBirthDateView = null;
    edtSexView.setOnClickListener(null);
    edtSexView = null;
    edtNationalityView.setOnClickListener(null);
    edtNationalityView = null;
    txtExpireDateView.setOnClickListener(null);
    txtExpireDateView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    inputSexView.setOnClickListener(null);
    inputSexView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
  }
}
