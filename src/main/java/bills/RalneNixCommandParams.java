/*
 * Carries the command parameters for a highway payment: the total amount, the bills being paid,
 * the plate number and a city code, each serialized by Gson under its own key. RalneNixBuilder
 * gathers the same four values, and build() passes them to the constructor; fields that were never
 * set stay at 0 or null.
 */
package bills;

import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;
import com.gallaren.sekeh.model.generals.PaymentCommandParams;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RalneNixCommandParams extends PaymentCommandParams {
    @SerializedName("amount")
    public long amount;
    @SerializedName("billList")
    public List<RalneNixBill> billList;
    @SerializedName("plaqueNo")
    public String plaqueNo;
    @SerializedName("city")
    public int city;

    public RalneNixCommandParams(long amount, List<RalneNixBill> billList, String plaqueNo, int city) {
        this.amount = amount;
        // The list is kept by reference, so later changes to the caller's list show up here.
        this.billList = billList;
        this.plaqueNo = plaqueNo;
        this.city = city;
    }

    public static class RalneNixBuilder {
        private long amount;
        private List<RalneNixBill> billList;
        /**
         * Unlike the other builder fields, plaqueNo is public, so it can be set directly as well
         * as through setPlaqueNo.
         */
        public String plaqueNo;
        private int city;

        public RalneNixBuilder setAmount(long amount) {
            this.amount = amount;
            return this;
        }

        public RalneNixBuilder setBillList(List<RalneNixBill> billList) {
            this.billList = billList;
            return this;
        }

        public RalneNixBuilder setPlaqueNo(String plaqueNo) {
            this.plaqueNo = plaqueNo;
            return this;
        }

        public RalneNixBuilder setCity(int city) {
            this.city = city;
            return this;
        }

        public RalneNixCommandParams build() {
            return new RalneNixCommandParams(amount, billList, plaqueNo, city);

        }
    }
}
