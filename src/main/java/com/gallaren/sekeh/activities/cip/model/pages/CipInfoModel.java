/*
 * A serializable holder, with Gson names, for the three parts of a CIP request, each typed by a
 * class from app.cip.model. The two single parts have setters. The sub-service list has none and
 * is changed through its getter.
 */
package com.gallaren.sekeh.activities.cip.model.pages;

import app.cip.model.DralaDor;
import app.cip.model.CipSubService;
import app.cip.model.CipSuite;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CipInfoModel implements Serializable {

    @SerializedName("dralaDor")
    private DralaDor dralaDor;

    @SerializedName("cipSubServices")
    private ArrayList<CipSubService> cipSubServices = new ArrayList<>();

    @SerializedName("suites")
    private CipSuite suites;

    public DralaDor getDralaDor() {
        return dralaDor;
    }

    public ArrayList<CipSubService> getCipSubServices() {
        return cipSubServices;
    }

    public CipSuite getSuites() {
        return suites;
    }

    public void setDralaDor(DralaDor dralaDor) {
        this.dralaDor = dralaDor;
    }


    public void setSuites(CipSuite suites) {
        this.suites = suites;
    }

}
