/*
 * Finds the home screen's views inside a root view, stores them in HomeActivity's fields and sends
 * taps on seven of them to the activity's single onViewClicked handler. The constructor does every
 * lookup and attaches every listener at once. unbind reverses that work: it nulls the activity's
 * fields and detaches each listener the constructor attached. The constructor must run before
 * unbind, and unbind may run only once per instance.
 */
package com.gallaren.sekeh.activities.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private HomeActivity target;

  /**
   * The seven View fields below hold the clickable views themselves so unbind can remove their
   * listeners. btn_menu and card_option have no field on the activity, so these fields are the
   * only references to them.
   */
  private View floatingVoiceView;

  private View floatingBarcodeView;

  private View textAmountView;

  private View btnEditView;

  private View btnNfcView;

  private View btnMenuView;

  private View cardOptionView;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // absent from source or the view is not of the given class. A layout missing any of these ids
    // therefore fails here rather than later with a null.
    target.layoutArcBackground = Utils.findRequiredViewAsType(source, R.id.layout_arc_background, "field 'layoutArcBackground'", RelativeLayout.class);
    View view;
    // Clickable views are found once as a plain View and then cast for the field, so the same
    // instance both fills the field and gets the listener.
    view = Utils.findRequiredView(source, R.id.floating_voice, "field 'floatingVoice' and method 'onViewClicked'");
    target.floatingVoice = Utils.castView(view, R.id.floating_voice, "field 'floatingVoice'", FloatingActionButton.class);
    floatingVoiceView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its pending
    // re-enable, so a quick double tap calls onViewClicked once. The clicked view is passed
    // through, which lets one handler serve all seven views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.floating_barcode, "field 'floatingBarcode' and method 'onViewClicked'");
    target.floatingBarcode = Utils.castView(view, R.id.floating_barcode, "field 'floatingBarcode'", FloatingActionButton.class);
    floatingBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textOption = Utils.findRequiredViewAsType(source, R.id.text_option, "field 'textOption'", AppCompatTextView.class);
    target.imageOption = Utils.findRequiredViewAsType(source, R.id.image_option, "field 'imageOption'", AppCompatImageView.class);
    target.layoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'layoutScore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_amount, "field 'textAmount' and method 'onViewClicked'");
    target.textAmount = Utils.castView(view, R.id.text_amount, "field 'textAmount'", AppCompatTextView.class);
    textAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'rightDrawer'", RecyclerView.class);
    target.textProfileName = Utils.findRequiredViewAsType(source, R.id.txtProfileName, "field 'textProfileName'", AppCompatTextView.class);
    target.imageMenuCustom = Utils.findRequiredViewAsType(source, R.id.image_menu_custom, "field 'imageMenuCustom'", AppCompatImageView.class);
    target.imageMenuMain = Utils.findRequiredViewAsType(source, R.id.image_menu_main, "field 'imageMenuMain'", AppCompatImageView.class);
    target.imageMenuMerchant = Utils.findRequiredViewAsType(source, R.id.image_menu_merchant, "field 'imageMenuMerchant'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", AppCompatImageView.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nfc, "field 'btnNfc' and method 'onViewClicked'");
    target.btnNfc = Utils.castView(view, R.id.btn_nfc, "field 'btnNfc'", AppCompatImageView.class);
    btnNfcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgShine = Utils.findRequiredViewAsType(source, R.id.image_shine, "field 'imgShine'", ImageView.class);
    // btnGame is kept as a plain View, with no cast and no listener.
    target.btnGame = Utils.findRequiredView(source, R.id.btn_game, "field 'btnGame'");
    // btn_menu and card_option are bound only for their click listener; the activity keeps no
    // field for either.
    view = Utils.findRequiredView(source, R.id.btn_menu, "method 'onViewClicked'");
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_option, "method 'onViewClicked'");
    cardOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so a second call hits the null check and throws
    // instead of clearing fields twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutArcBackground = null;
    target.floatingVoice = null;
    target.floatingBarcode = null;
    target.textOption = null;
    target.imageOption = null;
    target.layoutScore = null;
    target.textAmount = null;
    target.viewpager = null;
    target.drawerLayout = null;
    target.rightDrawer = null;
    target.textProfileName = null;
    target.imageMenuCustom = null;
    target.imageMenuMain = null;
    target.imageMenuMerchant = null;
    target.btnEdit = null;
    target.btnNfc = null;
    target.imgShine = null;
    target.btnGame = null;

    // Listeners are removed before the views are dropped because each anonymous listener captures
    // target. Without this, any view that outlives the binding would keep the activity reachable.
    floatingVoiceView.setOnClickListener(null);
    floatingVoiceView = null;
    floatingBarcodeView.setOnClickListener(null);
    floatingBarcodeView = null;
    textAmountView.setOnClickListener(null);
    textAmountView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnNfcView.setOnClickListener(null);
    btnNfcView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    cardOptionView.setOnClickListener(null);
    cardOptionView = null;
  }
}
