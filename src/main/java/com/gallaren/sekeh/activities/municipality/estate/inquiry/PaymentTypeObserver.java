/*
 * Maps the payment-type tag from PayByBillViewModel onto the inquiry screen's views. It keeps
 * confirmButton and cancelButton as a mutually exclusive selected pair and shows one of the two
 * input groups. InquiryEstateActivity creates it with its binding and feeds it every tag change.
 * onPayClick later reads confirmButton's selected state to choose the inquiry.
 */
package com.gallaren.sekeh.activities.municipality.estate.inquiry;

import android.view.View;

import app.databinding.ActivityInquiryEstateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PaymentTypeObserver extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Binding of the owning activity. Every update writes straight to its views.
     */
    final ActivityInquiryEstateBinding binding;

    PaymentTypeObserver(ActivityInquiryEstateBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Unit invoke(String tag) {
        updatePaymentType(tag);
        return Unit.INSTANCE;
    }

    /**
     * "PayByBillId" selects confirmButton and shows topConstraint. "PayByEstateId" selects
     * cancelButton and shows bottomConstraint. Any other tag, including null, leaves the views
     * unchanged.
     */
    public final void updatePaymentType(String tag) {
        if (Intrinsics.areEqual(tag, "PayByBillId")) {
            this.binding.confirmButton.setSelected(true);
            this.binding.cancelButton.setSelected(false);
            this.binding.topConstraint.setVisibility(View.VISIBLE);
            this.binding.bottomConstraint.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(tag, "PayByEstateId")) {
            this.binding.confirmButton.setSelected(false);
            this.binding.cancelButton.setSelected(true);
            this.binding.topConstraint.setVisibility(View.GONE);
            this.binding.bottomConstraint.setVisibility(View.VISIBLE);
        }
    }
}
