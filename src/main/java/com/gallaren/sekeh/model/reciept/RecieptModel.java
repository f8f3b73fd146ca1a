/*
 * Serializable abstract base; subclasses implement paymentReciept, which takes a ViewStub and
 * returns nothing.
 */
package com.gallaren.sekeh.model.reciept;

import android.view.ViewStub;

import java.io.Serializable;

public abstract class RecieptModel implements Serializable  {
    public abstract void paymentReciept(ViewStub vsResult);
}
