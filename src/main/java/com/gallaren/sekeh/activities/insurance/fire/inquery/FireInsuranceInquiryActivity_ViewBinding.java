/*
 * Binds the inquiry screen's views on top of what MerchantServiceActivity_ViewBinding binds: three
 * fields and two click targets. Both clicks go through a DebouncingOnClickListener to
 * onViewClicked. unbind clears this class's fields and listeners, then lets the superclass clear
 * its own.
 */
package com.gallaren.sekeh.activities.insurance.fire.inquery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantServiceActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FireInsuranceInquiryActivity_ViewBinding extends MerchantServiceActivity_ViewBinding {

	/**
	 * This class's own reference to the activity, set to null on unbind so that a second call is
	 * detected.
	 */
	private FireInsuranceInquiryActivity target3;
	/**
	 * Kept so that unbind can remove the listeners attached below.
	 */
	private View onBack, onNext;

	public FireInsuranceInquiryActivity_ViewBinding(FireInsuranceInquiryActivity target, View source) {
		super(target, source);

		this.target3 = target;

		target.edtTerminalId = Utils.findRequiredViewAsType(source, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
		target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);

		onBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		// The debouncing listener ignores repeated clicks in quick succession, so a double tap
		// does not run the action twice.
		onBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		onNext = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
		onNext.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FireInsuranceInquiryActivity target = target3;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		target3 = null;

		target.edtTerminalId = null;
		target.txtTitle = null;
		target.btnFaq = null;

		onBack.setOnClickListener(null);
		onBack = null;
		onNext.setOnClickListener(null);
		onNext = null;

		// The superclass unbind runs last, after this class has released its own references.
		super.unbind();
	}
}
