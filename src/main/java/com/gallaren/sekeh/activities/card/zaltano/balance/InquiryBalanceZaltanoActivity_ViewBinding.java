/*
 * Binds the activity's view fields by resource id and attaches debounced click listeners that call
 * onViewClicked or onDynamicPinClicked. The card-number field and the PIN layout each get both a
 * field and a listener from a single lookup. The next, back and cards buttons get only a listener.
 * The constructor does all the binding. unbind reverses it once: it nulls the activity's fields,
 * detaches every listener and forgets the activity, and a second unbind call throws.
 */
package com.gallaren.sekeh.activities.card.zaltano.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InquiryBalanceZaltanoActivity_ViewBinding implements Unbinder {
    private InquiryBalanceZaltanoActivity target;

    /**
     * The views that carry listeners are kept here, so unbind can detach them.
     */
    private View sourceCardView;
    private View dynamicPinPasteView;
    private View dynamicPinLayoutView;
    private View nextView;
    private View backView;
    private View cardsView;

    public InquiryBalanceZaltanoActivity_ViewBinding(final InquiryBalanceZaltanoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or has another type. The quoted
        // description names the field in that error.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.txMsg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'txMsg'", TextView.class);
        // A single lookup serves both the txtPan field and its click handler. castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.editViewSourceCard, "field 'txtPan' and method 'onViewClicked'");
        target.txtPan = Utils.castView(view, R.id.editViewSourceCard, "field 'txtPan'", TextView.class);
        sourceCardView = view;
        // The debouncing listener drops a click that comes before the previous debounced click has
        // been re-enabled, so a quick double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bankLogo1 = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo1'", ImageView.class);
        target.editViewSecPin = Utils.findRequiredViewAsType(source, R.id.editViewSecPin, "field 'editViewSecPin'", EditText.class);
        target.editViewCvv2 = Utils.findRequiredViewAsType(source, R.id.editViewCvv2, "field 'editViewCvv2'", EditText.class);
        target.prgDynamicPin = Utils.findRequiredViewAsType(source, R.id.prgDynamicPin, "field 'prgDynamicPin'", CircularProgressView.class);
        // Bound as a plain View with no type check, because the field is declared as View.
        target.imgDynamicPinKey = Utils.findRequiredView(source, R.id.imgDynamicPinKey, "field 'imgDynamicPinKey'");
        view = Utils.findRequiredView(source, R.id.imgDynamicPinPaste, "field 'imgDynamicPinPaste' and method 'onDynamicPinClicked'");
        target.imgDynamicPinPaste = view;
        dynamicPinPasteView = view;
        // The paste icon and the PIN layout both route to onDynamicPinClicked, which tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDynamicPinClicked(p0);
            }
        });
        target.txtDynamicPinCounter = Utils.findRequiredViewAsType(source, R.id.txtDynamicPinCounter, "field 'txtDynamicPinCounter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dynamicpinlayout, "field 'dynamicpinlayout' and method 'onDynamicPinClicked'");
        target.dynamicpinlayout = Utils.castView(view, R.id.dynamicpinlayout, "field 'dynamicpinlayout'", LinearLayout.class);
        dynamicPinLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDynamicPinClicked(p0);
            }
        });
        target.textDynamicPin = Utils.findRequiredViewAsType(source, R.id.text_dynamic_pin, "field 'textDynamicPin'", TextView.class);
        // These three buttons have no field in the activity, only a click listener routed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
        cardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final InquiryBalanceZaltanoActivity target = this.target;
        // Clearing twice is rejected, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later call hits the check above.
        this.target = null;

        target.txtTitle = null;
        target.txMsg = null;
        target.txtPan = null;
        target.bankLogo1 = null;
        target.editViewSecPin = null;
        target.editViewCvv2 = null;
        target.prgDynamicPin = null;
        target.imgDynamicPinKey = null;
        target.imgDynamicPinPaste = null;
        target.txtDynamicPinCounter = null;
        target.dynamicpinlayout = null;
        target.textDynamicPin = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        sourceCardView.setOnClickListener(null);
        sourceCardView = null;
        dynamicPinPasteView.setOnClickListener(null);
        dynamicPinPasteView = null;
        dynamicPinLayoutView.setOnClickListener(null);
        dynamicPinLayoutView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        backView.setOnClickListener(null);
        backView = null;
        cardsView.setOnClickListener(null);
        cardsView = null;
    }
}
