/*
 * Holds one insurance plan as read from JSON: each @SerializedName key maps a JSON field onto a
 * private field, and values are read back only through getters. equals and hashCode give value
 * semantics over all nine declared fields. getInsuranceTypeEnum turns the raw type string into an
 * InsuranceType constant. toString prints the fields under their JSON key names.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.util.Objects;

public final class InsurancePlan extends ResponseModel {
    @SerializedName("ageLimit")
    private int ageLimit;

    @SerializedName("categoryCode")
    private String categoryCode;

    /**
     * Read from the JSON key "id", and toString also prints it as id.
     */
    @SerializedName("id")
    private long planId;

    @SerializedName("insuranceType")
    private String insuranceType;

    @SerializedName("insurer")
    private String insurer;

    /**
     * equals compares this with BigDecimal.equals, which also compares scale, so prices of 10.0
     * and 10.00 make two plans unequal.
     */
    @SerializedName("monthlyPrice")
    private BigDecimal monthlyPrice;

    @SerializedName("planItemFile")
    private String planItemFile;

    @SerializedName("title")
    private String title;

    @SerializedName("yearlyPrice")
    private BigDecimal yearlyPrice;

    public final int getAgeLimit() {
        return this.ageLimit;
    }

    public final long getPlanId() {
        return this.planId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null argument or an object of another class fails this instanceof check; state
        // inherited from ResponseModel is not compared.
        if (!(other instanceof InsurancePlan)) return false;
        InsurancePlan o = (InsurancePlan) other;
        if (this.ageLimit != o.ageLimit) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this
        // object's value, so every reference field may be null here.
        if (!Intrinsics.areEqual(this.categoryCode, o.categoryCode)) return false;
        if (this.planId != o.planId) return false;
        if (!Intrinsics.areEqual(this.insuranceType, o.insuranceType)) return false;
        if (!Intrinsics.areEqual(this.insurer, o.insurer)) return false;
        if (!Intrinsics.areEqual(this.monthlyPrice, o.monthlyPrice)) return false;
        if (!Intrinsics.areEqual(this.planItemFile, o.planItemFile)) return false;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        return Intrinsics.areEqual(this.yearlyPrice, o.yearlyPrice);
    }

    public final String getInsuranceType() {
        return this.insuranceType;
    }

    /**
     * Scans the constants in declaration order, comparing insuranceType with each name() exactly
     * and case-sensitively; a null type, or a lowercase spelling of a constant name, matches
     * nothing and yields Unknown.
     */
    public final InsuranceType getInsuranceTypeEnum() {
        InsuranceType[] types = InsuranceType.values();
        int index = 0;
        for (int length = types.length; index < length; ++index) {
            InsuranceType type = types[index];
            if (Intrinsics.areEqual(this.insuranceType, type.name())) {
                return type != null ? type : InsuranceType.Unknown;
            }
        }
        // Reached only when no constant name equals insuranceType.
        return InsuranceType.Unknown;
    }

    public final String getInsurer() {
        return this.insurer;
    }

    @Override
    public int hashCode() {
        // Hashes every reference field null-safely, so a null field counts as 0, matching equals,
        // which accepts nulls.
        return (((((((this.ageLimit * 31 + Objects.hashCode(this.categoryCode)) * 31 + Long.hashCode(this.planId)) * 31 + Objects.hashCode(this.insuranceType)) * 31 + Objects.hashCode(this.insurer)) * 31 + Objects.hashCode(this.monthlyPrice)) * 31 + Objects.hashCode(this.planItemFile)) * 31 + Objects.hashCode(this.title)) * 31 + Objects.hashCode(this.yearlyPrice);
    }

    public final BigDecimal getMonthlyPrice() {
        return this.monthlyPrice;
    }

    public final String getPlanItemFile() {
        return this.planItemFile;
    }

    public final String getTitle() {
        return this.title;
    }

    public final BigDecimal getYearlyPrice() {
        return this.yearlyPrice;
    }

    @Override
    public String toString() {
        return "Plan(ageLimit=" + this.ageLimit + ", categoryCode=" + this.categoryCode + ", id=" + this.planId + ", insuranceType=" + this.insuranceType + ", insurer=" + this.insurer + ", monthlyPrice=" + this.monthlyPrice + ", planItemFile=" + this.planItemFile + ", title=" + this.title + ", yearlyPrice=" + this.yearlyPrice + ")";
    }
}
