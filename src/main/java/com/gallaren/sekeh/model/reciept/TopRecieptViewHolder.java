/*
 * Serializable abstract base; subclasses implement paymentReceipt, which takes a ViewStub and
 * returns a ViewStub.
 */
package com.gallaren.sekeh.model.reciept;

import android.view.ViewStub;

import java.io.Serializable;

public abstract class TopRecieptViewHolder implements Serializable  {
    public abstract ViewStub paymentReceipt(ViewStub vsTopResult);
}
