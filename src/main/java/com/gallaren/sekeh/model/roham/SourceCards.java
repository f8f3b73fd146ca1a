/*
 * Serializable Gson model naming a source card by bank name and title. RequestVoiceAssistant sends
 * a list of these under the key sourceCards. Both fields can be set by the constructor or by
 * setters.
 */
package com.gallaren.sekeh.model.roham;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SourceCards implements Serializable {

    @SerializedName("bankName")
    private String bankName;

    @SerializedName("title")
    private String title;

    public SourceCards(String bankName, String title) {
        this.bankName = bankName;
        this.title = title;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Example output: SourceCards{bankName='b', title='t'}; a null field prints as null.
     */
    @Override
    public String toString() {
        return "SourceCards{" +
                "bankName='" + bankName + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
