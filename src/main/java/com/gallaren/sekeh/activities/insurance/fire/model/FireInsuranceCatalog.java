/*
 * Holds fixed option lists for the fire-insurance pickers (structures, locations, acquisitions and
 * floors), built once in the constructor. It also offers a lazily created shared instance and a
 * lookup of a location option by id. The getters hand out the lists themselves, so any change a
 * caller makes is seen by every other user of the same catalog.
 */
package com.gallaren.sekeh.activities.insurance.fire.model;

import com.gallaren.sekeh.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class FireInsuranceCatalog {
    private final List<FireInsuranceOption> structures, locations, floors, acquisitions;
    /**
     * Set on the first getInstance call and kept from then on; instances made with the public
     * constructor are separate from it.
     */
    private static FireInsuranceCatalog instance;

    public FireInsuranceCatalog() {
        structures = new ArrayList<>();
        structures.add(new FireInsuranceOption(11, "گلي يا سنتي قديمي"));
        structures.add(new FireInsuranceOption(12, "آجري"));
        structures.add(new FireInsuranceOption(13, "اسكلت فلزي"));
        structures.add(new FireInsuranceOption(14, "بتون"));
        structures.add(new FireInsuranceOption(15, "آيين نامه 2800"));
        structures.add(new FireInsuranceOption(16, "نا معلوم"));

        locations = new ArrayList<>();
        // Location ids run from 80 to 85; findLocation searches only these.
        locations.add(new FireInsuranceOption(80, "مستغلات"));
        locations.add(new FireInsuranceOption(81, "آپارتمان"));
        locations.add(new FireInsuranceOption(82, "ساير"));
        locations.add(new FireInsuranceOption(83, "دوبلکس"));
        locations.add(new FireInsuranceOption(84, "ويلايي"));
        locations.add(new FireInsuranceOption(85, "برج"));

        acquisitions = new ArrayList<>();
        acquisitions.add(new FireInsuranceOption(86, "متعلق به بيمه گذار"));
        acquisitions.add(new FireInsuranceOption(87, "در رهن و اجاره بيمه گذار"));

        floors = new ArrayList<>();
        // Floors run from 1 to 99, each id doubling as its title, e.g. id 7 is titled "7"; there
        // is no zero floor.
        for (int i = 1; i < 100; i++)
            floors.add(new FireInsuranceOption(i));
    }

    public static FireInsuranceCatalog getInstance() {
        if (instance == null)
            instance = new FireInsuranceCatalog();
        return instance;
    }

    public List<FireInsuranceOption> getAcquisitions() {
        return acquisitions;
    }

    public List<FireInsuranceOption> getFloors() {
        return floors;
    }

    public List<FireInsuranceOption> getLocations() {
        return locations;
    }

    public List<FireInsuranceOption> getStructures() {
        return structures;
    }

    public FireInsuranceOption findLocation(int id) {
        // Returns the first location whose id equals the argument, e.g. 81 matches the second
        // entry; the no-match result is whatever CollectionUtils.findFirst returns.
        return CollectionUtils.findFirst(getLocations(), option -> matchesId(id, option));
    }

    private static boolean matchesId(int id, FireInsuranceOption option) {
        // getId is an Integer unboxed for the comparison; every option here is built from an int,
        // so it is never null.
        return option.getId() == id;
    }
}
