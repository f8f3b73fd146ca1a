/*
 * Connects a ListCarInshuranceActivity to the views inside a source view and removes that
 * connection on unbind. The constructor assigns nine view fields by id and attaches debounced
 * click listeners to the back and Next views, and both listeners call onViewClicked. unbind can
 * run only once: it nulls every bound field and detaches both listeners.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListCarInshuranceActivity_ViewBinding implements Unbinder {
  private ListCarInshuranceActivity target;

  /**
   * These views are kept here so that unbind can detach their listeners. buttonNext has no field
   * on the activity, so this is the only reference to it.
   */
  private View btnBackView;

  private View buttonNextView;

  public ListCarInshuranceActivity_ViewBinding(final ListCarInshuranceActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtCarType = Utils.findRequiredViewAsType(source, R.id.txtCarType, "field 'txtCarType'", TextView.class);
    target.txtCarModel = Utils.findRequiredViewAsType(source, R.id.txtCarModel, "field 'txtCarModel'", TextView.class);
    target.txtYearOfConstruction = Utils.findRequiredViewAsType(source, R.id.txtYearOfConstruction, "field 'txtYearOfConstruction'", TextView.class);
    target.txtDiscountRate = Utils.findRequiredViewAsType(source, R.id.txtDiscountRate, "field 'txtDiscountRate'", TextView.class);
    target.txtEndDate = Utils.findRequiredViewAsType(source, R.id.txtEndDate, "field 'txtEndDate'", TextView.class);
    target.txtCarUser = Utils.findRequiredViewAsType(source, R.id.txtCarUser, "field 'txtCarUser'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btn_back is both a field and a click target, so it is found once and then cast, and the same
    // view is used for both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // The listener passes the clicked view on, and onViewClicked switches on its id to tell back
    // apart from Next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListCarInshuranceActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCarType = null;
    target.txtCarModel = null;
    target.txtYearOfConstruction = null;
    target.txtDiscountRate = null;
    target.txtEndDate = null;
    target.txtCarUser = null;
    target.recyclerView = null;
    target.btnBack = null;
    target.mainTitle = null;

    // Removing the listeners releases their references back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
