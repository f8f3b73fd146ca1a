/*
 * Connects the fragment's btnNext view to onViewClicked through a debouncing click listener, and
 * removes that click listener again when unbind is called.
 */
package com.gallaren.sekeh.activities.cip.service.suite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SuiteServiceFragment_ViewBinding implements Unbinder {
  private SuiteServiceFragment target;

  private View view;

  @UiThread
  public SuiteServiceFragment_ViewBinding(final SuiteServiceFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Throws if the given source view has no btnNext.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuiteServiceFragment target = this.target;
    // A second unbind call finds the target already cleared and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Removing the click listener stops later clicks from reaching the fragment once bindings are
    // cleared.
    view.setOnClickListener(null);
    view = null;
  }
}
