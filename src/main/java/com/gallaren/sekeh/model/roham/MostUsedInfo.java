package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One of the user's saved items as the voice assistant is told of it: its id, title and type.
 */
public class MostUsedInfo implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    public MostUsedInfo(String id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }
}
