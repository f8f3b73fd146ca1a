/*
 * Shows a bottom sheet with a toll amount on a not-paid button, a pre-paid button and a close
 * button. On setup it binds its views, reads the amount and two TollCallback objects from its
 * arguments, and builds a PaytollPresenter that labels and enables the not-paid button. Each of
 * the three buttons dismisses the sheet, after the presenter runs the matching callback where
 * there is one. The sheet also dismisses itself whenever it is paused.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.Serializable;
import java.util.Objects;

public class PaytollDialog extends BottomSheetDialogFragment implements PaytollView, Serializable {
    @BindView(R.id.btnNotPaid)
    Button btnNotPaid;
    @BindView(R.id.textView4)
    TextView txtNotPaid;
    @BindView(R.id.btnPrePaid)
    Button btnPrePaid;
    /**
     * Created in setupDialog; onViewClicked needs it set before any button can act.
     */
    PaytollPresenter presenter;

    @Override
    public void setButtonText(String text) {
        btnNotPaid.setText(text);
    }

    @Override
    public void onPause() {
        // Dismissing on pause means the sheet does not remain open once the screen is left.
        dismiss();
        super.onPause();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_paytoll, null);
        dialog.setContentView(contentView);
        // Views must be bound before the presenter is built, because the PaytollPresenter
        // constructor immediately calls setNotPaidEnabled and setButtonText on these buttons.
        ButterKnife.bind(this, contentView);


        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent));
        // The arguments bundle must be set. getLong returns 0 when "amount" is absent, which
        // leaves the not-paid button disabled. The two callbacks are read by key, and the pre-paid
        // callback goes into the presenter's last parameter.
        long amount = getArguments().getLong("amount");
        TollCallback onNotPayedTollClicked = (TollCallback) getArguments().getSerializable("onNotPayedTollClicked");
        TollCallback onPrePayedTollClicked = (TollCallback) getArguments().getSerializable("onPrePayedTollClicked");
        presenter = new PaytollPresenter(this, amount, onNotPayedTollClicked, onPrePayedTollClicked);
    }

    @OnClick({R.id.btnNotPaid, R.id.btnPrePaid, R.id.btnClose})
    public void onViewClicked(View view) {
        // Close does nothing but fall through to dismiss. An unexpected id returns early and
        // leaves the sheet open.
        switch (view.getId()) {
            case R.id.btnNotPaid:
                presenter.onNotPaidClicked();
                break;
            case R.id.btnClose:
                break;
            case R.id.btnPrePaid:
                presenter.onPrePaidClicked();
                break;
            default:
                return;
        }


        dismiss();
    }

    @Override
    public void setNotPaidEnabled(boolean enabled) {
        btnNotPaid.setEnabled(enabled);
    }
}
