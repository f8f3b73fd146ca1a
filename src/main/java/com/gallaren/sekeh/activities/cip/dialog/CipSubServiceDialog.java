/*
 * A bottom sheet with a counter that the user steps up or down, floored at zero, and shows in an
 * editable text field. When Next is tapped, the field's current text goes to the callback and the
 * sheet closes. setupDialog inflates the layout, binds the views with ButterKnife and resets the
 * count. The value sent is the field's text, not selectedCount, so text typed directly into the
 * field is passed through as typed.
 */
package com.gallaren.sekeh.activities.cip.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.cip.ResultCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CipSubServiceDialog extends BottomSheetDialogFragment {
    @BindView(R.id.edtTime)
    EditText edtTime;

    private ResultCallback<String> callback;
    /**
     * Changed only by the two count buttons and reset to zero in setupDialog; it is never read
     * back from edtTime.
     */
    private int selectedCount = 0;

    public CipSubServiceDialog(ResultCallback<String> callback) {
        this.callback = callback;
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.buttonNext, R.id.btnDecCount, R.id.btnIncCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                callback.onResult(edtTime.getText().toString());
                dismiss();
                break;
            case R.id.btnDecCount:
                // At zero a minus tap returns early, so the count and the field text stay as they
                // are and the count never goes negative.
                if (selectedCount <= 0) {
                    return;
                }
                selectedCount--;
                // Concatenating with an empty string turns the int into its text, so a count of 3
                // shows "3".
                edtTime.setText(selectedCount + "");
                break;
            case R.id.btnIncCount:
                selectedCount++;
                edtTime.setText(selectedCount + "");
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        // init a new view
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_add_count_service, null);
        dialog.setContentView(contentView);

        // set background
        View parent = ((View) contentView.getParent());
        // The content view's parent is the sheet's container, and clearing its color lets only the
        // inflated layout's own background show.
        parent.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));

        // init butter knife
        ButterKnife.bind(this, contentView);
        // Runs on every setup, so each new sheet counts from zero, even if the field shows another
        // value.
        selectedCount = 0;
    }
}
