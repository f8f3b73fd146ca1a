/*
 * Binds MissingDeclarationActivity's annotated fields to views found in a source view, and routes
 * clicks on five views to its onViewClicked. The constructor does every lookup and attaches every
 * listener. unbind reverses this and may run only once.
 */
package com.gallaren.sekeh.activities.merchant.terminal.missing;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MissingDeclarationActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as cleared.
   */
  private MissingDeclarationActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewBack;

  private View viewReason;

  private View viewTerminalId;

  private View viewTerminals;

  private View viewServiceRequest;

  public MissingDeclarationActivity_ViewBinding(final MissingDeclarationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field in that error.
    target.btn_faq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    // The terminal id view is both a bound field and a click target, so it is looked up once, cast
    // to TextView and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.edtTerminalId, "field 'edtTerminalId' and method 'onViewClicked'");
    target.edtTerminalId = Utils.castView(view, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
    viewTerminalId = view;
    // The debouncing listener filters out rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtReason, "field 'edtReason' and method 'onViewClicked'");
    target.edtReason = Utils.castView(view, R.id.edtReason, "field 'edtReason'", TextView.class);
    viewReason = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The comment field is only bound and gets no click listener.
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    // The back button has no field, only a click listener.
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
    view = Utils.findRequiredView(source, R.id.btnServiceRequest, "method 'onViewClicked'");
    viewServiceRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MissingDeclarationActivity target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity keeps no view references after unbinding.
    target.btn_faq = null;
    target.txtTitle = null;
    target.edtTerminalId = null;
    target.edtReason = null;
    target.edtComment = null;

    // Listeners are removed because each one holds the activity through the final target captured
    // by the anonymous class.
    viewTerminalId.setOnClickListener(null);
    viewTerminalId = null;
    viewReason.setOnClickListener(null);
    viewReason = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTerminals.setOnClickListener(null);
    viewTerminals = null;
    viewServiceRequest.setOnClickListener(null);
    viewServiceRequest = null;
  }
}
