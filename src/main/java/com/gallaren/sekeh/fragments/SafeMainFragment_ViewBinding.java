/*
 * Connects SafeMainFragment to its inflated layout in the way ButterKnife does. The constructor
 * looks up each required view, assigns it to the fragment's package-private fields, and sends
 * clicks on the barcode reader and wallet views to onViewClicked. unbind reverses every step: it
 * nulls the fields, removes the click listeners and drops the fragment reference, so that the
 * detached views keep no reference to the fragment.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafeMainFragment_ViewBinding implements Unbinder {
  private SafeMainFragment target;

  private View barcodeView;

  private View cardWalletView;

  public SafeMainFragment_ViewBinding(final SafeMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from the layout or has the wrong type, and
    // the message names the field or method that needed it.
    target.rclMenus = Utils.findRequiredViewAsType(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView.class);
    target.rclNews = Utils.findRequiredViewAsType(source, R.id.rclNews, "field 'rclNews'", RecyclerView.class);
    target.layoutNews = Utils.findRequiredView(source, R.id.layoutNews, "field 'layoutNews'");
    target.btnNextNews = Utils.findRequiredViewAsType(source, R.id.btnNextNews, "field 'btnNextNews'", ImageButton.class);
    target.layoutIndicator = Utils.findRequiredView(source, R.id.layoutIndicator, "field 'layoutIndicator'");
    target.viewVoiceAssist = Utils.findRequiredView(source, R.id.viewVoiceAssist, "field 'viewVoiceAssist'");
    view = Utils.findRequiredView(source, R.id.barcodeReader, "method 'onViewClicked'");
    // The clickable views are kept so that unbind can remove their listeners later.
    barcodeView = view;
    // DebouncingOnClickListener folds rapid repeated taps into a single call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_wallet, "method 'onViewClicked'");
    cardWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeMainFragment target = this.target;
    // unbind may run only once; a second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclMenus = null;
    target.rclNews = null;
    target.layoutNews = null;
    target.btnNextNews = null;
    target.layoutIndicator = null;
    target.viewVoiceAssist = null;

    barcodeView.setOnClickListener(null);
    barcodeView = null;
    cardWalletView.setOnClickListener(null);
    cardWalletView = null;
  }
}
