/*
 * Checks the contract number and amount the screen reports, then either looks up that contract's
 * unpaid installments or builds a loan-payment transaction and opens the card-number payment
 * screen. Every visible effect goes through the BillHistoryView passed in: title, wait indicator,
 * messages, errors and activity launches with request codes. onDetailsLoaded is the entry point
 * that picks between the inquiry path (onError) and the payment path (submitLoanPayment).
 * showMessage and onRetry open the contract list and the saved-items list. Network calls run
 * through ContractRepository and the given MostUsedRepository, whose callbacks show the wait
 * indicator on start and dismiss it on success or failure.
 */
package com.gallaren.sekeh.activities.insurance.mellat.detail;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.insurance.mellat.list.MellatContractListActivity;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import app.callback3.ApiCallback;
import app.charity.extras.RequestParams;
import app.contract2.ContractRepository;
import app.loan.model.ContractIdParams;
import app.loan.model.LoanInquiryResponse;
import app.loan.model.LoanPaymentTransaction;
import app.mostused.MostUsedRepository;
import app.transaction.TransactionType2;
import app.validation.LengthValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import bill.history.callback.BillHistoryCallback;
import bill.history.callback.BillHistoryView;

import java.util.List;

public class MellatContractDetailPresenter implements BillHistoryCallback {

    private BillHistoryView view;
    private MostUsedRepository repository;

    /**
     * The title is set right away, so the view must already accept setTitle when the presenter is
     * constructed.
     */
    MellatContractDetailPresenter(BillHistoryView view, MostUsedRepository repository) {
        this.view = view;
        this.repository = repository;
        this.view.setTitle("باز پرداخت تسهیلات بانکی");
    }

    @Override
    public void onDetailsLoaded(String amount, String contractInfo, boolean shortTermLimit, String cardHolderName) {
        // With the flag set only the contract's installments are looked up; otherwise the payment starts
        if (shortTermLimit) {
            // The inquiry path only needs 1 to 15 characters; for example "123" passes here but
            // would fail the 8-character minimum of the payment path.
            try {
                new LengthValidator("لطفا شماره قرارداد معتبر وارد نمایید")
                    .setLengthRange(1, 15)
                    .validate(contractInfo);
            } catch (ValidationException e) {
                // This validator was given literal text, so the message string itself is shown
                // rather than a resource id.
                this.view.showMsg(e.getMessage(), SnackMessageType.WARN);
                return;
            }
            // onError sends the installment inquiry for this contract number; its results reach
            // the view through showBillHistory or showMsg.
            onError(contractInfo);
        } else {
            // Payment needs a contract number of 8 to 15 characters and an amount that parses as a
            // long and is not the exact string "0". Values such as "00" pass this check.
            try {
                new LengthValidator("لطفا شماره قرارداد معتبر وارد نمایید")
                    .setLengthRange(8, 15)
                    .validate(contractInfo);
                // For example "150000" passes, "12a" fails isLong, and "0" fails the equality
                // check.
                new TrueValidator(R.string.enter_amount).requireTrue(!amount.equals("0") && isLong(amount));
            } catch (ValidationException e) {
                this.view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
                return;
            }
            submitLoanPayment(amount, contractInfo, cardHolderName);
        }
    }

    /**
     * The transaction is fully built before the favorites lookup, because both callback branches
     * hand the same object to the payment screen.
     */
    private void submitLoanPayment(String amount, String contractInfo, String cardHolderName) {
        LoanPaymentTransaction transaction = new LoanPaymentTransaction();
        // amount must parse as a long; the validation in onDetailsLoaded rejects values that
        // do not.
        transaction.request.commandParams.amount = Long.valueOf(amount);

        transaction.additionalData.title = "پرداخت تسهیلات";
        transaction.additionalData.name = "باز پرداخت تسهیلات بانکی";
        transaction.additionalData.payerId = "تسهیلات کارت اعتباری";
        transaction.additionalData.trnsactionType = TransactionType2.LOAN_PAYMENT.name();
        transaction.request.commandParams.contractInfo = contractInfo;

        transaction.additionalData.cardHolderName = cardHolderName;
        // The card holder name is stored twice, as the holder name and as the transaction
        // description.
        transaction.additionalData.description = cardHolderName;

        // The favorite key combines the fixed title, the LOAN type and the contract number, so the
        // lookup is made per contract.
        MostUsedModel favorite = new MostUsedModel("باز پرداخت تسهیلات بانکی", MostUsedType.LOAN, contractInfo);
        repository.isMostUsed(favorite, new ApiCallback<Boolean>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(Boolean isInFavorite) {
                view.dismissWait();
                Bundle bundle = new Bundle();
                bundle.putSerializable("code", TransactionType2.LOAN_PAYMENT);
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), isInFavorite);
                bundle.putSerializable(RequestParams.ParamKey.FAVORITEPACKAGE.getValue(), favorite);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transaction);
                view.startActivityForResult2(PaymentCardNumberActivity.class, 1234, bundle);
            }

            @Override
            public void onFailed(ExceptionModel t, Object... args) {
                view.dismissWait();
                view.dismissWait();
                Bundle bundle = new Bundle();
                bundle.putSerializable("code", TransactionType2.LOAN_PAYMENT);
                bundle.putBoolean(RequestParams.ParamKey.IS_SAVED_IN_FAVORITES.getValue(), true);
                bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), transaction);
                view.startActivityForResult2(PaymentCardNumberActivity.class, 2000, bundle);
            }
        });
    }

    /**
     * Long.valueOf throws NumberFormatException for null, empty, non-numeric or out-of-range text
     * such as "9223372036854775808", and each of those returns false here.
     */
    private static boolean isLong(String value) {
        try {
            Long.valueOf(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onError(String id) {
        GenericRequestModel<ContractIdParams> model = new GenericRequestModel<>();
        ContractIdParams params = model.commandParams = new ContractIdParams(id);
        params.contractId = id;
        params = new ContractIdParams(id);
        ContractRepository.fetchLoans(new GenericRequestModel<>(params), new ApiCallback<List<LoanInquiryResponse>>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(List<LoanInquiryResponse> loanInquiryResponses) {
                view.dismissWait();
                // A null or empty reply counts as no unpaid installments and shows a success
                // message; any other list goes to showBillHistory.
                if (loanInquiryResponses == null || loanInquiryResponses.size() == 0) {
                    view.showMsg("برای شما اقساط پرداخت نشده یافت نشد", SnackMessageType.SUCCESS);
                } else {
                    view.showBillHistory(loanInquiryResponses);
                }
            }

            @Override
            public void onFailed(ExceptionModel exceptionModel, Object... args) {
                view.dismissWait();
                view.showError(exceptionModel, null);
            }
        });
    }

    /**
     * Opens the contract list under request code 3001; the list activity reads the "pan" and
     * "panMask" keys back with getString in its onCreate.
     */
    @Override
    public void showMessage(String pan, String panMask) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("pan", pan);
        bundle.putSerializable("panMask", panMask);
        view.startActivityForResult2(MellatContractListActivity.class, 3001, bundle);
    }

    /**
     * Opens the saved-items list filtered to LOAN entries, using the numeric value of LOAN_PAYMENT
     * as the request code.
     */
    @Override
    public void onRetry() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(RequestParams.ParamKey.FAVORITE_TYPE.getValue(), MostUsedType.LOAN);
        view.startActivityForResult2(MostUsedActivity.class, TransactionType2.LOAN_PAYMENT.getValue(), bundle);
    }
}
