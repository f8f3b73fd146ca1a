/*
 * Binds SpecialServiceRequestActivity's annotated fields to views in a source view, and sends
 * clicks from four views to its onViewClicked. All lookups and listeners are set in the
 * constructor. unbind undoes them and is valid only once.
 */
package com.gallaren.sekeh.activities.merchant.terminal.service;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SpecialServiceRequestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private SpecialServiceRequestActivity target;

  /**
   * The click target views are kept so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewTerminalId;

  private View viewServiceRequest;

  private View viewTerminals;

  public SpecialServiceRequestActivity_ViewBinding(final SpecialServiceRequestActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent; the quoted text names the field in that error.
    target.btnFaq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    // The terminal id view is a field and a click target at once, so it is found once, cast and
    // kept.
    view = Utils.findRequiredView(source, R.id.edtTerminalId, "field 'edtTerminalId' and method 'onViewClicked'");
    target.edtTerminalId = Utils.castView(view, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
    viewTerminalId = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reference and comment views are bound as fields only, with no listeners.
    target.edtRef = Utils.findRequiredViewAsType(source, R.id.edtRef, "field 'edtRef'", TextView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnServiceRequest, "method 'onViewClicked'");
    viewServiceRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTerminals, "method 'onViewClicked'");
    viewTerminals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialServiceRequestActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references.
    target.btnFaq = null;
    target.txtTitle = null;
    target.edtTerminalId = null;
    target.edtRef = null;
    target.edtComment = null;

    // Removing the listeners drops each anonymous listener's hold on the activity.
    viewTerminalId.setOnClickListener(null);
    viewTerminalId = null;
    viewServiceRequest.setOnClickListener(null);
    viewServiceRequest = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTerminals.setOnClickListener(null);
    viewTerminals = null;
  }
}
