/*
 * Binds WebViewActivity's views for ButterKnife. The constructor looks up the progress bar, title
 * and web view by id and assigns them to the activity's package-visible fields. It then attaches
 * debounced click listeners on the back and share buttons that both forward to onViewClicked.
 * unbind reverses all of this and can run only once.
 */
package com.gallaren.sekeh.activities.web;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import im.delight.android.webview.AdvancedWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View view619;

  private View view1237;

  public WebViewActivity_ViewBinding(final WebViewActivity activity, View source) {
    this.target = activity;

    // Each lookup throws if the id is absent or the view has a different type, naming the field or
    // method in the message.
    activity.prgWait = Utils.findRequiredViewAsType(source, R.id.prgWait, "field 'prgWait'", ProgressBar.class);
    activity.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", AdvancedWebView.class);
    view619 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // dispatched, so one tap calls onViewClicked only once.
    view619.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
    view1237 = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    view1237.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prgWait = null;
    target.mainTitle = null;
    target.webView = null;

    // Detaching the listeners stops them from holding the activity after unbinding.
    view619.setOnClickListener(null);
    view619 = null;
    view1237.setOnClickListener(null);
    view1237 = null;
  }
}
