/*
 * Fills a TrainViewHolder's fields with the views of one train row and clears them on unbind. Each
 * view is found by id in the source view and cast to TextView, LinearLayout or ImageView as its
 * field needs. A second unbind throws IllegalStateException.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class RajaTrainAdapter$TrainViewHolder_ViewBinding implements Unbinder {
  private RajaTrainAdapter.TrainViewHolder target;

  public RajaTrainAdapter$TrainViewHolder_ViewBinding(RajaTrainAdapter.TrainViewHolder target, View source) {
    this.target = target;

    // The from_time field is bound to the view with id from_date, not to a time id.
    target.from_time = Utils.findRequiredViewAsType(source, R.id.from_date, "field 'from_time'", TextView.class);
    target.to_time = Utils.findRequiredViewAsType(source, R.id.to_time, "field 'to_time'", TextView.class);
    target.fromStation = Utils.findRequiredViewAsType(source, R.id.fromStation, "field 'fromStation'", TextView.class);
    target.toStation = Utils.findRequiredViewAsType(source, R.id.toStation, "field 'toStation'", TextView.class);
    target.hallTitle = Utils.findRequiredViewAsType(source, R.id.hallTitle, "field 'hallTitle'", TextView.class);
    target.voiceAndVideo = Utils.findRequiredViewAsType(source, R.id.voiceAndVideo, "field 'voiceAndVideo'", TextView.class);
    target.coupeCapacity = Utils.findRequiredViewAsType(source, R.id.coupeCapacity, "field 'coupeCapacity'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
    target.trainNumber = Utils.findRequiredViewAsType(source, R.id.trainNumber, "field 'trainNumber'", TextView.class);
    // This lookup fails unless the saleAmountLayout view really is a LinearLayout.
    target.saleAmountLayout = Utils.findRequiredViewAsType(source, R.id.saleAmountLayout, "field 'saleAmountLayout'", LinearLayout.class);
    // The imgTrainLogo field is bound to the imageViewSuccess view.
    target.imgTrainLogo = Utils.findRequiredViewAsType(source, R.id.imageViewSuccess, "field 'imgTrainLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    RajaTrainAdapter.TrainViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.from_time = null;
    target.to_time = null;
    target.fromStation = null;
    target.toStation = null;
    target.hallTitle = null;
    target.voiceAndVideo = null;
    target.coupeCapacity = null;
    target.textViewTime = null;
    target.amount = null;
    target.amount1 = null;
    target.trainNumber = null;
    target.saleAmountLayout = null;
    target.imgTrainLogo = null;
  }
}
