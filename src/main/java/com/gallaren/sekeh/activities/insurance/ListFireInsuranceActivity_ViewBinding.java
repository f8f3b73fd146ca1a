/*
 * Connects a ListFireInsuranceActivity to the views inside a source view. The constructor binds
 * seven view fields by id and sends clicks on back and Next to onViewClicked through debounced
 * listeners. unbind must be called only once: it nulls the activity's fields and removes both
 * listeners.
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

public class ListFireInsuranceActivity_ViewBinding implements Unbinder {
  private ListFireInsuranceActivity target;

  /**
   * Held so that unbind can detach their listeners. The Next view exists only here, because the
   * activity has no bound field for it.
   */
  private View btnBackView;

  private View buttonNextView;

  public ListFireInsuranceActivity_ViewBinding(final ListFireInsuranceActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.txtArea, "field 'txtArea'", TextView.class);
    target.txtWorthMaking = Utils.findRequiredViewAsType(source, R.id.worthMaking, "field 'txtWorthMaking'", TextView.class);
    target.txtLuggageValue = Utils.findRequiredViewAsType(source, R.id.luggageValue, "field 'txtLuggageValue'", TextView.class);
    target.txtComplementaryCoverage = Utils.findRequiredViewAsType(source, R.id.txtComplementaryCoverage, "field 'txtComplementaryCoverage'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Back is both a bound field and a click target, so it is looked up once and then cast to
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // Next is found only as a click target, which is why its description names just the method.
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
    ListFireInsuranceActivity target = this.target;
    // Nulling the target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtArea = null;
    target.txtWorthMaking = null;
    target.txtLuggageValue = null;
    target.txtComplementaryCoverage = null;
    target.recyclerView = null;
    target.btnBack = null;
    target.mainTitle = null;

    // Clearing the listeners drops the references that their closures hold to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
