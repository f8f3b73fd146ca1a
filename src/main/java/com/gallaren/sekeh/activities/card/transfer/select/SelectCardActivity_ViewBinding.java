/*
 * Connects SelectCardActivity to its layout for ButterKnife. The constructor looks up ten views by
 * id into the activity's fields. It also attaches click listeners to seven views, and each
 * listener forwards to onViewClicked. The clicked views are kept so unbind can detach their
 * listeners and null every field, and unbind works only once, throwing on a second call.
 */
package com.gallaren.sekeh.activities.card.transfer.select;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectCardActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; unbind checks that null to detect a repeat call.
   */
  private SelectCardActivity target;

  /**
   * Each clickable view is held only so unbind can remove its listener.
   */
  private View buttonCardsView;

  private View icView;

  private View contactView;

  private View payView;

  private View btnBackView;

  private View btnFaqView;

  private View scannerView;

  public SelectCardActivity_ViewBinding(final SelectCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the layout lacks the id
    // or the view has another type, so a mismatched layout shows up at bind time.
    target.edtSourcePan = Utils.findRequiredViewAsType(source, R.id.editViewSourceCard, "field 'edtSourcePan'", AutoCompleteTextView.class);
    target.imgSourceLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'imgSourceLogo'", ImageView.class);
    target.edtDestinationPan = Utils.findRequiredViewAsType(source, R.id.editViewDestinationCard, "field 'edtDestinationPan'", AutoCompleteTextView.class);
    target.imgDestinationLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo2, "field 'imgDestinationLogo'", ImageView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.editViewAmount, "field 'edtAmount'", EditText.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    target.rclBanks = Utils.findRequiredViewAsType(source, R.id.RvBank, "field 'rclBanks'", DiscreteScrollView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.BPTextView3, "field 'descriptionText'", TextView.class);
    // Click-only views are looked up without a cast; the string names the target method for the
    // failure message.
    view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
    buttonCardsView = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession and then passes the
    // view on to the single switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic, "method 'onViewClicked'");
    icView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner, "method 'onViewClicked'");
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCardActivity target = this.target;
    // Reads and clears target first, so a second call fails at once instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they are not held after unbind.
    target.edtSourcePan = null;
    target.imgSourceLogo = null;
    target.edtDestinationPan = null;
    target.imgDestinationLogo = null;
    target.edtAmount = null;
    target.edtComment = null;
    target.rclBanks = null;
    target.txtTitle = null;
    target.txtAmount = null;
    target.descriptionText = null;

    // Listeners are removed before the views are dropped, so the buttons stop calling into the
    // activity.
    buttonCardsView.setOnClickListener(null);
    buttonCardsView = null;
    icView.setOnClickListener(null);
    icView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    payView.setOnClickListener(null);
    payView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
  }
}
