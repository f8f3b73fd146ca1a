/*
 * Shows a bus-ticket refund offer in a bottom sheet, with the refund amount, a description and a
 * button that asks the presenter to refund. setupDialog inflates the layout, binds the views,
 * reads the RefundResponse and ticket ids from the fragment arguments, and only then creates
 * RefundPresenterImpl, whose constructor fills the views. While the request runs, the button icon
 * is swapped for a progress spinner. Messages and errors appear as long toasts, and the caller
 * learns the outcome through RefundCallback.
 */
package com.gallaren.sekeh.activities.ticket.bus.refund;

import static app.charity.extras.RequestParams.ParamKey.BUS_TICKETS;
import static app.charity.extras.RequestParams.ParamKey.RESPONSE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.bus.models.RefundResponse;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.FormatUtils;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import app.inquiry.view.ProgressView;
import app.inquiry.view.RefundPresenter;

public class RefundBottomSheetDialog extends BottomSheetDialogFragment implements ProgressView {
    @BindView(R.id.text_desc)
    TextView txtDesc;
    @BindView(R.id.txtRefoundFee)
    TextView txtRefoundFee;
    @BindView(R.id.imgNext)
    ImageView imgNext;
    @BindView(R.id.prgWait)
    CircularProgressView prgWait;
    @BindView(R.id.buttonNext)
    View btnNext;
    /**
     * Read from the BUS_TICKETS argument in setupDialog and sent unchanged with the refund
     * request.
     */
    String ticketIds;
    private RefundCallback callback;
    private RefundPresenter presenter;

    /**
     * The callback is kept here and handed to the presenter in setupDialog.
     */
    public RefundBottomSheetDialog(RefundCallback callback) {
        this.callback = callback;
    }

    /**
     * Used by the framework when it recreates the fragment. The caller's callback is gone then, so
     * a finished refund only closes the sheet.
     */
    public RefundBottomSheetDialog() {
        this(success -> {
        });
    }

    @Override
    public void setRefundable(boolean refundable) {
        // Sets the refund description; the text shown does not depend on the flag.
        txtDesc.setText(getString(R.string.refund_text));
    }

    @Override
    public void dismissWait() {
        // Puts the button icon back after showWait replaced it with the spinner.
        prgWait.setVisibility(View.GONE);
        imgNext.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.buttonNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                // Sends the ticket ids read from the arguments; the presenter shows the spinner
                // when the request starts.
                presenter.refund(String.valueOf(ticketIds));
                break;
        }
    }

    @Override
    public void showAmount(Long amount) {
        // Shows the amount formatted as a Rial value.
        txtRefoundFee.setText(FormatUtils.formatRialAmountLong(amount));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        @SuppressLint("InflateParams") View contentView = View.inflate(getContext(), R.layout.dialog_refund_bus, null);
        dialog.setContentView(contentView);
        // The content view's parent is the sheet container; making it transparent lets the
        // layout's own background show.
        View parent = (View) contentView.getParent();

        parent.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), android.R.color.transparent));

        // The views are bound before the presenter is created because its constructor calls
        // setRefundable and showAmount.
        ButterKnife.bind(this, contentView);

        // RESPONSE and BUS_TICKETS must be set in the arguments before the sheet is shown; a
        // missing RESPONSE makes the presenter constructor fail when it reads info.status.
        RefundResponse response = (RefundResponse) getArguments().get(RESPONSE.name());
        ticketIds = (String) getArguments().get(BUS_TICKETS.name());


        // The presenter keeps the callback and calls it with true after a successful refund; a
        // failure only shows an error.
        presenter = new RefundPresenterImpl(this, response, callback);
    }


    @Override
    public void showError(ExceptionModel exceptionModel, Runnable runnable) {
        // Shows only the first entry of messages, so that list must not be empty.
        Toast.makeText(getContext(), exceptionModel.messages.get(0), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMsg(String msg, SnackMessageType messageType) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showWait() {
        // Hides the button icon and shows the spinner while the refund request runs.
        imgNext.setVisibility(View.GONE);
        prgWait.setVisibility(View.VISIBLE);
    }

    /**
     * Called with true from the presenter's success path; the no-argument constructor supplies a
     * callback that does nothing.
     */
    public interface RefundCallback {
        void onRefundFinished(boolean success);
    }

    @Override
    public void showMsg(int messageId, SnackMessageType type) {
        showMsg(getString(messageId), type);
    }
}
