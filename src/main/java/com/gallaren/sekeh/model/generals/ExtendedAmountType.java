/*
 * An AmountType built from an existing one through the superclass copy constructor, adding charge
 * type, operator, VAT and discount fields that stay null or 0 until assigned.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class ExtendedAmountType extends AmountType {

    @SerializedName("chargeTypeId")
    public Integer chargeTypeId;

    @SerializedName("operatorId")
    public Integer operatorId;

    @SerializedName("vat")
    public long vat;

    @SerializedName("discount")
    public long discount;

    public ExtendedAmountType(AmountType original) {
        super(original);
    }
}
