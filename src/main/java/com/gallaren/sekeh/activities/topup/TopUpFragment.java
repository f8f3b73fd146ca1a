/*
 * Inflates fragment_top_up without attaching it to the container, binds the RecyclerView field
 * against that view, and returns the view to the host; nothing here fills the list.
 */
package com.gallaren.sekeh.activities.topup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;

public class TopUpFragment extends Fragment {
	@BindView(R.id.recycler_top_up)
	RecyclerView recyclerTopUp;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_top_up, container, false);
		// Binds against the inflated view rather than the fragment itself, since the views live in
		// that view.
		ButterKnife.bind(this, view);
		return view;
	}
}
