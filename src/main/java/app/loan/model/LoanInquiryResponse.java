/*
 * Gson model of a loan inquiry reply: instalment, due and total amounts, the due date, and the
 * contract's number, type and holder name. Every value arrives as a string, including the amounts
 * and the visibility setting, so callers must parse numbers themselves.
 */
package app.loan.model;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import com.google.gson.annotations.SerializedName;

public class LoanInquiryResponse extends GenaralResponseModel {

    @SerializedName("instalmentAmount")
    public String instalmentAmount;
    @SerializedName("dueAmount")
    public String dueAmount;
    @SerializedName("dueDate")
    public String dueDate;
    @SerializedName("contractNumber")
    public String contractNumber;
    @SerializedName("contractType")
    public String contractType;
    @SerializedName("totalDebitAmount")
    public String totalDebitAmount;
    @SerializedName("totalAmount")
    public String totalAmount;
    @SerializedName("instalmentAmountVisibility")
    public String instalmentAmountVisibility;
    @SerializedName("contractHolderName")
    public String contractHolderName;
}
