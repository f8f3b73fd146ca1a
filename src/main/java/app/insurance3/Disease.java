/*
 * Holds one disease entry read from JSON through Gson field names: a yes/no flag paired with a
 * title. getData exposes the title as the item's simple value, and equality and hashing cover both
 * fields.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * model of type of disease
 *
 * @property has Boolean
 * @property title String?
 */
public final class Disease extends SimpleData<String> {


    /**
     * The JSON key "has" maps onto this flag, so the Java name differs from the name on the wire.
     */
    @SerializedName("has")
    private boolean hasDisease;

    @SerializedName("title")
    private String title;

    public Disease (boolean hasDisease, String title) {
        super();
        this.hasDisease = hasDisease;
        this.title = title;
    }

    public final boolean hasDisease ( ) {
        return hasDisease;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Disease)) {
            return false;
        }
        Disease other = (Disease) o;
        if (hasDisease != other.hasDisease) {
            return false;
        }
        if (!Objects.equals(title, other.title)) {
            return false;
        }
        return true;
    }

    public final String getTitle ( ) {
        return title;
    }

    @Override
    public String getData ( ) {
        return title;
    }

    @Override
    public int hashCode ( ) {
        // The flag contributes 0 or 1 before the multiply; for example, true with a null title
        // gives 1*31+0 = 31.
        return (hasDisease ? 1 : 0) * 31 + Objects.hashCode(title);
    }

    @Override
    public String toString ( ) {
        return "Disease(has=" + hasDisease + ", title=" + title + ")";
    }
}
