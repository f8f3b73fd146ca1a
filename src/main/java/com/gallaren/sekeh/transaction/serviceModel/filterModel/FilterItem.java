package com.gallaren.sekeh.transaction.serviceModel.filterModel;

import java.io.Serializable;

/**
 * One check item of a history filter: the title shown, the value a transaction's type or status
 * is compared with, and whether it is checked.
 */
public class FilterItem implements Serializable {

    private String title;
    private String value;
    private boolean checked;

    public FilterItem(String title, String value, boolean checked) {
        this.title = title;
        this.value = value;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
