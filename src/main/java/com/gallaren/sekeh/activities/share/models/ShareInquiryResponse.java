/*
 * Gson model of a share inquiry reply: the holder's name parts, father's name, national code,
 * IBAN, total stock value, agreement link and inquiry number. The full name comes from joining
 * name and family through FormatUtils.
 */
package com.gallaren.sekeh.activities.share.models;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class ShareInquiryResponse extends ResponseModel {
    @SerializedName("name")
    public String name;

    @SerializedName("family")
    public String family;

    @SerializedName("fatherName")
    public String fatherName;

    @SerializedName("nationalCode")
    public String nationalCode;

    @SerializedName("iban")
    public String iban;

    @SerializedName("stockAmount")
    public BigDecimal stockAmount;

    @SerializedName("agreementLink")
    public String agreementLink;

    @SerializedName("inquiryNumber")
    public String inquiryNumber;

    public String getFullName() {
        return FormatUtils.joinNames(name, family);
    }

    public String getIban() {
        return iban;
    }
}
