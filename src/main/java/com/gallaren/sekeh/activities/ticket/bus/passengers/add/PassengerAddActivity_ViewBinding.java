/*
 * Binds PassengerAddActivity's view fields to views found in a source view and routes clicks on
 * four views to the activity's onViewClicked. The constructor fills every field and attaches
 * listeners. unbind reverses this once: it clears the fields, detaches the listeners and drops the
 * target, and a second call throws.
 */
package com.gallaren.sekeh.activities.ticket.bus.passengers.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassengerAddActivity_ViewBinding implements Unbinder {
  private PassengerAddActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View viewSex;

  private View viewBack;

  private View viewNext;

  private View viewProfile;

  public PassengerAddActivity_ViewBinding(final PassengerAddActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing from the layout or the view is not
    // a TextView, instead of leaving a null field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtNameFa, "field 'edtFirstName'", TextView.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", TextView.class);
    // edtSex is both a field and a click source, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.edtSex, "field 'edtSex' and method 'onViewClicked'");
    target.edtSex = Utils.castView(view, R.id.edtSex, "", TextView.class);
    viewSex = view;
    // ButterKnife's debouncing listener ignores quick repeat clicks, and every click is forwarded
    // to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", TextView.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", TextView.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PassengerAddActivity target = this.target;
    // Reading and then nulling target makes a repeated unbind fail with an exception instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.txtTitle = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtSex = null;
    target.edtNationalCode = null;
    target.edtPhone = null;
    target.edtEmail = null;

    // The listeners capture the activity, so they are detached as well as the view references
    // being dropped.
    viewSex.setOnClickListener(null);
    viewSex = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
  }
}
