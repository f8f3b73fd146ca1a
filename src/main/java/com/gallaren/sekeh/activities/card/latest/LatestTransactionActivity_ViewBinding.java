/*
 * Connects LatestTransactionActivity's fields and clicks to its layout and disconnects them on
 * unbind. The constructor looks up each required view by id and assigns the fields. It also wraps
 * click handling for seven views in debouncing listeners that forward to OnViewClicked or
 * onDynamicPinClicked. It keeps its own references to those seven views so unbind can remove their
 * listeners after the fields are nulled.
 */
package com.gallaren.sekeh.activities.card.latest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class LatestTransactionActivity_ViewBinding implements Unbinder {
  private LatestTransactionActivity target;

  /**
   * Held only so unbind can clear this view's click listener; the same holds for the six view
   * fields below.
   */
  private View viewCardYear;

  private View viewPay;

  private View viewDynamicPinLayout;

  private View viewDynamicPinPaste;

  private View viewBack;

  private View viewRef;

  private View viewCards;

  public LatestTransactionActivity_ViewBinding(final LatestTransactionActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then stored as a field, used as a
    // listener target, or both.
    View view;
    // Every lookup throws if the id is missing or the view has the wrong type, so a layout change
    // fails at binding rather than at first use.
    target.rclTransactions = Utils.findRequiredViewAsType(source, R.id.recyclerViewLastTransactions, "field 'rclTransactions'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.layoutShowTransactions = Utils.findRequiredView(source, R.id.layoutShowTransactions, "field 'layoutShowTransactions'");
    target.edtPan = Utils.findRequiredViewAsType(source, R.id.editTextPan, "field 'edtPan'", EditText.class);
    target.edtPin = Utils.findRequiredViewAsType(source, R.id.card_pin_btn, "field 'edtPin'", EditText.class);
    target.edtCvv2 = Utils.findRequiredViewAsType(source, R.id.card_cvv2, "field 'edtCvv2'", EditText.class);
    // The description names both the field and the method, so an error for a missing card_year
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.card_year, "field 'edtExprDate' and method 'OnViewClicked'");
    target.edtExprDate = Utils.castView(view, R.id.card_year, "field 'edtExprDate'", TextView.class);
    viewCardYear = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap on pay sends one inquiry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'imgBankLogo'", ImageView.class);
    // btnInquiry is a plain View, so it is assigned without a cast.
    view = Utils.findRequiredView(source, R.id.pay, "field 'btnInquiry' and method 'OnViewClicked'");
    target.btnInquiry = view;
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.txtLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdateTime, "field 'txtLastUpdateTime'", TextView.class);
    target.txtRemain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'txtRemain'", TextView.class);
    // The dynamic pin panel and the paste icon both forward to onDynamicPinClicked, which tells
    // them apart by id.
    view = Utils.findRequiredView(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout' and method 'onDynamicPinClicked'");
    target.dynamicpinlayout = Utils.castView(view, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
    viewDynamicPinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicPinClicked(p0);
      }
    });
    target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
    target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
    view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onDynamicPinClicked'");
    target.imgDynamicPinPaste = view;
    viewDynamicPinPaste = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDynamicPinClicked(p0);
      }
    });
    target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
    target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
    // back, ref and btnCards are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'OnViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ref, "method 'OnViewClicked'");
    viewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCards, "method 'OnViewClicked'");
    viewCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LatestTransactionActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclTransactions = null;
    target.txtTitle = null;
    target.layoutShowTransactions = null;
    target.edtPan = null;
    target.edtPin = null;
    target.edtCvv2 = null;
    target.edtExprDate = null;
    target.imgBankLogo = null;
    target.btnInquiry = null;
    target.txtLastUpdateTime = null;
    target.txtRemain = null;
    target.dynamicpinlayout = null;
    target.prgDynamicPin = null;
    target.imgDynamicPinKey = null;
    target.imgDynamicPinPaste = null;
    target.txtDynamicPinCounter = null;
    target.textDynamicPin = null;

    // Removing the listeners drops their references to the activity, so a view that outlives it no
    // longer holds it.
    viewCardYear.setOnClickListener(null);
    viewCardYear = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewDynamicPinLayout.setOnClickListener(null);
    viewDynamicPinLayout = null;
    viewDynamicPinPaste.setOnClickListener(null);
    viewDynamicPinPaste = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRef.setOnClickListener(null);
    viewRef = null;
    viewCards.setOnClickListener(null);
    viewCards = null;
  }
}
