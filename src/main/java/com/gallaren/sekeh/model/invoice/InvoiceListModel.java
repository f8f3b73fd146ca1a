/*
 * Pairs an outgoing request with the response that Gson fills in for the endpoint path held in
 * Url. The constructor builds the request at once by wrapping the account number and card data in
 * PaymentCommandParams. The response field stays null until a reply is parsed into it.
 */
package com.gallaren.sekeh.model.invoice;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.InvoiceListResponseModel;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.gallaren.sekeh.model.generals.RequestModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class InvoiceListModel  implements Serializable {

    public final static String Url = "/client-rest-api/v1/message/getLatestMessage";

    @SerializedName("request")
    public InvoiceListRequest request;


    @SerializedName("response")
    public InvoiceListResponseModel response;

    public InvoiceListModel(String accountNumber, CardAuthenticateData data) {
        this.request = new InvoiceListRequest(accountNumber, data);
    }


    /**
     * Non-static inner class, so each instance needs an enclosing InvoiceListModel, which the
     * outer constructor supplies by creating it inside itself.
     */
    public class InvoiceListRequest extends RequestModel {
        @SerializedName("commandParams")
        public PaymentCommandParams commandParams;

        public InvoiceListRequest(String accountNumber , CardAuthenticateData data) {
            this.commandParams = new PaymentCommandParams(accountNumber, "", data);

        }
    }
}
