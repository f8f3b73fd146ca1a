package etf;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A holder's ETF account as the inquiry returns it: the holder's name, father's name and birth
 * date, the units' value held and the amount still open to buy, the least and most one purchase
 * may be, and the address of the terms.
 */
public class PaymentResponse implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("fatherName")
    private String fatherName;
    @SerializedName("birthDate")
    private String birthDate;
    @SerializedName("stockAmount")
    private long stockAmount;
    @SerializedName("remainAmount")
    private long remainAmount;
    @SerializedName("minAmount")
    private long minAmount;
    @SerializedName("maxAmount")
    private long maxAmount;
    @SerializedName("termsUrl")
    private String termsUrl;

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public long getStockAmount() {
        return stockAmount;
    }

    public long getRemainAmount() {
        return remainAmount;
    }

    public long getMinAmount() {
        return minAmount;
    }

    public long getMaxAmount() {
        return maxAmount;
    }

    public String getTermsUrl() {
        return termsUrl;
    }
}
