/*
 * Gson-mapped pair: title comes from the JSON key title and description from the key desc.
 */
package app.model.labeled;

import com.google.gson.annotations.SerializedName;

public class LabelledText {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
