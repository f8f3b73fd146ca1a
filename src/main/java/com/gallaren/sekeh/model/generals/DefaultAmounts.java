/*
 * Holds one preset amount and its display position, read from JSON through Gson. compareTo orders
 * by position ascending, so sorting a list puts the smallest order first.
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DefaultAmounts implements Serializable, Comparable<DefaultAmounts> {

    @SerializedName("order")
    public Integer order;

    @SerializedName("value")
    public long value;

    public DefaultAmounts(Integer order, long value) {
        this.order = order;
        this.value = value;
    }

    @Override
    public int compareTo(DefaultAmounts o) {
        // Subtracting unboxes both orders, so a null order on either side throws. Order 1 against
        // 3 gives -2, which places 1 first.
        return this.order - o.order;
    }

    public Integer getOrder() {
        return order;
    }

    public long getValue() {
        return value;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    @Override
    public String toString() {
        return "DefaultAmounts{" +
                "order=" + order +
                ", value='" + value + '\'' +
                '}';
    }
}
