/*
 * Serializable Gson model pairing a bill type with an inquiry key. It can be filled through the
 * two-argument constructor or through setters. The annotations bind the JSON keys billType and
 * inquiryKey to the fields.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class BillInquiryResponse implements Serializable {

    @SerializedName("billType")
    private String billType;

    @SerializedName("inquiryKey")
    private String inquiryKey;

    /**
     * Gson can use this no-argument constructor; both fields stay null until set.
     */
    public BillInquiryResponse() {
    }

    public BillInquiryResponse(String billType, String inquiryKey) {
        this.billType = billType;
        this.inquiryKey = inquiryKey;
    }

    public String getBillType() {
        return this.billType;
    }

    public String getInquiryKey() {
        return this.inquiryKey;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setInquiryKey(String inquiryKey) {
        this.inquiryKey = inquiryKey;
    }

    /**
     * Prints both values in single quotes, e.g. BillInquiryResponse{billType='a', inquiryKey='b'},
     * and a null value shows as null.
     */
    @Override
    public String toString() {
        return "BillInquiryResponse{" +
                "billType='" + billType + '\'' +
                ", inquiryKey='" + inquiryKey + '\'' +
                '}';
    }
}
