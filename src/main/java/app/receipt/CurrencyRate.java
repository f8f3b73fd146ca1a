package app.receipt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import bills.CarFine;

/**
 * A vehicle's car-fine inquiry result (the "data" of the inquiry reply): the fines, their total,
 * and the bill and payment ids that pay them together; paid tells that the bill is already paid.
 */
public class CurrencyRate implements Serializable {

    @SerializedName("billId")
    private String billId;
    @SerializedName("paymentId")
    private String paymentId;
    @SerializedName("paid")
    private boolean paid;
    @SerializedName("totalAmount")
    private BigDecimal value;
    @SerializedName("fines")
    private ArrayList<CarFine> fines;

    public String getBillId() {
        return billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public boolean isPaid() {
        return paid;
    }

    public BigDecimal getValue() {
        return value;
    }

    public ArrayList<CarFine> getFines() {
        return fines;
    }
}
