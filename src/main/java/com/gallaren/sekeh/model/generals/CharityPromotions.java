/*
 * Holds a charity payment entry made up of amount, title, merchant id, payer id and URL, all kept
 * as strings and mapped to Gson keys. The two constructors differ only in the title, which the
 * four-argument one leaves null. There is no no-argument constructor, so Gson has to create
 * instances without running a constructor.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CharityPromotions implements Serializable {


    @SerializedName("amount")
    public String amount;


    @SerializedName("title")
    public String title;

    @SerializedName("merchantId")
    public String merchantId;

    @SerializedName("payerId")
    public String payerId;

    @SerializedName("url")
    public String Url;

    /**
     * Leaves title null, so getTitle returns null for promotions created this way.
     */
    public CharityPromotions(String amount, String merchantId, String payerId, String url) {
        this.amount = amount;
        this.merchantId = merchantId;
        this.payerId = payerId;
        Url = url;
    }

    public CharityPromotions(String title ,  String amount, String merchantId, String payerId, String url) {
        this.title = title;
        this.amount = amount;
        this.merchantId = merchantId;
        this.payerId = payerId;
        Url = url;
    }

    public String getAmount() {
        return amount;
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

    public String getUrl() {
        return Url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        // Includes only merchantId, payerId and Url; amount and title are left out.
        return "CharityPromotions{" +
                "merchantId='" + merchantId + '\'' +
                ", payerId='" + payerId + '\'' +
                ", Url='" + Url + '\'' +
                '}';
    }
}
