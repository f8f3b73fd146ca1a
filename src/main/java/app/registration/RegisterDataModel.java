/*
 * Registration data that Gson writes under the keys mobileNo, identificationNumber and
 * identificationType. Every field must be non-null, both at construction and in the setters. The
 * mobile number stays fixed after construction, while the identification number and type can be
 * replaced. Equality and hash cover all three fields.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class RegisterDataModel {
    @SerializedName("mobileNo")
    private String mobileNo;
    @SerializedName("identificationNumber")
    private String identificationNumber;
    @SerializedName("identificationType")
    private String identificationType;

    public RegisterDataModel(String mobileNo, String identificationNumber, String identificationType) {
        // Each null argument throws a NullPointerException naming it, checked in parameter order
        // before any field is set.
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        Intrinsics.checkNotNullParameter(identificationNumber, "identificationNumber");
        Intrinsics.checkNotNullParameter(identificationType, "identificationType");
        this.mobileNo = mobileNo;
        this.identificationNumber = identificationNumber;
        this.identificationType = identificationType;
    }

    public final String getIdentificationNumber() {
        return identificationNumber;
    }

    public final String getIdentificationType() {
        return identificationType;
    }

    public final String getMobileNo() {
        return mobileNo;
    }

    public final void setIdentificationNumber(String identificationNumber) {
        // The setters keep the non-null rule, so hashCode can call hashCode on every field.
        Intrinsics.checkNotNullParameter(identificationNumber, "<set-?>");
        this.identificationNumber = identificationNumber;
    }

    public final void setIdentificationType(String identificationType) {
        Intrinsics.checkNotNullParameter(identificationType, "<set-?>");
        this.identificationType = identificationType;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RegisterDataModel)) {
            return false;
        }
        RegisterDataModel registerDataModel = (RegisterDataModel) object;
        // Mobile number, identification number and type are compared in turn, and any difference
        // returns false.
        if (!Intrinsics.areEqual(this.mobileNo, registerDataModel.mobileNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identificationNumber, registerDataModel.identificationNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.identificationType, registerDataModel.identificationType)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Combines as (mobileNo×31 + identificationNumber)×31 + identificationType. Changing the
        // number or type through a setter changes the result, so an instance stored in a
        // hash-based collection should not be changed there.
        return (this.mobileNo.hashCode() * 31 + this.identificationNumber.hashCode()) * 31 + this.identificationType.hashCode();
    }

    @Override
    public String toString() {
        return "PelrorexRegisterDataModel(mobileNo=" + this.mobileNo + ", identificationNumber=" + this.identificationNumber + ", identificationType=" + this.identificationType + ")";
    }
}
