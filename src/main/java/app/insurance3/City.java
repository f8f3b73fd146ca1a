package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

/**
 * A city of the chosen province in the insurance register form; getData returns the name, which
 * the picker shows.
 */
public final class City extends SimpleData<String> {
    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public String getData() {
        return this.name;
    }
}
