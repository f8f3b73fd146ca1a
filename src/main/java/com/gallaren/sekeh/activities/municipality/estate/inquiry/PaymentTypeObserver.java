package com.gallaren.sekeh.activities.municipality.estate.inquiry;

import app.databinding.ActivityInquiryEstateBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Switches between the two input layouts whenever the payment type tag changes.
 */
final class PaymentTypeObserver extends Lambda<Unit> implements Function1<String, Unit> {
    final ActivityInquiryEstateBinding $binding;

    PaymentTypeObserver(ActivityInquiryEstateBinding activityInquiryEstateBinding) {
        super(1);
        this.$binding = activityInquiryEstateBinding;
    }

    @Override
    public Unit invoke(String str) {
        updatePaymentType(str);
        return Unit.INSTANCE;
    }

    /**
     * "PayByBillId" selects confirmButton and shows topConstraint. "PayByEstateId" selects
     * cancelButton and shows bottomConstraint. Any other tag, including null, leaves the views
     * unchanged. 0 is VISIBLE and 8 is GONE.
     */
    public final void updatePaymentType(String it) {
        if (Intrinsics.areEqual(it, "PayByBillId")) {
            this.$binding.confirmButton.setSelected(true);
            this.$binding.cancelButton.setSelected(false);
            this.$binding.topConstraint.setVisibility(0);
            this.$binding.bottomConstraint.setVisibility(8);
        } else if (Intrinsics.areEqual(it, "PayByEstateId")) {
            this.$binding.confirmButton.setSelected(false);
            this.$binding.cancelButton.setSelected(true);
            this.$binding.topConstraint.setVisibility(8);
            this.$binding.bottomConstraint.setVisibility(0);
        }
    }
}
