/*
 * Shows a list of items in a bottom sheet with a close button. A caller fills ListDialogBuilder
 * with the items and a row delegate, and build stores both in the fragment's arguments. When the
 * sheet is created, setupDialog inflates the layout, binds the views, reads the arguments back and
 * hands them to setupList, which wires a vertical RecyclerView to a DelegatingAdapter. Arguments
 * must be set through the builder before the dialog is shown, because setupDialog reads both keys
 * unconditionally.
 */
package com.gallaren.sekeh.activities.card.balance.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.DelegatingAdapter;
import com.gallaren.sekeh.custom.ui.decoration.VerticalSpaceItemDecoration;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Dialog to show any list view
 */

public class ListDialog<T> extends BottomSheetDialogFragment {

    @BindView(R.id.rclList)
    RecyclerView rclList;

    /**
     * Needs rclList already bound; it is only called from setupDialog after ButterKnife.bind.
     */
    private void setupList(DelegatingAdapter.ItemDelegate holder, List<T> items) {

        FragmentActivity activity = getActivity();
        // Fails with a NullPointerException when the fragment is not attached, instead of creating
        // an adapter with no activity.
        Objects.requireNonNull(activity);
        DelegatingAdapter adapter = new DelegatingAdapter(activity, holder);
        adapter.addItems(items);
        rclList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Adds a fixed vertical gap between rows, from 16 passed through SekehUtils.dpToPx.
        rclList.addItemDecoration(new VerticalSpaceItemDecoration(SekehUtils.dpToPx(16)));
        rclList.setAdapter(adapter);
    }

    @OnClick(R.id.btnClose)
    public void onViewClicked(View view) {
        // Only the close button dismisses the sheet.
        if (view.getId() == R.id.btnClose) {
            dismiss();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_list, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

        DelegatingAdapter.ItemDelegate holder = (DelegatingAdapter.ItemDelegate) getArguments().getParcelable("holder");
        // Unchecked cast; the element type is whatever the builder stored under "data".
        List<T> items = (List<T>) getArguments().getSerializable("data");
        setupList(holder, items);
    }


    public static class ListDialogBuilder<T extends Serializable> implements Serializable {

        List<T> items;
        DelegatingAdapter.ItemDelegate<T> holder;

        public ListDialogBuilder() {

        }

        public ListDialog<T> build() {
            ListDialog<T> dialog = new ListDialog<>();
            Bundle bundle = new Bundle();
            // The list itself must be Serializable, otherwise this cast throws ClassCastException
            // when build runs.
            bundle.putSerializable("data", (Serializable) items);
            bundle.putParcelable("holder", holder);
            dialog.setArguments(bundle);
            return dialog;
        }

        public ListDialogBuilder setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public ListDialogBuilder setHolder(DelegatingAdapter.ItemDelegate<T> holder) {
            this.holder = holder;
            return this;
        }
    }

}
