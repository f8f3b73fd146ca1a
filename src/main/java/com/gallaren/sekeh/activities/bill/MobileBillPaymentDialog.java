/*
 * Bottom sheet that shows a mid-term amount and a final amount, each with a label. setupDialog
 * inflates and binds the layout, then reads the inquiry list and a TollCallback from the arguments
 * and creates a BillChoicePresenter with this dialog as its listener. onItemChanged fills the
 * mid-term row and onItemSelected fills the final row. Tapping either amount calls the presenter
 * and then closes the sheet. The nested builder packs the arguments under the keys that
 * setupDialog reads.
 */
package com.gallaren.sekeh.activities.bill;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.TollCallback;
import com.gallaren.sekeh.model.inquiry.BillInquiry;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.base.RefreshListener;
import app.ui.base.SelectionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MobileBillPaymentDialog extends BottomSheetDialogFragment implements SelectionListener, Serializable {
    /**
     * Created in setupDialog, so it is null before the dialog is set up.
     */
    private RefreshListener presenter;

    @BindView(R.id.midTerm)
    TextView txtMidTerm;
    @BindView(R.id.EndOfSession)
    TextView txtFinal;
    @BindView(R.id.midTermLable)
    TextView midTermLable;
    @BindView(R.id.EndOfSessionLable)
    TextView finTermLable;


    @Override
    public void onItemSelected(String title, String value) {
        finTermLable.setText(title);
        // Only the exact string "0" shows the fixed label and background_btn0. "00" or "0.0" is
        // formatted as a rial amount instead, and a null value throws.
        txtFinal.setText(value.equals("0") ? "تسویه شده" : FormatUtils.formatRialAmountText(value));
        txtFinal.setBackgroundResource(value.equals("0") ? R.drawable.background_btn0 : R.drawable.background_btn1);
    }

    @Override
    public void onPause() {
        // The sheet is dismissed whenever its host pauses, so it is not left open across a pause.
        this.dismiss();
        super.onPause();
    }

    @OnClick({R.id.midTerm, R.id.EndOfSession})
    public void onViewClicked(View view) {
        // EndOfSession triggers onRefresh and midTerm triggers onReset. The default branch returns
        // early, so an unknown id does not dismiss the sheet.
        switch (view.getId()) {
            case R.id.EndOfSession:
                presenter.onRefresh();
                break;
            case R.id.midTerm:
                presenter.onReset();
                break;
            default:
                return;
        }
        dismiss();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog mBottomSheetDialog, int style) {
        super.setupDialog(mBottomSheetDialog, style);
        View contentView = View.inflate(getContext(), R.layout.view_amount_bill, null);
        mBottomSheetDialog.setContentView(contentView);
        // Binding happens after setContentView and before the presenter exists, so the label
        // fields are ready for the presenter's callbacks.
        ButterKnife.bind(this, contentView);

        // Throws if the fragment is no longer attached to a context.
        Context context = Objects.requireNonNull(getContext());
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(context,
                android.R.color.transparent));

        //noinspection unchecked
        ArrayList<BillInquiry.InquiryBillModel> inquiryData = (ArrayList<BillInquiry.InquiryBillModel>) getArguments().getSerializable("inquiry data");
        // These keys must match the ones used in the builder's build method.
        TollCallback itemClickListener = (TollCallback) getArguments().getSerializable("onItemClicked");

        presenter = new BillChoicePresenter(this, inquiryData, itemClickListener);
    }


    @Override
    public void onItemChanged(String title, String value) {
        // Uses the same "0" rule as the final row, here applied to the mid-term row.
        midTermLable.setText(title);
        txtMidTerm.setText(value.equals("0") ? "تسویه شده" : FormatUtils.formatRialAmountText(value));
        txtMidTerm.setBackgroundResource(value.equals("0") ? R.drawable.background_btn0 : R.drawable.background_btn1);
    }


    /**
     * Collects the dialog's inputs and turns them into a Bundle in build.
     */
    public static class MobileBillPaymentDialogBuilder implements Serializable {


        ArrayList<BillInquiry.InquiryBillModel> inquiryData;
        TollCallback itemClickListener;

        public MobileBillPaymentDialog build() {
            MobileBillPaymentDialog billPaymentDialog = new MobileBillPaymentDialog();

            Bundle args = new Bundle();
            // If setInquiryBills was never called, null is stored and setupDialog receives a null
            // list.
            args.putSerializable("inquiry data", inquiryData);
            args.putSerializable("onItemClicked", itemClickListener);

            billPaymentDialog.setArguments(args);

            return billPaymentDialog;
        }

        public MobileBillPaymentDialogBuilder setInquiryBills(List<BillInquiry.InquiryBillModel> InquiryBills) {
            // Copying into a new ArrayList keeps the stored value Serializable whatever List type
            // the caller passes in.
            this.inquiryData = new ArrayList<>();
            this.inquiryData.addAll(InquiryBills);
            return this;
        }

        public MobileBillPaymentDialogBuilder setItemClickListener(TollCallback itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }
    }

}
