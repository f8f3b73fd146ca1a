/*
 * A value pairing an identification type with its display name, exposed to SimpleData users
 * through getData. Nulls are rejected at construction and by the setter. The type cannot change
 * after construction, but the name can. Equality and hash use both fields, so changing the name
 * also changes the hash.
 */
package app.registration;

import com.gallaren.sekeh.model.generals.SimpleData;

import kotlin.jvm.internal.Intrinsics;

public final class NationalityModel extends SimpleData<String> {
    private String identificationType;
    private String identificationName;


    public NationalityModel(String identificationType, String identificationName) {
        // checkNotNullParameter throws a NullPointerException naming the parameter, so neither
        // field can start out null.
        Intrinsics.checkNotNullParameter(identificationType, "identificationType");
        Intrinsics.checkNotNullParameter(identificationName, "identificationName");
        this.identificationType = identificationType;
        this.identificationName = identificationName;
    }

    public final String getIdentificationName() {
        return identificationName;
    }

    public final String getIdentificationType() {
        return identificationType;
    }

    public final void setIdentificationName(String identificationName) {
        Intrinsics.checkNotNullParameter(identificationName, "<set-?>");
        this.identificationName = identificationName;
    }

    @Override
    public String getData() {
        // Returns the name, not the type, as the item's data.
        return identificationName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NationalityModel)) {
            return false;
        }
        NationalityModel nationalityModel = (NationalityModel) object;
        if (!Intrinsics.areEqual(this.identificationType, nationalityModel.identificationType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identificationName, nationalityModel.identificationName)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Consistent with equals because it combines the same two fields: type hash times 31 plus
        // name hash. Because setIdentificationName changes the result, an instance renamed while
        // inside a hash-based collection is no longer found there.
        return this.identificationType.hashCode() * 31 + this.identificationName.hashCode();
    }

    @Override
    public String toString() {
        return "PelrorexNationalityModel(identificationType=" + this.identificationType + ", identificationName=" + this.identificationName + ")";
    }
}
