/*
 * Connects ActivityInbox's five view fields to views in an inflated layout, finding each by id
 * and, except for the plain View, checking its type. unbind sets those same fields back to null.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ActivityInbox_ViewBinding implements Unbinder {
  private ActivityInbox target;

  /**
   * Every lookup is required, so a layout missing one of these ids fails at binding time, with the
   * field name in the failure message.
   */
  public ActivityInbox_ViewBinding(ActivityInbox target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonTrash = Utils.findRequiredViewAsType(source, R.id.btn_trash, "field 'buttonTrash'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // noMessageLayout is a plain View, so it is not checked against any type.
    target.noMessageLayout = Utils.findRequiredView(source, R.id.noMessageLayout, "field 'noMessageLayout'");
  }

  @Override
  public void unbind() {
    ActivityInbox target = this.target;
    // unbind works once; a second call throws, because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonTrash = null;
    target.recyclerView = null;
    target.noMessageLayout = null;
  }
}
