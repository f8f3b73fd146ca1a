/*
 * Binds WaterBillActivity's input field and title from a root view, and routes clicks on the back,
 * favourites and next buttons to its onViewClicked. None of the three buttons gets a field on the
 * activity. Each is kept here only so unbind can remove its listener, alongside clearing the
 * activity's two fields.
 */
package com.gallaren.sekeh.activities.bill.water;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WaterBillActivity_ViewBinding implements Unbinder {
  private WaterBillActivity target;

  private View backView;

  private View favoritesView;

  private View nextView;

  /**
   * A missing id, or a wrongly typed view for either field, throws IllegalStateException during
   * construction.
   */
  @UiThread
  public WaterBillActivity_ViewBinding(final WaterBillActivity target, View view) {
    this.target = target;

    View view2;
    target.edtPhone = Utils.findRequiredViewAsType(view, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'txtTitle'", TextView.class);
    view2 = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
    backView = view2;
    // Each listener ignores rapid repeat clicks before passing the view to onViewClicked, which
    // switches on its id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btnFavorites, "method 'onViewClicked'");
    favoritesView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.buttonNext, "method 'onViewClicked'");
    nextView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterBillActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.txtTitle = null;

    backView.setOnClickListener(null);
    backView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
