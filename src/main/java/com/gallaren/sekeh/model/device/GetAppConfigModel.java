/*
 * Reads app configuration: version numbers for the menu, bank, province, charge, lottery gift type
 * and charity data sets, plus a merchant-menu flag. All fields are boxed, so missing keys stay
 * null. Most getters map null to 0 so callers can compare against stored numbers.
 * getProvinceVersion and getShowMerchantMenus return the raw, possibly null, value.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetAppConfigModel implements Serializable {

    public static final String Url = "/client-rest-api/v1/device/getAppConfig";

    @SerializedName("response")
    public AppConfigResponse response;

    @SerializedName("request")
    public GeneralRequestModel request;


    public static class AppConfigResponse extends ResponseModel {

        @SerializedName("menuVersion")
        public Integer menuVersion;

        @SerializedName("bankVersion")
        public Integer bankVersion;

        @SerializedName("provinceVersion")
        public Integer provinceVersion;

        @SerializedName("chargeVersion")
        public Integer chargeVersion;

        @SerializedName("lotteryGiftTypeVersion")
        public Integer lotteryGiftTypeVersion;

        /**
         * The JSON key is "charityVersion" while the field is named charity; parsing depends on
         * the annotation, not on the field name.
         */
        @SerializedName("charityVersion")
        public Integer charity;

        @SerializedName("showMerchantMenus")
        public Boolean showMerchantMenus;


        public void setCharity(Integer charity) {
            this.charity = charity;
        }

        /**
         * A reply without the key reads as 0 here, not null.
         */
        public Integer getCharity() {
            if (charity == null)
                return 0;
            else
                return charity;
        }

        public Integer getMenuVersion() {
            if (menuVersion == null)
                return 0;
            else
                return menuVersion;
        }

        public Integer getBankVersion() {
            if (bankVersion == null)
                return 0;
            else
                return bankVersion;
        }

        public Integer getChargeVersion() {
            if (chargeVersion == null)
                return 0;
            else
                return chargeVersion;
        }

        public Integer getLotteryGiftTypeVersion() {
            if (lotteryGiftTypeVersion == null)
                return 0;
            else
                return lotteryGiftTypeVersion;
        }

        /**
         * No null fallback here: a reply without "provinceVersion" returns null, and assigning
         * that to an int throws NullPointerException.
         */
        public Integer getProvinceVersion() {
            return provinceVersion;
        }

        public Boolean getShowMerchantMenus() {
            return showMerchantMenus;
        }
    }


}
