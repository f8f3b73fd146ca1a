/*
 * Holds the details of one purchase as read from JSON, including a nested list of Factor entries
 * and a Members object. Fields are filled only from their @SerializedName keys and read through
 * getters. equals, hashCode and toString each walk all fourteen declared fields in declaration
 * order, so a field added here has to be added to all three to keep them in step.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PurchaseDetailResponse extends ResponseModel {
    /**
     * equals compares this with List.equals, so the same Factor entries in a different order make
     * two responses unequal.
     */
    @SerializedName("factors")
    private List<Factor> factors;

    @SerializedName("member")
    private Members member;

    @SerializedName("computerCode")
    private String computerCode;

    /**
     * endDate and startDate have no getters; callers read only the endDateFa and startDateFa
     * forms, and the plain forms take part only in equals, hashCode and toString.
     */
    @SerializedName("endDate")
    private String endDate;

    @SerializedName("endDateFa")
    private String endDateFa;

    /**
     * Read from the JSON key "id"; toString prints it under that name.
     */
    @SerializedName("id")
    private long purchaseId;

    @SerializedName("insuranceType")
    private String insuranceType;

    @SerializedName("insuranceTypeShow")
    private String insuranceTypeShow;

    @SerializedName("insurerTitle")
    private String insurerTitle;

    @SerializedName("policyFileName")
    private String policyFileName;

    @SerializedName("policyNumber")
    private String policyNumber;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("startDateFa")
    private String startDateFa;

    /**
     * status likewise has no getter and appears only in equals, hashCode and toString.
     */
    @SerializedName("status")
    private String status;

    public final String getComputerCode() {
        return this.computerCode;
    }

    public final String getEndDateFa() {
        return this.endDateFa;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PurchaseDetailResponse)) return false;
        PurchaseDetailResponse o = (PurchaseDetailResponse) other;
        // Each reference field goes through Intrinsics.areEqual, which counts two nulls as equal
        // and otherwise calls equals on this object's value.
        if (!Intrinsics.areEqual(this.factors, o.factors)) return false;
        if (!Intrinsics.areEqual(this.member, o.member)) return false;
        if (!Intrinsics.areEqual(this.computerCode, o.computerCode)) return false;
        if (!Intrinsics.areEqual(this.endDate, o.endDate)) return false;
        if (!Intrinsics.areEqual(this.endDateFa, o.endDateFa)) return false;
        // The long id is compared directly with !=, between the reference fields that come before
        // and after it.
        if (this.purchaseId != o.purchaseId) return false;
        if (!Intrinsics.areEqual(this.insuranceType, o.insuranceType)) return false;
        if (!Intrinsics.areEqual(this.insuranceTypeShow, o.insuranceTypeShow)) return false;
        if (!Intrinsics.areEqual(this.insurerTitle, o.insurerTitle)) return false;
        if (!Intrinsics.areEqual(this.policyFileName, o.policyFileName)) return false;
        if (!Intrinsics.areEqual(this.policyNumber, o.policyNumber)) return false;
        if (!Intrinsics.areEqual(this.startDate, o.startDate)) return false;
        if (!Intrinsics.areEqual(this.startDateFa, o.startDateFa)) return false;
        return Intrinsics.areEqual(this.status, o.status);
    }

    public final List<Factor> getFactors() {
        return this.factors;
    }

    public final String getInsuranceType() {
        return this.insuranceType;
    }

    public final String getInsuranceTypeShow() {
        return this.insuranceTypeShow;
    }

    @Override
    public int hashCode() {
        // Builds ((h1 * 31 + h2) * 31 + h3)... over the fields in declaration order, wrapping
        // silently on int overflow; purchaseId enters through Long.hashCode.
        return ((((((((((((this.factors.hashCode() * 31 + this.member.hashCode()) * 31 + this.computerCode.hashCode()) * 31 + this.endDate.hashCode()) * 31 + this.endDateFa.hashCode()) * 31 + Long.hashCode(this.purchaseId)) * 31 + this.insuranceType.hashCode()) * 31 + this.insuranceTypeShow.hashCode()) * 31 + this.insurerTitle.hashCode()) * 31 + this.policyFileName.hashCode()) * 31 + this.policyNumber.hashCode()) * 31 + this.startDate.hashCode()) * 31 + this.startDateFa.hashCode()) * 31 + this.status.hashCode();
    }

    public final String getInsurerTitle() {
        return this.insurerTitle;
    }

    public final Members getMember() {
        return this.member;
    }

    public final String getPolicyFileName() {
        return this.policyFileName;
    }

    public final String getPolicyNumber() {
        return this.policyNumber;
    }

    public final String getStartDateFa() {
        return this.startDateFa;
    }

    @Override
    public String toString() {
        return "PurchaseDetailResponse(factors=" + this.factors + ", member=" + this.member + ", computerCode=" + this.computerCode + ", endDate=" + this.endDate + ", endDateFa=" + this.endDateFa + ", id=" + this.purchaseId + ", insuranceType=" + this.insuranceType + ", insuranceTypeShow=" + this.insuranceTypeShow + ", insurerTitle=" + this.insurerTitle + ", policyFileName=" + this.policyFileName + ", policyNumber=" + this.policyNumber + ", startDate=" + this.startDate + ", startDateFa=" + this.startDateFa + ", status=" + this.status + ")";
    }
}
