/*
 * Attaches the detail screen's six views to the activity's fields and later clears them. The
 * constructor looks up each id in the source view, requiring that it exists and has the stated
 * type, and unbind nulls the same fields.
 */
package com.gallaren.sekeh.activities.insurance.fire.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FireInsuranceDetailActivity_ViewBinding implements Unbinder {

  private FireInsuranceDetailActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing or has another type; the quoted string names
   * the field in that error.
   */
  public FireInsuranceDetailActivity_ViewBinding(FireInsuranceDetailActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtCompanyName = Utils.findRequiredViewAsType(source, R.id.txtCompanyName, "field 'txtCompanyName'", TextView.class);
    target.txtPerson = Utils.findRequiredViewAsType(source, R.id.txtPerson, "field 'txtPerson'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FireInsuranceDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.txtAmount = null;
    target.txtCompanyName = null;
    target.txtPerson = null;
    target.webview = null;
    target.btnNext = null;
  }
}
