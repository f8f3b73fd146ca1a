/*
 * Drives the Kosar instalment payment screen. The constructor sets the title and pushes the
 * request's loan number and cash desk id, plus the response's due and loan prices, into the view.
 * showDetails fetches the instalment invoice and opens InvoiceActivity with it. showReceipt
 * validates the amount, builds a payment command, checks whether this cash desk and loan pair is a
 * most-used entry, and opens the card number screen for a result. showTitle and showMessage both
 * copy a price into the amount field.
 */
package com.gallaren.sekeh.activities.insurance.kosar.detail;

import android.os.Bundle;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.insurance.kosar.invoice.InvoiceActivity;
import com.gallaren.sekeh.activities.insurance.kosar.info.KosarInquiryApi;
import com.gallaren.sekeh.activities.insurance.kosar.info.InquiryPresenterImpl;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarItem;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarLoanParams;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarPaymentCommand;
import com.gallaren.sekeh.activities.insurance.kosar.models.KosarPaymentParams;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.favorite.MostUsedType;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;

import app.validation.NonEmptyValidator;
import app.validation.TrueValidator;
import app.validation.ValidationException;

import app.charity.extras.RequestParams.ParamKey;
import app.callback3.ApiCallback;
import app.transaction.TransactionType2;
import app.bill.history.BillHistoryListener;
import app.bill.history.BillHistoryView;
import app.mostused.MostUsedRepository;

import java.util.ArrayList;
import java.util.List;

public class KosarDetailPresenter implements BillHistoryListener {

    private BillHistoryView view;
    private MostUsedRepository repository;

    /**
     * Calls view methods at once, so the view must have bound its widgets first; request and
     * response must be non-null.
     */
    KosarDetailPresenter(BillHistoryView view, KosarLoanParams request, InquiryPresenterImpl.InquiryResponse response, MostUsedRepository repository) {
        this.view = view;
        this.repository = repository;
        view.setTitle("پرداخت اقساط صندوق کوثر");
        view.showDate(request.getLoanNumber());
        view.showBillId(request.getCashDeskIdString());
        view.showCode(response.getDuePrice());
        view.showAmount(response.getLoanPrice());
    }

    @Override
    public void showDetails(String cashDeskId, String loanID) {
        // Callback order: onStart shows the wait dialog, then onSuccess or onFailed dismisses it
        // before acting.
        KosarInquiryApi.fetchInvoice(new ApiCallback<List<KosarItem>>() {
            @Override
            public void onSuccess(List<KosarItem> data) {
                view.dismissWait();
                // Only a non-empty list opens the invoice screen; a null or empty list shows a
                // snack message instead.
                if (data != null && !data.isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ParamKey.CASHDESK_ID.name(), cashDeskId);
                    bundle.putSerializable(ParamKey.LOAN_NUMBER.name(), loanID);
                    // Copied into an ArrayList because putSerializable needs a Serializable value,
                    // and the List interface does not guarantee one.
                    bundle.putSerializable(ParamKey.INSURANCE_INFO.name(), new ArrayList<>(data));
                    view.startActivity(InvoiceActivity.class, bundle);
                } else view.showMsg("اطلاعات مربوط به اقساط یافت نشد", SnackMessageType.SUCCESS);
            }

            @Override
            public void onFailed(ExceptionModel model, Object... dao) {
                view.dismissWait();
                // Passing null gives the error dialog no retry action.
                view.showError(model, null);
            }

            @Override
            public void onStart() {
                view.showWait();
            }
        }, cashDeskId, loanID);
    }

    @Override
    public void showMessage(String loanPrice) {
        view.showStatus(loanPrice);
    }

    @Override
    public void showReceipt(String amount, String cashDeskId, String loanID) {

        try {
            // Empty text fails first, and the exact string "0" then fails requireTrue. Both show
            // enter_amount as a WARN snack and stop before any request is made.
            new NonEmptyValidator(R.string.enter_amount).validate(amount);
            new TrueValidator(R.string.enter_amount).requireTrue(!amount.equals("0"));
        } catch (ValidationException e) {
            view.showMsg(e.getMessageResId(), SnackMessageType.WARN);
            return;
        }


        // Long.valueOf throws NumberFormatException for text that is not a whole number, and
        // nothing here catches it. For example, cashDeskId "12", loanID "345" and amount "1500000"
        // give params 12, 345 and 1500000.
        KosarPaymentParams params = new KosarPaymentParams(Long.valueOf(cashDeskId), Long.valueOf(loanID), Long.valueOf(amount));
        KosarPaymentCommand command = new KosarPaymentCommand(new GenericRequestModel<>(params));
        command.additionalData = new AdditionalData.Builder().setTitle("پرداخت اقساط صندوق کوثر").build();
        // The same model is the lookup key for isMostUsed and, on success, the favorite package
        // passed on.
        MostUsedModel mostUsedModel = new MostUsedModel(cashDeskId, MostUsedType.LOAN, loanID);
        repository.isMostUsed(mostUsedModel, new ApiCallback<Boolean>() {
            @Override
            public void onStart() {
                view.showWait();
            }

            @Override
            public void onSuccess(Boolean isSaved) {
                view.dismissWait();
                Bundle data = new Bundle();
                // The receiver must read each entry with the same key form used here: the literal
                // "code", getValue() for the favorite keys, and toString() for the request data.
                data.putSerializable("code", TransactionType2.KOSAR_INSURANCE);
                // isSaved tells the card screen whether this pair is already stored among the
                // most-used entries.
                data.putBoolean(ParamKey.IS_SAVED_IN_FAVORITES.getValue(), isSaved);
                data.putSerializable(ParamKey.FAVORITEPACKAGE.getValue(), mostUsedModel);
                data.putSerializable(ParamKey.REQUESTDATA.toString(), command);
                // The result comes back to the view's activity under request code 2000.
                view.startActivityForResult2(PaymentCardNumberActivity.class, 2000, data);
            }

            @Override
            public void onFailed(ExceptionModel model, Object... dao) {
                view.dismissWait();
                view.dismissWait();
                Bundle data = new Bundle();
                data.putSerializable("code", TransactionType2.KOSAR_INSURANCE);
                // When the lookup fails, the flag is set to true and no favorite package is sent,
                // so payment still goes ahead.
                data.putBoolean(ParamKey.IS_SAVED_IN_FAVORITES.getValue(), true);
                data.putSerializable(ParamKey.REQUESTDATA.toString(), command);
                view.startActivityForResult2(PaymentCardNumberActivity.class, 2000, data);
            }
        });
    }

    @Override
    public void showTitle(String duePrice) {
        // Has the same effect as showMessage: the given due price lands in the amount field
        // through showStatus.
        view.showStatus(duePrice);
    }
}
