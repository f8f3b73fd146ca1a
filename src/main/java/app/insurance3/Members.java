/*
 * Holds one insured member's record as parsed from JSON: birth dates in three forms, names,
 * identifiers, a mobile number, the relation to the applicant and disease-history fields. Gson
 * fills the fields by their annotated keys, and there is no constructor. Two display paths exist:
 * getData concatenates first and last name with a space, while getFullName delegates to a shared
 * name-joining helper. equals and hashCode take in all sixteen fields.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.SimpleData;
import com.gallaren.sekeh.utils.FormatUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * model of members of insurance
 * @property birthDate String?
 * @property birthDateFa String?
 * @property birthDateShow String?
 * @property diseaseRecords String?
 * @property fatherName String?
 * @property firstName String?
 * @property groupId Long
 * @property hasDiseaseBackground Boolean
 * @property hasDiseaseBackgroundStr String?
 * @property memberId Long
 * @property lastName String?
 * @property mobile String?
 * @property nationalCode String?
 * @property nationalId String?
 * @property relativeType String?
 * @property relativeTypeStr String?
 */
public final class Members extends SimpleData<String> {
    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("birthDateFa")
    private String birthDateFa;

    @SerializedName("birthDateShow")
    private String birthDateShow;

    @SerializedName("diseaseRecords")
    private String diseaseRecords;

    @SerializedName("fatherName")
    private String fatherName;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("groupId")
    private long groupId;

    /**
     * The flag and its text form come from separate keys, and the code never derives one from the
     * other.
     */
    @SerializedName("hasDiseaseBackground")
    private boolean hasDiseaseBackground;

    @SerializedName("hasDiseaseBackgroundStr")
    private String hasDiseaseBackgroundStr;

    /**
     * Read from the JSON key "id", and toString prints it under that same name.
     */
    @SerializedName("id")
    private long memberId;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("nationalCode")
    private String nationalCode;

    @SerializedName("nationalId")
    private String nationalId;

    /**
     * Kept separately from relativeTypeStr, and only the text form has an accessor here.
     */
    @SerializedName("relativeType")
    private String relativeType;

    @SerializedName("relativeTypeStr")
    private String relativeTypeStr;

    /**
     * Returns the Fa variant of the birth date as stored, with no conversion.
     */
    public final String getBirthDateFa ( ) {
        return this.birthDateFa;
    }

    /**
     * The member's relation to the applicant, as the server words it.
     */
    public final String getBeneficiaryApplicantTitle ( ) {
        return this.relativeTypeStr;
    }

    @Override
    public boolean equals ( Object o ) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Members)) {
            return false;
        }
        Members other = (Members) o;
        if (!Objects.equals(birthDate, other.birthDate)) {
            return false;
        }
        if (!Objects.equals(birthDateFa, other.birthDateFa)) {
            return false;
        }
        if (!Objects.equals(birthDateShow, other.birthDateShow)) {
            return false;
        }
        if (!Objects.equals(diseaseRecords, other.diseaseRecords)) {
            return false;
        }
        if (!Objects.equals(fatherName, other.fatherName)) {
            return false;
        }
        if (!Objects.equals(firstName, other.firstName)) {
            return false;
        }
        if (groupId != other.groupId) {
            return false;
        }
        if (hasDiseaseBackground != other.hasDiseaseBackground) {
            return false;
        }
        if (!Objects.equals(hasDiseaseBackgroundStr, other.hasDiseaseBackgroundStr)) {
            return false;
        }
        // A primitive long is compared with !=, while the string fields go through Objects.equals
        // so that nulls match nulls.
        if (memberId != other.memberId) {
            return false;
        }
        if (!Objects.equals(lastName, other.lastName)) {
            return false;
        }
        if (!Objects.equals(mobile, other.mobile)) {
            return false;
        }
        if (!Objects.equals(nationalCode, other.nationalCode)) {
            return false;
        }
        if (!Objects.equals(nationalId, other.nationalId)) {
            return false;
        }
        if (!Objects.equals(relativeType, other.relativeType)) {
            return false;
        }
        if (!Objects.equals(relativeTypeStr, other.relativeTypeStr)) {
            return false;
        }
        return true;
    }

    public final String getFatherName ( ) {
        return this.fatherName;
    }

    @Override
    public String getData ( ) {
        // Plain concatenation, so a null part prints as "null". For example, first name "A" with a
        // null last name gives "A null".
        return this.firstName + " " + this.lastName;
    }

    @Override
    public int hashCode ( ) {
        // The hash is built in two steps. The first seven fields fold into result, which is
        // already multiplied by 31 so the boolean can be added next. The second chain then
        // continues through the remaining nine fields.
        int result = ((((((Objects.hashCode(birthDate) * 31 + Objects.hashCode(birthDateFa)) * 31 + Objects.hashCode(birthDateShow)) * 31 + Objects.hashCode(diseaseRecords)) * 31
                + Objects.hashCode(fatherName)) * 31 + Objects.hashCode(firstName)) * 31 + Long.hashCode(groupId)) * 31;
        return ((((((((result + (hasDiseaseBackground ? 1 : 0)) * 31 + Objects.hashCode(hasDiseaseBackgroundStr)) * 31 + Long.hashCode(memberId)) * 31 + Objects.hashCode(lastName)) * 31
                + Objects.hashCode(mobile)) * 31 + Objects.hashCode(nationalCode)) * 31 + Objects.hashCode(nationalId)) * 31 + Objects.hashCode(relativeType)) * 31 + Objects.hashCode(relativeTypeStr);
    }

    /**
     * Spacing and null handling come from FormatUtils.joinNames, so the result can differ from
     * getData for the same names.
     */
    public final String getFullName ( ) { return FormatUtils.joinNames(this.firstName, this.lastName); }

    public final String getNationalCode ( ) {
        return this.nationalCode;
    }

    @Override
    public String toString ( ) {
        return "Members(birthDate=" + birthDate + ", birthDateFa=" + birthDateFa + ", birthDateShow=" + birthDateShow + ", diseaseRecords=" + diseaseRecords
                + ", fatherName=" + fatherName + ", firstName=" + firstName + ", groupId=" + groupId + ", hasDiseaseBackground=" + hasDiseaseBackground
                + ", hasDiseaseBackgroundStr=" + hasDiseaseBackgroundStr + ", id=" + memberId + ", lastName=" + lastName + ", mobile=" + mobile
                + ", nationalCode=" + nationalCode + ", nationalId=" + nationalId + ", relativeType=" + relativeType + ", relativeTypeStr=" + relativeTypeStr + ")";
    }

}
