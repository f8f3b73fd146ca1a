/*
 * Wires TravelInshuranceActivity's layout into its fields by id and sends clicks on the next, back
 * and FAQ views to its onViewClicked; unbind reverses both. The three clickable views are kept
 * here only so unbind can remove their listeners.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TravelInshuranceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TravelInshuranceActivity target;

  private View buttonNextView;

  private View btnBackView;

  private View btnFaqView;

  /**
   * Each required lookup throws if the id is missing from source or the view has a different type,
   * so layout and field types must agree.
   */
  public TravelInshuranceActivity_ViewBinding(final TravelInshuranceActivity target, View source) {
    this.target = target;

    View view;
    target.spnCountryName = Utils.findRequiredViewAsType(source, R.id.spnCountryName, "field 'spnCountryName'", EditText.class);
    target.spnBirthDate = Utils.findRequiredViewAsType(source, R.id.spnBirthDate, "field 'spnBirthDate'", EditText.class);
    target.spnTravelTime = Utils.findRequiredViewAsType(source, R.id.spnTravelTime, "field 'spnTravelTime'", EditText.class);
    target.spnTravelObligation = Utils.findRequiredViewAsType(source, R.id.spnTravelObligation, "field 'spnTravelObligation'", EditText.class);
    // Clickable views are looked up untyped first so the same view can be cast into the field and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    buttonNextView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
    target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls every bound field and detaches the three listeners; calling it a second time throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    TravelInshuranceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnCountryName = null;
    target.spnBirthDate = null;
    target.spnTravelTime = null;
    target.spnTravelObligation = null;
    target.buttonNext = null;
    target.btnBack = null;
    target.mainTitle = null;
    target.btnFaq = null;

    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
  }
}
