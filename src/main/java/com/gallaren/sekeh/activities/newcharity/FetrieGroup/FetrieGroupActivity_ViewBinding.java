/*
 * Fills FetrieGroupActivity's four bound view fields by looking each one up in the source view by
 * id and type, and sets them to null again on unbind. A missing id or a view of another class
 * makes the constructor throw, naming the quoted field.
 */
package com.gallaren.sekeh.activities.newcharity.FetrieGroup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FetrieGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binder that is already unbound.
   */
  private FetrieGroupActivity target;

  public FetrieGroupActivity_ViewBinding(FetrieGroupActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    target.btnPaymentHelp = Utils.findRequiredViewAsType(source, R.id.btn_payment_help,
            "field 'btnPaymentHelp'", AppCompatImageButton.class);

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FetrieGroupActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnPaymentHelp = null;
    target.mainTitle = null;
    target.recyclerView = null;
  }
}
