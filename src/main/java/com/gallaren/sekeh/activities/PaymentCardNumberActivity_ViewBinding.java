/*
 * Connects the fields of a PaymentCardNumberActivity to the views of an inflated layout and routes
 * clicks on six of those views to the activity's onViewClicked handlers. The constructor does
 * every lookup at once, so each listed id must exist under the source view with a compatible type
 * or construction fails. Each clickable view is also kept in a private field so that unbind can
 * later detach its listener. unbind may run only once, and afterwards every bound field of the
 * activity is null.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentCardNumberActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private PaymentCardNumberActivity target;

  /**
   * These raw views received click listeners and are kept only so unbind can remove those
   * listeners again. There is one field for each clickable id.
   */
  private View viewPaycard;

  private View viewPaywallet;

  private View viewInqueryView;

  private View viewRbFavorite;

  private View viewDynamicpinlayout;

  private View viewImgDynamicPinPaste;

  /**
   * Looks up each view under source by id. findRequiredViewAsType and castView throw an
   * IllegalStateException naming the quoted field when an id is absent or its view has a different
   * type, so a layout change fails here rather than as a later null dereference.
   */
  public PaymentCardNumberActivity_ViewBinding(PaymentCardNumberActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.lk = Utils.findRequiredViewAsType(source, R.id.lk, "field 'lk'", LinearLayout.class);
    target.layoutConfirm = Utils.findRequiredView(source, R.id.layoutConfirm, "field 'layoutConfirm'");
    target.textViewConfirmTitle = Utils.findRequiredViewAsType(source, R.id.textViewConfirmTitle, "field 'textViewConfirmTitle'", TextView.class);
    target.textViewConfirmData1 = Utils.findRequiredViewAsType(source, R.id.textViewConfirmData1, "field 'textViewConfirmData1'", TextView.class);
    target.textViewConfirmData2 = Utils.findRequiredViewAsType(source, R.id.textViewConfirmData2, "field 'textViewConfirmData2'", TextView.class);
    target.card_param = Utils.findRequiredViewAsType(source, R.id.card_param, "field 'card_param'", LinearLayout.class);
    target.wallet_param = Utils.findRequiredViewAsType(source, R.id.wallet_param, "field 'wallet_param'", RelativeLayout.class);
    target.payCardImage = Utils.findRequiredViewAsType(source, R.id.payCardImage, "field 'payCardImage'", ImageView.class);
    target.layoutPayerId = Utils.findRequiredView(source, R.id.layoutPayerId, "field 'layoutPayerId'");
    target.editTextPayerId = Utils.findRequiredViewAsType(source, R.id.editTextPayerId, "field 'editTextPayerId'", EditText.class);
    // Reused for each clickable view: the lookup result is cast into the typed activity field and
    // also kept in its private view field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.paycard, "field 'paycard' and method 'onViewClicked'");
    target.paycard = Utils.castView(view, R.id.paycard, "field 'paycard'", Button.class);
    viewPaycard = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.paywallet, "field 'paywallet' and method 'onViewClicked'");
    target.paywallet = Utils.castView(view, R.id.paywallet, "field 'paywallet'", Button.class);
    viewPaywallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.wallet_pin = Utils.findRequiredViewAsType(source, R.id.wallet_pin, "field 'wallet_pin'", EditText.class);
    target.bank_logo1 = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bank_logo1'", ImageView.class);
    target.finger_printer = Utils.findRequiredViewAsType(source, R.id.finger_printer, "field 'finger_printer'", TextView.class);
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inqueryView, "field 'inqueryView' and method 'onViewClicked'");
    target.inqueryView = Utils.castView(view, R.id.inqueryView, "field 'inqueryView'", ViewStub.class);
    viewInqueryView = view;
    // Unlike the other click targets, this one calls the no-argument onViewClicked overload, so
    // the handler is not told which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rbFavorite, "field 'rbFavorite' and method 'onViewClicked'");
    target.rbFavorite = Utils.castView(view, R.id.rbFavorite, "field 'rbFavorite'", RadioButton.class);
    viewRbFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ignore = Utils.findRequiredViewAsType(source, R.id.ignore, "field 'ignore'", TextView.class);
    target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
    target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btn_faq'", ImageButton.class);
    target.DeviceBottomSheet = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet, "field 'DeviceBottomSheet'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout' and method 'onViewClicked'");
    target.dynamicpinlayout = Utils.castView(view, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
    viewDynamicpinlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
    // Kept as a plain View with no type check, so any view class with this id is accepted.
    target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
    view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onViewClicked'");
    // Also stored untyped, and the same view object goes both to the activity field and to
    // viewImgDynamicPinPaste.
    target.imgDynamicPinPaste = view;
    viewImgDynamicPinPaste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentCardNumberActivity target = this.target;
    // Copying to a local and clearing this.target first makes a repeated unbind fail fast instead
    // of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity no longer holds the view hierarchy after
    // unbind.
    target.buttonClose = null;
    target.textViewTitle = null;
    target.lk = null;
    target.layoutConfirm = null;
    target.textViewConfirmTitle = null;
    target.textViewConfirmData1 = null;
    target.textViewConfirmData2 = null;
    target.card_param = null;
    target.wallet_param = null;
    target.payCardImage = null;
    target.layoutPayerId = null;
    target.editTextPayerId = null;
    target.paycard = null;
    target.paywallet = null;
    target.wallet_pin = null;
    target.bank_logo1 = null;
    target.finger_printer = null;
    target.amount1 = null;
    target.inqueryView = null;
    target.rbFavorite = null;
    target.ignore = null;
    target.textDynamicPin = null;
    target.btn_faq = null;
    target.DeviceBottomSheet = null;
    target.dynamicpinlayout = null;
    target.prgDynamicPin = null;
    target.imgDynamicPinKey = null;
    target.imgDynamicPinPaste = null;
    target.txtDynamicPinCounter = null;

    // The anonymous listeners capture target, so removing them here stops a surviving view from
    // keeping the activity reachable. This step relies on the constructor having set all six view
    // fields.
    viewPaycard.setOnClickListener(null);
    viewPaycard = null;
    viewPaywallet.setOnClickListener(null);
    viewPaywallet = null;
    viewInqueryView.setOnClickListener(null);
    viewInqueryView = null;
    viewRbFavorite.setOnClickListener(null);
    viewRbFavorite = null;
    viewDynamicpinlayout.setOnClickListener(null);
    viewDynamicpinlayout = null;
    viewImgDynamicPinPaste.setOnClickListener(null);
    viewImgDynamicPinPaste = null;
  }
}
