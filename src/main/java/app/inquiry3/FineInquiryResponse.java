package app.inquiry3;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.CardUtils;

import java.util.List;

/**
 * Fine inquiry result: owner name, national code, address and identifier, plus the receipts that
 * can be paid.
 */
public final class FineInquiryResponse extends ResponseModel {

    @sg.b_2("address")
    private String address;
    @sg.b_2("firstName")
    private String firstName;
    @sg.b_2("identifierCode")
    private String identifierCode;
    @sg.b_2("lastName")
    private String lastName;

    @sg.b_2("receipt")
    private List<FineReceipt> receipts;

    @sg.b_2("nationalCode")
    private String nationalCode;


    public final String getAddress() {
        return this.address;
    }

    /**
     * The name is built from firstName and lastName through CardUtils.joinNames.
     */
    public final String getFullName2() {
        String fullName = CardUtils.joinNames(this.firstName, this.lastName);
        return fullName;
    }

    public final String getIdentifierCode() {
        return this.identifierCode;
    }

    public final String getNationalCode() {
        return this.nationalCode;
    }

    /**
     * Returns the field itself, so any change a caller makes to the list changes this response.
     */
    public final List<FineReceipt> getReceipts() {
        return this.receipts;
    }

}
