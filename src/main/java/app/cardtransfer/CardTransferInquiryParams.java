/*
 * Carries a card number plus start and end dates as command parameters, which Gson writes under
 * the keys pan, startDate and endDate, and compares by value over all three fields.
 */
package app.cardtransfer;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CardTransferInquiryParams extends CommandParamsModel {

    @SerializedName("pan")
    private String pan;

    @SerializedName("startDate")
    private String startDate;

    @SerializedName("endDate")
    private String endDate;

    /**
     * Each argument is null-checked before it is assigned, so a null argument throws during
     * construction and the three fields are non-null afterwards, which hashCode relies on.
     */
    public CardTransferInquiryParams(String pan, String start, String end) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        this.pan = pan;
        this.startDate = start;
        this.endDate = end;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof CardTransferInquiryParams)) {
            return false;
        } else {
            CardTransferInquiryParams other = (CardTransferInquiryParams) another;
            if (!Intrinsics.areEqual(this.pan, other.pan)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.endDate, other.endDate);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes together in field order with the multiplier 31. Equal
        // objects give equal hashes because equals compares the same three fields.
        int result = this.pan.hashCode();
        result = result * 31 + this.startDate.hashCode();
        result = result * 31 + this.endDate.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CardTransferInquiryCommandParam(pan=" + this.pan + ", start=" + this.startDate + ", end=" + this.endDate + ')';
    }
}
