/*
 * Describes one charge type read by Gson, including its list of amount types. The boxed fields and
 * the list stay null when their keys are missing, while vat, discount and merchantDiscount are
 * primitives and fall back to 0.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChargeType implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public Integer type;

    @SerializedName("id")
    public Integer id;

    @SerializedName("vat")
    public int vat;

    @SerializedName("discount")
    public int discount;

    @SerializedName("merchantDiscount")
    public int merchantDiscount;

    @SerializedName("amountTypes")
    public List<AmountType> amountTypes = null;

}
