/*
 * Gson-mapped request that moves a cheque to new receivers or a target iban, or records
 * acceptance. It carries the cheque id, inquiry request id, description and acceptance flag.
 * ChequeTransferBuilder gathers these through chained setters and addReceiver, and build() passes
 * them to the six-argument constructor. The copy constructor lets ChequeReversal start from an
 * existing transfer.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChequeTransfer implements Serializable {
    @SerializedName("chequeId")
    public String chequeId;
    @SerializedName("chequeReceivers")
    public List<ChequePerson> chequeReceivers;
    @SerializedName("description")
    public String description;
    @SerializedName("accepted")
    public boolean accepted;
    @SerializedName("toIban")
    public String toIban;
    @SerializedName("chequeInquiryRequestId")
    public String chequeInquiryRequestId;

    /**
     * Shallow copy: the new object shares the source's receiver list, so later changes to that
     * list show in both objects.
     */
    public ChequeTransfer(ChequeTransfer satnaCommand) {
        this.chequeId = satnaCommand.chequeId;
        this.chequeReceivers = satnaCommand.chequeReceivers;
        this.description = satnaCommand.description;
        this.accepted = satnaCommand.accepted;
        this.toIban = satnaCommand.toIban;
        this.chequeInquiryRequestId = satnaCommand.chequeInquiryRequestId;

    }

    public ChequeTransfer(String chequeId, List<ChequePerson> chequeReceivers, String description, boolean accepted, String toIban, String chequeInquiryRequestId) {
        this.chequeId = chequeId;
        this.chequeReceivers = chequeReceivers;
        this.description = description;
        this.accepted = accepted;
        this.toIban = toIban;
        this.chequeInquiryRequestId = chequeInquiryRequestId;
    }


    /**
     * Fluent builder; each setter returns this. Any field left unset reaches the transfer as null
     * or false.
     */
    public static class ChequeTransferBuilder {
        private String chequeId;
        private String description;
        private List<ChequePerson> chequeReceivers;
        private String toIban;
        private boolean accepted;
        private String chequeInquiryRequestId;
        private Boolean transferReversal = false;


        public ChequeTransferBuilder setChequeId(String chequeId) {
            this.chequeId = chequeId;
            return this;
        }

        public ChequeTransferBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ChequeTransferBuilder setAccepted(boolean accepted) {
            this.accepted = accepted;
            return this;
        }

        public ChequeTransferBuilder setChequeInquiryRequestId(String chequeInquiryRequestId) {
            this.chequeInquiryRequestId = chequeInquiryRequestId;
            return this;
        }


        /**
         * Creates the list on first use and appends in call order. build() hands this same list to
         * the transfer, so later addReceiver calls also change an already built transfer.
         */
        public ChequeTransferBuilder addReceiver(int personType, String nationalId, String fullName, String shahabId) {
            if (this.chequeReceivers == null) {
                this.chequeReceivers = new ArrayList<>();
            }
            ChequePerson person = new ChequePerson(personType, nationalId, fullName, shahabId);
            this.chequeReceivers.add(person);
            return this;
        }

        public ChequeTransferBuilder setToIban(String toIban) {
            this.toIban = toIban;
            return this;
        }


        /**
         * Passes the builder's values in constructor order: id, receivers, description, accepted,
         * toIban, inquiry request id.
         */
        public ChequeTransfer build() {
            return new ChequeTransfer(chequeId, chequeReceivers, description, accepted, toIban, chequeInquiryRequestId);
        }
    }
}
