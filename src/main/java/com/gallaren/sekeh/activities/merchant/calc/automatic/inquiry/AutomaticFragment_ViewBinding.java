/*
 * Connects AutomaticFragment to its inflated layout: the constructor looks up each required view
 * by id, assigns the two EditText fields, and installs debounced click listeners on both fields
 * and the next button that all forward to onViewClicked. The clickable views are kept in fields so
 * unbind can remove their listeners; unbind also nulls the fragment's view fields and may run only
 * once.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.inquiry;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class AutomaticFragment_ViewBinding implements Unbinder {
  private AutomaticFragment target;

  private View edtCurrentPointView;

  private View edtPermissionView;

  private View btnNextView;

  public AutomaticFragment_ViewBinding(final AutomaticFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names what needed the view.
    view = Utils.findRequiredView(source, R.id.edtCurrentPoint, "field 'edtCurrentPoint' and method 'onViewClicked'");
    target.edtCurrentPoint = Utils.castView(view, R.id.edtCurrentPoint, "field 'edtCurrentPoint'", EditText.class);
    edtCurrentPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtPermission, "field 'edtPermission' and method 'onViewClicked'");
    target.edtPermission = Utils.castView(view, R.id.edtPermission, "field 'edtPermission'", EditText.class);
    edtPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button only needs a click listener, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AutomaticFragment target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCurrentPoint = null;
    target.edtPermission = null;

    edtCurrentPointView.setOnClickListener(null);
    edtCurrentPointView = null;
    edtPermissionView.setOnClickListener(null);
    edtPermissionView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
