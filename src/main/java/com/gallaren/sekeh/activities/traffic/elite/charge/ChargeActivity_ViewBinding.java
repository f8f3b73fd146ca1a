/*
 * Binds ChargeActivity's title and amount fields by id and sends clicks on Next and Back to its
 * onViewClicked, which picks the action by the clicked view's id. The two button views are kept in
 * fields so unbind can remove their listeners; unbind also nulls the activity's fields and can run
 * only once.
 */
package com.gallaren.sekeh.activities.traffic.elite.charge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChargeActivity_ViewBinding implements Unbinder {
	private ChargeActivity target;

	private View viewButtonNext;

	private View viewBtnBack;

	@UiThread
	public ChargeActivity_ViewBinding(final ChargeActivity target,
									  View source) {
		this.target = target;

		View view;
		target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
		target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
		view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
		viewButtonNext = view;
		// The listener's doClick forwards the clicked view itself, so onViewClicked can switch on
		// its id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		viewBtnBack = view;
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
		ChargeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.txtTitle = null;
		target.edtAmount = null;

		// Listeners are removed before dropping the references, so the buttons no longer call into
		// the activity after unbind.
		viewButtonNext.setOnClickListener(null);
		viewButtonNext = null;
		viewBtnBack.setOnClickListener(null);
		viewBtnBack = null;
	}
}
