/*
 * Carries four strings that Gson serializes under the field names shown. Values can be passed
 * straight to the constructor or collected with the nested Builder, whose setters return the
 * builder so the calls can be chained before build. Any field that is never set stays null.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.models;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;

/**
 * Request parameters for a ixmevan command.
 */
public class IxmevanCommandParams extends CommandParamsModel {
    @SerializedName("code")
    String code;

    @SerializedName("ixmevanCode")
    String ixmevanCode;

    @SerializedName("status")
    String status;

    @SerializedName("traceId")
    String traceId;

    public IxmevanCommandParams(String code, String ixmevanCode, String status, String traceId) {
        this.code = code;
        this.ixmevanCode = ixmevanCode;
        this.status = status;
        this.traceId = traceId;
    }

    /**
     * Mutable collector for the four values. build passes whatever was set, and null for the rest,
     * to the constructor. It does not reset the fields, so each later build copies the current
     * values again.
     */
    public static class Builder {
        private String code;
        private String ixmevanCode;
        private String status;
        private String traceId;

        public Builder() {
        }

        public IxmevanCommandParams build() {
            return new IxmevanCommandParams(code, ixmevanCode, status, traceId);
        }

        public Builder setCode(String val) {
            code = val;
            return this;
        }

        public Builder setIxmevanCode(String val) {
            ixmevanCode = val;
            return this;
        }

        public Builder setStatus(String val) {
            status = val;
            return this;
        }

        public Builder setTraceId(String val) {
            traceId = val;
            return this;
        }
    }
}
