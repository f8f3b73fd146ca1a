/*
 * Copies FeatureBottomSheetDialogFragment's views from the inflated layout into its fields and
 * routes taps on the update text to onViewClicked; unbind reverses this. Every lookup is required,
 * so a layout missing any of the four ids fails at bind time rather than later.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeatureBottomSheetDialogFragment_ViewBinding implements Unbinder {
  private FeatureBottomSheetDialogFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View textUpdateView;

  public FeatureBottomSheetDialogFragment_ViewBinding(
      final FeatureBottomSheetDialogFragment target, View source) {
    this.target = target;

    View view;
    target.logo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'logo'", ImageView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class
    );
    view = Utils.findRequiredView(source, R.id.text_update, "field 'textUpdate' and method 'onViewClicked'");
    target.textUpdate = Utils.castView(view, R.id.text_update, "field 'textUpdate'", TextView.class
    );
    textUpdateView = view;
    // The debouncing listener ignores further taps that arrive right after one it has handled, so
    // a quick double tap cannot start two version checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureBottomSheetDialogFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.textDesc = null;
    target.textTitle = null;
    target.textUpdate = null;

    textUpdateView.setOnClickListener(null);
    textUpdateView = null;
  }
}
