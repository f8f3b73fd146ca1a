package app.receipt;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;
import com.google.gson.annotations.SerializedName;

/**
 * The paid car-fine inquiry's command params: the plaque, the owner's mobile and national code,
 * and the inquiry fee paid by card.
 */
public class CarFineBillParams extends PaymentCommandParams {
    @SerializedName("plaque")
    public String plaque;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("nationalCode")
    public String nationalCode;

    @SerializedName("amount")
    public long amount;

    public CarFineBillParams(String plaque, String mobile, String nationalCode, long amount) {
        this.plaque = plaque;
        this.mobile = mobile;
        this.nationalCode = nationalCode;
        this.amount = amount;
    }
}
