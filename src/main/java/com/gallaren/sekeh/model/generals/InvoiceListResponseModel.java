/*
 * Response that maps the invoiceList JSON array to InvoiceList items; the list is null when the
 * key is absent.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.model.invoice.InvoiceList;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InvoiceListResponseModel extends ResponseModel {
    @SerializedName("invoiceList")
    public List<InvoiceList> invoiceList;
}
