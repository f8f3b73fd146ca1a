/*
 * Picker item pairing an integer id with a display title, which getData also returns.
 */
package com.gallaren.sekeh.activities.insurance.fire.model;

import com.gallaren.sekeh.model.generals.SimpleData;

public class FireInsuranceOption extends SimpleData {
    private Integer id;
    private String title;

    /**
     * The title is the decimal form of id, e.g. 12 becomes "12".
     */
    public FireInsuranceOption(int id) {
        this.id = id;
        this.title = String.valueOf(id);
    }

    public FireInsuranceOption(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getData() {
        return title;
    }
}
