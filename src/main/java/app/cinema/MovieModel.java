/*
 * Movie fields that Gson fills from the movieDetail object. Only director, image URL, name,
 * summary and code have getters; the other five fields are set but not read here.
 */
package app.cinema;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * changing the fields breaks reading instances serialized earlier.
 */
public class MovieModel implements Serializable {

    @SerializedName("director")
    private String director;

    @SerializedName("name")
    private String name;

    @SerializedName("casting")
    private String casting;

    @SerializedName("code")
    private String code;

    @SerializedName("summary")
    private String summary;

    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("trailer")
    private String trailer;

    @SerializedName("distribution")
    private String distribution;

    @SerializedName("releaseDate")
    private String releaseDate;

    @SerializedName("runningTime")
    private String runningTime;

    public String getDirector() {
        return director;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getCode() {
        return code;
    }
}
