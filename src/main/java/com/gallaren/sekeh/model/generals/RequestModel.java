/*
 * Base request body, where each new instance carries its own fresh ContextModel under "context".
 */
package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class RequestModel implements Serializable {
    @SerializedName("context")
    public ContextModel context = new ContextModel();


}
