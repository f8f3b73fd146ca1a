/*
 * Serializable price entry of amount, seller id and train number, all boxed Longs. A value missing
 * from the JSON therefore stays null rather than becoming zero.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RajaPriceInfoModel implements Serializable {
    @SerializedName("amount")
    private Long amount;

    @SerializedName("sellerId")
    private Long sellerId;

    @SerializedName("trainNumber")
    private Long trainNumber;

    /**
     * An empty constructor lets Gson or other callers create the entry first and fill it through
     * the setters.
     */
    public RajaPriceInfoModel() {}

    /**
     * The arguments are stored as given; nulls are accepted.
     */
    public RajaPriceInfoModel(Long amount, Long sellerId, Long trainNumber) {
        this.amount = amount;
        this.sellerId = sellerId;
        this.trainNumber = trainNumber;
    }

    public Long getAmount() {
        return amount;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public Long getTrainNumber() {
        return trainNumber;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setTrainNumber(Long trainNumber) {
        this.trainNumber = trainNumber;
    }

    @Override
    public String toString() {
        // The label reads "RajaPriceInfo", not the class name, which matters when searching logs.
        return "RajaPriceInfo{" +
                "amount=" + amount +
                ", sellerId=" + sellerId +
                ", trainNumber=" + trainNumber +
                '}';
    }
}
