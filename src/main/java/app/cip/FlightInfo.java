/*
 * A plain data holder for one flight's details, serialized by Gson, whose toString lists all seven
 * fields in declaration order.
 */
package app.cip;

import com.google.gson.annotations.SerializedName;

 /**
  * Fields carry the SerializedName key names. Only setters exist, so instances are filled in and sent, never
  * read back here.
  */
 public class FlightInfo {
     @SerializedName("airLineCode")
     private String airLineCode;
     @SerializedName("cityCode")
     private String cityCode;
     /**
      * The date and time are free-form strings. No format is checked here, so the caller decides
      * exactly what gets sent.
      */
     @SerializedName("flightDate")
     private String flightDate;
     @SerializedName("flightNumber")
     private String flightNumber;
     @SerializedName("flightTime")
     private String flightTime;
     @SerializedName("flightType")
     private String flightType;
     /**
      * This is a primitive long, so an unset service id serializes as 0 instead of being left out,
      * as Gson's defaults do for null String fields.
      */
     @SerializedName("serviceId")
     private long serviceId;

     public void setAirLineCode(String airLineCode) {
         this.airLineCode = airLineCode;
     }

     public void setCityCode(String cityCode) {
         this.cityCode = cityCode;
     }

     public void setFlightDate(String flightDate) {
         this.flightDate = flightDate;
     }

     public void setFlightNumber(String flightNumber) {
         this.flightNumber = flightNumber;
     }

     public void setFlightTime(String flightTime) {
         this.flightTime = flightTime;
     }

     public void setFlightType(String flightType) {
         this.flightType = flightType;
     }

     public void setServiceId(long serviceId) {
         this.serviceId = serviceId;
     }

     /**
      * String fields are wrapped in single quotes but serviceId is not. A null string therefore
      * prints as 'null', and an unset id prints as 0.
      */
     @Override
     public String toString() {
         return "FlightInfo{" +
                 "airLineCode='" + airLineCode + '\'' +
                 ", cityCode='" + cityCode + '\'' +
                 ", flightDate='" + flightDate + '\'' +
                 ", flightNumber='" + flightNumber + '\'' +
                 ", flightTime='" + flightTime + '\'' +
                 ", flightType='" + flightType + '\'' +
                 ", serviceId=" + serviceId +
                 '}';
     }
 }
