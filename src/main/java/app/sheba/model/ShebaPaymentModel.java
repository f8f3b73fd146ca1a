/*
 * Command parameters for a Sheba payment: an agreement flag, an amount and a Sheba number,
 * serialized by Gson under those keys. The values come either from the constructor or from
 * Builder, whose setters chain and whose build passes the collected values to the constructor.
 */
package app.sheba.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ShebaPaymentModel extends CommandParamsModel {

    public ShebaPaymentModel(boolean agreement, long amount, String shebaNo) {
        this.agreement = agreement;
        this.amount = amount;
        this.shebaNo = shebaNo;
    }

    @SerializedName("agreement")
    private boolean agreement;

    @SerializedName("amount")
    private long amount;

    @SerializedName("shebaNo")
    private String shebaNo;

    public static class Builder {

        private boolean agreement;
        private long amount;
        private String shebaNo;

        public Builder setAgreement(boolean agreement) {
            this.agreement = agreement;
            return this;
        }

        public Builder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setShebaNo(String number) {
            this.shebaNo = number;
            return this;
        }

        /**
         * Builder fields that were never set keep their defaults of false, 0 and null, because
         * build checks nothing.
         */
        public ShebaPaymentModel build() {

            return new ShebaPaymentModel(agreement, amount, shebaNo);
        }

    }
}
