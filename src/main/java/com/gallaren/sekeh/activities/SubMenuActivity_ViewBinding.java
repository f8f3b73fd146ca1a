/*
 * Connects SubMenuActivity's annotated fields and its back-button handler to views found in the
 * given source view, and undoes that on unbind. The constructor fills mainTitle and
 * recyclerSubMenus and wires a debounced click listener that forwards to onViewClicked. unbind
 * clears those references and the listener, and can run only once per binding.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SubMenuActivity_ViewBinding implements Unbinder {
  private SubMenuActivity target;

  private View viewBtnBack;

  public SubMenuActivity_ViewBinding(final SubMenuActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.recyclerSubMenus = Utils.findRequiredViewAsType(source, R.id.recycler_sub_menus, "field 'recyclerSubMenus'", RecyclerView.class);
    viewBtnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    SubMenuActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.recyclerSubMenus = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
