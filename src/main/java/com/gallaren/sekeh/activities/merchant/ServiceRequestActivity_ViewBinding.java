/*
 * Connects the views of a ServiceRequestActivity's layout to its fields and routes their clicks to
 * its OnViewClicked handler. The constructor finds each view by id under the source view and fails
 * with the description string given when a view is missing or of the wrong type. The five click
 * targets get debouncing listeners and are also held here so unbind can detach them; the comment
 * field and its length label are bound as plain fields. unbind clears the activity's view fields
 * and listeners, and it throws if called again.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceRequestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ServiceRequestActivity target;

  private View viewBack;

  private View viewTerminals;

  private View viewServiceRequest;

  /**
   * btnAccept, like btnServiceRequest, has no field on the activity, so this reference is the only
   * handle unbind has to it.
   */
  private View viewAccept;

  private View viewTerminalId;

  public ServiceRequestActivity_ViewBinding(final ServiceRequestActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the terminal field and its click target.
    view = Utils.findRequiredView(source, R.id.edtTerminalId, "field 'edtTerminalId' and method 'OnViewClicked'");
    target.edtTerminalId = Utils.castView(view, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
    viewTerminalId = view;
    // The debouncing listener suppresses rapid repeated clicks and forwards the clicked view to
    // OnViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    // The comment field and its counter label are only bound as fields, since the activity
    // attaches the text watcher itself in onCreate.
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.txtCommentLen = Utils.findRequiredViewAsType(source, R.id.txtCommentLen, "field 'txtCommentLen'", TextView.class);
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
    // No activity field exists for this button, so the view is stored only here for unbind.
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
    ServiceRequestActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the activity's hold on the views of the unbound layout.
    target.edtTerminalId = null;
    target.edtComment = null;
    target.txtCommentLen = null;
    target.nsvBottomSheet = null;
    target.imgBlur = null;
    target.btnBack = null;
    target.mainTitle = null;

    // Each listener is removed before its view reference is dropped, since afterwards nothing here
    // could reach the view.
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
