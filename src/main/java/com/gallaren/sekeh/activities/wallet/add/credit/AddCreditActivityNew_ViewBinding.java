/*
 * ButterKnife binder for AddCreditActivityNew: the constructor looks up each view by id, casts it,
 * stores it in the activity's fields, and attaches debounced click listeners that call
 * onViewClicked or onDynamicPinClicked. The binder keeps its own reference to every view that gets
 * a listener, so unbind can detach those listeners after clearing the activity's fields. unbind
 * may run once; a second call throws.
 */
package com.gallaren.sekeh.activities.wallet.add.credit;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddCreditActivityNew_ViewBinding implements Unbinder {
  private AddCreditActivityNew target;

  private View btnNextView;
  private View btnCardsView;
  private View txtExprDateView;
  private View dynamicPinLayoutView;
  private View imgDynamicPinPasteView;
  private View btnBackView;

  /**
   * findRequiredView throws when an id is missing from source. The quoted description names the
   * field or method in that error.
   */
  public AddCreditActivityNew_ViewBinding(AddCreditActivityNew target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.buttonNext, "field 'btnNext'", RelativeLayout.class);
    btnNextView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on Next does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPan = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'edtPan'", EditText.class);
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'edtPin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCards, "field 'btnCards' and method 'onViewClicked'");
    target.btnCards = Utils.castView(view, R.id.btnCards, "field 'btnCards'", RelativeLayout.class);
    btnCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_year, "field 'txtExprDate' and method 'onViewClicked'");
    target.txtExprDate = Utils.castView(view, R.id.card_year, "field 'txtExprDate'", TextView.class);
    txtExprDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'imgBankLogo'", ImageView.class);
    target.edtCvv2 = Utils.findRequiredViewAsType(source, R.id.card_cvv2, "field 'edtCvv2'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.layoutTopHolder = Utils.findRequiredView(source, R.id.layoutTopHolder, "field 'layoutTopHolder'");
    target.topReceiptViewStub = Utils.findRequiredViewAsType(source, R.id.inquiryView, "field 'topReceiptViewStub'", ViewStub.class);
    target.txtDynamicPinGuide = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'txtDynamicPinGuide'", TextView.class);
    // Both the layout and the paste icon call onDynamicPinClicked, which tells them apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.dynamicpinlayout, "field 'dynamicPinLayout' and method 'onDynamicPinClicked'");
    target.dynamicPinLayout = Utils.castView(view, R.id.dynamicpinlayout, "field 'dynamicPinLayout'", LinearLayout.class);
    dynamicPinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicPinClicked(p0);
      }
    });
    target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
    target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
    view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onDynamicPinClicked'");
    // No cast is needed because the field is declared as a plain View.
    target.imgDynamicPinPaste = view;
    imgDynamicPinPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicPinClicked(p0);
      }
    });
    target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
    // btn_back has no field. Only its listener is attached, and the view is kept so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind call throw "Bindings already cleared."
    AddCreditActivityNew target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btnNext = null;
    target.edtPan = null;
    target.edtPin = null;
    target.btnCards = null;
    target.txtExprDate = null;
    target.imgBankLogo = null;
    target.edtCvv2 = null;
    target.txtTitle = null;
    target.phoneNumber = null;
    target.amount = null;
    target.layoutTopHolder = null;
    target.topReceiptViewStub = null;
    target.txtDynamicPinGuide = null;
    target.dynamicPinLayout = null;
    target.prgDynamicPin = null;
    target.imgDynamicPinKey = null;
    target.imgDynamicPinPaste = null;
    target.txtDynamicPinCounter = null;

    // Listeners are detached from the binder's own view references, because the activity's fields
    // are already null at this point.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnCardsView.setOnClickListener(null);
    btnCardsView = null;
    txtExprDateView.setOnClickListener(null);
    txtExprDateView = null;
    dynamicPinLayoutView.setOnClickListener(null);
    dynamicPinLayoutView = null;
    imgDynamicPinPasteView.setOnClickListener(null);
    imgDynamicPinPasteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
