/*
 * Bottom sheet that lists seven fixed cheque-reject reasons, with ids 0 to 6, and returns the ids
 * the user checks. setupDialog inflates the content, binds the views and creates the adapter over
 * the reason items, and a show listener expands the sheet fully. Pressing next checks that one to
 * three reasons are ticked, reports their ids to the listener and dismisses the sheet; otherwise
 * an inline error text is shown. The adapter exists only after setupDialog, so selection handling
 * depends on it having run.
 */
package com.gallaren.sekeh.activities.quavodex.receive.recieve.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.state.SelectionItem;

import java.util.ArrayList;
import java.util.List;

public class ChequeRejectDialog extends BottomSheetDialogFragment {
    @BindView(R.id.rcl)
    RecyclerView recyclerView;
    @BindView(R.id.text_error)
    TextView textError;

    /**
     * May be null, as the no-argument constructor shows; submitSelection checks for null before
     * calling it.
     */
    private final OnReasonsSelectedListener listener;
    /**
     * Built once per instance in the constructor and handed to the adapter in setupDialog.
     */
    private final ArrayList<SelectionItem> items;
    private ChequeRejectAdapter adapter;

    /**
     * No-argument form so the system can re-create the fragment. An instance made this way reports
     * its selection to no one.
     */
    public ChequeRejectDialog() {
        this(null);
    }

    public ChequeRejectDialog(OnReasonsSelectedListener selectedListener) {
        listener = selectedListener;
        items = new ArrayList<>();
        items.add(new SelectionItem(0, "عدم تطابق ذینفعان"));
        items.add(new SelectionItem(1, "عدم تطابق مبلغ"));
        items.add(new SelectionItem(2, "عدم تطابق تاریخ"));
        items.add(new SelectionItem(3, "عدم تطابق سایراطلاعات مندرج بر روی چک"));
        items.add(new SelectionItem(4, "لغو معامله"));
        items.add(new SelectionItem(5, "تصمیم به عودت چک"));
        items.add(new SelectionItem(6, "مخدوش بودن اطلاعات چک"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Expanding the sheet on show keeps the whole reason list visible instead of the sheet's
        // collapsed height.
        bottomSheetDialog.setOnShowListener(ChequeRejectDialog::expandBottomSheet);
        return bottomSheetDialog;

    }

    /**
     * Collects getPosition of each checked item, in list order.
     */
    private List<Integer> getSelectedIds() {
        List<Integer> selectedIds = new ArrayList<>();
        for (SelectionItem item : adapter.getCheckedItems()) {
            selectedIds.add(item.getPosition());
        }
        return selectedIds;
    }

    private static void expandBottomSheet(DialogInterface dialog) {
        FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
        // findViewById can return null, in which case the sheet keeps its default state.
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @OnClick({R.id.close, R.id.buttonNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.buttonNext:
                submitSelection();
                break;
        }
    }

    private void submitSelection() {
        // Example: three checked items pass and are sent. Zero or four checked items show the
        // matching error, and the sheet stays open.
        int checkedCount = adapter.getCheckedItems().size();
        if (checkedCount < 1) {
            showErrorText("حداقل یک مورد انتخاب گردد.");
        } else if (checkedCount <= 3) {
            List<Integer> ids = getSelectedIds();
            if (listener != null) {
                listener.onReasonsSelected(ids);
            }
            dismiss();
        } else {
            showErrorText("حداکثر سه مورد انتخاب گردد.");
        }
    }

    private void showErrorText(String text) {
        // Once shown, the error view stays visible; its text is replaced on the next failed
        // submit.
        textError.setVisibility(View.VISIBLE);
        textError.setText(text);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_cheque_reject, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        ButterKnife.bind(this, contentView);

        // Created here rather than in the constructor because it needs the host activity.
        adapter = new ChequeRejectAdapter(requireActivity());
        adapter.addItems(items);
        recyclerView.setAdapter(adapter);
    }

    public interface OnReasonsSelectedListener {
        void onReasonsSelected(List<Integer> selectedIds);
    }
}
