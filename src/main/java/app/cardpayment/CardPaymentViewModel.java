/*
 * Validates a card payment form, builds a wallet transfer paid from a card, and reports the
 * outcome. Validation warnings go to the inherited getResult() stream. The payment itself moves
 * resultLiveData through loading, then either success with a finished receipt item or error. A
 * receipt is built twice: once before sending, to fill the request payload, and again from the
 * server's response.
 */
package app.cardpayment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.resource.Resource;
import app.common.resource.SnackBarResource;
import app.dao.CardDao;
import app.model.tara.AccountTransferResponse;
import app.model.tara.BralaVexPayment;
import app.model.tara.WalletTransferParams;
import app.transaction.history.TransactionHistoryItem;
import app.callback3.ApiCallback;
import viewmodel.RequestViewModel;

import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.AdditionalData;
import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.utils.FormatUtils;

import receipt2.ReceiptBuilder;

public final class CardPaymentViewModel
        extends RequestViewModel {

    private final MutableLiveData<Resource<TransactionHistoryItem>>
            resultLiveData = new MutableLiveData<>();

    /**
     * Holds the card number as last shown. It is set on each call that passes validation.
     */
    private String lastMaskedPan = "";

    public CardPaymentViewModel() {
        super();
    }

    public LiveData<Resource<TransactionHistoryItem>> getResultLiveData(){
        return resultLiveData;
    }

    public void payCard(String accountNumber, String targetMobileNumber,
                        String amount, CardAuthenticateData cardAuthenticateData,
                        String pan, CardDao cardDao, String payerMobileNumber) {
        WalletTransferParams transferParams;
        BralaVexPayment payment;
        String cardPan;
        String maskedCardNumber;
        // Saved cards are looked up by the number with dashes removed, so "1234-5678" becomes
        // "12345678". A null result means the card was typed in rather than saved.
        CardModel cardModel = cardDao.findByCode(pan.replace("-", ""));

        // Checks run in this order and stop at the first failure. Each failure posts one warning
        // and sends nothing.
        if (amount.isEmpty()){
            getResult().postValue(SnackBarResource.Companion.warn("مبلغ وارد شده معتبر نمی باشد", null));
            return;
        }

        if (pan.isEmpty()){
            getResult().postValue(SnackBarResource.Companion.warn("شماره کارت را وارد کنید", null));
            return;
        }

        if (cardAuthenticateData.cvv2 == null || cardAuthenticateData.cvv2.length() == 0){
            getResult().postValue(SnackBarResource.Companion.warn("cvv2 را وارد کنید", null));
            return;
        }

        if (cardAuthenticateData.expDate == null || cardAuthenticateData.expDate.length() == 0){
            getResult().postValue(SnackBarResource.Companion.warn("تاریخ انقضای کارت را وارد کنید", null));
            return;
        }

        // A saved card supplies its stored number and masked form. A typed card uses its digits
        // only as the number and the entered text as the masked form.
        if (cardModel != null) {
            cardPan = cardModel.pan;
            maskedCardNumber = cardModel.maskedPan;
        } else {
            cardPan = FormatUtils.keepDigitsOnly(pan);
            maskedCardNumber = pan;
        }

        // For a saved card the entered text is kept as it is; otherwise it is reformatted with
        // dashes.
        lastMaskedPan = cardModel != null ? pan : FormatUtils.formatCardWithDashes(pan).toString();

        // amount must be plain digits, because Long.parseLong throws NumberFormatException on text
        // such as "1,000".
        transferParams = new WalletTransferParams(accountNumber,
                FormatUtils.normalizeMobileTo989(targetMobileNumber),
                Long.parseLong(amount),
                null,
                cardAuthenticateData,
                cardPan,
                maskedCardNumber.toString());

        payment = new BralaVexPayment(transferParams);
        payment.additionalData = new AdditionalData.Builder()
                .setMobileNumber(payerMobileNumber).build();

        // This response carries only the account number, so the receipt built from it is a preview
        // used to fill the request payload.
        AccountTransferResponse accountTransferResponse = new AccountTransferResponse(accountNumber, null);
        TransactionHistoryItem builtItem = ReceiptBuilder.buildReceipt(payment.buildReceipt(accountTransferResponse));
        // Only type, title and payload are copied into a fresh item that is sent with the request.
        payment.request.commandParams.payloadData = new TransactionHistoryItem();
        payment.request.commandParams.payloadData.setType(builtItem.getType());
        payment.request.commandParams.payloadData.setTitle(builtItem.getTitle());
        payment.request.commandParams.payloadData.setPayload(builtItem.getPayload());

        payment.pay(new ApiCallback<AccountTransferResponse>() {
            @Override
            public void onSuccess(AccountTransferResponse result) {
                TransactionHistoryItem builtItem = ReceiptBuilder.buildReceipt(payment.buildReceipt(result));
                builtItem.setTrackingCode(payment.getTrackingCode());

                // A missing score counts as 0.
                Number score = result.score;
                if (score == null) {
                    score = 0;
                }
                builtItem.setScore(score.intValue());
                // Server code "202" marks the transfer PENDING; any other code, or no code, marks
                // it SUCCESS.
                builtItem.setStatus(result.code != null && result.code.equals("202") ? "PENDING" : "SUCCESS");
                resultLiveData.postValue(Resource.Companion.success(builtItem));
            }

            @Override
            public void onFailed(ExceptionModel exception, Object... optionalArgs) {
                resultLiveData.postValue(Resource.Companion.error(exception, null));
            }

            @Override
            public void onStart() {
                resultLiveData.postValue(Resource.Companion.loading(null));
            }
        });
    }
}
