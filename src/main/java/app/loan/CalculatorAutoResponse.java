/*
 * Holds the response of the automatic loan calculation. Gson reads it into string fields named by
 * @SerializedName, and callers read them through getters only. Every value stays a String,
 * including counts and amounts, so callers must parse installmentNumber or loanAmount before doing
 * arithmetic. Any field missing from the JSON comes back as null.
 */
package app.loan;

import com.gallaren.sekeh.model.generals.ResponseModel;

import com.google.gson.annotations.SerializedName;

public class CalculatorAutoResponse extends ResponseModel {
    @SerializedName("amountPerInstallment")
    private String amountPerInstallment;

    @SerializedName("groupTitle")
    private String groupTitle;

    @SerializedName("installmentDistance")
    private String installmentDistance;

    @SerializedName("installmentNumber")
    private String installmentNumber;

    @SerializedName("loanAmount")
    private String loanAmount;

    public String getAmountPerInstallment() {
        return amountPerInstallment;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public String getInstallmentDistance() {
        return installmentDistance;
    }

    public String getInstallmentNumber() {
        return installmentNumber;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    @Override
    public String toString() {
        // Lists all five fields for logging, printing each value as stored, nulls included.
        return "CalculatorAutoResponse{" +
                "amountPerInstallment='" + amountPerInstallment + '\'' +
                ", groupTitle='" + groupTitle + '\'' +
                ", installmentDistance='" + installmentDistance + '\'' +
                ", installmentNumber='" + installmentNumber + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                '}';
    }
}
