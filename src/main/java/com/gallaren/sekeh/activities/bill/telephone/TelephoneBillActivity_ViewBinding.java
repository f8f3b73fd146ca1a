/*
 * Binds TelephoneBillActivity's views to its fields and routes clicks on four buttons to its
 * onViewClicked; unbind reverses all of it. The constructor finds each view in the given root and
 * writes it into the activity's field. It also keeps the clickable views in private fields so
 * unbind can detach their listeners. Every lookup is required, so a layout lacking any of these
 * ids fails during construction.
 */
package com.gallaren.sekeh.activities.bill.telephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelephoneBillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TelephoneBillActivity target;

  private View contactsView;

  private View favoritesView;

  private View nextView;

  private View backView;

  /**
   * Each lookup throws IllegalStateException naming the quoted field or method when the id is
   * absent or the view has the wrong type.
   */
  @UiThread
  public TelephoneBillActivity_ViewBinding(final TelephoneBillActivity target, View view) {
    this.target = target;

    View view2;
    target.edtPhone = Utils.findRequiredViewAsType(view, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    view2 = Utils.findRequiredView(view, R.id.btnContacts, "field 'btnContacts' and method 'onViewClicked'");
    target.btnContacts = Utils.castView(view2, R.id.btnContacts, "field 'btnContacts'", ImageButton.class);
    contactsView = view2;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btnFavorites, "field 'btnFavorites' and method 'onViewClicked'");
    target.btnFavorites = Utils.castView(view2, R.id.btnFavorites, "field 'btnFavorites'", ImageButton.class);
    favoritesView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'txtTitle'", TextView.class);
    // buttonNext and btn_back have no activity fields. They are looked up only to attach the click
    // listener.
    view2 = Utils.findRequiredView(view, R.id.buttonNext, "method 'onViewClicked'");
    nextView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
    backView = view2;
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
    TelephoneBillActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.btnContacts = null;
    target.btnFavorites = null;
    target.txtTitle = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners after unbinding.
    contactsView.setOnClickListener(null);
    contactsView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
