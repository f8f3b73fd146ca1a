/*
 * Binds three fields of RohamDialog: btnRecord as an ImageView, recyclerMessages as a RecyclerView
 * and arc as an ArcLayout. Clicks on btn_record, image_close and image_faq go to its
 * onViewClicked. Each view is found by id and class-checked, so a missing view fails at bind time.
 * The three clickable views are kept so unbind can remove their listeners after clearing the
 * fields, and a second unbind throws.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.gartavik.arclayout.ArcLayout;

public class RohamDialog_ViewBinding implements Unbinder {
  private RohamDialog target;

  private View recordView;

  private View closeView;

  private View faqView;

  public RohamDialog_ViewBinding(RohamDialog target, View source) {
    this.target = target;

    View view;
    // btn_record is both a field and a click target, so it is fetched once as a View and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerMessages = Utils.findRequiredViewAsType(source, R.id.recycler_messages, "field 'recyclerMessages'", RecyclerView.class);
    target.arc = Utils.findRequiredViewAsType(source, R.id.arc, "field 'arc'", ArcLayout.class);
    // image_close and image_faq get no fields, only debounced routes to the same onViewClicked,
    // which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_faq, "method 'onViewClicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RohamDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind fail at the null check.
    this.target = null;

    target.btnRecord = null;
    target.recyclerMessages = null;
    target.arc = null;

    // Clearing the listeners after the fields stops the kept views from calling back into the
    // released target.
    recordView.setOnClickListener(null);
    recordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    faqView.setOnClickListener(null);
    faqView = null;
  }
}
