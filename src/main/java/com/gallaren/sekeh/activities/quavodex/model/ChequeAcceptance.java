/*
 * Gson-mapped accept or reject decision on a cheque, identified by its cheque id and inquiry
 * request id. The setters are its only accessors.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChequeAcceptance implements Serializable {
    @SerializedName("chequeId")
    private String chequeId;
    @SerializedName("chequeInquiryRequestId")
    private String chequeInquiryRequestId;
    @SerializedName("accepted")
    private boolean accepted;
    @SerializedName("rejectionReasons")
    private List<Integer> rejectionReasons;

    public void setAccepted(boolean accepted) {
        this.accepted = accepted;
    }

    public void setChequeId(String chequeId) {
        this.chequeId = chequeId;
    }

    public void setChequeInquiryRequestId(String chequeInquiryRequestId) {
        this.chequeInquiryRequestId = chequeInquiryRequestId;
    }

    /**
     * Stores the given list by reference. If it is never set, the field stays null, and Gson by
     * default leaves null fields out of the JSON.
     */
    public void setRejectionReasons(List<Integer> rejectionReasons) {
        this.rejectionReasons = rejectionReasons;
    }
}
