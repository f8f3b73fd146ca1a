/*
 * Shows filter rows in a bottom sheet. setupDialog inflates the layout, binds its views and fills
 * a new FilterAirPlaneAdapter with the given items, and the show listener set in onCreateDialog
 * opens the sheet fully.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list.filter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import landaza.LandaZa;

import java.util.List;

/**
 * Bottom sheet that shows the given LandaZa items as filter rows and reports its two buttons to
 * a FilterListener.
 */
public class FilterBottomSheetDialog extends BottomSheetDialogFragment {
    private List<LandaZa> items;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.switch_available)
    SwitchCompat switchAvailable;
    private FilterListener listener;
    private FilterAirPlaneAdapter adapter;
    private boolean isLoaded = false;

    public FilterBottomSheetDialog(List<LandaZa> items, FilterListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Forcing STATE_EXPANDED on the material library's sheet container makes the sheet open at
     * full height instead of its peek height. If the container is not found, the sheet keeps its
     * default state.
     */
    private static void expandSheet(DialogInterface dialogInterface) {
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        var dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(FilterBottomSheetDialog::expandSheet);
        return dialog;
    }

    @OnClick({R.id.ok, R.id.buttonNext})
    public void onViewClicked(View view) {
        // ok reports with no data, while buttonNext passes the currently selected rows of every
        // group. Both need setupDialog to have run first, since adapter is only created there.
        switch (view.getId()) {
            case R.id.ok:
                listener.onConfirm();
                break;
            case R.id.buttonNext:
                listener.onApply(adapter.getSelectedItems());
                break;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_list_filter_airplane, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // Binding has to come before setupList, which uses rcl.
        ButterKnife.bind(this, contentView);
        setupList(items);
    }

    private void setupList(List<LandaZa> items) {
        rcl.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each setupDialog call builds a fresh adapter, so selection counts start from the items'
        // current selected flags.
        adapter = new FilterAirPlaneAdapter(getActivity());
        rcl.setAdapter(adapter);
        adapter.addItems(items);
    }

    /**
     * onConfirm carries no selection, and onApply receives the list built by getSelectedItems.
     */
    public interface FilterListener {
        void onConfirm();

        void onApply(List<LandaZa> items);
    }
}
