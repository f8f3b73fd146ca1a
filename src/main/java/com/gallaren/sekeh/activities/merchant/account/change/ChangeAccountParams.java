/*
 * Request body for the merchant account services: four string fields, each mapped by Gson to the
 * JSON key in its @SerializedName. The constructor is package-private, so callers outside this
 * package get instances through ChangeAccountParamsBuilder. They set only the fields their request
 * uses; any field left unset is passed on as null.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

public class ChangeAccountParams extends CommandParamsModel {

    @SerializedName("merchantId")
    String merchantId;

    @SerializedName("desc")
    String desc;

    @SerializedName("reason")
    String reason;

    @SerializedName("requestDesc")
    String requestDesc;

    ChangeAccountParams(String merchantId, String desc, String reason, String requestDesc) {
        this.merchantId = merchantId;
        this.desc = desc;
        this.reason = reason;
        this.requestDesc = requestDesc;
    }

    /**
     * Each with-method stores one value and returns the same builder for chaining, and a repeated
     * setter keeps the last value. build may be called more than once, each time making a new
     * params object from the current values.
     */
    public static class ChangeAccountParamsBuilder {
        String merchantId;
        String desc;
        String reason;
        String requestDesc;

        public ChangeAccountParams build() {
            return new ChangeAccountParams(merchantId, desc, reason, requestDesc);
        }

        public ChangeAccountParamsBuilder withDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public ChangeAccountParamsBuilder withMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public ChangeAccountParamsBuilder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public ChangeAccountParamsBuilder withRequestDesc(String requestDesc) {
            this.requestDesc = requestDesc;
            return this;
        }
    }
}
