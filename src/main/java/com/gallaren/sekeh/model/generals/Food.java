/*
 * A food service with a price, a service id and a title. PassengerInfoModel reads its amount, id
 * and title when it builds a passenger's depart and return food fields.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class Food extends SimpleData {

    @SerializedName("amount")
    private long amount;

    @SerializedName("serviceId")
    private long serviceId;

    @SerializedName("title")
    private String title;

    public Food(long amount, long serviceId, String title) {
        this.amount = amount;
        this.serviceId = serviceId;
        this.title = title;
    }

    public long getAmount() {
        return amount;
    }

    /**
     * The SimpleData text for a food is its title, so code that displays SimpleData items shows
     * the title here.
     */
    @Override
    public String getData() {
        return title;
    }

    public long getServiceId() {
        return serviceId;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Food{" +
                "amount=" + amount +
                ", serviceId=" + serviceId +
                ", title='" + title + '\'' +
                '}';
    }
}
