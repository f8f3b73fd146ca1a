/*
 * Wires a card-payment fragment to its inflated layout. The constructor looks up each required
 * view by id in the source view, casts it where a typed field needs it, and stores it on the
 * fragment. It also attaches debounced click listeners that forward to the fragment's
 * onViewClicked or onDynamicPinClicked. Views that get a listener are also kept in this object's
 * own fields so unbind can detach those listeners later. unbind may run only once; it clears the
 * fragment's view fields, removes the listeners and drops the fragment reference.
 */
package com.gallaren.sekeh.activities.payment.fragments.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

public class CardPaymentFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private CardPaymentFragment target;

    /**
     * Kept only so unbind can remove the click listener from the expiry-date view.
     */
    private View cardYearView;

    private View dynamicPinLayoutView;

    private View dynamicPinPasteView;

    private View buttonNextView;

    private View btnCardsView;

    /**
     * Each lookup throws if its id is missing from source, so the layout must contain every id
     * used here. The fragment fields are assigned directly, so they cannot be private.
     */
    public CardPaymentFragment_ViewBinding(final CardPaymentFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, so a failed lookup reports which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.card_year, "field 'txtExprDate' and method 'onViewClicked'");
        target.txtExprDate = Utils.castView(view, R.id.card_year, "field 'txtExprDate'", TextView.class);
        cardYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtPan = Utils.findRequiredViewAsType(source, R.id.editTextPan, "field 'edtPan'", EditText.class);
        target.edtCvv2 = Utils.findRequiredViewAsType(source, R.id.card_cvv2, "field 'edtCvv2'", EditText.class);
        target.edtPin = Utils.findRequiredViewAsType(source, R.id.card_pin_btn, "field 'edtPin'", EditText.class);
        target.imgBankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'imgBankLogo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dynamicpinlayout, "field 'dynamicPinLayout' and method 'onDynamicPinClicked'");
        target.dynamicPinLayout = Utils.castView(view, R.id.dynamicpinlayout, "field 'dynamicPinLayout'", LinearLayout.class);
        dynamicPinLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDynamicPinClicked(v);
            }
        });
        target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
        // This view is taken as a plain View with no cast, so no type check is made on it.
        target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
        // The paste icon and the dynamic-pin layout share one handler, which receives the clicked
        // view and can tell them apart by it.
        view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onDynamicPinClicked'");
        target.imgDynamicPinPaste = view;
        dynamicPinPasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDynamicPinClicked(v);
            }
        });
        target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
        target.txtDynamicPinGuide = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'txtDynamicPinGuide'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonNext, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = view;
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btnCards has no fragment field; its view is kept only here for its listener. Its clicks
        // reach the same onViewClicked as the expiry date and Next button, which gets the clicked
        // view to tell them apart.
        view = Utils.findRequiredView(source, R.id.btnCards, "method 'onViewClicked'");
        btnCardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    
    @Override
    public void unbind() {
        CardPaymentFragment target = this.target;
        // A second unbind call throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtExprDate = null;
        target.edtPan = null;
        target.edtCvv2 = null;
        target.edtPin = null;
        target.imgBankLogo = null;
        target.dynamicPinLayout = null;
        target.prgDynamicPin = null;
        target.imgDynamicPinKey = null;
        target.imgDynamicPinPaste = null;
        target.txtDynamicPinCounter = null;
        target.txtDynamicPinGuide = null;
        target.btnNext = null;

        // Listeners are removed as well as references dropped, so a view that outlives the
        // fragment no longer calls back into it.
        cardYearView.setOnClickListener(null);
        cardYearView = null;
        dynamicPinLayoutView.setOnClickListener(null);
        dynamicPinLayoutView = null;
        dynamicPinPasteView.setOnClickListener(null);
        dynamicPinPasteView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        btnCardsView.setOnClickListener(null);
        btnCardsView = null;
    }
}
