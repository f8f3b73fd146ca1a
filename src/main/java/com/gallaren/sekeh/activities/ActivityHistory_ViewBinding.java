/*
 * Connects ActivityHistory's six view fields to the views in an inflated layout, finding each by
 * id and, except for the plain View, checking its type. unbind sets those same fields back to null
 * and detaches itself.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ActivityHistory_ViewBinding implements Unbinder {
  private ActivityHistory target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails here, with the field name
   * in the failure message.
   */
  public ActivityHistory_ViewBinding(ActivityHistory target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonTrash = Utils.findRequiredViewAsType(source, R.id.btn_trash, "field 'buttonTrash'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // noTransactionLayout is a plain View, so no type check is needed.
    target.noTransactionLayout = Utils.findRequiredView(source, R.id.linearLayoutNoTransaction, "field 'noTransactionLayout'");
    target.filterHistory = Utils.findRequiredViewAsType(source, R.id.filterHistory, "field 'filterHistory'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ActivityHistory target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonTrash = null;
    target.recyclerView = null;
    target.noTransactionLayout = null;
    target.filterHistory = null;
  }
}
