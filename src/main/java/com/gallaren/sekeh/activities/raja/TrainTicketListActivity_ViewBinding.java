/*
 * Copies the views of the train list screen into the activity's fields by layout id, and clears
 * them again on unbind. The constructor runs every lookup at once against the given root view, so
 * an id missing from the layout fails binding right there rather than later on first use. unbind
 * nulls each field it set and may run only once per binding; a second call throws
 * IllegalStateException because target was already cleared.
 */
package com.gallaren.sekeh.activities.raja;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class TrainTicketListActivity_ViewBinding implements Unbinder {
  private TrainTicketListActivity target;

  /**
   * Each typed lookup also checks the view's class, so changing a widget type in the layout, such
   * as a SwitchCompat, must be matched in the activity field or binding fails. The description
   * string names the field in the error message.
   */
  public TrainTicketListActivity_ViewBinding(TrainTicketListActivity target, View source) {
    this.target = target;

    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.txtDateDayName = Utils.findRequiredViewAsType(source, R.id.dayName, "field 'txtDateDayName'", TextView.class);
    target.txtDateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'txtDateTitle'", TextView.class);
    target.btnPrevDay = Utils.findRequiredViewAsType(source, R.id.back, "field 'btnPrevDay'", TextView.class);
    target.btnNextDay = Utils.findRequiredViewAsType(source, R.id.next, "field 'btnNextDay'", TextView.class);
    target.rclTrains = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'rclTrains'", RecyclerView.class);
    // Field names and ids don't always match: layoutNoData comes from R.id.logo, and btnPrevDay
    // and btnNextDay from R.id.back and R.id.next, so search by id before editing the layout.
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.logo, "field 'layoutNoData'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget kind under this id is accepted;
    // btnCompartment and btnSeatCount work the same way.
    target.btnFilter = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter'");
    target.btnSort = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort'");
    target.viewBottomSheet = Utils.findRequiredViewAsType(source, R.id.viewBottomSheet, "field 'viewBottomSheet'", NestedScrollView.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layoutSort, "field 'layoutSort'", RelativeLayout.class);
    target.rclSort = Utils.findRequiredViewAsType(source, R.id.rclSort, "field 'rclSort'", RecyclerView.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'txtSort'", TextView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", RelativeLayout.class);
    target.btnCompartment = Utils.findRequiredView(source, R.id.btnCompartment, "field 'btnCompartment'");
    target.swCompartment = Utils.findRequiredViewAsType(source, R.id.swCompartment, "field 'swCompartment'", SwitchCompat.class);
    target.btnSeatCount = Utils.findRequiredView(source, R.id.btnSeatCount, "field 'btnSeatCount'");
    target.swSeatCount = Utils.findRequiredViewAsType(source, R.id.swSeatCount, "field 'swSeatCount'", SwitchCompat.class);
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txtFilter, "field 'txtFilter'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainTicketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above catches a repeated unbind.
    this.target = null;

    target.main_title = null;
    target.btn_back = null;
    target.txtDateDayName = null;
    target.txtDateTitle = null;
    target.btnPrevDay = null;
    target.btnNextDay = null;
    target.rclTrains = null;
    target.layoutNoData = null;
    target.btnFilter = null;
    target.btnSort = null;
    target.viewBottomSheet = null;
    target.layoutSort = null;
    target.rclSort = null;
    target.txtSort = null;
    target.layoutFilter = null;
    target.btnCompartment = null;
    target.swCompartment = null;
    target.btnSeatCount = null;
    target.swSeatCount = null;
    target.txtFilter = null;
  }
}
