/*
 * Shows a refund fee in a bottom sheet and, when its button is pressed, calls a callback and
 * closes. The nested Builder stores the callback and the amount string in the fragment's arguments
 * Bundle. setupDialog inflates the layout, binds the views, reads both values back from those
 * arguments and shows the amount through FormatUtils. Because the values travel in arguments
 * rather than constructor fields, the sheet must be created with Builder.build() and shown only
 * after that.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets.refound;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.Objects;

public class RefoundBottomSheetDialog extends BottomSheetDialogFragment {
    @BindView(R.id.txtRefoundFee)
    TextView txtRefoundFee;
    TollCallback listener;

    /**
     * Collects the callback and amount until build() copies them into a Bundle; each setter
     * returns the builder so calls can be chained.
     */
    public static class Builder implements Serializable {
        TollCallback listener;
        String amount;

        public Builder() {
        }

        public RefoundBottomSheetDialog build() {
            RefoundBottomSheetDialog refoundBottomSheetDialog = new RefoundBottomSheetDialog();
            Bundle args = new Bundle();
            // putSerializable only accepts a Serializable, so any TollCallback passed here must be
            // one for the arguments to be saved.
            args.putSerializable("onNextClicked", listener);
            args.putString("amount", amount);
            refoundBottomSheetDialog.setArguments(args);
            return refoundBottomSheetDialog;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setListener(TollCallback listener) {
            this.listener = listener;
            return this;
        }


    }

    public RefoundBottomSheetDialog() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btnNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                // The callback gets a null argument, and dismissal follows only after it returns.
                listener.invoke(null);
                dismiss();
                break;
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.dialog_airplane_refound, null);
        dialog.setContentView(view);
        View parent = (View) view.getParent();
        // Makes the sheet's container transparent, so only the inflated layout's own background is
        // visible.
        parent.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent));
        ButterKnife.bind(this, view);
        // getArguments() is non-null only when the fragment came from Builder.build(), so that is
        // required before setup.
        listener = (TollCallback) getArguments().getSerializable("onNextClicked");
        String amount = getArguments().getString("amount");
        // amount stays null if setAmount was never called, and that null goes to
        // formatRialAmountText unchanged.
        txtRefoundFee.setText(FormatUtils.formatRialAmountText(amount));

    }
}
