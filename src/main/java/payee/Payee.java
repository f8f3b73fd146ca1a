/*
 * Request body naming the person behind an ETF inquiry or purchase, serialized by Gson under the
 * names below. The constructor sets only the national code. Builder writes the other three fields
 * straight into the built instance, since Payee has no setters, so any step that needs the
 * one-time code, birth date or postal code must be made through Builder.
 */
package payee;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

/**
 * The person an ETF inquiry or purchase is for, as sent to the ETF services: the national code,
 * and where the step needs them the one-time code, the birth date and the postal code.
 */
public class Payee extends CommandParamsModel {

    @SerializedName("nationalCode")
    private String nationalCode;
    /**
     * Has no getter: only Builder writes it, and it is read only when the object is serialized.
     */
    @SerializedName("otp")
    private String otp;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("postalCode")
    private String postalCode;

    public Payee(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public static class Builder {
        private String nationalCode;
        private String otp;
        private String birthDate;
        private String postalCode;

        public Builder setNationalCode(String nationalCode) {
            this.nationalCode = nationalCode;
            return this;
        }

        /**
         * Writes the same field as setNationalCode; the two names are interchangeable.
         */
        public Builder nationalCode(String nationalCode) {
            return setNationalCode(nationalCode);
        }

        public Builder otp(String otp) {
            this.otp = otp;
            return this;
        }

        public Builder setBirthDate(String birthDate) {
            this.birthDate = birthDate;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        /**
         * Fields never set stay null, and Gson by default leaves null fields out of the JSON.
         */
        public Payee build() {
            Payee payee = new Payee(nationalCode);
            payee.otp = otp;
            payee.birthDate = birthDate;
            payee.postalCode = postalCode;
            return payee;
        }
    }
}
