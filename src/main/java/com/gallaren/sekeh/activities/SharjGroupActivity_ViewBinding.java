/*
 * Connects four view fields of SharjGroupActivity to views looked up by id in a source view, where
 * every lookup is required and typed. unbind releases them, and it may be called only once.
 * emptyLayout is not handled here; onCreate looks it up by hand.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SharjGroupActivity_ViewBinding implements Unbinder {
  private SharjGroupActivity target;

  public SharjGroupActivity_ViewBinding(SharjGroupActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SharjGroupActivity target = this.target;
    // Because the target is cleared just below, a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.recyclerView = null;
  }
}
