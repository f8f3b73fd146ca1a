/*
 * One travel insurance company service from the companyServiceList reply: amount, id, logo string,
 * name, provider and zone, read-only through getters. The no-argument constructor leaves every
 * field at its default, and the full constructor sets all six from its arguments.
 */
package com.gallaren.sekeh.model.insurance;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class CompanyServiceResponseModel implements Serializable {

    /**
     * amount and id are primitive ints, so a reply without them yields 0 rather than null.
     */
    @SerializedName("amount")
    private int amount;
    @SerializedName("id")
    private int id;
    /**
     * Read from the logo key into logoUrl.
     */
    @SerializedName("logo")
    private String logoUrl;
    @SerializedName("name")
    private String name;
    @SerializedName("provider")
    private String provider;
    @SerializedName("zone")
    private String zone;

    public CompanyServiceResponseModel() {

    }

    public CompanyServiceResponseModel(int id, int amount, String logoUrl, String name, String provider, String zone) {
        this.id = id;
        this.amount = amount;
        this.logoUrl = logoUrl;
        this.name = name;
        this.provider = provider;
        this.zone = zone;
    }

    public int getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getName() {
        return name;
    }

    public String getProvider() {
        return provider;
    }

    public String getZone() {
        return zone;
    }
}
