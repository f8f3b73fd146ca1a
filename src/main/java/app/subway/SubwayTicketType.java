/*
 * Serializable description of one subway ticket option, read from JSON by the listed keys: amount,
 * city as a key-value pair, title, type and icon URL. Fields are set only by deserialization and
 * exposed through getters.
 */
package app.subway;

import androidx.appcompat.widget.AppCompatImageView;

import com.squareup.picasso.Picasso;

import java.io.Serializable;

import app.keyvalue.KeyValuePair;

public class SubwayTicketType implements Serializable {

    @com.google.gson.annotations.SerializedName("amount")
    private long amount;

    @com.google.gson.annotations.SerializedName("city")
    private KeyValuePair<String, String> city;

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    @com.google.gson.annotations.SerializedName("type")
    private String type;

    @com.google.gson.annotations.SerializedName("iconUrl")
    private String iconUrl;


    /**
     * Static helper that needs no instance. Picasso loads the image at url into the view, using
     * the view's own context.
     */
    public static void loadIcon(AppCompatImageView appCompatImageView, String url) {
        Picasso.with(appCompatImageView.getContext()).load(url).into(appCompatImageView);
    }

    public long getAmount() {
        return amount;
    }

    public KeyValuePair<String, String> getCity() {
        return city;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        // The label printed here is SubwayTicketTypeResponseModel, not this class's name.
        return "SubwayTicketTypeResponseModel{" +
                "amount=" + amount +
                ", city=" + city +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                '}';
    }
}
