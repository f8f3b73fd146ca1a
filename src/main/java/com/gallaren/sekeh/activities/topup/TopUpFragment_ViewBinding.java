/*
 * Looks up recycler_top_up in the fragment's inflated layout and stores it in
 * TopUpFragment.recyclerTopUp; unbind later nulls that field and its own target reference.
 */
package com.gallaren.sekeh.activities.topup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class TopUpFragment_ViewBinding implements Unbinder {
	private TopUpFragment target;

	@UiThread
	public TopUpFragment_ViewBinding(TopUpFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming field 'recyclerTopUp' if the id is
		// absent or the view is not a RecyclerView.
		target.recyclerTopUp = Utils.findRequiredViewAsType(source, R.id.recycler_top_up, "field 'recyclerTopUp'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TopUpFragment target = this.target;
		// Clearing target first makes a repeat unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerTopUp = null;
	}
}
