package com.gallaren.sekeh.model;

import com.google.gson.annotations.SerializedName;

/**
 * The payload of a SafetyNet attestation result (the middle part of its JWS): whether the device
 * passed the compatibility profile check and the basic integrity check.
 */
public class AttestationStatement {

    @SerializedName("ctsProfileMatch")
    private boolean ctsProfileMatch;

    @SerializedName("basicIntegrity")
    private boolean basicIntegrity;

    public boolean isCtsProfileMatch() {
        return ctsProfileMatch;
    }

    public boolean hasBasicIntegrity() {
        return basicIntegrity;
    }
}
