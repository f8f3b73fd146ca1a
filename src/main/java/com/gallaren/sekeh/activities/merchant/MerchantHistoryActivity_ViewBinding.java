/*
 * Binds MerchantHistoryActivity's own views on top of the parent binding. The super constructor
 * runs first so that inherited fields are set, then the FAQ button, terminal label, list,
 * empty-state view and export button are looked up, each of which must exist. Taps on the export
 * button go to onViewClicked through a debouncing listener.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MerchantHistoryActivity_ViewBinding extends MerchantServiceActivity_ViewBinding {
  private MerchantHistoryActivity target;

  private View viewFabExcel;

  public MerchantHistoryActivity_ViewBinding(final MerchantHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.btn_faq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq'");
    target.edtTerminalId = Utils.findRequiredViewAsType(source, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
    target.rclHistory = Utils.findRequiredViewAsType(source, R.id.rclHistory, "field 'rclHistory'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
    view = Utils.findRequiredView(source, R.id.fab_excel, "field 'fabExcel' and method 'onViewClicked'");
    // The same view is fetched once and then cast to ImageButton, so a wrong view type in the
    // layout fails here with the field name in the message.
    target.fabExcel = Utils.castView(view, R.id.fab_excel, "field 'fabExcel'", ImageButton.class);
    viewFabExcel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears this class's fields and listener first and calls super.unbind last, so the parent's
   * bindings outlive the child's. A repeated call throws before anything is cleared.
   */
  @Override
  public void unbind() {
    MerchantHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_faq = null;
    target.edtTerminalId = null;
    target.rclHistory = null;
    target.layoutNoData = null;
    target.fabExcel = null;

    viewFabExcel.setOnClickListener(null);
    viewFabExcel = null;

    super.unbind();
  }
}
