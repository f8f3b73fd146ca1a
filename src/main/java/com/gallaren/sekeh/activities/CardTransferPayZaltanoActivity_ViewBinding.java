/*
 * Fills twenty-four view fields of a CardTransferPayZaltanoActivity from its layout, and one of
 * those views also gets a debounced click listener that calls the activity's onViewClicked.
 * Lookups are by resource id within the source view. unbind clears each field, then detaches the
 * listener through the reference this binding keeps for itself. A second unbind throws.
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

/**
 * Binds CardTransferPayZaltanoActivity's views and the paste view's click handler. Unbind undoes
 * both.
 */
public class CardTransferPayZaltanoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check at the start of unbind relies on it.
     */
    private CardTransferPayZaltanoActivity target;

    /**
     * Held here because unbind nulls the activity's own field before it removes the listener.
     */
    private View viewImgDynamicPinPaste;

    /**
     * The parameter is final because the click listener created below captures it. Every lookup
     * throws when its id is absent from source or the view has the wrong class. The lookups run in
     * order, so a failure leaves the remaining fields unset.
     */
    public CardTransferPayZaltanoActivity_ViewBinding(final CardTransferPayZaltanoActivity target, View source) {
        this.target = target;

        View view;
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.editViewSecPin = Utils.findRequiredViewAsType(source, R.id.editViewSecPin, "field 'editViewSecPin'", EditText.class);
        target.editViewCvv2 = Utils.findRequiredViewAsType(source, R.id.editViewCvv2, "field 'editViewCvv2'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.cardNumberOwner = Utils.findRequiredViewAsType(source, R.id.card_number_owner, "field 'cardNumberOwner'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.bank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'bank'", ImageView.class);
        target.iconBank = Utils.findRequiredViewAsType(source, R.id.icon_bank, "field 'iconBank'", ImageView.class);
        target.editTextPayerId = Utils.findRequiredViewAsType(source, R.id.editViewPayerId, "field 'editTextPayerId'", EditText.class);
        target.switch_layer = Utils.findRequiredViewAsType(source, R.id.switch_layer, "field 'switch_layer'", RelativeLayout.class);
        target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btn_faq'", ImageButton.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", CustomRadioButton.class);
        target.bankname = Utils.findRequiredViewAsType(source, R.id.bankname, "field 'bankname'", TextView.class);
        target.bankNameSource = Utils.findRequiredViewAsType(source, R.id.bankNameSource, "field 'bankNameSource'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
        target.dynamicpinlayout = Utils.findRequiredViewAsType(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
        target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
        // Found without a type check, so whatever view holds this id is accepted; the paste view
        // below is found the same way.
        target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
        view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onViewClicked'");
        target.imgDynamicPinPaste = view;
        viewImgDynamicPinPaste = view;
        // The debouncing listener ignores any click that arrives before the re-enable it posts to
        // the main thread after an earlier click has run, so rapid taps produce one onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Assigned after the listener is attached, so if this lookup throws, the listener is
        // already on the paste view.
        target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
    }

    @Override
    public void unbind() {
        CardTransferPayZaltanoActivity target = this.target;
        // this.target is cleared right after this check, so a repeated unbind stops here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, activity code that still reads the fields gets null instead of
        // views from the released layout.
        target.buttonNext = null;
        target.editViewSecPin = null;
        target.editViewCvv2 = null;
        target.name = null;
        target.cardNumber = null;
        target.price = null;
        target.cardNumberOwner = null;
        target.amount = null;
        target.bank = null;
        target.iconBank = null;
        target.editTextPayerId = null;
        target.switch_layer = null;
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

        // Removing the listener also releases the activity reference that the anonymous listener
        // captured and the view was holding.
        viewImgDynamicPinPaste.setOnClickListener(null);
        viewImgDynamicPinPaste = null;
    }
}
