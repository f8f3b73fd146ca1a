/*
 * Carries the buyer's details as one serializable object built step by step. The builder fills a
 * single instance field by field, and build returns that same instance. Name, family and birth
 * date are public fields; the rest are read through getters.
 */
package etf;

import java.io.Serializable;

/**
 * The buyer's personal details entered before an ETF purchase, carried to the account screen and
 * into the payment parameters.
 */
public class PaymentRequestData implements Serializable {

    public String name;
    public String family;
    public String birthDate;
    private String fatherName;
    private String mobileNumber;
    private String postalCode;
    private String nationalCode;

    public String getFatherName() {
        return fatherName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String nationalCode() {
        return nationalCode;
    }

    /** The name and family name, as the receipt shows the buyer. */
    public String fullName() {
        // String concatenation turns a missing part into the word null, so a null family yields
        // the name followed by " null".
        return name + " " + family;
    }

    public static class PersonInfoBuilder {
        private final PaymentRequestData data = new PaymentRequestData();

        public PersonInfoBuilder setName(String name) {
            data.name = name;
            return this;
        }

        public PersonInfoBuilder setFamily(String family) {
            data.family = family;
            return this;
        }

        public PersonInfoBuilder setFatherName(String fatherName) {
            data.fatherName = fatherName;
            return this;
        }

        public PersonInfoBuilder setBirthDate(String birthDate) {
            data.birthDate = birthDate;
            return this;
        }

        public PersonInfoBuilder setMobile(String mobile) {
            data.mobileNumber = mobile;
            return this;
        }

        public PersonInfoBuilder setPostalCode(String postalCode) {
            data.postalCode = postalCode;
            return this;
        }

        public PersonInfoBuilder setNationalCode(String nationalCode) {
            data.nationalCode = nationalCode;
            return this;
        }

        /**
         * build hands out the builder's own instance. Setters called after build still change the
         * returned object, and a second build returns the same one.
         */
        public PaymentRequestData build() {
            return data;
        }
    }
}
