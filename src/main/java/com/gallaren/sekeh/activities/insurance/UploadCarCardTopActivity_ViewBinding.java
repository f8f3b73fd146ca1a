/*
 * Wires UploadCarCardTopActivity's views and click handling from a source view, and unbind undoes
 * it. Each bound field is looked up by id and cast to its type. Taps on buttonNext and btn_back
 * are routed to the activity's onViewClicked.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadCarCardTopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what the guard there checks.
   */
  private UploadCarCardTopActivity target;

  /**
   * Kept so unbind can remove the listeners it set.
   */
  private View buttonNextView;

  private View btnBackView;

  public UploadCarCardTopActivity_ViewBinding(UploadCarCardTopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and its message names the field.
    target.imgHolder = Utils.findRequiredViewAsType(source, R.id.imgHolder, "field 'imgHolder'", ImageView.class);
    target.btnUpload = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload'");
    target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
    target.img_upload = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'img_upload'", ImageView.class);
    target.editLayer = Utils.findRequiredViewAsType(source, R.id.editLayer, "field 'editLayer'", RelativeLayout.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    buttonNextView = view;
    // The debouncing listener ignores repeated taps that come too fast, so a double tap on Next
    // does not start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onViewClicked(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    UploadCarCardTopActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHolder = null;
    target.btnUpload = null;
    target.txtDocName = null;
    target.img_upload = null;
    target.editLayer = null;
    target.mainTitle = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
