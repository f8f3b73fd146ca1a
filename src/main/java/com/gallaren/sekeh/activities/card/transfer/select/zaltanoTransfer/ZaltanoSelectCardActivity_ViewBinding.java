/*
 * Binds the card-transfer selection layout to fields of ZaltanoSelectCardActivity and sends clicks
 * from eight views to its one onViewClicked handler, which must tell them apart by the View it
 * receives. The constructor finds each view in source by id and throws if one is missing or has
 * the wrong type. unbind reverses this: it nulls the activity's fields, detaches the listeners and
 * drops the views it held. unbind can run only once, because the second call finds target already
 * null and throws.
 */
package com.gallaren.sekeh.activities.card.transfer.select.zaltanoTransfer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ZaltanoSelectCardActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields; once set to null it marks this binding as
   * spent.
   */
  private ZaltanoSelectCardActivity target;

  /**
   * Only views that received a click listener are held here, so unbind can remove those listeners;
   * views bound only as fields need no reference of their own.
   */
  private View edtSourcePanView;

  private View buttonCardsView;

  private View icView;

  private View contactView;

  private View payView;

  private View backView;

  private View faqView;

  private View scannerView;

  public ZaltanoSelectCardActivity_ViewBinding(ZaltanoSelectCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception ButterKnife throws when the id is
    // missing from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source,R.id.editViewSourceCard, "field 'edtSourcePan' and method 'onViewClicked'");
    target.edtSourcePan = Utils.castView(view, R.id.editViewSourceCard, "field 'edtSourcePan'", TextView.class);
    edtSourcePanView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // has run its posted reset, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only: each is found and cast in one call and gets no
    // listener, so unbind only has to null them.
    target.imgSourceLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'imgSourceLogo'", ImageView.class);
    target.edtDestinationPan = Utils.findRequiredViewAsType(source, R.id.editViewDestinationCard, "field 'edtDestinationPan'", EditText.class);
    target.imgDestinationLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo2, "field 'imgDestinationLogo'", ImageView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.editViewAmount, "field 'edtAmount'", EditText.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.rclBanks = Utils.findRequiredViewAsType(source, R.id.RvBank, "field 'rclBanks'", DiscreteScrollView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.BPTextView3, "field 'descriptionText'", TextView.class);
    // The remaining views get a click handler but no field, and all of them share onViewClicked,
    // so the activity has to branch on the id of v.
    view = Utils.findRequiredView(source,R.id.buttonCards, "method 'onViewClicked'");
    buttonCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.ic, "method 'onViewClicked'");
    icView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.btn_faq, "method 'onViewClicked'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.scanner, "method 'onViewClicked'");
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding is copied into a local first so the activity's fields below can still be cleared
    // after this.target is reset.
    ZaltanoSelectCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSourcePan = null;
    target.imgSourceLogo = null;
    target.edtDestinationPan = null;
    target.imgDestinationLogo = null;
    target.edtAmount = null;
    target.edtComment = null;
    target.rclBanks = null;
    target.txtTitle = null;
    target.descriptionText = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable.
    edtSourcePanView.setOnClickListener(null);
    edtSourcePanView = null;
    buttonCardsView.setOnClickListener(null);
    buttonCardsView = null;
    icView.setOnClickListener(null);
    icView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    payView.setOnClickListener(null);
    payView = null;
    backView.setOnClickListener(null);
    backView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
  }
}
