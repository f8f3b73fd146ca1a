/*
 * Binds GasBillActivity's views and click handlers. The constructor looks up each view in source,
 * stores the fields on the target and routes the three buttons to onViewClicked. It keeps the
 * clickable views so unbind can later detach their listeners and clear every field it set.
 */
package com.gallaren.sekeh.activities.bill.gas;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GasBillActivity_ViewBinding implements Unbinder {
  private GasBillActivity target;

  private View favoritesView;

  private View backView;

  private View nextView;

  public GasBillActivity_ViewBinding(GasBillActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is absent or the view has the wrong
    // type.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    View view;
    // The favorites button is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btnFavorites, "field 'btnFavorites' and method 'onViewClicked'");
    target.btnFavorites = Utils.castView(view, R.id.btnFavorites, "field 'btnFavorites'", ImageButton.class);
    favoritesView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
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
    GasBillActivity target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.btnFavorites = null;
    target.txtTitle = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbind.
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
