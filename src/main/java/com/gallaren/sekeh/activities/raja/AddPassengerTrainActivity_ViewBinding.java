/*
 * Connects each annotated view field of AddPassengerTrainActivity to its view inside a given root
 * and can clear them again. The constructor looks up every field by id before the activity uses
 * them; unbind sets them all back to null. A binding can be cleared only once.
 */
package com.gallaren.sekeh.activities.raja;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class AddPassengerTrainActivity_ViewBinding implements Unbinder {
  private AddPassengerTrainActivity target;

  /**
   * Each lookup throws with a message naming the field when the id is absent or the view has a
   * different type; layoutBtnF is declared as a plain View, so it uses the untyped lookup.
   */
  public AddPassengerTrainActivity_ViewBinding(AddPassengerTrainActivity target, View source) {
    this.target = target;

    target.btnForeign = Utils.findRequiredViewAsType(source, R.id.btn_foreign, "field 'btnForeign'", Button.class);
    target.btnIranian = Utils.findRequiredViewAsType(source, R.id.btn_iranian, "field 'btnIranian'", Button.class);
    target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
    target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", EditText.class);
    target.layoutIranian = Utils.findRequiredViewAsType(source, R.id.layout_iranian, "field 'layoutIranian'", LinearLayout.class);
    target.edtPassportNumber = Utils.findRequiredViewAsType(source, R.id.edtPassportNumber, "field 'edtPassportNumber'", EditText.class);
    target.edtNameNationality = Utils.findRequiredViewAsType(source, R.id.edtNameNationality, "field 'edtNameNationality'", EditText.class);
    target.txtBirthDateNationality = Utils.findRequiredViewAsType(source, R.id.txtBirthDateNationality, "field 'txtBirthDateNationality'", EditText.class);
    target.layoutForeign = Utils.findRequiredViewAsType(source, R.id.layout_foreign, "field 'layoutForeign'", LinearLayout.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    target.btnNextTitle = Utils.findRequiredViewAsType(source, R.id.btnNextTitle, "field 'btnNextTitle'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layoutBtn, "field 'layoutBtn'", ImageButton.class);
    target.layoutBtnF = Utils.findRequiredView(source, R.id.layoutBtnF, "field 'layoutBtnF'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPassengerTrainActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnForeign = null;
    target.btnIranian = null;
    target.edtNationalCode = null;
    target.txtBirthDate = null;
    target.layoutIranian = null;
    target.edtPassportNumber = null;
    target.edtNameNationality = null;
    target.txtBirthDateNationality = null;
    target.layoutForeign = null;
    target.buttonNext = null;
    target.btnNextTitle = null;
    target.edtName = null;
    target.edtLastName = null;
    target.layoutBtn = null;
    target.layoutBtnF = null;
    target.btnBack = null;
    target.mainTitle = null;
  }
}
