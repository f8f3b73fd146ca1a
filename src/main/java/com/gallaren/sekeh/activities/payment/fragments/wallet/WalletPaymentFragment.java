/*
 * Shows the wallet balance and a Next button for paying one transaction from the wallet, acting as
 * the view half of a presenter pair. newInstance stores the transaction in the arguments.
 * onViewCreated creates the loading dialog and then WalletPaymentPresenter, which loads the
 * balance and calls back into the show and dismiss methods here. Pressing Next hands the stored
 * transaction to the presenter, which may open the charge dialog or the wallet-PIN bottom sheet. A
 * confirmed payment is passed up to the host activity through PaymentReadyCallback.
 */
package com.gallaren.sekeh.activities.payment.fragments.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.SetWalletPassActivity;
import com.gallaren.sekeh.dialogs.NeedChargeDialog;
import com.gallaren.sekeh.fragments.GetWalletPinBottomSheet;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;
import app.payment.navigation.PaymentReadyCallback;
import app.bill.view2.BillHistoryView;
import app.bill.view2.TransactionSelectListener;
import listener.ActionCallback;

import android.content.Context;
import java.util.Map;
import java.io.Serializable;
public class WalletPaymentFragment extends Fragment implements BillHistoryView {

    @BindView(R.id.amount1)
    TextView txtAmount;
    @BindView(R.id.buttonNext)
    View btnNext;

    LoadingDialog progressDialog;
    TransactionSelectListener presenter;

    /**
     * Forget-password handler for the PIN bottom sheet: it opens SetWalletPassActivity and returns
     * false to the sheet, ignoring the params.
     */
    private boolean openSetWalletPass(Object[] params) {
        startActivity(new Intent(getActivity(), SetWalletPassActivity.class));
        return false;
    }

    /**
     * The transaction is stored as a Serializable under REQUESTDATA, and onViewClicked reads it
     * back under the same key. A fragment created any other way has no transaction to pay.
     */
    public static Fragment newInstance(PaymentTransactionModel paymentTransactionModel) {
        Bundle args = new Bundle();
        args.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), paymentTransactionModel);
        Fragment fragment = new WalletPaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPaymentDone(PaymentTransactionModel transaction) {
        // The host activity must implement PaymentReadyCallback or this cast throws
        // ClassCastException. When the fragment is detached, getActivity returns null and nothing
        // is forwarded.
        PaymentReadyCallback parent = (PaymentReadyCallback) getActivity();
        if (parent != null)
            parent.onPaymentReady(transaction);
    }

    @Override
    public void showBillId(long data) {
        // The data argument is not used. The text comes from SekehUtils.walletBalance, which the
        // presenter sets to the same balance just before calling this.
        txtAmount.setText(String.format("%s %s %s",
                getString(R.string.wallet_value),
                FormatUtils.formatThousandsInt((int) SekehUtils.walletBalance),
                "ریال"));

    }

    @Override
    public void showException(ExceptionModel e) {
        // The cast throws if the host is not an AppCompatActivity.
        SekehUtils.showErrorDialog((AppCompatActivity) getActivity(), e, getFragmentManager(), false, null);
    }

    @Override
    public void dismissWait() {
        // Paired with showWait: hides the loading dialog and re-enables Next, which showWait
        // disabled while a request runs.
        progressDialog.dismiss();
        btnNext.setEnabled(true);

    }

    @Override
    public void showBillList(ActionCallback buttonCallback) {
        // The pay listener is the presenter's callback, which receives the entered PIN in its
        // argument array and decides whether the payment proceeds.
        new GetWalletPinBottomSheet()
                .setChangeText(getString(R.string.payment))
                .setForgetListener(this::openSetWalletPass)

                .setPayListener(buttonCallback)
                .show(getParentFragmentManager(), "پرداخت با کیف پول");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_wallet, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only buttonNext is bound, so the switch has a single case and any other id does nothing.
     */
    @OnClick(R.id.buttonNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext: {
                // getArguments is null unless the fragment came from newInstance; otherwise this
                // line throws NullPointerException.
                PaymentTransactionModel transaction = (PaymentTransactionModel)
                        getArguments().getSerializable(RequestParams.ParamKey.REQUESTDATA.toString());
                presenter.onTransactionSelected(transaction);
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog must exist before the presenter is built. The presenter's constructor starts
        // the balance load, and its start callback calls showWait, which uses this dialog.
        progressDialog = new LoadingDialog(getActivity());
        presenter = new WalletPaymentPresenter(this);

    }

    @Override
    public void showMsg(int res, SnackMessageType type) {
        showMsg(getString(res), type);
    }

    @Override
    public void showMsg(String message, SnackMessageType type) {
        // TOAST shows a long Toast and every other type goes to a snack bar; a null type throws
        // here.
        if (!type.equals(SnackMessageType.TOAST))
            new BpSmartSnackBar(getActivity())
                    .show(message, type);
        else
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void showWait() {
        progressDialog.show();
        btnNext.setEnabled(false);

    }

    @Override
    public void showMessage(String message) {
        // Opens the charge dialog with the text the presenter passes, which is the transaction
        // amount.
        new NeedChargeDialog(getActivity(), message).show(getParentFragmentManager(), "شارژ کیف پول");
    }

    @Override
    public void showError(ExceptionModel error, Runnable retry) {
        SekehUtils.showErrorDialog((AppCompatActivity) requireActivity(), error, getParentFragmentManager(), false, retry);
    }

    @Override
    public void showDialog(String action, int requestCode, String type) {
        // Starts an activity for the given action and MIME type through an implicit intent; its
        // result returns through onActivityResult with requestCode.
        startActivityForResult(new Intent(action).setType(type), requestCode);
    }

    @Override
    public void startActivity(Class target, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    @Override
    public void startActivityForResult2(Class target, int requestCode, Bundle extras) {
        Intent intent = new Intent(requireContext(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void navigateTo(Class target, Map<String, Serializable> data, int requestCode) {
        Intent intent = new Intent(requireContext(), target);
        // data must not be null; each entry becomes a Serializable extra under its own key.
        for (String key : data.keySet()) {
            intent.putExtra(key, data.get(key));
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public void setTitle(String title) {
        requireActivity().setTitle(title);
    }

    @Override
    public void setTitle(int titleRes) {
        requireActivity().setTitle(titleRes);
    }
}
