/*
 * Binds ten views of MixedSelectCardActivity by id into its fields and routes clicks on seven
 * views to its onViewClicked. It keeps each clicked view so unbind can detach it. The constructor
 * writes the activity's fields directly, so those fields must stay non-private and in this
 * package. unbind may run only once: it clears the target, nulls every bound field and removes
 * every click listener.
 */
package com.gallaren.sekeh.activities.card.transfer.mixed.select;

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

public class MixedSelectCardActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private MixedSelectCardActivity target;
    /**
     * The seven clickable views are kept only so unbind can remove their listeners.
     */
    private View viewBtnBack;
    private View viewContact;
    private View viewBtnFaq;
    private View viewScanner;
    private View viewIc;
    private View viewPay;
    private View viewButtonCards;

    public MixedSelectCardActivity_ViewBinding(final MixedSelectCardActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups fail with an error naming the field if the layout lacks
        // the id or the view has another type.
        target.edtSourcePan = Utils.findRequiredViewAsType(source, R.id.editViewSourceCard, "field 'edtSourcePan'", AutoCompleteTextView.class);
        target.imgSourceLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'imgSourceLogo'", ImageView.class);
        target.edtDestinationPan = Utils.findRequiredViewAsType(source, R.id.editViewDestinationCard, "field 'edtDestinationPan'", AutoCompleteTextView.class);
        target.imgDestinationLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo2, "field 'imgDestinationLogo'", ImageView.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.editViewAmount, "field 'edtAmount'", EditText.class);
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
        target.rclBanks = Utils.findRequiredViewAsType(source, R.id.RvBank, "field 'rclBanks'",DiscreteScrollView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.BPTextView3, "field 'descriptionText'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);

        view = Utils.findRequiredView(source,R.id.buttonCards, "method 'onViewClicked'");
        viewButtonCards = view;
        // DebouncingOnClickListener drops clicks arriving in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic, "method 'onViewClicked'");
        viewIc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.pay, "method 'onViewClicked'");
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_faq is wired the same way as the others, so its clicks also reach onViewClicked.
        view = Utils.findRequiredView(source,R.id.btn_faq, "method 'onViewClicked'");
        viewBtnFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source,R.id.scanner, "method 'onViewClicked'");
        viewScanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MixedSelectCardActivity target = this.target;
        // A second call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.edtSourcePan = null;
        target.imgSourceLogo = null;
        target.edtDestinationPan = null;
        target.imgDestinationLogo = null;
        target.edtAmount = null;
        target.edtComment = null;
        target.rclBanks = null;
        target.txtTitle = null;
        target.descriptionText = null;
        target.txtAmount = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        viewButtonCards.setOnClickListener(null);
        viewButtonCards = null;
        viewIc.setOnClickListener(null);
        viewIc = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnFaq.setOnClickListener(null);
        viewBtnFaq = null;
        viewScanner.setOnClickListener(null);
        viewScanner = null;
    }
}
