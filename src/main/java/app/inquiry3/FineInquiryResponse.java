/*
 * Gson-mapped result of a fine inquiry: the payer's name parts, address, identifier and national
 * codes, and the receipts that can be paid. Gson fills the fields only through deserialization,
 * and they are exposed read-only. getReceipts returns the stored list itself, which is null when
 * the key is missing from the JSON.
 */
package app.inquiry3;

import com.gallaren.sekeh.model.generals.ResponseModel;
import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

public final class FineInquiryResponse extends ResponseModel {

    @com.google.gson.annotations.SerializedName("address")
    private String address;
    @com.google.gson.annotations.SerializedName("firstName")
    private String firstName;
    @com.google.gson.annotations.SerializedName("identifierCode")
    private String identifierCode;
    @com.google.gson.annotations.SerializedName("lastName")
    private String lastName;

    /**
     * The JSON key is the singular "receipt", but it holds an array; each element maps to
     * FineReceipt.
     */
    @com.google.gson.annotations.SerializedName("receipt")
    private List<FineReceipt> receipts;

    @com.google.gson.annotations.SerializedName("nationalCode")
    private String nationalCode;


    public final String getAddress() {
        return this.address;
    }

    /**
     * The name is built from firstName and lastName through FormatUtils.joinNames.
     */
    public final String getFullName2() {
        return FormatUtils.joinNames(this.firstName, this.lastName);
    }

    public final String getIdentifierCode() {
        return this.identifierCode;
    }

    public final String getNationalCode() {
        return this.nationalCode;
    }

    public final List<FineReceipt> getReceipts() {
        return this.receipts;
    }

}
