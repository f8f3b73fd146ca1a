/*
 * Server response wrapper whose invoice field Gson fills from the invoice key.
 */
package app.flight.model;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class InvoiceResponse extends ResponseModel {

    @SerializedName("invoice")
    public InvoiceModel invoice;

    public InvoiceModel getInvoice() {
        return invoice;
    }
}
