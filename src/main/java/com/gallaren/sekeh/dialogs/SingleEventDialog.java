/*
 * Bottom sheet with a title, a description and one action button. setupDialog inflates and binds
 * the layout, blocks closing by back press or an outside tap, then calls init. init copies each
 * non-null text field onto its view and wires the button. The fields are read only during
 * setupDialog, so they must be set before the dialog is created. The bindings are released in
 * onDestroy.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SingleEventDialog extends BottomSheetDialogFragment {
    private Unbinder unbinder;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.btnAction)
    Button btnAction;
    String title;
    String description;
    String buttonText;
    View.OnClickListener clickListener;
    boolean cancelable = false;

    private void onButtonClicked(View view) {
        // The button itself is passed as the clicked view, and the sheet closes after the listener
        // returns.
        clickListener.onClick(btnAction);
        dismiss();
    }

    /**
     * The listener must be set before setup, because init chooses the button's behaviour only
     * once.
     */
    public SingleEventDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;

    }

    void init() {
        // Any null field keeps the layout's default text.
        if (title != null) {
            txtTitle.setText(title);
        }
        if (description != null) {
            txtDescription.setText(description);
        }
        if (buttonText != null) {
            btnAction.setText(buttonText);
        }
        // Without a listener, the button only closes the sheet.
        if (clickListener != null) {
            btnAction.setOnClickListener(this::onButtonClicked);
        } else {
            btnAction.setOnClickListener(v -> dismiss());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.fragment_bottom_sheet_single_event, null);
        dialog.setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // Back press and outside taps cannot close the sheet; only the button can.
        this.setCancelable(false);

        init();
    }
}
