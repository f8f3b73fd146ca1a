package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

public class SafeMainFragment_ViewBinding implements Unbinder {
  private SafeMainFragment target;

  private View barcodeView;

  private View cardWalletView;

  public SafeMainFragment_ViewBinding(final SafeMainFragment target, View source) {
    this.target = target;

    View view;
    target.rclMenus = c_2.d(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView.class);
    target.rclNews = c_2.d(source, R.id.rclNews, "field 'rclNews'", RecyclerView.class);
    target.layoutNews = c_2.c(source, R.id.layoutNews, "field 'layoutNews'");
    target.btnNextNews = c_2.d(source, R.id.btnNextNews, "field 'btnNextNews'", ImageButton.class);
    target.layoutIndicator = c_2.c(source, R.id.layoutIndicator, "field 'layoutIndicator'");
    target.viewVoiceAssist = c_2.c(source, R.id.viewVoiceAssist, "field 'viewVoiceAssist'");
    view = c_2.c(source, R.id.barcodeReader, "method 'onViewClicked'");
    barcodeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.c(source, R.id.card_wallet, "method 'onViewClicked'");
    cardWalletView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once, because a second call throws. The fields are nulled and the click listeners
   * removed so the detached views stop calling into the fragment.
   */
  @Override
  public void unbind() {
    SafeMainFragment target = this.target;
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
