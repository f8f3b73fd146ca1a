/*
 * Declares the tracking-code read and write that every concrete subclass must implement.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

public abstract class TransactionModel implements Serializable {
    public abstract String getTrackingCode();

    public abstract void setTrackingCode(String trackingCode);
}
