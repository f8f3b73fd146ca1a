package app.loan.model;

import com.gallaren.sekeh.model.generals.GenaralResponseModel;

import sg.b_2;

/**
 * Every field is a public String, including the amounts, the date and the visibility flag; convert
 * them where numbers or booleans are needed.
 */
public class LoanInquiryResponse extends GenaralResponseModel {

    @b_2("instalmentAmount")
    public String instalmentAmount;
    @b_2("dueAmount")
    public String dueAmount;
    @b_2("dueDate")
    public String dueDate;
    @b_2("contractNumber")
    public String contractNumber;
    @b_2("contractType")
    public String contractType;
    @b_2("totalDebitAmount")
    public String totalDebitAmount;
    @b_2("totalAmount")
    public String totalAmount;
    @b_2("instalmentAmountVisibility")
    public String instalmentAmountVisibility;
    @b_2("contractHolderName")
    public String contractHolderName;
}
