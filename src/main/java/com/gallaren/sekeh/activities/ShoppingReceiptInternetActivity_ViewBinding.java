/*
 * Binds ShoppingReceiptInternetActivity's receipt views by id and sends taps on the payment layout
 * to the activity's onViewClicked. Each lookup throws IllegalStateException naming the field when
 * the view is missing or of another type. The payment layout view is kept in paymentLayoutView so
 * that unbind can remove its click listener after nulling the activity's fields; calling unbind on
 * an already-cleared binding throws.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShoppingReceiptInternetActivity_ViewBinding implements Unbinder {
    private ShoppingReceiptInternetActivity target;

    /**
     * Kept only so unbind can detach the listener; the activity's own layoutPayment field is
     * nulled separately.
     */
    private View paymentLayoutView;

    public ShoppingReceiptInternetActivity_ViewBinding(ShoppingReceiptInternetActivity target, View source) {
        this.target = target;

        target.btnNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'btnNext'", RelativeLayout.class);

        View view;
        // The description names both the field and the method, so a missing layout_payment view is
        // reported as breaking both bindings.
        view = Utils.findRequiredView(source, R.id.layout_payment, "field 'layoutPayment' and method 'onViewClicked'");
        target.layoutPayment = Utils.castView(view, R.id.layout_payment, "field 'layoutPayment'", RelativeLayout.class);
        paymentLayoutView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });

        target.layoutInquiryQr = Utils.findRequiredViewAsType(source, R.id.layout_inquiryQr, "field 'layoutInquiryQr'", RelativeLayout.class);
        target.storeNameTerminal = Utils.findRequiredViewAsType(source, R.id.store_name_message_terminal, "field 'storeNameTerminal'", TextView.class);
        target.dateTime = Utils.findRequiredViewAsType(source, R.id.date_time, "field 'dateTime'", TextView.class);
        target.refrenceId = Utils.findRequiredViewAsType(source, R.id.refrence_id, "field 'refrenceId'", TextView.class);
        target.amountQr = Utils.findRequiredViewAsType(source, R.id.amount_qr, "field 'amountQr'", TextView.class);
        target.terminalId = Utils.findRequiredViewAsType(source, R.id.terminal_id, "field 'terminalId'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ShoppingReceiptInternetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNext = null;
        target.layoutPayment = null;
        target.layoutInquiryQr = null;
        target.storeNameTerminal = null;
        target.dateTime = null;
        target.refrenceId = null;
        target.amountQr = null;
        target.terminalId = null;
        target.btnBack = null;
        target.mainTitle = null;

        // Detaching the listener releases the anonymous listener's captured reference to the
        // activity.
        paymentLayoutView.setOnClickListener(null);
        paymentLayoutView = null;
    }
}
