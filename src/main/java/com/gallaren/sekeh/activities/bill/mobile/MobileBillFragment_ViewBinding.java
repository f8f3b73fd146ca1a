/*
 * Binds MobileBillFragment's views. The constructor finds edtPhone in the fragment's inflated view
 * and gives four buttons a debouncing listener that calls onViewClicked. Each button is held so
 * unbind can remove its listener, and unbind throws if called twice. After unbind edtPhone is
 * null, so the fragment must not read the bill id until a new view is bound.
 */
package com.gallaren.sekeh.activities.bill.mobile;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MobileBillFragment_ViewBinding implements Unbinder {
  private MobileBillFragment target;

  private View viewMyNumber;

  private View viewContacts;

  private View viewFavorites;

  private View viewNext;

  /**
   * source is the view returned from onCreateView; a missing id, or an edtPhone that is not an
   * EditText, makes the lookup throw.
   */
  public MobileBillFragment_ViewBinding(MobileBillFragment target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnMyNumber, "method 'onViewClicked'");
    viewMyNumber = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap reaches onViewClicked once.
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
  }

  @Override
  public void unbind() {
    MobileBillFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail fast at the guard above.
    this.target = null;

    target.edtPhone = null;

    viewMyNumber.setOnClickListener(null);
    viewMyNumber = null;
    viewContacts.setOnClickListener(null);
    viewContacts = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
