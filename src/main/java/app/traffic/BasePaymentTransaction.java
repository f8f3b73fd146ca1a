/*
 * Supplies the shared request handling for payment transactions. The command params are wrapped in
 * a GenericRequestModel, and tracking code, card data and payload are read from and written to
 * those params.
 */
package app.traffic;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.PaymentTransactionModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import app.transaction.history.TransactionHistoryItem;

public abstract class BasePaymentTransaction<T extends PaymentCommandParams,K extends ResponseModel> extends PaymentTransactionModel<K> {

    public GenericRequestModel<T> request;

    /**
     * This constructor leaves request null, so a subclass must assign it before any getter or
     * setter here runs.
     */
    public BasePaymentTransaction() {
    }

    public BasePaymentTransaction(T request) {
        this.request = new GenericRequestModel<T>(request);
    }

    @Override
    public TransactionHistoryItem getPayload() {
        // The payload is created on first access and stored in the params, so later calls return
        // the same object.
        if (request.commandParams.payloadData == null) {
            request.commandParams.payloadData = new TransactionHistoryItem();
        }
        return request.commandParams.payloadData;
    }

    @Override
    public void setPayerId(String payerId) {

    }

    @Override
    public void setTrackingCode(String trackingCode) {
        request.commandParams.setTrackingCode(trackingCode);
    }

    @Override
    public void setCardData(String password, String pan, String maskedPan, CardAuthenticateData cardAuthenticateData) {
        // Card credentials are written straight into the command params and travel with the
        // request.
        request.commandParams.setCardAuthenticateData(cardAuthenticateData);
        request.commandParams.password = password;
        request.commandParams.pan = pan;
        request.commandParams.maskedPan = maskedPan;
    }

    @Override
    public String getTrackingCode() {
        return request.commandParams.getTrackingCode();
    }
}
