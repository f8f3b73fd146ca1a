/*
 * Connects PayCardTransferActivity's package-visible fields and click handlers to views found
 * under a root view, and undoes that in unbind. The constructor looks up each required view by id,
 * with the Utils helpers naming the field or method in the error if a view is missing or of the
 * wrong type. Five clickable views get a debouncing listener that forwards to onViewClicked or
 * onDynamicPinClicked, and those five are kept here so unbind can remove their listeners. unbind
 * works once; a second call throws.
 */
package com.gallaren.sekeh.activities.card.transfer.pay;

import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.CustomRadioButton;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayCardTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private PayCardTransferActivity target;

    /**
     * This and the following four fields exist only so unbind can detach the click listeners.
     */
    private View expDateView;

    private View dynamicPinLayoutView;

    private View pasteView;

    private View nextView;

    private View backView;

    public PayCardTransferActivity_ViewBinding(final PayCardTransferActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, or a listener alone.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source,
                R.id.main_title, "field 'txtTitle'", TextView.class);
        target.imgDestinationBankLogo = Utils.findRequiredViewAsType(source,
                R.id.bank, "field 'imgDestinationBankLogo'", ImageView.class);
        target.txtDestinationBankName = Utils.findRequiredViewAsType(source,
                R.id.bankname, "field 'txtDestinationBankName'", TextView.class);
        target.txtDestinationCardNumber = Utils.findRequiredViewAsType(source,
                R.id.card_number, "field 'txtDestinationCardNumber'", TextView.class);
        target.txtDestinationCardHolderName = Utils.findRequiredViewAsType(source,
                R.id.name, "field 'txtDestinationCardHolderName'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source,
                R.id.price, "field 'txtAmount'", TextView.class);
        target.layoutFavorite = Utils.findRequiredView(source, R.id.switch_layer,
                "field 'layoutFavorite'");
        target.rbFavorite = Utils.findRequiredViewAsType(source,
                R.id.rb1, "field 'rbFavorite'", CustomRadioButton.class);
        target.imgSourceBankLogo = Utils.findRequiredViewAsType(source,
                R.id.icon_bank, "field 'imgSourceBankLogo'", ImageView.class);
        target.txtSourceBankName = Utils.findRequiredViewAsType(source,
                R.id.bankNameSource, "field 'txtSourceBankName'",
                TextView.class);
        target.txtSourceCardNumber = Utils.findRequiredViewAsType(source,
                R.id.card_number_owner, "field 'txtSourceCardNumber'",
                TextView.class);
        target.edtPin = Utils.findRequiredViewAsType(source,
                R.id.editViewSecPin, "field 'edtPin'", EditText.class);
        target.editTextPayerId = Utils.findRequiredViewAsType(source,
                R.id.editViewPayerId, "field 'editTextPayerId'",
                EditText.class);
        // The expiry view is both a field and a click source; its error text names both.
        view = Utils.findRequiredView(source, R.id.editViewYear,
                "field 'txtExprDate' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it.
        target.txtExprDate = Utils.castView(view, R.id.editViewYear,
                "field 'txtExprDate'", TextView.class);
        expDateView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to the
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtCvv2 = Utils.findRequiredViewAsType(source,
                R.id.editViewCvv2, "field 'edtCvv2'", EditText.class);
        // The dynamic PIN layout and the paste icon share onDynamicPinClicked, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.dynamicpinlayout,
                "field 'dynamicPinLayout' and method 'onDynamicPinClicked'");
        target.dynamicPinLayout = Utils.castView(view, R.id.dynamicpinlayout,
                "field 'dynamicPinLayout'", LinearLayout.class);
        dynamicPinLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDynamicPinClicked(clickedView);
            }
        });
        target.prgDynamicPin = Utils.findRequiredViewAsType(source,
                R.id.prgDynamicPin, "field 'prgDynamicPin'",
                CircularProgressView.class);
        target.imgDynamicPinKey = Utils.findRequiredView(source,
                R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
        // The paste icon is stored as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste,
                "field 'imgDynamicPinPaste' and method 'onDynamicPinClicked'");
        target.imgDynamicPinPaste = view;
        pasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDynamicPinClicked(clickedView);
            }
        });
        target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source,
                R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'",
                TextView.class);
        target.txtDynamicPinGuide = Utils.findRequiredViewAsType(source,
                R.id.text_dynamic_pin, "field 'txtDynamicPinGuide'",
                TextView.class);
        // The next button and the back button share onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.buttonNext,
                "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = view;
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutTopHolder = Utils.findRequiredView(source,
                R.id.layoutTopHolder, "field 'layoutTopHolder'");
        target.topReceiptViewStub = Utils.findRequiredViewAsType(source,
                R.id.inquiryView, "field 'topReceiptViewStub'",
                ViewStub.class);
        // The back button has no field; it is looked up only to attach its listener.
        view = Utils.findRequiredView(source, R.id.btn_back,
                "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PayCardTransferActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call is rejected even if clearing below fails.
        this.target = null;

        // Nulling every bound field lets the activity stop holding its views.
        target.txtTitle = null;
        target.imgDestinationBankLogo = null;
        target.txtDestinationBankName = null;
        target.txtDestinationCardNumber = null;
        target.txtDestinationCardHolderName = null;
        target.txtAmount = null;
        target.layoutFavorite = null;
        target.rbFavorite = null;
        target.imgSourceBankLogo = null;
        target.txtSourceBankName = null;
        target.txtSourceCardNumber = null;
        target.edtPin = null;
        target.editTextPayerId = null;
        target.txtExprDate = null;
        target.edtCvv2 = null;
        target.dynamicPinLayout = null;
        target.prgDynamicPin = null;
        target.imgDynamicPinKey = null;
        target.imgDynamicPinPaste = null;
        target.txtDynamicPinCounter = null;
        target.txtDynamicPinGuide = null;
        target.btnNext = null;
        target.layoutTopHolder = null;
        target.topReceiptViewStub = null;

        // The anonymous listeners capture target, so removing them cuts the views' reference back
        // to the activity.
        expDateView.setOnClickListener(null);
        expDateView = null;
        dynamicPinLayoutView.setOnClickListener(null);
        dynamicPinLayoutView = null;
        pasteView.setOnClickListener(null);
        pasteView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
