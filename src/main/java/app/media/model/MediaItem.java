package app.media.model;

import java.io.Serializable;

import sg.b_2;

/**
 * Serializable media record with read-only accessors. No constructor or setter assigns its fields.
 */
public class MediaItem implements Serializable {

    @b_2("code")
    private String code;

    @b_2("imageUrl")
    private String imageUrl;

    @b_2("director")
    private String director;

    @b_2("name")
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
