package app.insurance3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One insurance of the merchant insurance list: its id, its title and the address of its icon.
 */
public class HeaderViewModel implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("icon")
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
