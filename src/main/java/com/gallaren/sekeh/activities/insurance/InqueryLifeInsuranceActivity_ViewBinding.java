/*
 * Connects InqueryLifeInsuranceActivity's bound fields and its click handler to the views under a
 * given root. The constructor looks up each required view by id and casts it to the field's type.
 * It routes clicks on the next and back buttons to onViewClicked. unbind reverses this by nulling
 * the fields and removing both listeners, and it may run only once.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InqueryLifeInsuranceActivity_ViewBinding implements Unbinder {
	private InqueryLifeInsuranceActivity target;

	/**
	 * The button views are kept so that unbind can detach their listeners later.
	 */
	private View buttonNextView;

	private View btnBackView;

	public InqueryLifeInsuranceActivity_ViewBinding(final InqueryLifeInsuranceActivity target, View source) {
		this.target = target;

		View view;
		// Fails with the quoted field name in its message when the id is absent or the view has
		// another type.
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'recyclerView'", RecyclerView.class);
		target.txtBirhtday = Utils.findRequiredViewAsType(source, R.id.birthDate, "field 'txtBirhtday'", TextView.class);
		target.termInsurance = Utils.findRequiredViewAsType(source, R.id.termInsurance, "field 'termInsurance'", TextView.class);
		target.averageAmount = Utils.findRequiredViewAsType(source, R.id.averageAmount, "field 'averageAmount'", TextView.class);
		target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod, "field 'paymentMethod'", TextView.class);
		target.travelobligations = Utils.findRequiredViewAsType(source, R.id.travelobligations, "field 'travelobligations'", TextView.class);
		target.increaseRate = Utils.findRequiredViewAsType(source, R.id.increaseRate, "field 'increaseRate'", TextView.class);
		target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
		buttonNextView = view;
		// DebouncingOnClickListener drops further clicks that arrive in quick succession after one
		// is handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		btnBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	public void unbind() {
		InqueryLifeInsuranceActivity target = this.target;
		// target is cleared first, so a second call finds null and throws instead of touching
		// views that were already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.txtBirhtday = null;
		target.termInsurance = null;
		target.averageAmount = null;
		target.paymentMethod = null;
		target.travelobligations = null;
		target.increaseRate = null;
		target.mainTitle = null;

		buttonNextView.setOnClickListener(null);
		buttonNextView = null;
		btnBackView.setOnClickListener(null);
		btnBackView = null;

	}
}
