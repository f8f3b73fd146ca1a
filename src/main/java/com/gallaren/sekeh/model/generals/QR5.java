/*
 * Parses a comma-separated QR payload into terminal id, date-time, reference number, amount and
 * MAC strings, with a getter that drops one leading zero from the terminal id.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class QR5 {

    @SerializedName("TID")
    public String TID;

    @SerializedName("DateTime")
    public String DateTime;

    @SerializedName("QRRRN")
    public String QRRRN;

    @SerializedName("Amount")
    public String Amount;

    @SerializedName("MAC")
    public String MAC;


    public QR5(String payload) {
        // comma-separated payload; fields 3 to 7 hold terminal id, date-time, RRN, amount and MAC
        String[] sep = payload.split(",");
        // The payload needs at least eight fields, or indexing throws
        // ArrayIndexOutOfBoundsException.
        TID = sep[3];
        DateTime = sep[4];
        QRRRN = String.valueOf(sep[5]);
        // Round-tripping through Long strips leading zeros, so "000150" becomes "150". Non-numeric
        // text throws NumberFormatException.
        Amount = String.valueOf(Long.valueOf(sep[6]));
        MAC = sep[7];
    }

    public String getTID() {
        // Only one zero is removed: "012345" gives "12345", while "0012" gives "012".
        if (TID.startsWith("0")) {
            return "" + TID.subSequence(1, TID.length());
        } else {
            return TID;
        }
    }
}
