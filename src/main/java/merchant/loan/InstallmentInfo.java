/*
 * Installment details read from a response by Gson; the class is Serializable, so the whole object
 * can be carried by Java serialization.
 */
package merchant.loan;

import java.io.Serializable;
import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public final class InstallmentInfo implements Serializable {

    @SerializedName("guideMessage")
    private String guideMessage;
    /**
     * Period and installment count arrive as strings and are not parsed here; only the loan amount
     * is numeric, as a BigDecimal.
     */
    @SerializedName("installmentPeriod")
    private String installmentPeriod;
    @SerializedName("installmentsNumber")
    private String installmentsNumber;
    @SerializedName("loanAmount")
    private BigDecimal loanAmount;

    public final String getGuideMessage() {
        return this.guideMessage;
    }

    public final String getInstallmentPeriod() {
        return this.installmentPeriod;
    }

    public final String getInstallmentsNumber() {
        return this.installmentsNumber;
    }

    public final BigDecimal getLoanAmount() {
        return this.loanAmount;
    }

}
