/*
 * A Serializable callback, so it can be put in a Bundle with putSerializable and read back by
 * PaytollDialog from its arguments.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import java.io.Serializable;

public abstract class TollCallback<T> implements Serializable {
    public abstract void invoke(T param);
}
