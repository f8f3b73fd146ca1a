/*
 * A notification message read from JSON and sortable newest id first. Its link getters turn
 * missing fields into empty strings, so callers can test them without null checks.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.model.enumerate.MessageType;

import java.io.Serializable;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Message implements Serializable, Comparable<Message> {

    @SerializedName("id")
    public Integer id;

    @SerializedName("title")
    public String title;

    @SerializedName("body")
    public String body;

    @SerializedName("dateTime")
    public String dateTime;

    /**
     * Private and false by default, so a message counts as unread until setRead(true) is called.
     */
    @SerializedName("read")
    private boolean read = false;

    @SerializedName("urlLink")
    public String urlLink;

    @SerializedName("urlTitle")
    public String urlTitle;

    @SerializedName("type")
    public MessageType type;

    @SerializedName("web_link")
    public String web_link;

    @SerializedName("menu_link")
    public String menu_link;

    @SerializedName("expireDate")
    public Date expireDate;

    @SerializedName("logoUrl")
    public String logoUrl;

    @SerializedName("deep_link")
    public String deep_link;

    @SerializedName("showOnPopup")
    public Boolean showOnPopup;

    /**
     * Maps the eventId key and holds 0 when that key is absent.
     */
    @SerializedName("eventId")
    public int event = 0;

    public Message() {

    }

    /**
     * Copies only nine fields. read, the web, menu and deep links, showOnPopup and event keep
     * their defaults: false, null, null, null, null and 0.
     */
    public Message(Message model) {
        this.body = model.body;
        this.dateTime = model.dateTime;
        this.id = model.id;
        this.title = model.title;
        this.urlLink = model.urlLink;
        this.urlTitle = model.urlTitle;
        this.type = model.type;
        this.expireDate = model.expireDate;
        this.logoUrl = model.logoUrl;
    }


    @Override
    public int compareTo(Message o) {
        // The reversed subtraction sorts by id descending: ids 3 and 7 give 4, so 7 comes first.
        return o.id - this.id;
    }

    public String getDeep_link() {
        // Concatenating a null field with "" yields "null", so both a null link and the literal
        // text "null" come back as an empty string. The other link getters follow the same rule.
        if (("" + deep_link).equals("null"))
            return "";
        return "" + deep_link;
    }

    public String getMenu_link() {
        if (("" + menu_link).equals("null"))
            return "";
        return "" + menu_link;
    }

    public MessageType getType() {
        return type;
    }

    public String getUrlLink() {
        if (("" + urlLink).equals("null"))
            return "";
        return "" + urlLink;
    }

    public String getUrlTitle() {
        if (("" + urlTitle).equals("null"))
            return "";
        return "" + urlTitle;
    }

    public String getWeb_link() {
        if (("" + web_link).equals("null"))
            return "";
        return "" + web_link;
    }

    public boolean isRead() {
        return read;
    }

    public Boolean isShowOnPopup() {
        // The field is boxed, so this returns null when the JSON omitted showOnPopup.
        return showOnPopup;
    }

    public void setDeep_link(String deep_link) {
        this.deep_link = deep_link;
    }

    public void setMenu_link(String menu_link) {
        this.menu_link = menu_link;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }
}
