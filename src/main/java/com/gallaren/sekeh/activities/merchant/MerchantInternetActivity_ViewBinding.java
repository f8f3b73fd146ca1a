/*
 * Wires the activity's views to its fields and sends clicks on five of them to onViewClicked. The
 * constructor looks up each id in the source view and assigns the result to the matching target
 * field. It attaches a debouncing click listener to each clickable view and keeps a reference to
 * that view, so that unbind can later detach the listener and clear every field.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MerchantInternetActivity_ViewBinding implements Unbinder {
  private MerchantInternetActivity target;

  /**
   * Held only so that unbind can remove their click listeners; the target's own fields are nulled
   * separately.
   */
  private View viewSim;

  private View viewContact;

  private View viewFavorites;

  private View viewBack;

  private View viewFaq;

  public MerchantInternetActivity_ViewBinding(final MerchantInternetActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail at bind time if an id is missing from the inflated layout or has
    // the wrong view type, naming the field in the message.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sim, "field 'sim' and method 'onViewClicked'");
    target.sim = Utils.castView(view, R.id.sim, "field 'sim'", FrameLayout.class);
    viewSim = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click on any
    // debounced view is still being handled, which limits repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "field 'btnContacts' and method 'onViewClicked'");
    target.btnContacts = Utils.castView(view, R.id.contact, "field 'btnContacts'", ImageView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavorites, "field 'btnFavorites' and method 'onViewClicked'");
    target.btnFavorites = Utils.castView(view, R.id.btnFavorites, "field 'btnFavorites'", ImageButton.class);
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rclCharges = Utils.findRequiredViewAsType(source, R.id.rclCharges, "field 'rclCharges'", RecyclerView.class);
    // Kept as a plain View, so no cast is needed; it has no click handler.
    target.layoutEnterPhone = Utils.findRequiredView(source, R.id.layoutEnterPhone, "field 'layoutEnterPhone'");
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
    target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantInternetActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so the binding no longer holds the
    // activity even if a later step fails.
    this.target = null;

    target.edtPhone = null;
    target.sim = null;
    target.btnContacts = null;
    target.btnFavorites = null;
    target.rclCharges = null;
    target.layoutEnterPhone = null;
    target.btnBack = null;
    target.mainTitle = null;
    target.btnFaq = null;

    // Removing the listeners drops the anonymous classes that capture the target, and the views
    // that held them are released as well.
    viewSim.setOnClickListener(null);
    viewSim = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
  }
}
