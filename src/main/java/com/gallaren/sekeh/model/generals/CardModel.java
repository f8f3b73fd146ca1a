/*
 * Holds one payment card as read from and written to JSON through Gson's SerializedName keys, and
 * is Serializable so it can be passed between components. The title is kept URL-encoded inside the
 * object: setTitle and the Builder encode it, getTitle decodes it, and getNormalTitle further
 * normalises the decoded text. equals and hashCode use the same eight fields and leave out id,
 * ownerName, hasTsmToken and isTransfer.
 */
package com.gallaren.sekeh.model.generals;

import android.text.TextUtils;

import com.gallaren.sekeh.utils.FormatUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import com.google.gson.annotations.SerializedName;

public class CardModel implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("pan")
    public String pan;

    @SerializedName("maskedPan")
    public  String maskedPan;

    @SerializedName("title")
    private String title;

    @SerializedName("cardAuthenticateData")
    public CardAuthenticateData cardAuthenticateData = new CardAuthenticateData();

    @SerializedName("defaultCard")
    public boolean defaultCard = false;

    @SerializedName("token")
    public String token;

    @SerializedName("tokenExprDate")
    public String tokenExprDate;

    @SerializedName("bankName")
    public String bankName;

    @SerializedName("ownerName")
    public String ownerName;

    @SerializedName("hasTsmToken")
    public boolean hasTsmToken = false;



    @SerializedName("isTransfer")
    public boolean isTransfer = false;



    public boolean isTransfer() {
        return isTransfer;
    }

    public void setTransfer(boolean transfer) {
        isTransfer = transfer;
    }

    public boolean getDefaultCard() {
        return defaultCard;
    }

    public CardAuthenticateData getCardAuthenticateData() {
        return cardAuthenticateData;
    }

    public String getCvv2() {
        // If cardAuthenticateData is null, the field read throws a NullPointerException, which is
        // caught here so the caller gets "" instead.
        try {
            return cardAuthenticateData.cvv2;
        } catch (NullPointerException ignored) {
            return "";
        }
    }

    public String getExprDate() {
        // Same null handling as getCvv2: a null cardAuthenticateData gives "".
        try {
            return cardAuthenticateData.getExpDate();
        } catch (NullPointerException ignored) {
            return "";
        }
    }

    public String getbankName() {
        return bankName;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public CharSequence getMaskedPanWithDash() {
        return FormatUtils.insertDashEvery5(maskedPan);
    }

    public String getOwnerName() {
        // Treats null, and any value that contains the text "null", as missing. For example, both
        // "null null" and "x null" give "".
        if (this.ownerName == null || this.ownerName.contains("null"))
            return "";
        return this.ownerName;
    }

    public int getId() {
        return id;
    }

    public String getPan() {
        return pan;
    }

    // Replaces Arabic letters with their Persian forms and Persian digits with ASCII digits
    public String getNormalTitle() {
        // getTitle already gives "" for a null title, so this chain never runs on null.
        return getTitle().replace("ي","ی")
                .replace("ك","ک")
                .replace("۰","0")
                .replace("۱","1")
                .replace("۲","2")
                .replace("۳","3")
                .replace("۴","4")
                .replace("۵","5")
                .replace("۶","6")
                .replace("۷","7")
                .replace("۸","8")
                .replace("۹","9")
                .trim();
    }

    public String getTitle() {

            // A null title skips decoding and returns "". Decoding reverses setTitle: a stored
            // "My+card" comes back as "My card".
            String s = "";
            try {
                if (title != null) {
                    s = URLDecoder.decode(title, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }

            return s;

    }

    public boolean hasTsmToken() {
        return hasTsmToken;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setTitle(String title) {
        try {
            // A null title is stored as "", and other text is URL-encoded, so "My card" is stored
            // as "My+card". If encoding throws, the previous title is kept.
            this.title = title == null ? "" : URLEncoder.encode(title, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public boolean isValidExprDate() {
        // True only when cardAuthenticateData and its expDate are both present and expDate is
        // longer than three characters. "0425" passes, while "042" and "" fail.
        return cardAuthenticateData != null && !TextUtils.isEmpty(cardAuthenticateData.expDate) && cardAuthenticateData.expDate.length() > 3;
    }

    @Override
    public boolean equals(Object obj) {

        // Compares the eight fields with null-safe checks. The title is compared in its stored,
        // encoded form.
        if (this == obj) return true;
        if (!(obj instanceof CardModel)) return false;

        CardModel c = (CardModel) obj;

        if (defaultCard != c.defaultCard) return false;
        if (cardAuthenticateData != null ? !cardAuthenticateData.equals(c.cardAuthenticateData) : c.cardAuthenticateData != null)
            return false;
        if (pan != null ? !pan.equals(c.pan) : c.pan != null)
            return false;
        if (maskedPan != null ? !maskedPan.equals(c.maskedPan) : c.maskedPan != null)
            return false;
        if (token != null ? !token.equals(c.token) : c.token != null)
            return false;
        if (tokenExprDate != null ? !tokenExprDate.equals(c.tokenExprDate) : c.tokenExprDate != null)
            return false;
        if (title != null ? !title.equals(c.title) : c.title != null)
            return false;
        return bankName != null ? bankName.equals(c.bankName) : c.bankName == null;

    }


    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier, so equal cards get
        // equal hashes. A null field adds 0, and defaultCard adds 1 or 0.
        int result = cardAuthenticateData != null ? cardAuthenticateData.hashCode() : 0;
        result = 31 * result + (pan != null ? pan.hashCode() : 0);
        result = 31 * result + (maskedPan != null ? maskedPan.hashCode() : 0);
        result = 31 * result + (token != null ? token.hashCode() : 0);
        result = 31 * result + (tokenExprDate != null ? tokenExprDate.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (bankName != null ? bankName.hashCode() : 0);
        result = 31 * result + (defaultCard ? 1 : 0);
        return result;
    }

    /**
     * Collects pan, masked pan, title and authentication data, and applies them to a new card in
     * build. All other fields keep the CardModel defaults.
     */
    public static class Builder {

        CardAuthenticateData authenticateData;
        String pan, title, maskedPan;

        public Builder() {
        }

        public CardModel build() {
            CardModel card = new CardModel();
            card.setMaskedPan(maskedPan);
            card.setPan(pan);
            // Stores the title URL-encoded, as setTitle does
            card.setTitle(title);
            // Replaces the default empty CardAuthenticateData even when authenticateData is null.
            // In that case getCvv2 and getExprDate return "".
            card.cardAuthenticateData = authenticateData;

            return card;
        }

        public Builder setAuthenticateData(CardAuthenticateData authenticateData) {
            this.authenticateData = authenticateData;
            return this;
        }

        public Builder setMaskedPan(String maskedPan) {
            this.maskedPan = maskedPan;
            return this;
        }

        public Builder setPan(String pan) {
            this.pan = pan;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Sets the title without encoding it, so a later getTitle decodes whatever text is passed here
     * as if it were encoded.
     */
    private void assignTitle(String mTitle) {
        this.title = mTitle;
    }
}
