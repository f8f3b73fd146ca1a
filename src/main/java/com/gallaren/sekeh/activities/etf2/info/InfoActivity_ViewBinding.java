/*
 * Connects InfoActivity's layout to its fields and click handler. The constructor looks up the
 * title and national-code views and assigns them to the activity. It also attaches a debouncing
 * click listener to the back, next and profile views, each forwarding to onViewClicked. The three
 * clicked views are kept so that unbind can detach their listeners, and unbind works only once.
 */
package com.gallaren.sekeh.activities.etf2.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View viewBtnBack;

  private View viewButtonNext;

  private View viewBtnProfile;

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type, so the layout must supply
    // every id used here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
    viewBtnProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy allows the field to be cleared right away, and a null field marks a second
    // unbind call.
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.edtNationalCode = null;

    // The listeners capture the activity, so detaching them stops the views from holding it after
    // unbind.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnProfile.setOnClickListener(null);
    viewBtnProfile = null;
  }
}
