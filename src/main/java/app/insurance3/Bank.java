package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

/**
 * A bank offered in the insurance register form; getData returns the title, which the picker shows.
 */
public final class Bank extends SimpleData<String> {
    @SerializedName("id")
    private long id;

    @SerializedName("title")
    private String title;

    public final long getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String getData() {
        return this.title;
    }
}
