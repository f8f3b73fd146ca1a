package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

/**
 * An item of a list where the user marks a choice; selected starts false.
 */
public class Selectable implements Serializable {

    public boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void toggleSelection() {
        selected = !selected;
    }
}
