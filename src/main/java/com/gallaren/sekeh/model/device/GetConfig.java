/*
 * Fetches startup configuration in one call. The constructor sends the id of the last message
 * already seen. The reply bundles data-set versions, configurable messages, new messages, the
 * version-check block, a client key, splash and invitation values, feature flags, an inquiry fee
 * and the home menu priority. ConfigResponse is static with an implicit no-arg constructor, so
 * Gson runs its field initializers. Keys absent from the reply therefore keep the Java defaults:
 * merchant menus off, NFC, roham and harim on, and fee 0.
 */
package com.gallaren.sekeh.model.device;

import com.gallaren.sekeh.activities.home.model.HomeMenuType;
import com.gallaren.sekeh.model.generals.CommandParamsModel;
import com.gallaren.sekeh.model.generals.ConfigurableMessages;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.generals.RequestModel;
import com.gallaren.sekeh.model.generals.ResponseModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetConfig implements Serializable {

    @SerializedName("response")
    public ConfigResponse response;
    @SerializedName("request")
    public ConfigRequest request;

    /**
     * The int is handed down by value to ConfigCommandParams and sent as "lastMessageId".
     */
    public GetConfig(int lastMessageId) {
        this.request = new ConfigRequest(lastMessageId);
    }

    public class ConfigRequest extends RequestModel {

        @SerializedName("commandParams")
        public ConfigCommandParams commandParams;


        public ConfigRequest(int lastMessageId) {
            this.commandParams = new ConfigCommandParams(lastMessageId);

        }
    }

    public static class ConfigResponse extends ResponseModel {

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

        @SerializedName("charityVersion")
        public Integer charityVersion;

        @SerializedName("configurableMessages")
        public ConfigurableMessages configurableMessages;

        /**
         * Reuses CheckVersionModel's response type, so version info parsed here has the same
         * empty-string getters.
         */
        @SerializedName("versionInfo")
        public CheckVersionModel.CheckVersionResponse versionInfo;

        @SerializedName("clientKey")
        public String clientKey;

        /**
         * Left null when the reply has no "messages" key.
         */
        @SerializedName("messages")
        public List<Message> messages = null;

        @SerializedName("splashUrl")
        public String splashUrl;

        @SerializedName("myInvitationCode")
        public String myInvitationCode;

        @SerializedName("showMerchantMenus")
        public boolean showMerchantMenus = false;

        @SerializedName("nfcEnabled")
        public boolean nfcEnabled = true;

        @SerializedName("rohamEnabled")
        public boolean rohamEnabled = true;

        @SerializedName("harimEnabled")
        public boolean harimEnabled = true;

        /**
         * Boxed with a default of 0; an explicit JSON null replaces that default with null.
         */
        @SerializedName("veneshCarFineInquiryFee")
        public Long veneshCarFineInquiryFee = 0L;

        /**
         * The JSON key "homeViewPriority" fills the field homePagePriority, which stays null when
         * the key is absent.
         */
        @SerializedName("homeViewPriority")
        public HomeMenuType homePagePriority = null;


        public Integer getChargeVersion() {
            return chargeVersion == null ? 0 : chargeVersion;
        }

        /**
         * Unboxes directly, so the reply must carry "menuVersion"; when it is missing this call
         * throws NullPointerException.
         */
        public int getMenuVersion() {
            return menuVersion;
        }

        public Boolean getNfcEnabled() {
            return nfcEnabled;
        }

        public void setMenuVersion(Integer menuVersion) {
            this.menuVersion = menuVersion;
        }

        /**
         * Takes a boxed Boolean but stores it in a primitive, so passing null throws
         * NullPointerException.
         */
        public void setHarimEnabled(Boolean harimEnabled) {
            this.harimEnabled = harimEnabled;
        }
    }

    public class ConfigCommandParams extends CommandParamsModel {

        /**
         * Package-private, yet Gson still writes it through reflection.
         */
        @SerializedName("lastMessageId")
        int lastMessageId;

        public ConfigCommandParams(int lastMessageId) {
            this.lastMessageId = lastMessageId;
        }
    }
}
