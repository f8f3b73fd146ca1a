/*
 * Cheque transfer that also carries a transferReversal flag, built by copying an existing
 * ChequeTransfer.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

public class ChequeReversal extends ChequeTransfer{
    @SerializedName("transferReversal")
    public Boolean transferReversal = false;

    /**
     * The super call copies every transfer field, including the shared receiver list. The flag
     * then overwrites the false set by the initializer.
     */
    public ChequeReversal(boolean transferReversal, ChequeTransfer chequeTransfer) {
        super(chequeTransfer);
        this.transferReversal = transferReversal;
    }
}
