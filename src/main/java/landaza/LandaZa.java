/*
 * A Gson-mapped list entry with a name, a type string and a numeric group type. It extends
 * SimpleData typed with itself, so generic SimpleData code gets the whole entry back from getData.
 * The constructors fill different subsets: the full one also sets the inherited selected flag, the
 * group-only one leaves name and type null.
 */
package landaza;

import com.gallaren.sekeh.model.generals.SimpleData;

import com.google.gson.annotations.SerializedName;

public class LandaZa extends SimpleData<LandaZa> {

    @SerializedName("name")
    private String name;

    @SerializedName("groupType")
    private int groupType;

    @SerializedName("type")
    private String type;

    public LandaZa(String name, int groupType, String type, boolean selected) {
        this.name = name;
        this.groupType = groupType;
        this.type = type;
        this.selected = selected;
    }

    public LandaZa(int groupType) {
        this.groupType = groupType;
    }

    public LandaZa() {
    }

    /**
     * Returns the entry itself, not a copy or a single field.
     */
    @Override
    public LandaZa getData() {
        return this;
    }

    public int getGroupType() {
        return groupType;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
