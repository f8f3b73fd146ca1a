/*
 * Holds a province read from JSON by code, id and name, and reports the name as its String data
 * through getData. Equality is by value over all three fields.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Province2 extends SimpleData<String> {
    @SerializedName("code")
    private String code;

    @SerializedName("id")
    private long provinceId;

    @SerializedName("name")
    private String name;

    public final long getProvinceId() {
        return this.provinceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Province2)) return false;
        Province2 o = (Province2) other;
        if (!Intrinsics.areEqual(this.code, o.code)) return false;
        if (this.provinceId != o.provinceId) return false;
        return Intrinsics.areEqual(this.name, o.name);

    }

    @Override
    public String getData() {
        return this.name;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        // Folds code, id and name with multiplier 31, in the same order equals checks them.
        return (this.code.hashCode() * 31 + Long.hashCode(this.provinceId)) * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        // The label printed is "Province", and the provinceId field is shown as id, its JSON key.
        return "Province(code=" + this.code + ", id=" + this.provinceId + ", name=" + this.name + ")";
    }
}
