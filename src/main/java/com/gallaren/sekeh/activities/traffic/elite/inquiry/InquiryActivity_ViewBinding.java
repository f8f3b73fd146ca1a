/*
 * Binds InquiryActivity's title, balance and plaque text views by id and wires Back and Next to
 * its onViewClicked through click listeners. Both button views are held so unbind can clear their
 * listeners; unbind nulls every bound field and throws if called again. The activity relies on
 * these fields being set before it creates its presenter.
 */
package com.gallaren.sekeh.activities.traffic.elite.inquiry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InquiryActivity_ViewBinding implements Unbinder {
	private InquiryActivity target;

	private View viewBtnBack;

	private View viewButtonNext;

	@UiThread
	public InquiryActivity_ViewBinding(final InquiryActivity target,
									   View source) {
		this.target = target;

		View view;
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
		target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txtBalance, "field 'txtBalance'", TextView.class);
		// The layout id txtPlaque is stored into the field txtPlague, and the error text names the
		// field as declared.
		target.txtPlague = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlague'", TextView.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		viewBtnBack = view;
		// Both buttons share one handler, which decides by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
		viewButtonNext = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		InquiryActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtTitle = null;
		target.txtBalance = null;
		target.txtPlague = null;

		// Clearing the listeners stops late clicks from reaching an activity whose fields are
		// already null.
		viewBtnBack.setOnClickListener(null);
		viewBtnBack = null;
		viewButtonNext.setOnClickListener(null);
		viewButtonNext = null;
	}
}
