package app.inquiry3;

import com.gallaren.sekeh.model.generals.PaymentCommandParams;

/**
 * Payment params for a municipal fine. All fields are final and set only in the constructor, and
 * only amount and billId have getters.
 */
public final class MunicipalFineParams extends PaymentCommandParams {

    @sg.b_2("amount")
    private final long amount;
    @sg.b_2("billId")
    private final String billId;
    @sg.b_2("identifierCode")
    private final String identifierCode;

    @sg.b_2("supplementaryData")
    private final String supplementaryData;

    public MunicipalFineParams(long amount, String billId, String identifierCode, String supplementaryData) {
        super();
        this.amount = amount;
        this.billId = billId;
        this.identifierCode = identifierCode;
        this.supplementaryData = supplementaryData;
    }

    public final long getAmount() {
        return amount;
    }

    public final String getBillId() {
        return billId;
    }
}
