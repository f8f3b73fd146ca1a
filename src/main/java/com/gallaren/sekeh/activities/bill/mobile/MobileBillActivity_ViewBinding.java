/*
 * Wires MobileBillActivity to its layout. The constructor looks up edtPhone and txtTitle by id,
 * and gives five buttons a debouncing listener that forwards to onViewClicked. Each button view is
 * kept so that unbind can detach its listener. A lookup throws if the layout lacks the id or, for
 * a typed lookup, holds a view of another type. unbind may run once; it nulls the activity's two
 * fields and each listener, and after that the activity must not read edtPhone or txtTitle.
 */
package com.gallaren.sekeh.activities.bill.mobile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileBillActivity_ViewBinding implements Unbinder {
  private MobileBillActivity target;

  /**
   * Held only so unbind can remove the click listener; the other button fields serve the same
   * purpose.
   */
  private View viewMyNumber;

  private View viewContacts;

  private View viewFavorites;

  private View viewNext;

  private View viewBack;

  /**
   * source is the activity's content view, so every id used below must exist in
   * activity_bill_mobile.
   */
  public MobileBillActivity_ViewBinding(MobileBillActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMyNumber, "method 'onViewClicked'");
    viewMyNumber = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnContacts, "method 'onViewClicked'");
    viewContacts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
    viewFavorites = view;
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
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MobileBillActivity target = this.target;
    // A second call finds target null and throws here, before touching fields that were already
    // cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so any later call trips the guard even if a step below
    // throws.
    this.target = null;

    target.edtPhone = null;
    target.txtTitle = null;

    viewMyNumber.setOnClickListener(null);
    viewMyNumber = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
