/*
 * Connects BarcodeActivity's annotated fields to views in the inflated layout and routes clicks on
 * the back and share buttons to its onViewClicked, in the ButterKnife binding pattern; unbind
 * reverses all of it. Both buttons share one handler, which tells them apart by view id.
 */
package com.gallaren.sekeh.activities.ticket.stadium;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BarcodeActivity_ViewBinding implements Unbinder {
  private BarcodeActivity target;

  private View backButton;

  private View shareButton;

  public BarcodeActivity_ViewBinding(final BarcodeActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // A view that is both a field and a click source is looked up once with findRequiredView, then
    // cast to ImageButton with castView. castView fails with a message naming the field if the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    // The raw view is kept so unbind can remove its listener.
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btn_share' and method 'onViewClicked'");
    target.btn_share = Utils.castView(view, R.id.btn_share, "field 'btn_share'", ImageButton.class);
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields need no listener and are found and cast in one step; a missing id
    // throws.
    target.imageBarcode = Utils.findRequiredViewAsType(source, R.id.image_barcode, "field 'imageBarcode'", ImageView.class);
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", TextView.class);
    target.CardViewQr = Utils.findRequiredViewAsType(source, R.id.card_qr, "field 'CardViewQr'", CardView.class);
  }

  @Override
  public void unbind() {
    BarcodeActivity target = this.target;
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.btnBack = null;
    target.btn_share = null;
    target.imageBarcode = null;
    target.lstItems = null;
    target.footer = null;
    target.CardViewQr = null;

    // Listeners are removed last so the kept buttons no longer call into the released activity.
    backButton.setOnClickListener(null);
    backButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
