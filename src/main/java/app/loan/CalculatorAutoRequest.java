/*
 * Holds the request parameters for an automatic loan calculation: an account number and two flags,
 * serialized by Gson under the names given in each @SerializedName.
 */
package app.loan;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class CalculatorAutoRequest extends CommandParamsModel {
    public CalculatorAutoRequest(String accountNumber, boolean jari, boolean withLicense) {
        this.accountNumber = accountNumber;
        this.jari = jari;
        this.withLicense = withLicense;
    }

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("jari")
    private boolean jari;

    @SerializedName("withLicense")
    private boolean withLicense;

    @Override
    public String toString() {
        // The account number is printed under the label customerNumber, and the boolean flags are
        // quoted, so this text differs from the JSON field names.
        return "CalculatorAutoRequest{" +
                "customerNumber='" + accountNumber + '\'' +
                ", jari='" + jari + '\'' +
                ", withLicense='" + withLicense + '\'' +
                '}';
    }
}
