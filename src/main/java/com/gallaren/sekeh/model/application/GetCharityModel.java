/*
 * Holds the request and the parsed reply for the charity-data endpoint at Url. The reply carries
 * three lists, read from their JSON keys: charity groups, charity types and promotions. They are
 * exposed through plain getters and setters.
 */
package com.gallaren.sekeh.model.application;

import com.gallaren.sekeh.model.generals.CharityGroups;
import com.gallaren.sekeh.model.generals.CharityPromotions;
import com.gallaren.sekeh.model.generals.CharityTypes;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetCharityModel implements Serializable {
    static public final String Url = "/client-rest-api/v1/appConfig/getCharityData";

    @SerializedName("response")
    public CharityDataResponse response;

    @SerializedName("request")
    public GeneralRequestModel request;

    /**
     * Static nested, so it can be created without an enclosing GetCharityModel instance.
     */
    public static class CharityDataResponse extends ResponseModel {


        /**
         * Each list stays null when the reply omits its key, so callers of the getters must handle
         * null as well as empty lists.
         */
        @SerializedName("groups")
        public List<CharityGroups> groups = null;
        @SerializedName("charityTypes")
        public List<CharityTypes> charityTypes = null;
        /**
         * The wire name is "promotions" while the field is charityPromotions. Renaming the field
         * leaves the JSON key unchanged, but changing the annotation does not.
         */
        @SerializedName("promotions")
        public List<CharityPromotions> charityPromotions = null;

        public List<CharityPromotions> getCharityPromotions() {
            return charityPromotions;
        }

        public List<CharityTypes> getCharityTypes() {
            return charityTypes;
        }

        public List<CharityGroups> getGroups() {
            return groups;
        }

        public void setCharityPromotions(List<CharityPromotions> charityPromotions) {
            this.charityPromotions = charityPromotions;
        }

        public void setCharityTypes(List<CharityTypes> charityTypes) {
            this.charityTypes = charityTypes;
        }

        public void setGroups(List<CharityGroups> groups) {
            this.groups = groups;
        }
    }
}
