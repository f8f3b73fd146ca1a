package app.cip;

import sg.b_2;

 /**
  * Fields carry the b_2 key names. Only setters exist, so instances are filled in and sent, never
  * read back here.
  */
 public class FlightInfo {
     @b_2("airLineCode")
     private String airLineCode;
     @b_2("cityCode")
     private String cityCode;
     @b_2("flightDate")
     private String flightDate;
     @b_2("flightNumber")
     private String flightNumber;
     @b_2("flightTime")
     private String flightTime;
     @b_2("flightType")
     private String flightType;
     /**
      * A primitive, so an unset serviceId is 0 rather than null.
      */
     @b_2("serviceId")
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
      * Lists every field by name, including unset ones as null.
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
