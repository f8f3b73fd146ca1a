/*
 * Connects the views of a RollRequestActivity's layout to its fields and routes their clicks to
 * its OnViewClicked handler. The constructor looks up each view by id under the source view; a
 * missing view, or one of the wrong type, makes the lookup fail with the description string given.
 * The five click targets get debouncing listeners and are also kept here so unbind can detach them
 * later. unbind clears the activity's view fields and these listeners, and it throws if called a
 * second time.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RollRequestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private RollRequestActivity target;

  private View viewBack;

  private View viewTerminals;

  /**
   * btnServiceRequest and btnAccept have no field on the activity, so these references are the
   * only handles to them that unbind can use.
   */
  private View viewServiceRequest;

  private View viewAccept;

  private View viewTerminalId;

  public RollRequestActivity_ViewBinding(final RollRequestActivity target, View source) {
    this.target = target;

    View view;
    // The terminal field is both a bound field and a click target, so one lookup serves both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.edtTerminalId, "field 'edtTerminalId' and method 'OnViewClicked'");
    target.edtTerminalId = Utils.castView(view, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
    viewTerminalId = view;
    // The debouncing listener suppresses rapid repeated clicks before it forwards the view to
    // OnViewClicked, where the view's id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.edtPaperCount = Utils.findRequiredViewAsType(source, R.id.edtPaperCount, "field 'edtPaperCount'", TextView.class);
    target.nsvBottomSheet = Utils.findRequiredViewAsType(source, R.id.nsvBottomSheet, "field 'nsvBottomSheet'", NestedScrollView.class);
    target.imgBlur = Utils.findRequiredViewAsType(source, R.id.imgBlur, "field 'imgBlur'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'OnViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    // This button has no activity field; the view is kept only in viewServiceRequest so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.btnServiceRequest, "method 'OnViewClicked'");
    viewServiceRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTerminals, "method 'OnViewClicked'");
    viewTerminals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAccept, "method 'OnViewClicked'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RollRequestActivity target = this.target;
    // A second call throws instead of repeating the cleanup on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the unbound layout.
    target.edtTerminalId = null;
    target.edtPaperCount = null;
    target.nsvBottomSheet = null;
    target.imgBlur = null;
    target.btnBack = null;
    target.mainTitle = null;

    // Each listener is detached before its reference is dropped, since these fields are the only
    // way to reach the views from here.
    viewTerminalId.setOnClickListener(null);
    viewTerminalId = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewServiceRequest.setOnClickListener(null);
    viewServiceRequest = null;
    viewTerminals.setOnClickListener(null);
    viewTerminals = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
