/*
 * Describes one wagon in a train offer: compartment flag and capacity, ration code, real and sale
 * prices, degree, name, type, a nested feature set and a nested seat tally. Numeric fields start
 * at -1 and strings at "". Gson fills the object through the implicit no-arg constructor, so a key
 * missing from the JSON keeps -1 instead of turning into 0.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class WagonsModelResponse implements Serializable {

    @SerializedName("compartment")
    private boolean compartment = false;

    @SerializedName("compartmentCapacity")
    private int compartmentCapacity = -1;

    @SerializedName("rationCode")
    private int rationCode = -1;

    @SerializedName("realPrice")
    private int realPrice = -1;

    @SerializedName("salePrice")
    private int salePrice = -1;

    @SerializedName("wagonDegree")
    private int wagonDegree = -1;

    /**
     * Null when the JSON has no wagonFeature key, so check it before calling isAirConditioning or
     * isMedia.
     */
    @SerializedName("wagonFeature")
    private WagonFeature wagonFeature;

    @SerializedName("wagonName")
    private String wagonName = "";

    @SerializedName("wagonSeat")
    private WagonSeat wagonSeat;

    @SerializedName("wagonType")
    private String wagonType = "";

    public boolean isCompartment() {
        return compartment;
    }

    public int getCompartmentCapacity() {
        return compartmentCapacity;
    }

    public int getRationCode() {
        return rationCode;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public int getSalePrice() {
        return salePrice;
    }

    public int getWagonDegree() {
        return wagonDegree;
    }

    public WagonFeature getWagonFeature() {
        return wagonFeature;
    }

    public String getWagonName() {
        return wagonName;
    }

    public WagonSeat getWagonSeat() {
        return wagonSeat;
    }

    public String getWagonType() {
        return wagonType;
    }


    /**
     * A non-static inner class. Its fields carry no annotation, so Gson reads keys named
     * airConditioning and media.
     */
    public class WagonFeature implements Serializable {

        boolean airConditioning;

        boolean media;

        public boolean isAirConditioning() {
            return airConditioning;
        }

        public boolean isMedia() {
            return media;
        }
    }

    /**
     * The seat counts arrive as three separate numbers. Nothing here checks that remaining plus
     * sold equals all.
     */
    public class WagonSeat implements Serializable {

        @SerializedName("allSeatCount")
        int allSeatCount;

        @SerializedName("remainSeatCount")
        int remainSeatCount;

        @SerializedName("soldSeatCount")
        int soldSeatCount;

        public int getAllSeatCount() {
            return allSeatCount;
        }

        public int getRemainSeatCount() {
            return remainSeatCount;
        }

        public int getSoldSeatCount() {
            return soldSeatCount;
        }
    }
}
