/*
 * Voice-assistant request body: a voice string plus the caller's most-used entries and source
 * cards, serialized by Gson next to the fields inherited from CommandParamsModel.
 */
package com.gallaren.sekeh.model.roham;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class RequestVoiceAssistant extends CommandParamsModel {

    @SerializedName("mostUsedInfo")
    private ArrayList<MostUsedInfo> mostUsedInfo;

    @SerializedName("sourceCards")
    private ArrayList<SourceCards> sourceCards;

    @SerializedName("voice")
    private String voice;


    /**
     * Keeps the given list references as passed; the class has no getters, and Gson reads the
     * private fields when serializing.
     */
    public RequestVoiceAssistant(ArrayList<MostUsedInfo> mostUsedInfo, ArrayList<SourceCards> sourceCards, String voice) {
        this.mostUsedInfo = mostUsedInfo;
        this.sourceCards = sourceCards;
        this.voice = voice;
    }

}
