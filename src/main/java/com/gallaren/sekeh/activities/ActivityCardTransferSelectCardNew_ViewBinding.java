/*
 * Connects ActivityCardTransferSelectCardNew to its inflated layout. The constructor fills twenty
 * view fields by id and gives seven clickable views a debounced listener that calls the activity's
 * single onViewClicked; unbind reverses all of it. Lookups fail at once when a required id is
 * absent or has the wrong view type, so layout and field types must change together. Because every
 * click goes to one method, onViewClicked has to tell the views apart by id.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityCardTransferSelectCardNew_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ActivityCardTransferSelectCardNew target;

  /**
   * Each view field here keeps one click target, so that unbind can remove its listener.
   */
  private View viewBtnBack;

  private View viewBtnFaq;

  private View viewPay;

  private View viewCard;

  private View viewContact;

  private View viewDelContact;

  private View viewButtonCards;

  public ActivityCardTransferSelectCardNew_ViewBinding(final ActivityCardTransferSelectCardNew target,
      View source) {
    this.target = target;

    View view;
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View. castView then
    // checks and narrows the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'buttonBack' and method 'onViewClicked'");
    target.buttonBack = Utils.castView(view, R.id.btn_back, "field 'buttonBack'", ImageView.class);
    viewBtnBack = view;
    // All seven listeners pass the clicked view unchanged to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'buttonFaq' and method 'onViewClicked'");
    target.buttonFaq = Utils.castView(view, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    viewBtnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editViewSourceCard = Utils.findRequiredViewAsType(source, R.id.editViewSourceCard, "field 'editViewSourceCard'", EditText.class);
    target.editViewDestinationCard = Utils.findRequiredViewAsType(source, R.id.editViewDestinationCard, "field 'editViewDestinationCard'", EditText.class);
    target.editViewAmount = Utils.findRequiredViewAsType(source, R.id.editViewAmount, "field 'editViewAmount'", EditText.class);
    target.editViewDescription = Utils.findRequiredViewAsType(source, R.id.editViewDescription, "field 'editViewDescription'", EditText.class);
    target.bank_logo1 = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bank_logo1'", ImageView.class);
    target.bank_logo2 = Utils.findRequiredViewAsType(source, R.id.bank_logo2, "field 'bank_logo2'", ImageView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", RelativeLayout.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field and id names differ: descriptionText binds BPTextView3, and card below binds the id
    // ic.
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.BPTextView3, "field 'descriptionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic, "field 'card' and method 'onViewClicked'");
    target.card = Utils.castView(view, R.id.ic, "field 'card'", ImageView.class);
    viewCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", ImageView.class);
    viewContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alert = Utils.findRequiredViewAsType(source, R.id.alert, "field 'alert'", RelativeLayout.class);
    target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
    // RvBanks binds the id RvBank and must be a DiscreteScrollView.
    target.RvBanks = Utils.findRequiredViewAsType(source, R.id.RvBank, "field 'RvBanks'", DiscreteScrollView.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
    // Only a click is bound for del_contact and buttonCards; the activity gets no field for
    // either.
    view = Utils.findRequiredView(source, R.id.del_contact, "method 'onViewClicked'");
    viewDelContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
    viewButtonCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCardTransferSelectCardNew target = this.target;
    // Calling unbind twice throws IllegalStateException, and the check runs before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields set in the constructor are cleared, so the activity no longer holds these
    // views after unbinding.
    target.textViewTitle = null;
    target.buttonBack = null;
    target.buttonFaq = null;
    target.editViewSourceCard = null;
    target.editViewDestinationCard = null;
    target.editViewAmount = null;
    target.editViewDescription = null;
    target.bank_logo1 = null;
    target.bank_logo2 = null;
    target.contactName = null;
    target.pay = null;
    target.descriptionText = null;
    target.card = null;
    target.cardLayout = null;
    target.contactLayout = null;
    target.contact = null;
    target.alert = null;
    target.rial = null;
    target.RvBanks = null;
    target.edtComment = null;

    // Listeners are detached before the references are dropped, since each anonymous listener
    // captures target.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnFaq.setOnClickListener(null);
    viewBtnFaq = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewContact.setOnClickListener(null);
    viewContact = null;
    viewDelContact.setOnClickListener(null);
    viewDelContact = null;
    viewButtonCards.setOnClickListener(null);
    viewButtonCards = null;
  }
}
