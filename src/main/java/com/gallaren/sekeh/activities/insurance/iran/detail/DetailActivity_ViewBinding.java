/*
 * Connects DetailActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and installs click listeners that forward to
 * onViewClicked; unbind reverses all of this. The three View fields hold the clicked views only so
 * unbind can detach their listeners. target is nulled first, so a second unbind is detected.
 */
package com.gallaren.sekeh.activities.insurance.iran.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View viewBtnNext;

  private View viewBtnBack;

  private View viewBtnHistory;

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a double tap on next calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHistory, "method 'onViewClicked'");
    viewBtnHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclPairs = null;
    target.imgLogo = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous classes.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnHistory.setOnClickListener(null);
    viewBtnHistory = null;
  }
}
