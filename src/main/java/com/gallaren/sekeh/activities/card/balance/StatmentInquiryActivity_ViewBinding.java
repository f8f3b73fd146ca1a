/*
 * Looks up every view the statement inquiry screen uses inside the given root, stores each one on
 * the activity's fields, and sends clicks from five views to the activity's single onViewClicked
 * handler. The constructor does all lookups at once, so a missing id or a view of the wrong class
 * fails at binding time rather than on first use. The five clicked views are also kept here
 * because unbind needs them to detach listeners after the activity's fields are cleared. Build one
 * of these per inflated layout and call unbind exactly once, because a second call throws.
 */
package com.gallaren.sekeh.activities.card.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class StatmentInquiryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StatmentInquiryActivity target;

  /**
   * Held only so unbind can remove the listeners; the year and paste views are also stored on the
   * activity, but those fields are nulled first.
   */
  private View yearView;
  private View pasteView;
  private View payButton;
  private View cardsButton;
  private View backButton;

  public StatmentInquiryActivity_ViewBinding(final StatmentInquiryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one reference feeds both the field cast and the
    // listener registration.
    View view;
    target.editViewSourceCard = Utils.findRequiredViewAsType(source, R.id.editViewSourceCard, "field 'editViewSourceCard'", EditText.class);
    target.bankLogo1 = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo1'", ImageView.class);
    target.editViewSecPin = Utils.findRequiredViewAsType(source, R.id.editViewSecPin, "field 'editViewSecPin'", EditText.class);
    target.editViewCvv2 = Utils.findRequiredViewAsType(source, R.id.editViewCvv2, "field 'editViewCvv2'", EditText.class);
    // Fetched untyped first so the same view can be cast for the field and also receive a
    // listener; the description string appears in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.editViewYear, "field 'editViewYear' and method 'onViewClicked'");
    target.editViewYear = Utils.castView(view, R.id.editViewYear, "field 'editViewYear'", TextView.class);
    yearView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editViewDescription = Utils.findRequiredViewAsType(source, R.id.editViewDescription, "field 'editViewDescription'", EditText.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
    // Kept as a plain View because no cast is requested for this field.
    target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
    view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onViewClicked'");
    target.imgDynamicPinPaste = view;
    pasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
    target.dynamicpinlayout = Utils.findRequiredViewAsType(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
    target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
    target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btn_faq'", ImageButton.class);
    // These three views have no field on the activity, so this class holds the only references to
    // them.
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
    cardsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StatmentInquiryActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call even if a line below
    // throws.
    this.target = null;

    target.editViewSourceCard = null;
    target.bankLogo1 = null;
    target.editViewSecPin = null;
    target.editViewCvv2 = null;
    target.editViewYear = null;
    target.editViewDescription = null;
    target.msg = null;
    target.txtTitle = null;
    target.prgDynamicPin = null;
    target.imgDynamicPinKey = null;
    target.imgDynamicPinPaste = null;
    target.txtDynamicPinCounter = null;
    target.dynamicpinlayout = null;
    target.textDynamicPin = null;
    target.btn_faq = null;

    // Listeners are detached after the activity's fields are nulled; this still works because the
    // views are reached through this object's own references.
    yearView.setOnClickListener(null);
    yearView = null;
    pasteView.setOnClickListener(null);
    pasteView = null;
    payButton.setOnClickListener(null);
    payButton = null;
    cardsButton.setOnClickListener(null);
    cardsButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
