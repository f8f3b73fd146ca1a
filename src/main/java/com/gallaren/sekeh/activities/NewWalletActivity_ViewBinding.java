/*
 * Connects NewWalletActivity's fields and click handler to the views of its inflated layout. The
 * constructor looks up each id in the given source view and stores the view in the activity's
 * field. For each of the ten clickable ids it sets a debouncing listener that forwards to
 * onViewClicked. The clickable views are also kept here so that unbind can detach their listeners
 * and clear every reference, and unbind may be called only once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewWalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect a second
   * call.
   */
  private NewWalletActivity target;

  /**
   * Each clickable view is held so unbind can remove its listener. Some of these ids, such as the
   * back button, have no field on the activity.
   */
  private View btnFaqView;

  private View cashoutView;

  private View giftCardView;

  private View backView;

  private View transactionView;

  private View walletToWalletView;

  private View exChangeView;

  private View creditView;

  private View setPassView;

  private View myQrView;

  public NewWalletActivity_ViewBinding(NewWalletActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message built from the description string if the id is absent from source or
    // the view is not of the given class.
    target.fingerPrint = Utils.findRequiredViewAsType(source, R.id.fingerPrint, "field 'fingerPrint'", ImageView.class);
    target.txtChangePass = Utils.findRequiredViewAsType(source, R.id.txtChangePass, "field 'txtChangePass'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.avi2 = Utils.findRequiredViewAsType(source, R.id.avi2, "field 'avi2'", AVLoadingIndicatorView.class);
    // btn_faq is both a field and a click target. It is looked up once as a plain View, then cast
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
    target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    btnFaqView = view;
    // DebouncingOnClickListener from ButterKnife suppresses rapid repeated taps and then calls
    // doClick, which passes the tapped view to onViewClicked. There the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cashout, "field 'cashout' and method 'onViewClicked'");
    target.cashout = Utils.castView(view, R.id.cashout, "field 'cashout'", CardView.class);
    cashoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_card, "field 'giftCard' and method 'onViewClicked'");
    target.giftCard = Utils.castView(view, R.id.gift_card, "field 'giftCard'", CardView.class);
    giftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids are only fields and have no click listener here. parentLayout and textButton get
    // their listeners in NewWalletActivity itself.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textButton = Utils.findRequiredViewAsType(source, R.id.text_button, "field 'textButton'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.walletCredit = Utils.findRequiredViewAsType(source, R.id.wallet_credit, "field 'walletCredit'", TextView.class);
    target.walletCashout = Utils.findRequiredViewAsType(source, R.id.wallet_cashout, "field 'walletCashout'", TextView.class);
    // The back, transaction, wallet-to-wallet, exchange, credit, set-password and QR ids only take
    // a click listener, so only the local view reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.transaction, "method 'onViewClicked'");
    transactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_to_wallet, "method 'onViewClicked'");
    walletToWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exChange, "method 'onViewClicked'");
    exChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit, "method 'onViewClicked'");
    creditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPass, "method 'onViewClicked'");
    setPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_qr, "method 'onViewClicked'");
    myQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the activity's bound fields and detaches every listener set in the constructor, so the
   * views no longer point back to the activity.
   */
  @Override
  public void unbind() {
    NewWalletActivity target = this.target;
    // A second unbind throws at this point because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerPrint = null;
    target.txtChangePass = null;
    target.mainTitle = null;
    target.avi = null;
    target.avi2 = null;
    target.btnFaq = null;
    target.cashout = null;
    target.giftCard = null;
    target.parentLayout = null;
    target.textDesc = null;
    target.textButton = null;
    target.cardView = null;
    target.walletCredit = null;
    target.walletCashout = null;

    // Removing each listener before dropping the reference stops a later click on a still-attached
    // view from reaching the activity.
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    cashoutView.setOnClickListener(null);
    cashoutView = null;
    giftCardView.setOnClickListener(null);
    giftCardView = null;
    backView.setOnClickListener(null);
    backView = null;
    transactionView.setOnClickListener(null);
    transactionView = null;
    walletToWalletView.setOnClickListener(null);
    walletToWalletView = null;
    exChangeView.setOnClickListener(null);
    exChangeView = null;
    creditView.setOnClickListener(null);
    creditView = null;
    setPassView.setOnClickListener(null);
    setPassView = null;
    myQrView.setOnClickListener(null);
    myQrView = null;
  }
}
