/*
 * Assigns CharityGroupActivity's four @BindView fields from views found by id in the given source
 * view, and clears them again on unbind. Each lookup is required and checked against the field's
 * type, so a layout without one of these ids fails at bind time instead of leaving a null field.
 */
package com.gallaren.sekeh.activities.newcharity.CharityGroup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CharityGroupActivity_ViewBinding implements Unbinder {
  private CharityGroupActivity activity;

  public CharityGroupActivity_ViewBinding(CharityGroupActivity activity, View source) {
    this.activity = activity;

    activity.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    activity.btnPaymentHelp = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btnPaymentHelp'", AppCompatImageButton.class);
    activity.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CharityGroupActivity target = this.activity;
    // A second unbind throws, because the first call drops the activity reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;


    target.btnBack = null;
    target.btnPaymentHelp = null;
    target.mainTitle = null;
    target.recyclerView = null;
  }
}
