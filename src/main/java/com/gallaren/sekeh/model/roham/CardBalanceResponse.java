/*
 * Serializable holder of one pan string, set by the constructor or setPan; the field is
 * package-private.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

public class CardBalanceResponse implements Serializable {

    String pan;

    public CardBalanceResponse(String pan) {
        this.pan = pan;
    }

    public String getPan() {
        return this.pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }
}
