/*
 * Attaches TrainPassengerListActivity's view fields to the given layout. These are the passenger
 * list, the add-passenger card, the timer, the amount, and two parallel groups of station, time,
 * train number and date views for the outbound and return legs. The back and next buttons are not
 * stored as fields. Each gets a debouncing click listener that calls the same onClickView, which
 * must tell them apart by view id. unbind sets every field to null, detaches both listeners, and
 * may run only once.
 */
package com.gallaren.sekeh.activities.raja;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrainPassengerListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value marks the bindings as already released.
   */
  private TrainPassengerListActivity target;

  /**
   * Held only so unbind can remove its listener, since the activity has no field for this button.
   */
  private View btnBackView;

  private View btnNextView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids, or holds a view of another
   * type, throws during binding.
   */
  public TrainPassengerListActivity_ViewBinding(TrainPassengerListActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclPassengers = Utils.findRequiredViewAsType(source, R.id.rclPassengers, "field 'rclPassengers'", RecyclerView.class);
    target.crdAddPassenger = Utils.findRequiredView(source, R.id.crdAddPassenger, "field 'crdAddPassenger'");
    target.txtTimer = Utils.findRequiredViewAsType(source, R.id.txtTimer, "field 'txtTimer'", TextView.class);
    target.txtDepratureFromStation = Utils.findRequiredViewAsType(source, R.id.txtDepratureFromStation, "field 'txtDepratureFromStation'", TextView.class);
    target.txtDepratureFromTime = Utils.findRequiredViewAsType(source, R.id.txtDepratureFromTime, "field 'txtDepratureFromTime'", TextView.class);
    target.txtDeptratureToStation = Utils.findRequiredViewAsType(source, R.id.txtDeptratureToStation, "field 'txtDeptratureToStation'", TextView.class);
    target.txtDeptratureToTime = Utils.findRequiredViewAsType(source, R.id.txtDeptratureToTime, "field 'txtDeptratureToTime'", TextView.class);
    target.txtDepratureTrainNumber = Utils.findRequiredViewAsType(source, R.id.txtDepratureTrainNumber, "field 'txtDepratureTrainNumber'", TextView.class);
    target.txtDeptratureDate = Utils.findRequiredViewAsType(source, R.id.txtDeptratureDate, "field 'txtDeptratureDate'", TextView.class);
    target.viewSeprator = Utils.findRequiredView(source, R.id.viewSeprator, "field 'viewSeprator'");
    // Container for the return-leg views that follow, bound as a plain View.
    target.layoutReturning = Utils.findRequiredView(source, R.id.layoutReturning, "field 'layoutReturning'");
    target.txtReturningFromStation = Utils.findRequiredViewAsType(source, R.id.txtReturningFromStation, "field 'txtReturningFromStation'", TextView.class);
    target.txtReturningFromTime = Utils.findRequiredViewAsType(source, R.id.txtReturningFromTime, "field 'txtReturningFromTime'", TextView.class);
    target.txtReturningToStation = Utils.findRequiredViewAsType(source, R.id.txtReturningToStation, "field 'txtReturningToStation'", TextView.class);
    target.txtReturningToTime = Utils.findRequiredViewAsType(source, R.id.txtReturningToTime, "field 'txtReturningToTime'", TextView.class);
    target.txtReturningTrainNumber = Utils.findRequiredViewAsType(source, R.id.txtReturningTrainNumber, "field 'txtReturningTrainNumber'", TextView.class);
    target.txtReturningDate = Utils.findRequiredViewAsType(source, R.id.txtReturningDate, "field 'txtReturningDate'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    // Both buttons reuse this local variable, and each reference is copied to its own field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickView'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onClickView'");
    btnNextView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on next reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrainPassengerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.txtTitle = null;
    target.rclPassengers = null;
    target.crdAddPassenger = null;
    target.txtTimer = null;
    target.txtDepratureFromStation = null;
    target.txtDepratureFromTime = null;
    target.txtDeptratureToStation = null;
    target.txtDeptratureToTime = null;
    target.txtDepratureTrainNumber = null;
    target.txtDeptratureDate = null;
    target.viewSeprator = null;
    target.layoutReturning = null;
    target.txtReturningFromStation = null;
    target.txtReturningFromTime = null;
    target.txtReturningToStation = null;
    target.txtReturningToTime = null;
    target.txtReturningTrainNumber = null;
    target.txtReturningDate = null;
    target.txtAmount = null;

    // The listeners are removed through the stored views, since the activity holds no reference to
    // these buttons.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
