/*
 * Connects MerchantListActivity's view fields to views found by id in a source view and routes
 * clicks on the back and accept buttons to its OnViewClicked method. unbind reverses this once: it
 * nulls every bound field, removes both click listeners and drops the target, so a second call
 * throws.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MerchantListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private MerchantListActivity target;

  /**
   * Both button views are kept so unbind can remove the listeners set on them.
   */
  private View viewBtnAccept;

  private View viewBtnBack;

  public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type, and the quoted text
    // names the field in the error message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclMerchant = Utils.findRequiredViewAsType(source, R.id.rclMerchant, "field 'rclMerchant'", RecyclerView.class);
    target.nsvBottomSheet = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheet, "field 'nsvBottomSheet'", NestedScrollView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.imgBlur, "field 'imgBlur'", ImageView.class);
    target.txtTerminalType = Utils.findRequiredViewAsType(source, R.id.txtTerminalType, "field 'txtTerminalType'", TextView.class);
    target.txtTerminalId = Utils.findRequiredViewAsType(source, R.id.txtTerminalId, "field 'txtTerminalId'", TextView.class);
    target.txtState = Utils.findRequiredViewAsType(source, R.id.txtState, "field 'txtState'", TextView.class);
    target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txtBankName, "field 'txtBankName'", TextView.class);
    target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txtAccountNumber, "field 'txtAccountNumber'", TextView.class);
    target.txtOwnerName = Utils.findRequiredViewAsType(source, R.id.txtOwnerName, "field 'txtOwnerName'", TextView.class);
    target.imgTerminalType = Utils.findRequiredViewAsType(source, R.id.imgTerminalType, "field 'imgTerminalType'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchMerchant, "field 'searchView'", SearchView.class);
    // toolbarLayout is typed View, so the lookup needs no type to cast to.
    target.toolbarLayout = Utils.findRequiredView(source, R.id.relativeLayout, "field 'toolbarLayout'");
    target.txtkimia = Utils.findRequiredViewAsType(source, R.id.txtkimia, "field 'txtkimia'", TextView.class);
    target.kimia = Utils.findRequiredViewAsType(source, R.id.kimia, "field 'kimia'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnViewClicked'");
    viewBtnBack = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap on back climbs
    // one level rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'OnViewClicked'");
    viewBtnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclMerchant = null;
    target.nsvBottomSheet = null;
    target.imgBlur = null;
    target.txtTerminalType = null;
    target.txtTerminalId = null;
    target.txtState = null;
    target.txtBankName = null;
    target.txtAccountNumber = null;
    target.txtOwnerName = null;
    target.imgTerminalType = null;
    target.searchView = null;
    target.toolbarLayout = null;
    target.txtkimia = null;
    target.kimia = null;

    // Removing the listeners stops the buttons from calling into the activity after its fields are
    // cleared.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
  }
}
