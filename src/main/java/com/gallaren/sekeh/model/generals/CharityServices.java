/*
 * Describes one charity service read by Gson: a title, merchant and payer ids, whether a payer id
 * is needed, and the charity types it covers. The title starts as "", needPayerId falls back to
 * false and charityTypes stays null when their keys are absent.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CharityServices implements Serializable {

    @SerializedName("title")
    public String title = "";

    @SerializedName("merchantId")
    public String merchantId;

    @SerializedName("payerId")
    public String payerId;

    @SerializedName("needPayerId")
    public boolean needPayerId;

    @SerializedName("charityTypes")
    public List<CharityTypes> charityTypes = null;


    /**
     * Gson can build instances through this no-argument constructor, which lets the title
     * initializer run before the JSON values are applied.
     */
    public CharityServices() {
    }


    public List<CharityTypes> getCharityTypes() {
        return charityTypes;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPayerId() {
        return payerId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNeedPayerId() {
        return needPayerId;
    }


    public void setCharityTypes(List<CharityTypes> charityTypes) {
        this.charityTypes = charityTypes;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNeedPayerId(boolean needPayerId) {
        this.needPayerId = needPayerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Leaves charityTypes out of the text.
        return "CharityServices{" +
                "title='" + title + '\'' +
                ", merchantId=" + merchantId +
                ", payerId=" + payerId +
                ", needPayerId=" + needPayerId +
                '}';
    }
}
