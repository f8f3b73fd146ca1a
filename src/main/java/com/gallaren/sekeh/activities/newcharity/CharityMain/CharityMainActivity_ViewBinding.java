/*
 * Assigns CharityMainActivity's nine @BindView fields, including the slider, the chip list and the
 * filter field, from views found by id in the given source view, and clears them on unbind. appBar
 * and arc are looked up as plain Views; the rest are checked against their field types. Every
 * lookup is required, so a layout missing any of these ids fails when the activity binds.
 */
package com.gallaren.sekeh.activities.newcharity.CharityMain;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.smarteist.autoimageslider.SliderView;

import butterknife.internal.Utils;

public class CharityMainActivity_ViewBinding implements Unbinder {
  private CharityMainActivity activity;

  public CharityMainActivity_ViewBinding(CharityMainActivity activity, View source) {
    this.activity = activity;

    activity.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    activity.btnPaymentHelp = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btnPaymentHelp'", AppCompatImageButton.class);
    activity.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
    activity.charity_group_types = Utils.findRequiredViewAsType(source, R.id.charity_group_types, "field 'charity_group_types'", RecyclerView.class);
    activity.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
    // No type check here, since these two fields are declared as View.
    activity.appBar = Utils.findRequiredView(source, R.id.layoutAppBar, "field 'appBar'");
    activity.arc = Utils.findRequiredView(source, R.id.arc, "field 'arc'");
    activity.edtFilter = Utils.findRequiredViewAsType(source, R.id.edtFilter, "field 'edtFilter'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    CharityMainActivity target = this.activity;
    // Unbinding twice throws, because the first call drops the activity reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;


    target.btnBack = null;
    target.btnPaymentHelp = null;
    target.mainTitle = null;
    target.recyclerView = null;
    target.charity_group_types = null;
    target.sliderView = null;
    target.appBar = null;
    target.arc = null;
    target.edtFilter = null;
  }
}
