/*
 * Connects TopUpActivity's two view fields to views found by id in a source view, and unbind
 * clears them again so the activity no longer holds those views. Construction and unbinding run on
 * the UI thread, and unbind may be called only once.
 */
package com.gallaren.sekeh.activities.topup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class TopUpActivity_ViewBinding implements Unbinder {
	private TopUpActivity target;

	@UiThread
	public TopUpActivity_ViewBinding(TopUpActivity target, View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.tabTopUp = Utils.findRequiredViewAsType(source, R.id.tab_top_up, "field 'tabTopUp'", TabLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TopUpActivity target = this.target;
		// A second unbind finds target already null and throws, so callers must not unbind twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tabTopUp = null;
	}
}
