/*
 * Holds one charge option group as parsed by Gson: a title, an operator id, a custom-amount flag,
 * integer prefixes and charge types. Both lists stay null when the JSON leaves them out.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChargeData implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("operatorId")
    public Integer operatorId;

    @SerializedName("customAmount")
    public Boolean customAmount;

    @SerializedName("prefixes")
    public List<Integer> prefixes = null;

    @SerializedName("chargeTypes")
    public List<ChargeType> chargeTypes = null;

}
