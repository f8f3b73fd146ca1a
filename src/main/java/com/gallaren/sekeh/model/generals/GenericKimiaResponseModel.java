/*
 * Response that reads the kimiyaScore key into data, which stays 0 when the key is absent.
 */
package com.gallaren.sekeh.model.generals;

import com.google.gson.annotations.SerializedName;

public class GenericKimiaResponseModel extends ResponseModel {
    @SerializedName("kimiyaScore")
    public int data = 0;
}
