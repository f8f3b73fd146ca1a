/*
 * Gson-mapped person on a cheque, such as a receiver, holder or signer. It holds identity fields
 * and optional sign-grantor details. The no-argument constructor serves Gson, and the
 * four-argument one serves the builders' addReceiver.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChequePerson implements Serializable {
    @SerializedName("personType")
    public int personType;
    @SerializedName("nationalId")
    public String nationalId;
    @SerializedName("fullName")
    public String fullName;
    @SerializedName("shahabId")
    public String shahabId;

    /**
     * This field is a boxed Integer, so it stays null when the key is absent, while personType, a
     * primitive int, falls back to 0.
     */
    @SerializedName("signGrantorPersonType")
    public Integer signGrantorPersonType;
    @SerializedName("signGrantorNationalId")
    public String signGrantorNationalId;
    @SerializedName("signGrantorFullName")
    public String signGrantorFullName;
    @SerializedName("signGrantorShahabId")
    public String signGrantorShahabId;

    // gson
    public ChequePerson() {
    }

    /**
     * Fills only the person's own fields and leaves all four sign-grantor fields null.
     */
    public ChequePerson(int personType, String nationalId, String fullName, String shahabId) {
        this.personType = personType;
        this.nationalId = nationalId;
        this.fullName = fullName;
        this.shahabId = shahabId;
    }

    public String getFullName() {
        return fullName;
    }


    public String getNationalId() {
        return nationalId;
    }
}
