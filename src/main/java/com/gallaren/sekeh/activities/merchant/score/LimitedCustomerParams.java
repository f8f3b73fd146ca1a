/*
 * Customer command parameters with an extra "limit" string. The constructor rejects a null
 * customer id or limit with an exception.
 */
package com.gallaren.sekeh.activities.merchant.score;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class LimitedCustomerParams extends CustomerCommandParams {

    @SerializedName("limit")
    private final String limit;

    public LimitedCustomerParams(String customerId, String limit) {

        super(customerId);

        // The customer id is passed to the superclass before this check, but a null still throws
        // before the object is returned.
        Intrinsics.checkNotNullParameter(customerId, "customerId");
        Intrinsics.checkNotNullParameter(limit, "limit");

        this.limit = limit;
    }
}
