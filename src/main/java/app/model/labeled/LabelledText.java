package app.model.labeled;

import sg.b_2;

/**
 * No setters exist, so both getters return null unless the fields are filled from outside.
 */
public class LabelledText {

    @b_2("title")
    private String title;

    @b_2("desc")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
