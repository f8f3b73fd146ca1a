/*
 * Command parameters for ordering a bus ticket: contact details, one passenger with seat numbers,
 * and the service id. TicketOrderBuilder turns a Passenger2 into a PassengerInfo, mapping its sex
 * type through Gender, and build then creates the params.
 */
package com.gallaren.sekeh.activities.ticket.bus.models;

import com.gallaren.sekeh.activities.ticket.airplane.models.Gender;
import com.gallaren.sekeh.model.generals.CommandParamsModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TicketOrderParams extends CommandParamsModel {

    @SerializedName("contact")
    public ContactInfo contact;

    @SerializedName("passenger")
    public PassengerInfo passenger;

    @SerializedName("serviceId")
    public String serviceId;

    public TicketOrderParams(ContactInfo contact, PassengerInfo passenger, String serviceId) {
        this.contact = contact;
        this.passenger = passenger;
        this.serviceId = serviceId;
    }

    public static class TicketOrderBuilder {

        private ContactInfo contact;
        private PassengerInfo passenger;
        private String serviceId;

        /**
         * Unset fields pass through as null.
         */
        public TicketOrderParams build() {
            return new TicketOrderParams(contact, passenger, serviceId);
        }

        public TicketOrderBuilder setContact(ContactInfo contact) {
            this.contact = contact;
            return this;
        }

        public TicketOrderBuilder setPassenger(Passenger2 passenger, List<Integer> seatNumbers) {
            // Reads Passenger2's package-private fields directly. A null result from
            // Gender.fromTitle would throw NullPointerException on getTypeName. PassengerInfo
            // copies seatNumbers, so that list must not be null.
            this.passenger = new PassengerInfo(
                    passenger.firstName,
                    passenger.lastName,
                    passenger.nationalCode,
                    Gender.fromTitle(passenger.sexType).getTypeName(),
                    seatNumbers);
            return this;
        }

        public TicketOrderBuilder setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }
    }

}
