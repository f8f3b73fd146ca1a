/*
 * Connects ShareDetailActivity to its layout. The constructor finds the title, list and agreement
 * views by id and stores them in the activity's fields. It also hooks the agreement text, back
 * button and next button to onViewClicked through debouncing listeners. The three clickable views
 * are kept here so that unbind can detach their listeners and clear every field.
 */
package com.gallaren.sekeh.activities.share.detail;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareDetailActivity_ViewBinding implements Unbinder {
  private ShareDetailActivity target;

  private View viewTxtAgreement;

  private View viewBtnBack;

  private View viewBtnNext;

  public ShareDetailActivity_ViewBinding(final ShareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
    // The agreement text is both a bound field and a click target, so it is looked up once and
    // then cast to AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.txtAgreement, "field 'txtAgreement' and method 'onViewClicked'");
    target.txtAgreement = Utils.castView(view, R.id.txtAgreement, "field 'txtAgreement'", AppCompatTextView.class);
    viewTxtAgreement = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException rather than
    // touching listeners that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclPairs = null;
    target.txtAgreement = null;

    viewTxtAgreement.setOnClickListener(null);
    viewTxtAgreement = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
