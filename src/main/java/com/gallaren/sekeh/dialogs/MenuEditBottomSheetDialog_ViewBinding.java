/*
 * Binds six views of a MenuEditBottomSheetDialog layout into its fields by id, and unbind clears
 * them. The constructor runs once on the inflated root view, and unbind may then follow once.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MenuEditBottomSheetDialog_ViewBinding implements Unbinder {
  private MenuEditBottomSheetDialog target;



  public MenuEditBottomSheetDialog_ViewBinding(MenuEditBottomSheetDialog target,
      View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from source or the view is not of the
    // given class. That way a layout mismatch fails right away.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.tit = Utils.findRequiredViewAsType(source, R.id.tit, "field 'tit'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", RelativeLayout.class);

  }



  @Override
  public void unbind() {
    MenuEditBottomSheetDialog target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.txtTitle = null;
    target.tit = null;
    target.txtDescription = null;
    target.editTextTitle = null;
    target.pay = null;


  }
}
