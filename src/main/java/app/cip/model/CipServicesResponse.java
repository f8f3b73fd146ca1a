/*
 * Gson model for a response that carries three lists, read through typed getters: services as
 * DralaDor, sub-services and suites.
 */
package app.cip.model;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CipServicesResponse extends SimpleData {
    @SerializedName("services")
    private ArrayList<DralaDor> services;
    @SerializedName("subServices")
    private ArrayList<CipSubService> subServices;
    @SerializedName("suites")
    private ArrayList<CipSuite> suites;

    public ArrayList<DralaDor> getServices() {
        return services;
    }

    public ArrayList<CipSubService> getSubServices() {
        return subServices;
    }

    /**
     * Returns null instead of any of the lists, so callers must reach the data through the getters
     * above.
     */
    @Override
    public Object getData() {
        return null;
    }

    public ArrayList<CipSuite> getSuites() {
        return suites;
    }
}
