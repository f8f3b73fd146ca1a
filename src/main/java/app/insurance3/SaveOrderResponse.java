/*
 * Holds the result of saving an order as read from JSON, with values filled only from their
 * @SerializedName keys. Getters expose the saved id, plan title, insurer and integer price.
 * equals, hashCode and toString cover all nine declared fields in declaration order, with the id
 * compared as a long and the price as an int.
 */
package app.insurance3;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SaveOrderResponse extends ResponseModel {
    @SerializedName("groups")
    private List<Object> groups;

    /**
     * Read from the JSON key "id"; toString prints it as id.
     */
    @SerializedName("id")
    private long saveOrderId;

    @SerializedName("insurancePlanTitle")
    private String insurancePlanTitle;

    @SerializedName("insurer")
    private String insurer;

    /**
     * Held as an int, unlike the BigDecimal prices of InsurancePlan, and compared with != in
     * equals.
     */
    @SerializedName("price")
    private int price;

    @SerializedName("registrationDate")
    private String registrationDate;

    @SerializedName("registrationDateFa")
    private String registrationDateFa;

    @SerializedName("status")
    private String status;

    @SerializedName("statusShow")
    private String statusShow;

    public final long getSaveOrderId() {
        return this.saveOrderId;
    }

    public final String getInsurancePlanTitle() {
        return this.insurancePlanTitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SaveOrderResponse)) return false;
        SaveOrderResponse o = (SaveOrderResponse) other;
        if (!Intrinsics.areEqual(this.groups, o.groups)) return false;
        if (this.saveOrderId != o.saveOrderId) return false;
        if (!Intrinsics.areEqual(this.insurancePlanTitle, o.insurancePlanTitle)) return false;
        if (!Intrinsics.areEqual(this.insurer, o.insurer)) return false;
        if (this.price != o.price) return false;
        if (!Intrinsics.areEqual(this.registrationDate, o.registrationDate)) return false;
        if (!Intrinsics.areEqual(this.registrationDateFa, o.registrationDateFa)) return false;
        if (!Intrinsics.areEqual(this.status, o.status)) return false;
        return Intrinsics.areEqual(this.statusShow, o.statusShow);
    }

    public final String getInsurer() {
        return this.insurer;
    }

    public final int getPrice() {
        return this.price;
    }

    @Override
    public int hashCode() {
        // price enters as its raw int value and is then multiplied by 31 four more times, so with
        // every other term 0 a price of 1 adds 31^4 = 923521; overflow wraps silently.
        return (((((((this.groups.hashCode() * 31 + Long.hashCode(this.saveOrderId)) * 31 + this.insurancePlanTitle.hashCode()) * 31 + this.insurer.hashCode()) * 31 + this.price) * 31 + this.registrationDate.hashCode()) * 31 + this.registrationDateFa.hashCode()) * 31 + this.status.hashCode()) * 31 + this.statusShow.hashCode();
    }

    @Override
    public String toString() {
        return "SaveOrderResponse(groups=" + this.groups + ", id=" + this.saveOrderId + ", insurancePlanTitle=" + this.insurancePlanTitle + ", insurer=" + this.insurer + ", price=" + this.price + ", registrationDate=" + this.registrationDate + ", registrationDateFa=" + this.registrationDateFa + ", status=" + this.status + ", statusShow=" + this.statusShow + ")";
    }
}
