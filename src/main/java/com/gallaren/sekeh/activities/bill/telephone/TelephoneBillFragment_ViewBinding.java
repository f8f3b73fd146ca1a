/*
 * Binds TelephoneBillFragment's phone field and two image buttons from a root view. It attaches
 * click listeners to three buttons, and each listener forwards to the fragment's onViewClicked.
 * The three clickable views are kept in private fields so unbind can remove their listeners and
 * clear the fragment's fields. A second unbind throws.
 */
package com.gallaren.sekeh.activities.bill.telephone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelephoneBillFragment_ViewBinding implements Unbinder {
  private TelephoneBillFragment target;

  private View contactsView;

  private View favoritesView;

  private View nextView;

  /**
   * Any absent id or wrongly typed view makes the lookup throw IllegalStateException with the
   * quoted description.
   */
  @UiThread
  public TelephoneBillFragment_ViewBinding(TelephoneBillFragment target, View view) {
    this.target = target;

    View view2;
    target.edtPhone = Utils.findRequiredViewAsType(view, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    view2 = Utils.findRequiredView(view, R.id.btnContacts, "field 'btnContacts' and method 'onViewClicked'");
    target.btnContacts = Utils.castView(view2, R.id.btnContacts, "field 'btnContacts'", ImageButton.class);
    contactsView = view2;
    // Each listener ignores rapid repeat clicks before passing the tapped view on, and
    // onViewClicked switches on its id.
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
    // buttonNext has no fragment field. It is looked up only to attach the listener.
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
    TelephoneBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the null check above.
    this.target = null;

    target.edtPhone = null;
    target.btnContacts = null;
    target.btnFavorites = null;

    contactsView.setOnClickListener(null);
    contactsView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
