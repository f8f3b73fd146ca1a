package com.gallaren.sekeh.model.generals;

import java.io.Serializable;

/**
 * An item that list pickers and adapters show by its data (usually its title), with a selected
 * flag for lists that mark a choice.
 */
public abstract class SimpleData<T> implements Serializable {

    public boolean selected;

    public abstract T getData();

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
