/*
 * Gson wrapper holding just a list of cheque receivers under "chequeReceivers".
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChequeReceiverList implements Serializable {

    @SerializedName("chequeReceivers")
    public List<ChequePerson> chequeReceivers;
}
