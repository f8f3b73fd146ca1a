/*
 * Connects the info screen's layout to FireInsuranceInfoActivity. It fills the title, the five
 * lookup inputs and the address field, and sends clicks on the lookup inputs, back and next to
 * onViewClicked through debouncing listeners. The lookup inputs are kept both as activity fields
 * and as this class's View fields, because their listeners must be removed on unbind. unbind first
 * clears the activity fields, then detaches and drops every listener it attached.
 */
package com.gallaren.sekeh.activities.insurance.fire.insurance.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FireInsuranceInfoActivity_ViewBinding implements Unbinder {

	private FireInsuranceInfoActivity target;
	/**
	 * Holds every view that received a click listener so unbind can remove it; the title and
	 * address have no listener and are not kept here.
	 */
	private View edtCity, edtConstruction, edtFloor, edtOwner, edtPlace, btnNext, btnBack;

	public FireInsuranceInfoActivity_ViewBinding(FireInsuranceInfoActivity target, View source) {
		this.target = target;

		target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
		// Looked up once and used twice: castView checks that it is an EditText for the field, and
		// the same view gets the click listener.
		edtCity = Utils.findRequiredView(source, R.id.edtCity, "field 'edtCity' and method 'onViewClicked'");
		// castView throws if the view is not an EditText, naming the field in the error.
		target.edtCity = Utils.castView(edtCity, R.id.edtCity, "field 'edtCity'", EditText.class);
		edtCity.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		edtConstruction = Utils.findRequiredView(source, R.id.edtConstruction, "field 'edtConstruction' and method 'onViewClicked'");
		target.edtConstruction = Utils.castView(edtConstruction, R.id.edtConstruction, "field 'edtConstruction'", EditText.class);
		edtConstruction.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		edtFloor = Utils.findRequiredView(source, R.id.edtFloor, "field 'edtFloor' and method 'onViewClicked'");
		target.edtFloor = Utils.castView(edtFloor, R.id.edtFloor, "field 'edtFloor'", EditText.class);
		edtFloor.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		edtOwner = Utils.findRequiredView(source, R.id.edtOwner, "field 'edtOwner' and method 'onViewClicked'");
		target.edtOwner = Utils.castView(edtOwner, R.id.edtOwner, "field 'edtOwner'", EditText.class);
		edtOwner.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		edtPlace = Utils.findRequiredView(source, R.id.edtPlace, "field 'edtPlace' and method 'onViewClicked'");
		target.edtPlace = Utils.castView(edtPlace, R.id.edtPlace, "field 'edtPlace'", EditText.class);
		edtPlace.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		// The address input is bound only as a field, with no click handler; its text is read when
		// next is pressed.
		target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);

		// Back and next are bound only for clicks, since the activity has no fields for them.
		btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		btnBack.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		btnNext = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
		btnNext.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		FireInsuranceInfoActivity target = this.target;
		// A second call to unbind fails here, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainTitle = null;
		target.edtCity = null;
		target.edtConstruction = null;
		target.edtFloor = null;
		target.edtOwner = null;
		target.edtPlace = null;
		target.edtAddress = null;

		// The listeners are removed through the stored views, which are still reachable here after
		// the activity fields were set to null above.
		edtCity.setOnClickListener(null);
		edtCity = null;
		edtConstruction.setOnClickListener(null);
		edtConstruction = null;
		edtFloor.setOnClickListener(null);
		edtFloor = null;
		edtOwner.setOnClickListener(null);
		edtOwner = null;
		edtPlace.setOnClickListener(null);
		edtPlace = null;
		btnBack.setOnClickListener(null);
		btnBack = null;
		btnNext.setOnClickListener(null);
		btnNext = null;
	}
}
