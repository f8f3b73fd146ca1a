/*
 * Bottom sheet fragment that shows an amount and, when the change view is tapped, sends a
 * score-to-wallet exchange request and reports the outcome. setupDialog inflates the layout,
 * creates the loading dialog, fills the amount text and wires the click. requestWalletExchange
 * then passes an ApiCallback to ApiCaller that shows the loading dialog on start. On success the
 * callback shows a success snack bar; on failure it shows an error dialog. setupDialog must run
 * before any request, because the callbacks read the loading dialog it creates.
 */
package renlavio;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.callback3.ApiCallback;
import app.ui.LoadingDialog;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.RenlaVioActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletExchange;
import com.gallaren.sekeh.model.wallet.score_to_wallet.ScoreToWalletInquiry;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.SekehUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import network.ApiCaller;

/**
 * Bottom sheet for exchanging score into the wallet. It reads amounts and the host activity from
 * RenlaVioActivity static fields. Every dismissal path finishes that activity.
 */
public class RenlaVioDialogFragment extends BottomSheetDialogFragment {

    /**
     * Assigned in setupDialog; the request's onStart checks it for null before showing it.
     */
    private Dialog progressDialog;
    public BpSnackBar snackBar = new BpSnackBar((AppCompatActivity) getActivity());

    /**
     * setupDialog registers this callback on the sheet's behavior. Dragging the sheet to hidden
     * dismisses the fragment, which then runs onDismiss.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN)
                dismiss();
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };


    private void requestWalletExchange() {
        // The request sends RenlaVioActivity.payAmount, while the sheet displays
        // RenlaVioActivity.amount.
        ScoreToWalletInquiry inquiry = new ScoreToWalletInquiry(RenlaVioActivity.payAmount);

        // The callback drives the loading dialog: it is shown in onStart and hidden after either
        // outcome.
        new ApiCaller<>().exchangeScoreToWallet(new ApiCallback<ScoreToWalletExchange.ScoreToWalletExchangeResponseModel>() {
            @Override
            public void onStart() {
                if (getProgressDialog(RenlaVioDialogFragment.this) != null) {
                    getProgressDialog(RenlaVioDialogFragment.this).show();
                }
            }

            @Override
            public void onSuccess(final ScoreToWalletExchange.ScoreToWalletExchangeResponseModel data) {
                // Stores the returned total score and assigns the returned balance into
                // SekehUtils.walletBalance.
                AppPreferences.setScore(RenlaVioActivity.activity, data.totalScore);
                SekehUtils.walletBalance = data.balance;

                // The snack bar's dismiss and its action both finish the host activity, through
                // the two static helpers below.
                new BpSmartSnackBar(RenlaVioActivity.activity, () -> finishActivityOnDismiss(), () -> finishActivityOnAction()).show
                        (getString(R.string.wallet_cashout_success), SnackMessageType.SUCCESS);
                getProgressDialog(RenlaVioDialogFragment.this).hide();
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
                // The error dialog appears over the current activity, which is left running; only
                // the loading dialog is hidden.
                SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), exception, null, false, null);
                getProgressDialog(RenlaVioDialogFragment.this).hide();
            }
        }, inquiry.request);
    }

    private void onChangeClick(View view) {
        requestWalletExchange();
    }

    /**
     * Static accessor that lets the anonymous callback read the progress dialog through an
     * explicit fragment reference.
     */
    static Dialog getProgressDialog(RenlaVioDialogFragment fragment) {
        return fragment.progressDialog;
    }

    /**
     * Both helpers do the same thing; the snack bar receives a separate reference for each of its
     * two events.
     */
    private static void finishActivityOnDismiss() {
        RenlaVioActivity.activity.finish();
    }

    private static void finishActivityOnAction() {
        RenlaVioActivity.activity.finish();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any exception from finish, for example when RenlaVioActivity.activity is null, is caught
        // and ignored so the dismissal still completes.
        try {
            RenlaVioActivity.activity.finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // Inflated without a parent; the sheet container exists only after setContentView, so the
        // parent lookup below has to come after that call.
        View contentView = View.inflate(getContext(), R.layout.fragment_bottom_sheet_get_coin, null);
        TextView txtGetCoin = contentView.findViewById(R.id.txtGetCoin);
        TextView change = contentView.findViewById(R.id.change);
        change.setOnClickListener(v -> onChangeClick(v));
        // requireNonNull throws if the fragment is not attached to an activity at this point.
        progressDialog = new LoadingDialog(Objects.requireNonNull(getActivity()));
        txtGetCoin.setText(RenlaVioActivity.amount);
        dialog.setContentView(contentView);


        // The content view's parent is the sheet container, and its CoordinatorLayout params carry
        // the sheet behavior.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));

        // The callback is attached only when that behavior is a BottomSheetBehavior; otherwise
        // hiding the sheet is not handled here.
        if (behavior instanceof BottomSheetBehavior)
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(sheetCallback);
    }
}
