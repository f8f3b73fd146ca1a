/*
 * Passenger record for a ticket request: names, national code, passenger and ticket type, and the
 * depart and return food choices with their ids and prices. One constructor derives the food
 * fields from an ExtendedPassenger's depart and return Food services, another takes every value
 * directly, and setters fill in the rest. Equality and hashing use the national code alone, so two
 * instances for the same code match in sets and maps whatever their tickets or food. Numeric
 * fields that are left unset hold -1 or 0 as markers.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.model.raja.ExtendedPassenger;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PassengerInfoModel implements Serializable {


    /**
     * The text fields start as empty strings, so a model from the no-argument constructor holds ""
     * rather than null for them.
     */
    @SerializedName("birthDate")
    private String birthDate = "";

    @SerializedName("entertainmentType")
    private String entertainmentType = "";

    @SerializedName("name")
    private String name = "";

    @SerializedName("lastName")
    private String lastName = "";

    @SerializedName("nationalCode")
    private String nationalCode = "";

    @SerializedName("passengerType")
    private String passengerType = "";

    @SerializedName("passengerFood1")
    private String passengerFood1 = "";

    @SerializedName("passengerFood2")
    private String passengerFood2 = "";

    /**
     * -1 marks a ticket type that has not been set; only the constructors and the setter replace
     * it.
     */
    @SerializedName("passengerTicketType")
    private int passengerTicketType = -1;

    /**
     * There is no initializer, so the no-argument constructor leaves the food ids at 0. The
     * ExtendedPassenger constructor instead uses -1 when a service is absent.
     */
    @SerializedName("passengerFoodId1")
    private int passengerFoodId1;

    @SerializedName("passengerFoodId2")
    private int passengerFoodId2;

    /**
     * Food prices default to 0, the same value the ExtendedPassenger constructor stores when no
     * service was chosen.
     */
    @SerializedName("passengerFoodAmount1")
    private long passengerFoodAmount1 = 0;

    @SerializedName("passengerFoodAmount2")
    private long passengerFoodAmount2 = 0;

    /**
     * Holds -1 until a constructor or the setter supplies a ticket amount.
     */
    @SerializedName("passengerTicketAmount")
    private long passengerTicketAmount = -1;

    /**
     * No constructor sets serviceCode, serviceReturnCode or amount, so they stay -1 until their
     * setters run, and toString leaves them out.
     */
    @SerializedName("serviceCode")
    private int serviceCode = -1;

    @SerializedName("serviceReturnCode")
    private int serviceReturnCode = -1;

    @SerializedName("amount")
    private long amount = -1;

    /**
     * Copies the identity fields from the ExtendedPassenger and derives the food fields from its
     * depart and return services; type, entertainment, ticket type and ticket amount come from the
     * caller. For example, a depart Food(50000, 12, "Lunch") with no return service gives
     * passengerFood1 "Lunch", amount1 50000 and id1 12, and passengerFood2 null, amount2 0 and id2
     * -1.
     */
    public PassengerInfoModel(ExtendedPassenger extendedPassenger, String passengerType, String entertainment, int passengerTicketType, long passengerTicketAmount) {
        // Values are stored as the getters return them, so a null from the ExtendedPassenger
        // replaces the "" default.
        this.birthDate = extendedPassenger.getBirthDate();
        this.entertainmentType = entertainment;
        this.name = extendedPassenger.getName();
        this.lastName = extendedPassenger.getLast();
        this.nationalCode = extendedPassenger.getNationalCode();
        this.passengerType = passengerType;
        // An absent service sets the title to null, which replaces the "" default.
        this.passengerFood1 = extendedPassenger.getDepartService() != null ? extendedPassenger.getDepartService().getTitle() : null;
        this.passengerFood2 = extendedPassenger.getReturningService() != null ? extendedPassenger.getReturningService().getTitle() : null;
        this.passengerFoodAmount1 = extendedPassenger.getDepartService() != null ? extendedPassenger.getDepartService().getAmount() : 0;
        this.passengerFoodAmount2 = extendedPassenger.getReturningService() != null ? extendedPassenger.getReturningService().getAmount() : 0;
        this.passengerTicketType = passengerTicketType;
        // The cast narrows the long serviceId to int, so ids must fit in the int range to come
        // through unchanged.
        this.passengerFoodId1 = extendedPassenger.getDepartService() != null ? (int) extendedPassenger.getDepartService().getServiceId() : -1;
        this.passengerFoodId2 = extendedPassenger.getReturningService() != null ? (int) extendedPassenger.getReturningService().getServiceId() : -1;
        this.passengerTicketAmount = passengerTicketAmount;
    }

    /**
     * Takes every field directly, with no derivation and no null checks. In the argument order the
     * three amounts come last, with the ticket amount before the two food amounts, which differs
     * from the field order.
     */
    public PassengerInfoModel(String birthDate, String entertainmentType, String name, String lastName, String nationalCode,
                              String passengerType, String passengerFood1, String passengerFood2, int passengerTicketType,
                              int passengerFoodId1, int passengerFoodId2, long passengerTicketAmount,
                              long passengerFoodAmount1, long passengerFoodAmount2) {
        this.birthDate = birthDate;
        this.entertainmentType = entertainmentType;
        this.name = name;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.passengerType = passengerType;
        this.passengerFood1 = passengerFood1;
        this.passengerFood2 = passengerFood2;
        this.passengerFoodAmount1 = passengerFoodAmount1;
        this.passengerFoodAmount2 = passengerFoodAmount2;
        this.passengerTicketType = passengerTicketType;
        this.passengerFoodId1 = passengerFoodId1;
        this.passengerFoodId2 = passengerFoodId2;
        this.passengerTicketAmount = passengerTicketAmount;
    }

    public PassengerInfoModel() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PassengerInfoModel that = (PassengerInfoModel) o;

        return nationalCode != null ? nationalCode.equals(that.nationalCode) : that.nationalCode == null;
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps the two consistent; a null code hashes
        // to 0.
        return nationalCode != null ? nationalCode.hashCode() : 0;
    }

    /**
     * Stays -1 unless setAmount has run, because no constructor assigns it.
     */
    public long getAmount() {
        return amount;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getEntertainmentType() {
        return entertainmentType;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getPassengerFood1() {
        return passengerFood1;
    }

    public String getPassengerFood2() {
        return passengerFood2;
    }

    public long getPassengerFoodAmount1() {
        return passengerFoodAmount1;
    }

    public long getPassengerFoodAmount2() {
        return passengerFoodAmount2;
    }

    public long getPassengerTicketAmount() {
        return passengerTicketAmount;
    }

    public int getPassengerFoodId1() {
        return passengerFoodId1;
    }

    public int getPassengerFoodId2() {
        return passengerFoodId2;
    }

    public int getPassengerTicketType() {
        return passengerTicketType;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public int getServiceCode() {
        return serviceCode;
    }

    public int getServiceReturnCode() {
        return serviceReturnCode;
    }

    public String getname() {
        return name;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setEntertainmentType(String entertainmentType) {
        this.entertainmentType = entertainmentType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setPassengerFood1(String passengerFood1) {
        this.passengerFood1 = passengerFood1;
    }

    public void setPassengerFood2(String passengerFood2) {
        this.passengerFood2 = passengerFood2;
    }

    public void setPassengerFoodAmount1(long passengerFoodAmount1) {
        this.passengerFoodAmount1 = passengerFoodAmount1;
    }

    public void setPassengerFoodAmount2(long passengerFoodAmount2) {
        this.passengerFoodAmount2 = passengerFoodAmount2;
    }

    public void setPassengerFoodId1(int passengerFoodId1) {
        this.passengerFoodId1 = passengerFoodId1;
    }

    public void setPassengerFoodId2(int passengerFoodId2) {
        this.passengerFoodId2 = passengerFoodId2;
    }

    public void setPassengerTicketAmount(long passengerTicketAmount) {
        this.passengerTicketAmount = passengerTicketAmount;
    }

    public void setPassengerTicketType(int passengerTicketType) {
        this.passengerTicketType = passengerTicketType;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setServiceCode(int serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceReturnCode(int serviceReturnCode) {
        this.serviceReturnCode = serviceReturnCode;
    }

    public void setname(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Prints the identity, type, food and ticket fields; serviceCode, serviceReturnCode and
        // amount are not included.
        return "RajaPassengerCommandParams{" +
                "birthDate='" + birthDate + '\'' +
                ", entertainmentType='" + entertainmentType + '\'' +
                ", name='" + name + '\'' +
                ", lastName='" + lastName + '\'' +
                ", nationalCode='" + nationalCode + '\'' +
                ", passengerType='" + passengerType + '\'' +
                ", passengerFood1'" + passengerFood1 + '\'' +
                ", passengerFood2'" + passengerFood2 + '\'' +
                ", passengerTicketType'" + passengerTicketType + '\'' +
                ", passengerFoodId1'" + passengerFoodId1 + '\'' +
                ", passengerFoodId2'" + passengerFoodId2 + '\'' +
                ", passengerTicketAmount'" + passengerTicketAmount + '\'' +
                ", passengerFoodAmount1'" + passengerFoodAmount1 + '\'' +
                ", passengerFoodAmount2'" + passengerFoodAmount2 + '\'' +
                '}';
    }
}
