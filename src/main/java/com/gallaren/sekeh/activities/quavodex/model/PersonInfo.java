/*
 * Gson-mapped person details with a request id; here personType is read as a string, unlike the
 * int in ChequePerson.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    @SerializedName("personType")
    public String personType;
    @SerializedName("fullName")
    public String fullName;
    @SerializedName("shahabId")
    public String shahabId;
    @SerializedName("requestId")
    public String requestId;
}
