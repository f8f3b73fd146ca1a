/*
 * ButterKnife binder for AddCreditActivity: it looks up seventeen views by id and stores them in
 * the activity's fields, casting all but two to the expected widget type. Only the paste icon
 * receives a debounced click listener, which calls the activity's onViewClicked. unbind clears
 * every field and that one listener, and a second call throws.
 */
package com.gallaren.sekeh.activities.wallet.add.credit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCreditActivity_ViewBinding implements Unbinder {
  private AddCreditActivity target;

  private View imgDynamicPinPasteView;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws when its id is missing from source
   * or the view has the wrong type.
   */
  public AddCreditActivity_ViewBinding(AddCreditActivity target, View source) {
    this.target = target;

    target.pay = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'pay'", RelativeLayout.class);
    target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", EditText.class);
    target.btnCards = Utils.findRequiredViewAsType(source, R.id.btnCards, "field 'btnCards'", RelativeLayout.class);
    target.card_year = Utils.findRequiredViewAsType(source, R.id.card_year, "field 'card_year'", TextView.class);
    target.bank_logo1 = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bank_logo1'", ImageView.class);
    target.card_cvv2 = Utils.findRequiredViewAsType(source, R.id.card_cvv2, "field 'card_cvv2'", EditText.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
    target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btn_faq'", ImageButton.class);
    target.dynamicpinlayout = Utils.findRequiredViewAsType(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
    target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
    target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
    View view;
    // This is the only view here that gets a click listener. Its reference is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onViewClicked'");
    target.imgDynamicPinPaste = view;
    imgDynamicPinPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCreditActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before anything else makes a repeated unbind fail fast instead of clearing
    // fields twice.
    this.target = null;

    target.pay = null;
    target.pin = null;
    target.btnCards = null;
    target.card_year = null;
    target.bank_logo1 = null;
    target.card_cvv2 = null;
    target.btnBack = null;
    target.mainTitle = null;
    target.phoneNumber = null;
    target.amount = null;
    target.textDynamicPin = null;
    target.btn_faq = null;
    target.dynamicpinlayout = null;
    target.prgDynamicPin = null;
    target.imgDynamicPinKey = null;
    target.imgDynamicPinPaste = null;
    target.txtDynamicPinCounter = null;

    // The listener is removed through the binder's own reference because target.imgDynamicPinPaste
    // was nulled above.
    imgDynamicPinPasteView.setOnClickListener(null);
    imgDynamicPinPasteView = null;
  }
}
