/*
 * Models a tree of charity groups read through Gson, where each group may hold nested groups,
 * services and charity types. It also offers static helpers that filter a list of groups and show
 * a group's icon. Both filters walk the given list and one level of nested groups, and add each
 * match in the order visited, so a parent and its child can both appear in the result. Groups sort
 * in ascending order through compareTo.
 */
package com.gallaren.sekeh.model.generals;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.gallaren.eskeef.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CharityGroups implements Serializable, Comparable<CharityGroups> {


    @SerializedName("title")
    public String title = "";

    @SerializedName("iconUrl")
    public String iconUrl = "";

    @SerializedName("url")
    public String Url = "";

    @SerializedName("order")
    public Integer order;

    @SerializedName("contact")
    public String Contact = "";


    @SerializedName("charityDescription")
    public String Description = "";

    @SerializedName("groups")
    public List<CharityGroups> groups = null;

    @SerializedName("services")
    public List<CharityServices> services = null;

    @SerializedName("charityTypes")
    public List<CharityTypes> charityTypes = null;

    public CharityGroups() {
    }

    /**
     * Uses a case-sensitive substring match on the title, and an empty s matches every group
     * visited. Titles must be non-null, because getTitle is used without a check; the field
     * defaults to "", but JSON may set it to null.
     */
    public static List<CharityGroups> filterAdapterFromCharityTitle(String s, List<CharityGroups> charityGroups) {
        List<CharityGroups> result = new ArrayList<>();

        for (CharityGroups i : charityGroups) {
            if (i.getTitle().contains(s))
                result.add(i);
            // Checks only direct children, so grandchildren are never searched.
            if (i.getGroups()!=null) {
                for (CharityGroups j : i.getGroups()) {
                    if (j.getTitle().contains(s))
                        result.add(j);
                }

            }
        }
        return result;
    }

    /**
     * Matching relies on CharityTypes.equals, which compares names, so new CharityTypes("x") finds
     * any type named "x". charityTypes must be non-null on every group and child that is checked,
     * because it defaults to null.
     */
    public static  List<CharityGroups> filterAdapterFromCharityType(CharityTypes type , List<CharityGroups> charityGroups){
        List<CharityGroups> result = new ArrayList<>();

        for (CharityGroups i : charityGroups) {
            if (i.charityTypes.contains(type))
                result.add(i);
            if (i.getGroups()!=null) {
                for (CharityGroups j : i.getGroups()) {
                    if (j.charityTypes.contains(type))
                        result.add(j);
                }

            }
        }
        return result;
    }


    public static void loadImage(AppCompatImageView imageView, String imgUrl) {

        // A null or empty URL shows the bundled placeholder drawable. Otherwise Picasso loads the
        // image into the view asynchronously.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setImageResource(R.drawable.skf_mainmenu_07);
        } else {
            Picasso.with(imageView.getContext()).load(imgUrl).into(imageView);
        }

    }

    @Override
    public int compareTo(CharityGroups charityGroups) {
        // Sorts in ascending order: orders 2 and 5 give -3, so the first group sorts ahead. Both
        // orders must be set, because unboxing a null Integer throws.
        return this.order - charityGroups.order;
    }

    public List<CharityTypes> getCharityTypes() {
        return charityTypes;
    }

    public String getContact() {
        // Adding the value to "" turns a null field into the text "null" instead of returning
        // null. getDescription, getIconUrl and getUrl behave the same way.
        return "" + Contact;
    }

    public String getDescription() {
        return "" + Description;
    }

    public List<CharityGroups> getGroups() {
        return groups;
    }

    public String getIconUrl() {
        return "" + iconUrl;
    }

    public Integer getOrder() {
        return order;
    }

    public List<CharityServices> getServices() {
        return services;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return "" + Url;
    }

    public void setCharityTypes(List<CharityTypes> charityTypes) {
        this.charityTypes = charityTypes;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setGroups(List<CharityGroups> groups) {
        this.groups = groups;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setServices(List<CharityServices> services) {
        this.services = services;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    @Override
    public String toString() {
        return "CharityGroups{" +
                "order=" + order +
                ", title='" + title + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", Url='" + Url + '\'' +
                ", Contact='" + Contact + '\'' +
                ", Description='" + Description + '\'' +
                ", groups=" + groups +
                ", services=" + services +
                ", charityTypes=" + charityTypes +
                '}';
    }
}
