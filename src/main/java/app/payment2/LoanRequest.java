/*
 * Carries a loan offer deserialized by Gson: an agreement link, an amount kept as a string,
 * applicant name fields, a birth date and boxed minimum and maximum limits. It implements
 * Serializable and exposes only getters.
 */
package app.payment2;

import com.gallaren.sekeh.utils.SekehUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanRequest implements Serializable {

    @SerializedName("agreementLink")
    private String agreementLink;

    @SerializedName("amount")
    private String amount;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("fatherName")
    private String fatherName;

    @SerializedName("birthDate")
    private String birthDate;

    /**
     * Boxed Long, so a key missing from the JSON leaves null rather than 0, and callers that unbox
     * it must check for null first.
     */
    @SerializedName("minAmount")
    private Long minAmount;

    @SerializedName("maxAmount")
    private Long maxAmount;

    public String getAgreementLink ( ) {
        return agreementLink;
    }

    public String getFormattedAmount ( ) {
        // The raw amount string goes through a helper that strips its decimal part before display.
        return SekehUtils.removeDecimalPart(amount);
    }

    public String getBirthDate ( ) {
        return birthDate;
    }

    public String getFatherName ( ) {
        return fatherName;
    }

    public String getFirstName ( ) {
        return firstName;
    }

    public String getLastName ( ) {
        return lastName;
    }

    public Long getMaxAmount ( ) {
        return maxAmount;
    }

    public Long getMinAmount ( ) {
        return minAmount;
    }
}
