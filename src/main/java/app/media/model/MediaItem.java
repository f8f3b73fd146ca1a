/*
 * Serializable Gson model of a media entry. director is filled from JSON but has no getter here.
 */
package app.media.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MediaItem implements Serializable {

    @SerializedName("code")
    private String code;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("director")
    private String director;

    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
