/*
 * Title and status pair exposed through SimpleData<String>, where getData returns the title;
 * equality is value-based on both fields.
 */
package merchant.loan;

import com.gallaren.sekeh.model.generals.SimpleData;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MerchantLoanCalcModel extends SimpleData<String> {

    @SerializedName("status")
    private boolean status;
    @SerializedName("title")
    private String title;

    /**
     * The title must be non-null because the Kotlin check throws otherwise, and hashCode relies on
     * this since it calls title.hashCode() without a guard.
     */
    public MerchantLoanCalcModel(String title, boolean status) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.status = status;
    }

    public final boolean isStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MerchantLoanCalcModel)) {
            return false;
        }
        MerchantLoanCalcModel other = (MerchantLoanCalcModel) obj;
        return Intrinsics.areEqual(this.title, other.title) && this.status == other.status;
    }

    @Override
    public String getData() {
        return this.title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int hashCode() {
        // Title hash times 31, plus 1 for true or 0 for false. For title "A" (hash 65) with status
        // true: 65*31 + 1 = 2016. Equal objects share both fields, so their hashes match.
        int hashCode = this.title.hashCode() * 31;
        int statusHash = this.status ? 1 : 0;
        return hashCode + statusHash;
    }

    @Override
    public String toString() {
        return "MerchantLoanCalcSimpleModel(title=" + this.title + ", status=" + this.status + ')';
    }

}
