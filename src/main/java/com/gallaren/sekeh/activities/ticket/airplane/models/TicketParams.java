/*
 * Parameters for a ticket request, carrying an email, the fnppnrCode, a payment code and a ticket
 * number. The fields are private and can be set only through the constructor or Builder.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.google.gson.annotations.SerializedName;

public class TicketParams extends CommandParamsModel {


    @SerializedName("fnppnrCode")
    private String fnppnrCode;

    @SerializedName("email")
    private String email;

    @SerializedName("paymentCode")
    private String paymentCode;

    @SerializedName("ticketNumber")
    private String ticketNumber;


    /**
     * The argument order is email, fnppnrCode, paymentCode, ticketNumber, which differs from the
     * field order above. All four are Strings, so the compiler does not catch a swap.
     */
    public TicketParams(String email, String fnppnrCode, String paymentCode, String ticketNumber) {
        this.email = email;
        this.fnppnrCode = fnppnrCode;
        this.paymentCode = paymentCode;
        this.ticketNumber = ticketNumber;
    }

    /**
     * Named setters avoid that ordering risk, and unset values reach the constructor as null.
     */
    public static class Builder {
        String email;
        String fnppnrCode;
        String paymentCode;
        String ticketNumber;

        public TicketParams build() {
            return new TicketParams(email, fnppnrCode, paymentCode, ticketNumber);
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setFnppnrCode(String fnppnrCode) {
            this.fnppnrCode = fnppnrCode;
            return this;
        }

        public Builder setPaymentCode(String paymentCode) {
            this.paymentCode = paymentCode;
            return this;
        }

        public Builder setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
            return this;
        }
    }
}
