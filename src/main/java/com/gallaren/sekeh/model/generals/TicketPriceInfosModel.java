/*
 * Carries the price details for one train booking: an amount and seller for a train, plus wagon,
 * compartment, move date and an optional list of Food items for the service wagon. Gson maps each
 * annotated field to its JSON key. serviceWagonFoodList has no annotation, so Gson uses the field
 * name itself as its key.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TicketPriceInfosModel implements Serializable {

    @SerializedName("amount")
    private int amount;

    @SerializedName("sellerId")
    private int sellerId;

    @SerializedName("trainNumber")
    private int trainNumber;

    /**
     * wagonNumber and compartmentNumber are package-private, so classes in this package can read
     * them without the getters.
     */
    @SerializedName("wagonNumber")
    int wagonNumber;

    /**
     * Starts as an empty string rather than null, so getMoveData returns "" when the date was
     * never set.
     */
    @SerializedName("moveDate")
    private String moveDate = "";

    @SerializedName("compartmentNumber")
    int compartmentNumber;

    private List<Food> serviceWagonFoodList;

    /**
     * Zeroing these three fields repeats Java's defaults and gives an instance with no price,
     * seller or train.
     */
    public TicketPriceInfosModel() {
        amount = 0;
        sellerId = 0;
        trainNumber = 0;
    }


    public TicketPriceInfosModel(int amount, int sellerId, int trainNumber) {
        this.amount = amount;
        this.sellerId = sellerId;
        this.trainNumber = trainNumber;
    }


    public int getAmount() {
        return amount;
    }


    public int getCompartmentNumber() {
        return compartmentNumber;
    }


    /**
     * Exposes moveDate under the accessor name getMoveData. The JSON key stays moveDate.
     */
    public String getMoveData() {
        return moveDate;
    }

    public int getSellerId() {
        return sellerId;
    }


    /**
     * Returns the stored list itself. It stays null until setServiceWagonFoodList is called or
     * JSON fills it.
     */
    public List<Food> getServiceWagonFoodList() {
        return serviceWagonFoodList;
    }


    public int getTrainNumber() {
        return trainNumber;
    }


    public int getWagonNumber() {
        return wagonNumber;
    }


    public void setAmount(int amount) {
        this.amount = amount;
    }


    public void setCompartmentNumber(int compartmentNumber) {
        this.compartmentNumber = compartmentNumber;
    }

    public void setMoveData(String moveDate) {
        this.moveDate = moveDate;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public void setServiceWagonFoodList(List<Food> serviceWagonFoodList) {
        this.serviceWagonFoodList = serviceWagonFoodList;
    }

    public void setTrainNumber(int trainNumber) {
        this.trainNumber = trainNumber;
    }

    public void setWagonNumber(int wagonNumber) {
        this.wagonNumber = wagonNumber;
    }



    @Override
    public String toString() {
        // Leaves out wagon, compartment, date and food list, so two instances for different wagons
        // can print the same text.
        return "TicketPriceInfosModel{" +
                "amount=" + amount +
                ", sellerId=" + sellerId +
                ", trainNumber=" + trainNumber +
                '}';
    }
}
