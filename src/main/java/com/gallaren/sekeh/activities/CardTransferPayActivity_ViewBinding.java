/*
 * Wires twenty-six views from a CardTransferPayActivity layout into the activity's fields and
 * routes clicks on the dynamic-PIN paste view to the activity's onViewClicked. The constructor
 * finds each view by resource id in the source view and stores the paste view both in the activity
 * and in this binding. unbind nulls all the activity's fields, then uses the binding's own copy of
 * the paste view to detach its click listener. Construction must come first, and unbind may run
 * only once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.CustomRadioButton;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CardTransferPayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null here means the binding has already been
     * released.
     */
    private CardTransferPayActivity target;

    /**
     * Kept apart from the activity's field so unbind can still reach the view after nulling
     * target.imgDynamicPinPaste.
     */
    private View viewImgDynamicPinPaste;

    /**
     * A lookup throws if its view is missing from source or is not of the requested class. Lookups
     * run in order, so any fields after the failing one stay unassigned.
     */
    public CardTransferPayActivity_ViewBinding(final CardTransferPayActivity target, View source) {
        this.target = target;

        View view;
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.editViewSecPin = Utils.findRequiredViewAsType(source, R.id.editViewSecPin, "field 'editViewSecPin'", EditText.class);
        target.editViewCvv2 = Utils.findRequiredViewAsType(source, R.id.editViewCvv2, "field 'editViewCvv2'", EditText.class);
        target.editViewYear = Utils.findRequiredViewAsType(source, R.id.editViewYear, "field 'editViewYear'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.cardNumberOwner = Utils.findRequiredViewAsType(source, R.id.card_number_owner, "field 'cardNumberOwner'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", ImageView.class);
        target.iconBank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'iconBank'", ImageView.class);
        target.editTextPayerId = Utils.findRequiredViewAsType(source, R.id.editViewPayerId, "field 'editTextPayerId'", EditText.class);
        target.switch_layer = Utils.findRequiredViewAsType(source, R.id.switch_layer, "field 'switch_layer'", RelativeLayout.class);
        target.lw = Utils.findRequiredViewAsType(source, R.id.lw, "field 'lw'", RelativeLayout.class);
        target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btn_faq'", ImageButton.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CustomRadioButton.class);
        target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
        target.bankNameSource = Utils.findRequiredViewAsType(source, R.id.bankNameSource, "field 'bankNameSource'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
        target.dynamicpinlayout = Utils.findRequiredViewAsType(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
        target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
        target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
        // The description names both the field and the handler, so a lookup error points at either
        // use of this id.
        view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onViewClicked'");
        target.imgDynamicPinPaste = view;
        viewImgDynamicPinPaste = view;
        // The debouncing listener ignores clicks that arrive before the re-enable it posts to the
        // main thread after each handled click has run, so a quick double tap gives one
        // onViewClicked call. The anonymous class captures target, which is why the constructor
        // parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound after the listener is set, so if this id is missing the paste view already has a
        // listener attached when the constructor throws.
        target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
    }

    @Override
    public void unbind() {
        CardTransferPayActivity target = this.target;
        // this.target is nulled just below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonNext = null;
        target.editViewSecPin = null;
        target.editViewCvv2 = null;
        target.editViewYear = null;
        target.name = null;
        target.cardNumber = null;
        target.price = null;
        target.cardNumberOwner = null;
        target.amount = null;
        target.bank = null;
        target.iconBank = null;
        target.editTextPayerId = null;
        target.switch_layer = null;
        target.lw = null;
        target.btn_faq = null;
        target.rb1 = null;
        target.bankname = null;
        target.bankNameSource = null;
        target.btnBack = null;
        target.mainTitle = null;
        target.textDynamicPin = null;
        target.dynamicpinlayout = null;
        target.prgDynamicPin = null;
        target.imgDynamicPinKey = null;
        target.imgDynamicPinPaste = null;
        target.txtDynamicPinCounter = null;

        // Detaching the listener drops its captured reference to the activity, so the view no
        // longer keeps the activity reachable through it.
        viewImgDynamicPinPaste.setOnClickListener(null);
        viewImgDynamicPinPaste = null;
    }
}
