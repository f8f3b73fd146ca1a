/*
 * Gson-mapped flight offer from a search, holding fares, timing, seat count, sell and cabin type,
 * and its legs in legModels. Ten getters read either the first or the last leg, so legModels must
 * be non-null and non-empty before any of them is called. getFlightTypeName and getSellTypeName
 * turn codes into labels through CabinClass and FlightSellType.
 */
package com.gallaren.sekeh.activities.ticket.airplane.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightInfo implements Serializable {

    @SerializedName("flightId")
    public String flightId;
    @SerializedName("baseChildFare")
    public int baseChildFare;
    @SerializedName("totalSingleAdultFare")
    public int totalSingleAdultFare;
    @SerializedName("fullLayoverTimeHour")
    public int fullLayoverTimeHour;
    @SerializedName("fullLayoverTimeMinute")
    public int fullLayoverTimeMinute;
    @SerializedName("basePrice")
    public int basePrice;
    @SerializedName("freeSeatCount")
    public int freeSeatCount;
    @SerializedName("legModels")
    public List<FlightInfo2> legModels = null;
    @SerializedName("flightTimeMinute")
    public int flightTimeMinute;
    @SerializedName("serviceFee")
    public int serviceFee;
    @SerializedName("supplementFee")
    public int supplementFee;
    @SerializedName("flightType")
    public String flightType;
    @SerializedName("canBook")
    public boolean canBook;
    @SerializedName("sellType")
    public String sellType;
    @SerializedName("wagedTotalSingleAdultFare")
    public long wagedTotalSingleAdultFare;
    @SerializedName("baseInfantFare")
    public int baseInfantFare;
    @SerializedName("flightTimeHour")
    public int flightTimeHour;


    /**
     * Reads operatorLogoUrl of the first leg.
     */
    public String getDepartureAirportCode() {
        return legModels.get(0).operatorLogoUrl;
    }


    /**
     * Reads operatorName of the first leg, not the last.
     */
    public String getArrivalAirportCode() {
        return legModels.get(0).operatorName;
    }

    public String getArrivalTime() {
        // Returns the second space-separated token of the last leg's arrivalTime, so "<date>
        // 14:30" gives "14:30". A value without a space throws ArrayIndexOutOfBoundsException.
        return legModels.get(legModels.size() - 1).arrivalTime.split(" ")[1];
    }


    public String getDepartureTime() {
        return legModels.get(0).getDepartureDateTimeText();
    }

    public String getArrivalAirportName() {
        FlightInfo2 segment = legModels.get(legModels.size() - 1);
        // Prefers the last leg's Persian arrival city name and falls back to arrivalCityName when
        // that is null.
        return segment.arrivalCityNamePersian != null ? segment.arrivalCityNamePersian : segment.arrivalCityName;
    }

    public String getArrivalCityName() {
        return legModels.get(legModels.size() - 1).arrivalAirport;
    }

    public String getOperatorName() {
        return legModels.get(0).flightNo;
    }


    public String getDepartureAirportName() {
        // Prefers the first leg's Persian departure city name and falls back to departureCityName
        // when that is null.
        FlightInfo2 segment = legModels.get(0);
        return segment.departureCityNamePersian != null ? segment.departureCityNamePersian : segment.departureCityName;
    }

    public String getDepartureCityName() {
        return legModels.get(0).departureAirport;
    }

    public String getFlightTypeCode() {
        // Returns the second space-separated token of the first leg's departureTime, the same
        // split that getArrivalTime uses.
        return legModels.get(0).departureTime.split(" ")[1];
    }

    public String getFlightTypeName() {
        // valueOf throws for an unknown or null code, and the catch then returns the raw
        // flightType. An unlisted code is therefore shown as it is, and null stays null.
        try {
            return CabinClass.valueOf(flightType).getValue();
        } catch (Exception ex) {
            return flightType;
        }
    }

    public String getSellTypeName() {
        // Same fallback as getFlightTypeName: an unrecognised sellType is returned unchanged.
        try {
            return FlightSellType.valueOf(sellType).getValue();
        } catch (Exception ex) {
            return sellType;
        }
    }

    public long getDiscount() {
        return 0;
    }

    public long getWagedTotalSingleAdultFare() {
        return wagedTotalSingleAdultFare;
    }
}
