/*
 * Carries the parameters for paying for match tickets: amount, ticket count, buyer name and mobile
 * number, match id, the chosen place and the full GameModel. Each is written to JSON under its
 * @SerializedName key alongside the fields of PaymentCommandParams. The no-argument constructor
 * gives the empty instance that GamePaymentRequest creates by default. The full constructor passes
 * type, paymentProgramKey and cardAuthenticateData to the superclass and stores the rest.
 */
package com.gallaren.sekeh.activities.ticket.stadium;

import com.gallaren.sekeh.model.generals.CardAuthenticateData;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import com.google.gson.annotations.SerializedName;

public class GamePaymentCommandParams extends PaymentCommandParams {

    @SerializedName("amount")
    private int amount;
    @SerializedName("count")
    private int count;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    /**
     * matchId has no getter; it leaves this object only through serialization and toString.
     */
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @SerializedName("gameModel")
    private GameModel gameModel;

    @SerializedName("place")
    private String place;

    public GamePaymentCommandParams() {
        super();
    }

    public GamePaymentCommandParams(String type, String paymentProgramKey, CardAuthenticateData cardAuthenticateData,
                                    int amount, int count, String firstName, String lastName, int matchId, String mobileNumber,
                                    GameModel gameModel, String place) {
        super(type, paymentProgramKey, cardAuthenticateData);
        this.amount = amount;
        this.count = count;
        this.firstName = firstName;
        this.lastName = lastName;
        this.matchId = matchId;
        this.mobileNumber = mobileNumber;
        this.gameModel = gameModel;
        this.place = place;
    }

    public int getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getFirstName() {
        return firstName;
    }

    public GameModel getGameModel() {
        return gameModel;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPlace() {
        return place;
    }

    @Override
    public String toString() {
        // The label NavoshPaymentCommandParams is printed as it stands, gameModel and place are
        // left out, and numbers after the first are quoted, so amount 5000 and count 2 print as
        // amount=5000, count='2'.
        return "NavoshPaymentCommandParams{" +
                "amount=" + amount +
                ", count='" + count + '\'' +
                ", firstName='" + firstName + '\'' +
                ", lastName='" + lastName + '\'' +
                ", matchId='" + matchId + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                '}';
    }
}
