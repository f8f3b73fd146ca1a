/*
 * Binds GasBillFragment's phone field and favorites button, and routes favorites and next clicks
 * to onViewClicked. unbind detaches both listeners and nulls the fields, so the views stop
 * referencing the fragment.
 */
package com.gallaren.sekeh.activities.bill.gas;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GasBillFragment_ViewBinding implements Unbinder {
  private GasBillFragment target;

  private View favoritesView;

  private View nextView;

  public GasBillFragment_ViewBinding(GasBillFragment target, View source) {
    this.target = target;

    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    View view;
    // Found once and then cast, because the favorites button is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.btnFavorites, "field 'btnFavorites' and method 'onViewClicked'");
    target.btnFavorites = Utils.castView(view, R.id.btnFavorites, "field 'btnFavorites'", ImageButton.class);
    favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GasBillFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.btnFavorites = null;

    favoritesView.setOnClickListener(null);
    favoritesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
