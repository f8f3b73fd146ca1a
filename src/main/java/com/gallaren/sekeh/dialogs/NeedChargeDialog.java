/*
 * setupDialog inflates the card layout, binds the three amount fields and runs init. init computes
 * the shortfall and shows the three figures with commas and the rial label. Both buttons dismiss
 * the sheet, and add then starts the top-up activity with the shortfall and the normalized phone
 * number. The requested amount outlives recreation through the saved-state bundle.
 */
package com.gallaren.sekeh.dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.add.credit.AddCreditActivityNew;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import app.charity.extras.RequestParams;

/**
 * Sheet showing the requested amount, the value of SekehUtils.walletBalance, and their difference. Its
 * add action opens the top-up screen for that difference.
 */
public class NeedChargeDialog extends BottomSheetDialogFragment {
    private Unbinder unbinder;

    /**
     * Used for strings and as the Intent context. It comes from the constructor, or from
     * getActivity after recreation.
     */
    private Activity activity;
    /**
     * Requested amount minus the truncated balance, set by init and sent by add. It is negative
     * when the balance exceeds the request.
     */
    private int shortfall;
    @BindView(R.id.remain)
    TextView remain;
    @BindView(R.id.paid)
    TextView paid;
    @BindView(R.id.amount)
    TextView amount;
    /**
     * Requested amount in rials as a digit string. It is saved in onSaveInstanceState and read
     * back in onCreate.
     */
    String requestedAmount;

    /**
     * Required so the framework can recreate the fragment. onCreate then restores activity and
     * requestedAmount.
     */
    public NeedChargeDialog() {

    }

    @SuppressLint("ValidFragment")
    public NeedChargeDialog(Activity activity, String requestedAmount) {
        this.activity = activity;
        this.requestedAmount = requestedAmount;
    }

    /**
     * A sheet the framework recreates through the no-arg constructor takes its host and the
     * saved requested amount here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            activity = getActivity();
            requestedAmount = savedInstanceState.getString("requestedAmount");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("requestedAmount", requestedAmount);
    }

    /**
     * requestedAmount must be plain digits, because commas or decimals make parseInt throw.
     * SekehUtils.walletBalance is parsed as a double and truncated. Example: "50000" and "12000.7" give
     * a shortfall of 38000.
     */
    private void init() {
        // difference between the requested amount and the remaining balance
        shortfall = Integer.parseInt(requestedAmount) - Double.valueOf(SekehUtils.walletBalance).intValue();

        paid.setText(String.format("%s%s", SekehUtils.formatWithCommas(requestedAmount), " " + activity.getString(R.string.main_rial)));
        // The balance is shown truncated to whole rials with %d, the same value the shortfall
        // subtracts.
        remain.setText(String.format("%s%s", SekehUtils.formatWithCommas(String.format("%d", Double.valueOf(SekehUtils.walletBalance).intValue())), " " + activity.getString(R.string.main_rial)));
        amount.setText(String.format("%s%s", SekehUtils.formatWithCommas(String.format("%d",shortfall)), " " + activity.getString(R.string.main_rial)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in setupDialog.
        unbinder.unbind();
    }

    @OnClick({R.id.add, R.id.dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Dismissed before the launch. The stored activity starts the Intent, so the
                // launch does not rely on this fragment staying attached.
                dismiss();
                Intent intent = new Intent(activity, AddCreditActivityNew.class);
                // The shortfall goes through formatWithCommas as a string, in the same form the
                // amount field shows.
                intent.putExtra(RequestParams.ParamKey.AMOUNT.name(), SekehUtils.formatWithCommas("" + shortfall));
                intent.putExtra(RequestParams.ParamKey.PHONE.name(), FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(activity)));
                activity.startActivity(intent);
                break;
            case R.id.dismiss:
                dismiss();
                break;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.dialog_card, null);
        dialog.setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        View parent = (View) contentView.getParent();
        Context context = Objects.requireNonNull(getContext());
        parent.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        // Runs after the bind, because init writes to paid, remain and amount.
        init();
    }


}
